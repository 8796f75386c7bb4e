/*
 * Hosts a ViewPager of subject pages under a TabLayout, built in one of two ways depending on
 * whether the "data" argument list is empty: one SubjectListFragment per tag from the subject
 * setting, or one SubjectFragment per SubjectData of a column collection. TabType, fixed once in
 * onViewCreated, decides how updateTabStyle and createTabView draw the tabs, and in one mode
 * updateTabScale animates tab size and colour while paging. For custom collections a
 * ColumnCollectionTabViewModel feeds the pager and a slide-in setting panel, where users drag, add
 * and remove followed tabs before saving through the ViewModel. columnCollectionBinding is
 * non-null only while that panel is attached, and isDismissing blocks a new open or close while a
 * panel animation runs.
 */
package com.gh.gamecenter.subject.tab

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.databinding.FragmentSubjectTabBinding
import com.gh.gamecenter.databinding.LayoutColumnCollectionSettingBinding
import com.gh.gamecenter.databinding.TabItemMainBinding
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.livedata.EventObserver
import app.subject.SubjectFragment
import com.gh.gamecenter.subject.SubjectListFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import home.custom.CardItem
import app.tracking.DialogHelper
import helper.AnalyticsTracker as LogUtils
import com.gh.common.util.SPUtils
import com.gh.common.util.UrlFilterUtils
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import java.util.Collections
import kotlin.math.absoluteValue

/**
 * The tag list, pager adapter and tab styling are rebuilt from arguments or LiveData rather than
 * kept in saved state; restored child fragments are found again by their pager tag.
 */
class SubjectTabFragment : ToolbarFragment() {
    /**
     * Inflated on first access and reused for the fragment's lifetime; createCustomView hands its
     * root out as the content view.
     */
    private val binding by lazy {
        FragmentSubjectTabBinding.inflate(layoutInflater)
    }

    /**
     * Set in openSettingPanel and cleared only at the end of the close animation in showPanel, so
     * a non-null value means the panel is attached to settingContainer; onBackPressed and
     * onNightModeChanged both test it.
     */
    private var columnCollectionBinding: LayoutColumnCollectionSettingBinding? = null

    /**
     * Chosen once in onViewCreated from the data list and the wrapper flags, then read by
     * updateTabStyle, createTabView and onNightModeChanged.
     */
    private var tabType = TabType.SUBJECT_NORMAL

    /**
     * Filled by createTabView only in COLUMN_COLLECTION_MAIN_WRAPPER mode, one entry per tab in
     * tab order, so list index equals tab position; updateTabScale depends on that match.
     */
    private val tabItemBindings = arrayListOf<TabItemMainBinding>()

    /**
     * True when the "data" argument is missing or empty, which selects the tag-based
     * SubjectListFragment path in onViewCreated.
     */
    private var isListEmpty = false
    private var isColumnCollectionCustom = false
    /**
     * Created only for custom collections; for other collections it stays null and the setting
     * panel is never populated.
     */
    private var columnCollectionViewModel: ColumnCollectionTabViewModel? = null

    /**
     * The lazy delegate captures whatever columnCollectionViewModel holds on first access, so
     * first use must come after the ViewModel is assigned in onViewCreated.
     */
    private val followAdapter by lazy {
        CustomTabFollowAdapter(columnCollectionViewModel)
    }

    /**
     * Same capture rule as followAdapter; this adapter shows the collection items not yet
     * followed.
     */
    private val moreAdapter by lazy {
        CustomTabMoreAdapter(columnCollectionViewModel)
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds as this prefix plus the item id, which
     * defaults to the position, e.g. "android:switcher:<pager id>:2" for page 2; lookups with this
     * prefix reuse fragments the FragmentManager restored instead of adding duplicates.
     */
    private val switcherTagPrefix by lazy {
        "android:switcher:${binding.subjectViewpager.id}:"
    }

    /**
     * These three are read from arguments only on the column-collection path and feed the
     * analytics calls; on the tag path they stay empty.
     */
    private var columnCollectionId: String = ""
    private var columnCollectionName: String = ""
    private var columnCollectionStyle: String = ""

    /**
     * Display modes for the tab bar; each value picks a different tab view, padding and indicator
     * setup in updateTabStyle.
     */
    enum class TabType {
        /**
         * Chosen whenever the data list is empty, whatever the wrapper flags say.
         */
        SUBJECT_NORMAL,

        /**
         * Non-empty data with fromMainWrapper set: TabItemMainBinding tabs whose titles scale and
         * blend colour as the pager scrolls.
         */
        COLUMN_COLLECTION_MAIN_WRAPPER,

        /**
         * Non-empty data with neither wrapper flag: the TabLayout's own text tabs, recoloured
         * through setTabTextColors.
         */
        COLUMN_COLLECTION_NORMAL,

        /**
         * Non-empty data with fromTabWrapper set (and fromMainWrapper not set): CheckedTextView
         * tabs styled like SUBJECT_NORMAL.
         */
        COLUMN_COLLECTION_TAB_WRAPPER,
    }

    /**
     * Colours and drawables below were set in code as resolved values, so a theme switch does not
     * refresh them; each mode re-applies its own set here.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        when (tabType) {
            TabType.COLUMN_COLLECTION_MAIN_WRAPPER -> {
                // With offset 0 the selected tab gets the selected colour and bold type and the
                // others the normal colour, which reapplies the new theme colours.
                updateTabScale(binding.subjectViewpager.currentItem, 0f)
            }

            TabType.SUBJECT_NORMAL, TabType.COLUMN_COLLECTION_TAB_WRAPPER -> {
                // Re-sets the selector background and colour state list on every CheckedTextView
                // tab title.
                for (i in 0 until binding.subjectTab.tabCount) {
                    binding.subjectTab.getTabAt(i)?.customView?.findViewById<CheckedTextView>(R.id.tab_title)?.run {
                        background = getDrawableByIdWithContext(R.drawable.subject_tab_background_selector, context)
                        setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                com.gh.gamecenter.common.R.color.text_tabbar_style
                            )
                        )
                    }
                }
            }

            TabType.COLUMN_COLLECTION_NORMAL -> {
                binding.subjectTabIndicator.setIndicatorColor(R.color.white)
                binding.subjectTab.setTabTextColors(
                    getColorByIdWithContext(R.color.text_c0, requireContext()),
                    getColorByIdWithContext(R.color.theme_font, requireContext())
                )
            }
        }
        // Only runs while the setting panel is open; rebinding every item lets the adapters pick
        // up the new theme.
        columnCollectionBinding?.apply {
            saveText.background = getDrawableByIdWithContext(R.drawable.bg_column_collection_title, requireContext())
            cancelText.background =
                getDrawableByIdWithContext(R.drawable.bg_column_collection_more_toggle, requireContext())
            cancelText.setTextColor(getColorByIdWithContext(R.color.text_c0, requireContext()))

            followAdapter.notifyItemRangeChanged(0, followAdapter.itemCount)
            moreAdapter.notifyItemRangeChanged(0, moreAdapter.itemCount)
        }
    }

    /**
     * Called from onPageScrolled with position as the page at the left of the scroll and
     * positionOffset as the fraction scrolled toward the next page. At rest the selected title has
     * scale 1.25. Example: position 2, offset 0.4 gives tab 2 a scale of 1 + 0.6/4 = 1.15 with its
     * colour 60% of the way to selected, and tab 3 a scale of 1.1 at 40%.
     */
    private fun updateTabScale(position: Int, positionOffset: Float) {
        // Empty outside main-wrapper mode, so the call does nothing there.
        if (tabItemBindings.isEmpty()) {
            return
        }
        val textColorNormal = getColorByIdWithContext(R.color.text_c0, requireContext())
        val textColorSelected = getColorByIdWithContext(R.color.theme_font, requireContext())

        // Neighbours on both sides are handled; tabs further away are reset in the loop at the
        // end.
        val leftSelectedIndex = position - 1
        val rightSelectedIndex = position + 1

        // Both callers here pass offsets of zero or more, so the left neighbour takes its else
        // branch and only has its colour set to normal.
        val isDragRightToLeft = positionOffset < 0

        // If no binding comes back for position, nothing is updated.
        val selectedTabBinding = tabItemBindings.getListItemSafely(position) ?: return

        // Each neighbour's scale grows from 1 toward 1.25 as the selected tab's scale shrinks, so
        // the two always add up to 2.25.
        val unSelectedLeftScale = 1 + (positionOffset.absoluteValue) / 4
        val selectedScale = 1 + (1 - positionOffset.absoluteValue) / 4
        val unSelectedRightScale = 1 + positionOffset / 4

        // 更新左侧未选中tab项缩放指定倍数
        if (leftSelectedIndex != -1) {
            // Skipped only when position is 0, where there is no tab on the left.
            tabItemBindings[leftSelectedIndex].apply {
                if (isDragRightToLeft) {
                    title.scaleX = unSelectedLeftScale
                    title.scaleY = unSelectedLeftScale
                    title.setTextColor(
                        ColorUtils.blendARGB(textColorNormal, textColorSelected, positionOffset.absoluteValue)
                    )
                } else {
                    title.setTextColor(textColorNormal)
                }
            }
        }

        // 更新指定选中项缩放倍数
        selectedTabBinding.apply {
            // Scale and colour track the remaining fraction: offset 0 gives 1.25 and full selected
            // colour, offset 0.9 gives 1.025 and 10% selected.
            title.scaleX = selectedScale
            title.scaleY = selectedScale
            title.setTextColor(
                ColorUtils.blendARGB(textColorNormal, textColorSelected, 1 - positionOffset.absoluteValue)
            )
        }

        // 更新右侧未选中tab项缩放指定倍数
        if (rightSelectedIndex < tabItemBindings.size) {
            // Skipped when position is the last tab; there the only right index equals the list
            // size.
            tabItemBindings[rightSelectedIndex].apply {
                if (!isDragRightToLeft) {
                    title.scaleX = unSelectedRightScale
                    title.scaleY = unSelectedRightScale
                    title.setTextColor(ColorUtils.blendARGB(textColorNormal, textColorSelected, positionOffset))
                } else {
                    title.setTextColor(textColorNormal)
                }
            }
        }

        // 全量重置其他tab项
        tabItemBindings.forEachIndexed { index, itemMainBinding ->
            // 以下情况将未选中的tab项重置为初始值
            if (index != leftSelectedIndex && index != position && index != rightSelectedIndex) {
                // Tabs outside the three-tab window snap back to scale 1 and normal colour,
                // covering tabs left scaled after a fast jump across several pages.
                if (itemMainBinding.title.scaleX != 1f) {
                    itemMainBinding.title.scaleX = 1f
                    itemMainBinding.title.scaleY = 1f
                }
                itemMainBinding.title.setTextColor(textColorNormal)

                if (itemMainBinding.titleImage.scaleX != 1f) {
                    itemMainBinding.titleImage.scaleX = 1f
                    itemMainBinding.titleImage.scaleY = 1f
                }
            }

            // Bold follows the integer position at once; colour is forced only at rest, because
            // mid-scroll the blended colour set above must stay.
            if (index == position) {
                if (positionOffset == 0f) {
                    itemMainBinding.title.setTextColor(textColorSelected)
                }
                itemMainBinding.title.setTypeface(itemMainBinding.title.typeface, Typeface.BOLD)
            } else {
                if (positionOffset == 0f) {
                    itemMainBinding.title.setTextColor(textColorNormal)
                }
                itemMainBinding.title.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Fades the guide image out, then hides the whole guide container once the fade ends.
     */
    private fun dismissSettingGuide() {
        binding.settingGuideIv.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)?.withEndAction {
            binding.settingGuideContainer.isGone = true
        }?.start()
    }

    /**
     * True while the open or close panel animation runs; openSettingPanel and showPanel return at
     * once when it is set, so taps during an animation are dropped.
     */
    private var isDismissing = false

    /**
     * Animates moreContainer's height between 0 and its natural height. Called after moreAdapter
     * commits a list, with true when that list is non-empty.
     */
    private val showOrHideMore: (Boolean) -> Unit = { visible: Boolean ->
        columnCollectionBinding?.apply {
            // No animation when the container is already in the requested state, so repeated calls
            // with the same flag do nothing.
            if (visible != moreContainer.isVisible) {

                // measure(0, 0) passes an UNSPECIFIED spec, so measuredHeight is the height the
                // content asks for; e.g. 0 to 300 px when showing, 300 px to 0 when hiding.
                val start = if (visible) 0 else moreContainer.height
                val end = if (visible) {
                    moreContainer.measure(0, 0)
                    moreContainer.measuredHeight
                } else {
                    0
                }
                val animation = ValueAnimator.ofInt(start, end)
                animation.apply {
                    duration = ANIMATION_DURATION
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        val marginLayoutParams = moreContainer.layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.height = it.animatedValue as Int
                        moreContainer.layoutParams = marginLayoutParams
                    }
                    // The container must be visible before it grows and is hidden only after it
                    // has shrunk to 0, so both directions are seen.
                    doOnStart {
                        if (visible) {
                            moreContainer.isVisible = true
                        }
                    }
                    doOnEnd {
                        if (!visible) {
                            moreContainer.isGone = true
                        }
                    }
                }
                animation.start()
            }
        }
    }

    /**
     * One helper for the whole fragment: attached to followRecyclerView when the panel opens and
     * detached in showPanel's teardown. It allows dragging in four directions and no swiping.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // True while a submitted reorder has not yet been applied to currentList
            private var diffPending = false

            // Called when a drag ends; clearing the flag here means a drag that ends before the
            // diff commits cannot leave later moves blocked.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                diffPending = false
            }

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Until the last submitted swap commits, currentList still holds the old order, so
                // a second swap would start from stale data. Example: [A, B, C] becomes [B, A, C];
                // a move before the commit would copy [A, B, C] again.
                if (diffPending) return false
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // Holders being removed or not yet bound report NO_POSITION and cannot be swapped.
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                    return false
                }
                // A copy is edited and submitted, because the adapter's currentList is not
                // modified in place.
                val newFollowList = followAdapter.currentList.toMutableList()
                Collections.swap(newFollowList, from, to)
                diffPending = true
                // The commit callback lowers the flag; clearView also lowers it if the drag ends
                // first.
                followAdapter.submitList(newFollowList) { diffPending = false }
                // Returning true tells ItemTouchHelper the move was accepted, so it goes on
                // tracking the dragged holder.
                return true
            }

            // Swiping is turned off in getMovementFlags, so this is never reached.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
    }

    /**
     * Closes the setting panel: it slides up by its own height while the shade fades from 0.2 to
     * 0, then everything the panel set up is torn down. The callback runs last, after teardown;
     * saveCustomSetting still works there because only the RecyclerViews lose their adapters and
     * the adapters' lists are kept.
     */
    private fun showPanel(callback: (() -> Unit)? = null) {
        // Nothing to close when the panel is not attached.
        columnCollectionBinding ?: return
        if (isDismissing) {
            return
        }
        // While open, the panel's top is tied to the tab container's top, so moving it up by its
        // height puts its bottom exactly at the tab bar's top, the closed layout position.
        val settingPanelHeight = binding.settingContainer.height
        val transYAnimator = ValueAnimator.ofFloat(0f, -settingPanelHeight.toFloat()).apply {
            addUpdateListener {
                binding.settingContainer.translationY = it.animatedValue as Float
            }
        }

        val alphaAnimator = ValueAnimator.ofFloat(0.2f, 0f).apply {
            addUpdateListener {
                binding.settingShadeView.alpha = it.animatedValue as Float
            }
        }

        // Both animators share the duration set on the set.
        AnimatorSet().apply {
            playTogether(transYAnimator, alphaAnimator)
            duration = ANIMATION_DURATION
            doOnStart {
                isDismissing = true
            }
            doOnEnd {
                // Detaching adapters and the touch helper lets the next openSettingPanel attach
                // them to a freshly inflated panel.
                binding.settingShadeView.isGone = true
                columnCollectionBinding?.apply {
                    followRecyclerView.adapter = null
                    moreRecyclerView.adapter = null
                }
                itemTouchHelper.attachToRecyclerView(null)
                binding.settingContainer.removeAllViews()
                binding.settingContainer.translationY = 0f

                // The translation is reset to 0 above, so the constraints are switched back to
                // bottom-to-tab-top to keep the panel where the animation left it; without this it
                // would jump back down.
                val cs = ConstraintSet()
                cs.clone(binding.root)
                cs.clear(binding.settingContainer.id, ConstraintSet.TOP)
                cs.connect(
                    binding.settingContainer.id,
                    ConstraintSet.BOTTOM,
                    binding.subjectTabContainer.id,
                    ConstraintSet.TOP
                )
                cs.applyTo(binding.root)

                // Cleared before the callback so code run from it sees the panel as closed.
                columnCollectionBinding = null
                isDismissing = false
                callback?.invoke()
            }
        }.start()
    }

    /**
     * The base fragment receives this root as its content view; the same binding instance is
     * returned on every call.
     */
    override fun createCustomView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Picks the mode from the arguments and builds the pager either from tags (empty "data") or
     * from the collection list. Example: fromMainWrapper true with 3 items gives
     * COLUMN_COLLECTION_MAIN_WRAPPER; an empty list gives SUBJECT_NORMAL even when a wrapper flag
     * is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "data" key is treated like an empty list, which leads to the tag path.
        val data = arguments?.getParcelableArrayList<SubjectData>("data") ?: arrayListOf()
        val empty = data.isEmpty()
        isListEmpty = empty
        tabType = if (fromMainWrapper && !empty) {
            TabType.COLUMN_COLLECTION_MAIN_WRAPPER
        } else if (fromTabWrapper && !empty) {
            TabType.COLUMN_COLLECTION_TAB_WRAPPER
        } else if (empty) {
            TabType.SUBJECT_NORMAL
        } else {
            TabType.COLUMN_COLLECTION_NORMAL
        }

        // Tag path: one SubjectListFragment per tag in the subject setting.
        val fragments = arrayListOf<Fragment>()
        if (isListEmpty) {
            // Without both parcelables the pager is left with no adapter.
            val subjectData = arguments?.getParcelable<SubjectData>("subject_data") ?: return
            val subjectSetting = arguments?.getParcelable<SubjectSettingEntity>("subject_setting_data") ?: return
            val tags = subjectSetting.typeEntity.content as ArrayList<String>
            // With one tag the tab bar stays in whatever visibility the layout gives it, and the
            // indicator below is not wired.
            if (tags.size > 1) {
                binding.subjectTabContainer.visibility = View.VISIBLE
            }
            // A fragment already restored under this page's tag is reused and only given fresh
            // arguments.
            tags.forEachIndexed { index, tag ->
                val fragment = childFragmentManager.findFragmentByTag(switcherTagPrefix + index) ?: SubjectListFragment()
                val bundle = arguments?.clone() as Bundle?
                val tagSubjectData = subjectData.shallowClone()
                // The "全部" tag builds a filter with an extra type pair and leaves the tag field of
                // the copied subject data as it was; every other tag also writes itself into that
                // field.
                val filter = if (tag == "全部") {
                    UrlFilterUtils.getFilterQuery("tags", tag, "type", "全部")!!
                } else {
                    tagSubjectData.tag = tag
                    UrlFilterUtils.getFilterQuery("tags", tag)!!
                }
                // Each page gets its own shallow clone of the subject data, so filters and tags
                // set for one page do not leak into another.
                tagSubjectData.filter = filter
                bundle?.putParcelable("subject_data", tagSubjectData)
                bundle?.putParcelable("subject_setting_data", subjectSetting)
                fragment.arguments = bundle
                fragments.add(fragment)
            }
            // The indicator is wired only when the tab bar is shown.
            if (binding.subjectTabContainer.isVisible) {
                binding.subjectTabIndicator.setupWithTabLayout(binding.subjectTab)
                binding.subjectTabIndicator.setupWithViewPager(binding.subjectViewpager)
            }
            val adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return tags.getListItemSafely(position) ?: ""
                }
            }
            binding.subjectViewpager.adapter = adapter
            // Tabs are created from getPageTitle here; updateTabStyle must run after this so it
            // finds them.
            binding.subjectTab.setupWithViewPager(binding.subjectViewpager)
            updateTabStyle()
            return
        }

        // The column-collection path starts here; it runs only when "data" is non-empty.
        isColumnCollectionCustom = arguments?.getBoolean("column_collection_custom") ?: false
        // Capped at 15, the same ceiling the subjectAdd observer enforces on the follow list.
        val customSize = (arguments?.getInt("column_collection_custom_size") ?: 15).coerceAtMost(15)
        columnCollectionId = arguments?.getString("column_collection_id", "") ?: ""
        columnCollectionName = arguments?.getString("column_collection_name", "") ?: ""
        columnCollectionStyle = arguments?.getString("column_collection_style", "") ?: ""
        // The option button and its mask appear only for custom collections.
        binding.optionIv.isVisible = isColumnCollectionCustom
        binding.maskView.isVisible = isColumnCollectionCustom
        // Tapping the option button opens the setting panel and logs the click.
        binding.optionIv.setOnClickListener {
            openSettingPanel()
            LogUtils.logColumnCollectionClick(
                location = "合集详情",
                collectionName = columnCollectionName,
                collectionId = columnCollectionId,
                buttonName = "自定义设置",
                collectionStyle = CardItem.getStyleNameMap()[columnCollectionStyle] ?: columnCollectionStyle
            )
        }
        binding.subjectTabContainer.visibility = View.VISIBLE
        // Custom collections build the pager from tabListLiveData in observerData; other
        // collections build it straight from the argument list.
        if (isColumnCollectionCustom) {
            val id = arguments?.getString("column_collection_id") ?: ""
            columnCollectionViewModel = ViewModelProviders.of(
                this,
                ColumnCollectionTabViewModel.Factory(id, customSize, data)
            ).get(ColumnCollectionTabViewModel::class.java)
            observerData()
            // Auto-opens the panel on first use only; the flag is cleared at once so later visits
            // skip it. The post runs after the current frame's work instead of inside
            // onViewCreated.
            if (SPUtils.getBoolean("show_column_collection_custom_tab_setting", true)) {
                handler.post { openSettingPanel() }
                SPUtils.setBoolean("show_column_collection_custom_tab_setting", false)
            }
        } else {
            initColumnCollectionViewPager(data)
        }
    }

    /**
     * Connects the ViewModel's LiveData to the pager and the two panel adapters, all tied to the
     * view lifecycle.
     */
    private fun observerData() {
        // Each rebuild runs updateTabStyle, which adds new tab listeners, so old ones are cleared
        // first to avoid stacking them.
        columnCollectionViewModel?.tabListLiveData?.observe(viewLifecycleOwner) { list ->
            binding.subjectTab.clearOnTabSelectedListeners()
            initColumnCollectionViewPager(list)
        }
        columnCollectionViewModel?.followTabListLiveData?.observe(viewLifecycleOwner) { list ->
            followAdapter.submitList(list)
        }
        // The more section is animated open or closed only after the new list has committed.
        columnCollectionViewModel?.remainingListLiveData?.observe(viewLifecycleOwner) { list ->
            moreAdapter.submitList(list) {
                showOrHideMore(list.isNotEmpty())
            }
        }
        // Moves the item from the more list to the end of the follow list while fewer than 15 are
        // followed; at 15 it only shows a toast.
        columnCollectionViewModel?.subjectAddLiveData?.observe(viewLifecycleOwner, EventObserver<SubjectData> { subjectData ->
            val newFollowList = followAdapter.currentList.toMutableList()
            if (newFollowList.size < 15) {
                val newMoreList = moreAdapter.currentList.toMutableList()
                newMoreList.remove(subjectData)
                newFollowList.add(subjectData)
                followAdapter.submitList(newFollowList)
                moreAdapter.submitList(newMoreList) {
                    showOrHideMore(newMoreList.isNotEmpty())
                }
            } else {
                showToast("最多可以添加15个关注内容哦~")
            }
        })
        // Refuses to drop the last followed item; otherwise the item moves to the end of the more
        // list.
        columnCollectionViewModel?.subjectRemoveLiveData?.observe(viewLifecycleOwner, EventObserver<SubjectData> { subjectData ->
            if (followAdapter.currentList.size == 1) {
                showToast("至少添加1个内容哦~")
            } else {
                val newFollowList = followAdapter.currentList.toMutableList()
                newFollowList.remove(subjectData)
                followAdapter.submitList(newFollowList)
                val newMoreList = moreAdapter.currentList.toMutableList()
                newMoreList.add(subjectData)
                moreAdapter.submitList(newMoreList) {
                    showOrHideMore(newMoreList.isNotEmpty())
                }
            }
        })
    }

    /**
     * Builds one SubjectFragment per entry and rebinds the pager, adapter, tabs and indicator.
     * Runs once for non-custom collections and on every tabListLiveData emission for custom ones.
     */
    private fun initColumnCollectionViewPager(data: List<SubjectData>) {
        val fragmentMap = arrayListOf<Fragment>()
        val normalTabLabels = arrayListOf<String>()
        val moreTabLabels = arrayListOf<SubjectData>()
        // As on the tag path, a fragment restored under this index's pager tag is reused.
        data.forEachIndexed { index, subjectData ->
            val fragment = childFragmentManager.findFragmentByTag(switcherTagPrefix + index) ?: SubjectFragment()
            // Each page gets a copy of this fragment's arguments with "data" set to null and the
            // wrapper and custom flags set to false.
            val bundle = arguments?.clone() as Bundle?
            bundle?.putParcelable("subject_data", subjectData)
            bundle?.putParcelableArrayList("data", null)
            bundle?.putBoolean("is_from_main_wrapper", false)
            bundle?.putBoolean("is_from_tab_wrapper", false)
            bundle?.putBoolean("column_collection_custom", false)
            // Custom collections also pass each page its index in the list.
            if (isColumnCollectionCustom) {
                bundle?.putInt("column_collection_custom_position", index)
            }
            fragment.arguments = bundle
            fragmentMap.add(fragment)

            val label = subjectData.subjectName ?: ""
            if (normalTabLabels.add(label)) {
                moreTabLabels.add(subjectData)
            }
        }

        // The post defers page selection until after the adapter below is set, so setCurrentItem
        // acts on a populated pager.
        binding.subjectViewpager.post {
            applyPagerState(fragmentMap, data)
        }

        val columnCollectionId = requireArguments().getString("column_collection_id", "")
        val columnCollectionName = requireArguments().getString("column_collection_name", "")

        // A listener is added on each call; it drives tab scaling only when fromMainWrapper is
        // set.
        binding.subjectViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (fromMainWrapper) {
                    updateTabScale(position, positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
            }
        })

        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentMap[position]
            }

            override fun getCount(): Int {
                return fragmentMap.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return normalTabLabels.getListItemSafely(position) ?: ""
            }
        }

        binding.subjectViewpager.adapter = adapter
        // Creates tabs from getPageTitle; updateTabStyle below depends on these tabs existing.
        binding.subjectTab.setupWithViewPager(binding.subjectViewpager)

        binding.subjectTabIndicator.apply {
            setupWithTabLayout(binding.subjectTab)
            setupWithViewPager(binding.subjectViewpager)
        }

        updateTabStyle()
    }

    /**
     * Keeps every page in memory by setting the offscreen limit to the page count, then selects
     * the first page. A non-empty "columnName" wins over "position": with "columnName" matching
     * the third item, page 2 is shown; with it empty and position 1, page 1.
     */
    private fun applyPagerState(fragments: ArrayList<Fragment>, subjectList: List<SubjectData>) {
        binding.subjectViewpager.offscreenPageLimit = fragments.size
        val position = arguments?.getInt("position", 0) ?: 0
        val columnName = arguments?.getString("columnName") ?: ""
        val index = if (columnName.isNotEmpty()) {
            subjectList.indexOfFirst { it.subjectName == columnName }
        } else {
            position
        }
        // An index at or past the list size leaves the current page as it is.
        if (index < subjectList.size) {
            binding.subjectViewpager.setCurrentItem(index, false)
        }
    }

    /**
     * Styles the tabs for the current TabType and, for custom collections, adds a one-time guide
     * trigger.
     */
    private fun updateTabStyle() {
        // The guide shows on the first selection or reselection; showTabGuide clears the flag and
        // removes this listener.
        if (isColumnCollectionCustom && SPUtils.getBoolean("show_column_collection_custom_tab_guide", true)) {
            binding.subjectTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    showTabGuide(this)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    showTabGuide(this)
                }

            })
        }

        // Plain text tabs: a 12-width indicator 10 dp above the bottom, no tab backgrounds, and a
        // 4 dp left margin on the first tab only.
        if (tabType == TabType.COLUMN_COLLECTION_NORMAL) {
            binding.subjectTabIndicator.apply {
                setIndicatorWidth(12)

                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = 10f.dpToPx()
                }
            }
            for (i in 0 until binding.subjectTab.tabCount) {
                binding.subjectTab.getTabAt(i)?.run {
                    view?.apply {
                        background = null

                        if (i == 0) {
                            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                            marginLayoutParams.leftMargin = 4f.dpToPx()
                            layoutParams = marginLayoutParams
                        }
                    }
                }
            }
        } else {
            // Cleared here because createTabView adds one binding per tab below; the list must
            // match tab order.
            tabItemBindings.clear()
            val tabCount = binding.subjectTab.tabCount
            for (i in 0 until tabCount) {
                binding.subjectTab.getTabAt(i)?.apply {
                    val name = if (this.text != null) {
                        this.text.toString()
                    } else {
                        ""
                    }
                    view.background = null
                    // Setting a custom view hides the TabLayout's own text; the title text is
                    // copied into the custom view first.
                    customView = createTabView(name)
                    when (tabType) {
                        // Main wrapper: no padding, with 10 dp before the first tab and after the
                        // last. With a single tab only the first case matches, so it gets only the
                        // left margin.
                        TabType.COLUMN_COLLECTION_MAIN_WRAPPER -> {
                            view.setPadding(0, 0, 0, 0)
                            when {
                                i == 0 -> view.updateLayoutParams<LinearLayout.LayoutParams> {
                                    setMargins(10f.dpToPx(), 0, 0, 0)
                                }
                                i == tabCount - 1 -> view.updateLayoutParams<LinearLayout.LayoutParams> {
                                    setMargins(0, 0, 10f.dpToPx(), 0)
                                }
                            }
                        }
                        else -> {
                            // Other modes: 16 dp before the first tab, 8 dp between tabs, 16 dp
                            // after the last.
                            val paddingStart = if (i == 0) {
                                16f.dpToPx()
                            } else {
                                8f.dpToPx()
                            }
                            val paddingEnd = if (i == binding.subjectTab.tabCount - 1) 16f.dpToPx() else 0
                            view.setPadding(paddingStart, 0, paddingEnd, 0)
                            // The title has no width until laid out, so the tab width is set in a
                            // post. Example: a middle tab with a 60 px title gets 8 dp in pixels
                            // plus 60 px.
                            val textView = view.findViewById<View>(R.id.tab_title) ?: return@apply
                            textView.post {
                                applyTabWidth(this, paddingStart, paddingEnd, textView)
                            }
                        }
                    }
                }
            }


            binding.subjectTabIndicator.apply {
                // The indicator shows only when fromMainWrapper is set.
                isGone = !fromMainWrapper
                // Main wrapper uses a drawable indicator and a taller 56 dp tab bar, and moves the
                // guide image down to match.
                if (tabType == TabType.COLUMN_COLLECTION_MAIN_WRAPPER) {
                    setIndicatorWidth(18)
                    setIndicatorDrawable(
                        getDrawableByIdWithContext(R.drawable.ic_commodity_selected, requireContext())
                    )
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = 8f.dpToPx()
                        bottomMargin = 8f.dpToPx()
                    }
                    binding.settingGuideIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 40f.dpToPx()
                    }
                    binding.subjectTabContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = 56f.dpToPx()
                    }
                    binding.subjectTab.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        setMargins(0, 8f.dpToPx(), 8f.dpToPx(), 8f.dpToPx())
                    }
                } else {
                    // Keeps each CheckedTextView's checked state in step with selection, which
                    // drives its selector background and colour state list.
                    binding.subjectTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab?.customView?.findViewById<CheckedTextView>(R.id.tab_title)?.isChecked = true
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            tab?.customView?.findViewById<CheckedTextView>(R.id.tab_title)?.isChecked = false
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {}
                    })
                }
            }
        }
    }

    /**
     * Sets the tab view's width to the title's laid-out width plus the padding chosen in
     * updateTabStyle.
     */
    private fun applyTabWidth(tabItem: TabLayout.Tab, paddingStart: Int, paddingEnd: Int, tabTitle: View) {
        tabItem.view.updateLayoutParams {
            width = paddingStart + paddingEnd + tabTitle.width
        }
    }

    /**
     * Builds the custom view for one tab; in main-wrapper mode it also registers the binding in
     * tabItemBindings for updateTabScale.
     */
    private fun createTabView(name: String): View {
        return if (tabType == TabType.COLUMN_COLLECTION_MAIN_WRAPPER) {
            TabItemMainBinding.inflate(LayoutInflater.from(requireContext())).apply {
                title.apply {
                    isVisible = true

                    text = name
                    textSize = 16f
                    setTextColor(getColorByIdWithContext(R.color.text_c0, requireContext()))
                }

                // The hidden copy has the same text and size and, being invisible rather than
                // gone, still takes up layout space.
                invisibleTitle.apply {
                    isInvisible = true
                    text = name
                    textSize = 16f
                }

                tabItemBindings.add(this)
            }.root
        } else {
            // Other modes inflate a CheckedTextView tab of fixed 32 dp height; its text is set
            // only when the title view is a CheckedTextView.
            LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_subject_tab, null).apply {
                val child = findViewById<View>(R.id.tab_title)
                if (child is CheckedTextView) {
                    child.text = name
                }
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 32f.dpToPx())
            }
        }
    }

    /**
     * Runs as showPanel's callback after the panel is torn down. It logs the old and new followed
     * names joined with "、" and passes the adapter's current order to the ViewModel.
     */
    private fun saveCustomSetting() {
        // An empty follow list is refused with a toast and nothing is saved.
        if (followAdapter.currentList.isEmpty()) {
            showToast("至少添加1个内容哦~")
            return
        }
        LogUtils.trackEvent(
            "ColumnCollectionCustomSetting",
            "column_collection_name", columnCollectionName,
            "column_collection_id", columnCollectionId,
            "original_text",
            columnCollectionViewModel?.followTabListLiveData?.value?.joinToString("、") { it.subjectName ?: "" } ?: "",
            "save_text", followAdapter.currentList.joinToString("、") { it.subjectName ?: "" }
        )
        columnCollectionViewModel?.saveFollowTabs(followAdapter.currentList)
    }

    /**
     * Closes the panel at once when nothing changed; otherwise asks whether to save, where save
     * closes then saves and exit only closes.
     */
    private fun showExitConfirmDialog() {
        val followList = followAdapter.currentList
        val refList = columnCollectionViewModel?.followTabListLiveData?.value
        // List equality compares item by item, so a reorder alone counts as a change.
        if (followList == refList) {
            showPanel()
            return
        }

        DialogHelper.buildAlertDialog(
            requireContext(),
            "提示",
            "是否保存当前自定义设置",
            "保存设置",
            "退出",
            { showPanel { saveCustomSetting() } },
            { showPanel() },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    // 展开自定义设置面板：从标签栏上方平移滑入并显示遮罩
    private fun openSettingPanel() {
        // Opens the panel: inflates a fresh LayoutColumnCollectionSettingBinding, fills both lists
        // from the ViewModel's current values, then slides the panel down by its own height while
        // the shade fades in to 0.2.
        if (isDismissing) {
            return
        }
        // Tapping outside the panel goes through the same unsaved-change check as the back key.
        binding.settingShadeView.setOnClickListener { showExitConfirmDialog() }
        val settingBinding = LayoutColumnCollectionSettingBinding.inflate(layoutInflater, null, false)
        settingBinding.followRecyclerView.isNestedScrollingEnabled = false
        settingBinding.moreRecyclerView.isNestedScrollingEnabled = false
        // When a value exists, the adapter is attached only in the commit callback, so the
        // RecyclerView starts with the full list; otherwise it is attached at once with whatever
        // it holds.
        columnCollectionViewModel?.followTabListLiveData?.value?.let {
            followAdapter.submitList(it) {
                settingBinding.followRecyclerView.adapter = followAdapter
            }
        } ?: run {
            settingBinding.followRecyclerView.adapter = followAdapter
        }
        columnCollectionViewModel?.remainingListLiveData?.value?.let {
            moreAdapter.submitList(it) {
                settingBinding.moreRecyclerView.adapter = moreAdapter
            }
        } ?: run {
            settingBinding.moreRecyclerView.adapter = moreAdapter
        }
        settingBinding.followRecyclerView.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        settingBinding.moreRecyclerView.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        // Reattached to each new panel; showPanel detaches it on close.
        itemTouchHelper.attachToRecyclerView(settingBinding.followRecyclerView)
        // Sets the starting state that showOrHideMore later checks before animating.
        settingBinding.moreContainer.isVisible = !columnCollectionViewModel?.remainingListLiveData?.value.isNullOrEmpty()
        settingBinding.saveText.setOnClickListener { showPanel { saveCustomSetting() } }
        settingBinding.cancelText.setOnClickListener { showPanel() }
        // 拦截面板内的点击，避免传递到遮罩
        settingBinding.root.setOnClickListener { }
        // Assigned before the view is added, so onBackPressed and onNightModeChanged treat the
        // panel as open from here on.
        columnCollectionBinding = settingBinding
        binding.settingContainer.addView(
            columnCollectionBinding!!.root,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Posted so the container has been laid out with the panel and its height is known.
        binding.settingContainer.post {
            val settingPanelHeight = binding.settingContainer.height
            binding.settingShadeView.visibility = View.VISIBLE
            val transYAnimator = ValueAnimator.ofFloat(0f, settingPanelHeight.toFloat()).apply {
                addUpdateListener {
                    binding.settingContainer.translationY = it.animatedValue as Float
                }
            }
            val alphaAnimator = ValueAnimator.ofFloat(0f, 0.2f).apply {
                addUpdateListener {
                    binding.settingShadeView.alpha = it.animatedValue as Float
                }
            }
            AnimatorSet().apply {
                playTogether(transYAnimator, alphaAnimator)
                duration = ANIMATION_DURATION
                doOnStart {
                    isDismissing = true
                }
                // As in showPanel, the translation is reset and the constraints switched (top tied
                // to the tab container's top) so the panel stays where the animation ended.
                doOnEnd {
                    binding.settingContainer.translationY = 0f

                    val cs = ConstraintSet()
                    cs.clone(binding.root)
                    cs.clear(binding.settingContainer.id, ConstraintSet.BOTTOM)
                    cs.connect(
                        binding.settingContainer.id,
                        ConstraintSet.TOP,
                        binding.subjectTabContainer.id,
                        ConstraintSet.TOP
                    )
                    cs.applyTo(binding.root)

                    // Only now can the panel be closed again.
                    isDismissing = false
                }
            }.start()
        }
    }

    companion object {
        /**
         * One duration shared by the guide fade, the more-section height change and both panel
         * slides.
         */
        const val ANIMATION_DURATION = 200L
    }


    /**
     * Shows the setting guide once: wires its three click targets to dismiss and log, reveals the
     * container on the next post, clears the preference flag and removes the listener that called
     * it.
     */
    private fun showTabGuide(listener: TabLayout.OnTabSelectedListener) {
        // Checked again because both tab callbacks can fire before the listener is removed.
        if (isColumnCollectionCustom && SPUtils.getBoolean("show_column_collection_custom_tab_guide", true)) {
            binding.settingGuideCancelTv.setOnClickListener {
                dismissSettingGuide()
                LogUtils.logColumnCollectionClick(
                    location = "合集详情",
                    collectionName = columnCollectionName,
                    collectionId = columnCollectionId,
                    buttonName = "新手引导-取消",
                    collectionStyle = CardItem.getStyleNameMap()[columnCollectionStyle] ?: columnCollectionStyle
                )
            }
            // The confirm button also opens the setting panel.
            binding.settingGuideConfirmTv.setOnClickListener {
                dismissSettingGuide()
                openSettingPanel()
                LogUtils.logColumnCollectionClick(
                    location = "合集详情",
                    collectionName = columnCollectionName,
                    collectionId = columnCollectionId,
                    buttonName = "新手引导-立即设置",
                    collectionStyle = CardItem.getStyleNameMap()[columnCollectionStyle] ?: columnCollectionStyle
                )
            }
            // Tapping anywhere on the guide container dismisses it; onBackPressed reuses this
            // through performClick.
            binding.settingGuideContainer.setOnClickListener {
                dismissSettingGuide()
                LogUtils.logColumnCollectionClick(
                    location = "合集详情",
                    collectionName = columnCollectionName,
                    collectionId = columnCollectionId,
                    buttonName = "新手引导-关闭引导",
                    collectionStyle = CardItem.getStyleNameMap()[columnCollectionStyle] ?: columnCollectionStyle
                )
            }
            handler.post {
                binding.settingGuideContainer.isVisible = true
            }
            SPUtils.setBoolean("show_column_collection_custom_tab_guide", false)
            binding.subjectTab.removeOnTabSelectedListener(listener)
        }
    }

    /**
     * Back first dismisses a visible guide, then routes an open panel through the exit check, and
     * only then falls back to the default handling.
     */
    override fun onBackPressed(): Boolean {
        if (binding.settingGuideContainer.isVisible) {
            binding.settingGuideContainer.performClick()
            return true
        }

        if (columnCollectionBinding != null) {
            showExitConfirmDialog()
            return true
        }

        return super.onBackPressed()
    }

    override fun getLayoutId2(): Int {
        return 0
    }
}
