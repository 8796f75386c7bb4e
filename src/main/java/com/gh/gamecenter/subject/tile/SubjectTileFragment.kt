/*
 * Hosts a subject's game list in a child fragment that is rebuilt whenever the chosen type, sort
 * or size changes. onViewCreated reads the subject and settings from the arguments, wires the type
 * grid and the filter bar, and each of their callbacks updates mSubjectData and calls
 * refreshContent. refreshContent swaps in a child list fragment tagged by the current filter plus
 * sort and passes it a copy of the arguments. An app-bar offset listener switches the host
 * activity's title between the plain name and a name-plus-type form, and an event-bus message
 * re-expands the app bar unless a touch is in progress.
 */
package com.gh.gamecenter.subject.tile

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import com.gh.common.view.ConfigFilterView
import com.gh.gamecenter.R
import app.fragment.tabs.BaseListFragment
import com.gh.gamecenter.normal.ToolbarController
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.databinding.FragmentSubjectTiledBinding
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gh.gamecenter.subject.SubjectListFragment
import app.utils.KeyValueJoiner
import com.gh.common.util.StringUtils
import app.tracking.dpToPxFloat
import app.tracking.setVisibleOrHide
import app.ui.widget.GridSpacingItemDecoration
import kotlin.math.abs

class SubjectTileFragment : BaseListFragment<Any?>() {

    private lateinit var mSubjectData: SubjectData
    private lateinit var mSettingsEntity: SubjectSettingEntity
    private lateinit var mSelectedTypeName: String
    /**
     * Set by handleTouch on ACTION_DOWN and cleared on ACTION_UP; while it is true,
     * OPEN_APP_BAR_EVENT does not expand the app bar.
     */
    private var isTouching = false
    private val binding: FragmentSubjectTiledBinding by lazy {
        FragmentSubjectTiledBinding.inflate(layoutInflater)
    }

    /**
     * Kept as strings so buildFilterQuery can skip them when empty or "-1".
     */
    private var maxSize: String = ""
    private var minSize: String = ""

    /**
     * Its text is passed to each new child list fragment as "subject_sort_size".
     */
    private var sortSize: SubjectSettingEntity.Size =
        SubjectSettingEntity.Size(null, null, "全部大小")

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding.filterView.let { if (it.isVisible) it.dismissPopup() }
    }

    companion object {
        const val OPEN_APP_BAR_EVENT = "openAppBar"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (OPEN_APP_BAR_EVENT == reuse.type && !isTouching) {
            binding.subjectAppbar.setExpanded(true, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves early when either parcelable is missing, so the rest of the setup and the first
        // refreshContent happen only when both are present.
        mSubjectData = arguments?.getParcelable("subject_data") ?: return
        mSettingsEntity = arguments?.getParcelable("subject_setting_data") ?: return
        mSelectedTypeName = "全部"
        mSubjectData.filter = KeyValueJoiner.join("type", "全部")

        val typesCount =
            mSettingsEntity.typeEntity.content.size
        // Passes typesCount <= 1 as the condition and the grid setup as the block.
        binding.subjectTypeList.setVisibleOrHide(typesCount <= 1) {
            val layoutManager =
                object : GridLayoutManager(context, 4) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            binding.subjectTypeList.run {
                isNestedScrollingEnabled = false
                setLayoutManager(layoutManager)
                addItemDecoration(GridSpacingItemDecoration(4, 8f.dpToPxFloat(), false))
                adapter =
                    SubjectTypeListAdapter(requireContext(), { name ->
                        mSelectedTypeName = name
                        // The filter is rebuilt from the new type name together with any size
                        // bounds already chosen, so picking a type keeps the size filter.
                        mSubjectData.filter = buildFilterQuery()
                        mSubjectData.tag = name
                        refreshContent()
                    }, mSettingsEntity.typeEntity.content)
            }
        }

        binding.filterView.setVisibleOrHide(!mSettingsEntity.isFilterOn) {
            binding.filterView.run {
                bindSubjectSetting(mSettingsEntity) { sort: String, dpsSort: String ->
                    mSubjectData.sort = sort
                    mSubjectData.showDspAdSort = dpsSort
                }
                setOnConfigSetupListener(object : ConfigFilterView.OnConfigFilterSetupListener {
                    override fun onSortTypeSelected(sortType: ConfigFilterView.SortType) {
                        // The enum only selects a TextView. The sort string is then chosen by that
                        // view's text, and any unmatched text falls back to the "position" sort.
                        val selectedTv = when (sortType) {
                            ConfigFilterView.SortType.NEWEST -> binding.filterView.newestTv
                            ConfigFilterView.SortType.RATING -> binding.filterView.ratingTv
                            ConfigFilterView.SortType.UPDATE -> binding.filterView.updateTv
                            else -> binding.filterView.recommendedTv
                        }
                        val currentSort = when (selectedTv.text) {
                            "更新" -> KeyValueJoiner.join("update_time", "-1")
                            "最新" -> KeyValueJoiner.join("publish", "-1")
                            "评分" -> KeyValueJoiner.join("star", "-1")
                            else -> KeyValueJoiner.join("position", "1")
                        }
                        // Refreshes only on a real change, so picking the current sort again does
                        // not rebuild the list.
                        if (mSubjectData.sort != currentSort) {
                            mSubjectData.sort = currentSort
                            refreshContent()
                        }
                    }

                    override fun onSizeSelected(size: SubjectSettingEntity.Size) {
                        // A null bound becomes an empty string, and buildFilterQuery then leaves
                        // it out.
                        minSize = size.min?.toString() ?: ""
                        maxSize = size.max?.toString() ?: ""
                        sortSize = size
                        mSubjectData.filter = buildFilterQuery()
                        refreshContent()
                    }

                    override fun onSizePopupOpened() {
                    }
                })
            }
        }

        if (arguments?.getBoolean("is_column_collection") != true) {
            binding.subjectAppbar.addOnOffsetChangedListener { appbar, offset ->
                onAppBarOffsetChanged(appbar, offset)
            }
        }
        refreshContent()
    }

    private fun onAppBarOffsetChanged(appbar: AppBarLayout, offset: Int) {
        val activity = activity
        // The title changes only when the subject has a name and the activity is a
        // ToolbarController. For example, with a totalScrollRange of 200, an offset of -50 shows
        // the plain name, -200 shows "name-type↑", and -150 leaves the title as it was. A range of
        // 0 never changes it.
        if (!TextUtils.isEmpty(mSubjectData.subjectName) && activity is ToolbarController) {
            val maxOffset = appbar.totalScrollRange
            if (abs(offset) < maxOffset / 2) {
                activity.setNavigationTitle(mSubjectData.subjectName)
            } else if (abs(offset) == maxOffset && maxOffset != 0) {
                activity.setNavigationTitle(StringUtils.buildString(mSubjectData.subjectName, "-", mSelectedTypeName, "↑"))
            }
        }
    }

    /**
     * If a child with this tag already exists in the child fragment manager, it is re-attached.
     * Otherwise a new SubjectListFragment is added. Exceptions are caught and printed, so a failed
     * add leaves the transaction without a child.
     */
    private fun addChildFragment(ft: FragmentTransaction, tag: String) {
        val fragment: Fragment? = getChildFragmentManager().findFragmentByTag(tag)
        try {
            if (fragment != null) {
                ft.attach(fragment)
            } else {
                val clone: SubjectListFragment = SubjectListFragment()
                // Copies the arguments, removes the settings entry, and puts in the current
                // subject data, so the child sees the latest filter and sort.
                val args: Bundle = arguments?.clone() as? Bundle ?: Bundle()
                args.remove("subject_setting_data")
                args.putParcelable("subject_data", mSubjectData)
                args.putString("subject_sort_size", sortSize.text)
                clone.arguments = args
                ft.add(R.id.subject_content_rl, clone, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildFilterQuery(): String {
        // For the "全部" type, both a tags and a type pair are joined. For any other type, only tags
        // is joined. Size bounds are each appended after a comma, so type X with a min size of 10
        // and a max size of -1 gives join(tags, X) + "," + join(min_size, 10).
        val type = if (mSelectedTypeName == "全部") {
            KeyValueJoiner.join("tags", mSelectedTypeName, "type", mSelectedTypeName)
        } else {
            KeyValueJoiner.join("tags", mSelectedTypeName)
        }
        var filter = type
        if (minSize.isNotEmpty() && minSize != "-1") {
            filter += "," + KeyValueJoiner.join("min_size", minSize)
        }

        if (maxSize.isNotEmpty() && maxSize != "-1") {
            filter += "," + KeyValueJoiner.join("max_size", maxSize)
        }
        return filter
    }

    override fun createContentView(): CoordinatorLayout {
        return binding.root
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    fun refreshContent() {
        // Calls removeChildFragments and addChildFragment on one transaction and commits them
        // together. The tag is filter + sort, so a combination that was seen before matches an
        // existing child by tag.
        val ft = childFragmentManager.beginTransaction()
        removeChildFragments(ft)
        addChildFragment(ft, mSubjectData.filter + mSubjectData.sort)
        ft.commit()
    }

    /**
     * Only ACTION_DOWN and ACTION_UP change isTouching; every other action leaves it as it is.
     */
    public fun handleTouch(motionEvent: MotionEvent) {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
            }
            MotionEvent.ACTION_UP -> {
                isTouching = false
            }
        }
    }
}
