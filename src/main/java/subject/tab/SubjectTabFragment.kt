/*
 * Hosts a pager of subject pages under a tab row, in one of four TabMode layouts picked from the
 * arguments in onViewCreated: one SubjectListFragment per title of a single subject's settings, or
 * one SubjectFragment per SubjectData of a collection. For custom collections a
 * ColumnCollectionTabViewModel supplies the tabs, and a settings panel slides down over a dimming
 * mask so the user can reorder, add and remove followed subjects; edits stay in the two adapters
 * until saveColumnCollection hands them to the ViewModel, whose tabListLiveData then rebuilds the
 * pages through bindSubjects. The panel state is shared through columnBinding, which is non-null
 * while the panel is inflated, and the hiding flag, which blocks overlapping show and hide
 * animations. In the main-wrapper mode, createTabView collects the tab bindings into
 * mainTabBindings in tab order, and updateTabScale later indexes that list by page position to
 * scale and recolour the titles.
 */
package subject.tab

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
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentSubjectTabBinding
import com.gh.gamecenter.databinding.LayoutColumnCollectionSettingBinding
import com.gh.gamecenter.databinding.TabItemMainBinding
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import app.event.EventObserver
import app.fragment.tabs.ToolbarHostFragment
import app.subject.SubjectFragment
import app.subject.SubjectListFragment
import app.tracking.DialogHelper
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.safelyGet
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import column.ColumnStyleConfig
import androidx.core.graphics.ColorUtils
import app.utils.KeyValueJoiner
import app.utils.SharedPrefsHelper
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import kotlin.math.abs
import com.gh.gamecenter.subject.tab.SubjectPagerAdapter as SubjectTabPagerAdapter
import com.gh.gamecenter.subject.tab.ColumnPagerAdapter as SubjectTabPagerAdapterAlt
import com.gh.gamecenter.subject.tab.TabCheckedStateListener as TabSelectionListener
import com.gh.gamecenter.subject.tab.ColumnCollectionTabViewModel
import com.gh.gamecenter.subject.tab.CustomTabFollowAdapter
import com.gh.gamecenter.subject.tab.CustomTabMoreAdapter as MoreSubjectAdapter

class SubjectTabFragment: ToolbarHostFragment() {
    /**
     * Inflated on first access; createContentView hands its root to the base class as the content
     * view.
     */
    private val binding by lazy { FragmentSubjectTabBinding.inflate(layoutInflater) }
    /**
     * Filled only in the collection branch of onViewCreated and used as the name and id in
     * tracking events.
     */
    private var columnId: String = ""
    private var columnName: String = ""
    /**
     * True when the "data" list argument is missing or empty, which selects the single-subject
     * layout.
     */
    private var singleSubject: Boolean = false
    private var tabMode: TabMode = TabMode.SUBJECT_NORMAL
    /**
     * Filled by createTabView only in COLUMN_COLLECTION_MAIN_WRAPPER mode and cleared before tabs
     * are rebuilt, so index i always matches tab i; updateTabScale depends on that order.
     */
    private var mainTabBindings = ArrayList<TabItemMainBinding>()
    /**
     * Child fragments already held by childFragmentManager under this prefix plus the page index
     * are reused when pages are rebuilt, so existing pages are not created a second time.
     */
    private val fragmentTagPrefix by lazy { "android:switcher:${binding.subjectViewpager.id}:" }

    // 合集tab独有部分
    private var columnBinding: LayoutColumnCollectionSettingBinding? = null
    /**
     * From the "column_collection_custom" argument; gates the ViewModel, the option icon, the mask
     * and both one-time guides.
     */
    private var isCustom: Boolean = false
    /**
     * Mapped through ColumnStyleConfig.styleNameMap in trackGuideClick, falling back to the raw
     * value.
     */
    private var columnStyle: String = ""
    /**
     * Holds the followed subjects shown in the panel. It captures viewModel when first accessed,
     * so it must first be touched after onViewCreated has assigned viewModel.
     */
    private val subjectAdapter by lazy {
        CustomTabFollowAdapter(viewModel)
    }
    /**
     * Holds the subjects not yet followed; items move between it and subjectAdapter through the
     * ViewModel's add and remove events.
     */
    private val moreAdapter by lazy { MoreSubjectAdapter(viewModel) }

    /**
     * Created only for custom collections, so it stays null otherwise and every use goes through a
     * null-safe call.
     */
    private var viewModel: ColumnCollectionTabViewModel? = null

    /**
     * The current page and tab listeners are kept so bindSubjects and addTabListener can remove
     * them before adding new ones, which keeps listeners from piling up on each rebind.
     */
    private var pageSelectionListener: PageSelectionListener? = null
    private var tabSelectionListener: TabSelectionListener? = null

    companion object {
        /**
         * Milliseconds shared by the panel, mask, guide and "more" section animations.
         */
        const val ANIMATION_DURATION = 200L
    }

    /**
     * Colours resolved to ints do not follow a theme change by themselves, so each mode's tab
     * styling is applied again, and if the panel is open its buttons are restyled and every
     * adapter item is rebound.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        when (tabMode) {
            TabMode.COLUMN_COLLECTION_NORMAL -> {
                binding.subjectTabIndicator.setIndicatorColor(R.color.primary_theme)
                // First argument is the normal text colour, second the selected one.
                binding.subjectTab.setTabTextColors(R.color.text_secondary.getColorWithContext(requireContext()), R.color.text_primary.getColorWithContext(requireContext()))
            }
            // 如果当前是主tab页+合集，则更新缩放
            TabMode.COLUMN_COLLECTION_MAIN_WRAPPER -> updateTabScale(binding.subjectViewpager.currentItem, 0f)
            TabMode.COLUMN_COLLECTION_TAB_WRAPPER, TabMode.SUBJECT_NORMAL -> {
                // These modes use the custom tab views from createTabView, so the selector
                // background and colour state list are set on each title again.
                for (i in 0 until binding.subjectTab.tabCount) {
                    val savedTab = binding.subjectTab.getTabAt(i)
                    savedTab?.customView?.findViewById<CheckedTextView>(R.id.tab_title)?.apply {
                        background = R.drawable.subject_tab_background_selector.getDrawableWithContext(context)
                        setTextColor(ContextCompat.getColorStateList(context, R.color.text_tabbar_style))
                    }
                }
            }
        }
        columnBinding?.apply {
            saveText.background = R.drawable.button_blue_oval.getDrawableWithContext(requireContext())
            cancelText.background = R.drawable.button_round_gray_light.getDrawableWithContext(requireContext())
            cancelText.setTextColor(R.color.text_secondary.getColorWithContext(requireContext()))
            // A full range change makes every visible item rebind and pick up the new theme
            // colours.
            subjectAdapter.notifyItemRangeChanged(0, subjectAdapter.itemCount)
            moreAdapter.notifyItemRangeChanged(0, moreAdapter.itemCount)
        }
    }

    override fun createContentView(): ConstraintLayout = binding.root

    /**
     * When the view is attached, an open guide or panel is dismissed first and true is returned;
     * only when neither is showing does the base decide. The guide is closed by a simulated click
     * so it is tracked the same way as a tap on the overlay.
     */
    override fun hasToolbar(): Boolean {
        if (!isAdded)
            return super.hasToolbar()

        when {
            binding.settingGuideContainer.isVisible -> {
                binding.settingGuideContainer.performClick()
                return true
            }
            columnBinding != null -> {
                exitSettingPanel()
                return true
            }
        }
        return super.hasToolbar()
    }

    /**
     * Fades the guide image out, then hides its container when the fade ends; the image alpha is
     * left at 0.
     */
    private fun dismissSettingGuide() {
        binding.settingGuideIv.animate()
            ?.alpha(0f)
            ?.setDuration(ANIMATION_DURATION)
            ?.withEndAction {
                binding.settingGuideContainer.isVisible = false
            }
            ?.start()
    }

    /**
     * True from the start to the end of the hide animation; hideSettingPanel and openSettingPanel
     * both return early while it is set.
     */
    private var hiding: Boolean = false

    /**
     * Does nothing if the panel is closed or already hiding. It slides the container back up by
     * its own height while the mask fades from 0.2 to 0. Once the animation ends it removes the
     * panel, restores the resting constraints, clears columnBinding, and only then runs doOnEnd,
     * so a save callback sees the panel already closed.
     */
    private fun hideSettingPanel(doOnEnd: (() -> Unit)? = null) {
        if (columnBinding == null)
            return
        if (hiding) return
        val height = binding.settingContainer.height
        val animSet = AnimatorSet()

        val startY = binding.settingContainer.translationY
        // Starts from the current offset: after showSettingPanel, a 480px panel sits at 480, so
        // this runs 480 to 0.
        val translateAnim = ValueAnimator.ofFloat(startY, startY - height.toFloat()).apply {
            addUpdateListener {
                binding.settingContainer.translationY = it.animatedValue as Float
            }
        }

        val maskAnim = ValueAnimator.ofFloat(0.2f, 0f).apply {
            addUpdateListener {
                binding.settingBgView.alpha = it.animatedValue as Float
            }
        }

        animSet.playTogether(translateAnim, maskAnim)
        animSet.duration = ANIMATION_DURATION
        // doOnStart fires as soon as start() is called, so a second call that arrives during the
        // animation already sees hiding set.
        animSet.doOnStart {
            hiding = true
        }

        animSet.doOnEnd {
            binding.settingBgView.visibility = View.GONE
            binding.settingContainer.removeAllViews()
            binding.settingContainer.translationY = 0f
            // Re-anchors the container so its bottom meets the top of the tab container with no
            // top constraint, which is the resting position that showSettingPanel slides down
            // from.
            val newSet = ConstraintSet()
            newSet.clone(binding.root)
            newSet.clear(binding.settingContainer.id, ConstraintSet.TOP)
            newSet.connect(
                binding.settingContainer.id,
                ConstraintSet.BOTTOM,
                binding.subjectTabContainer.id,
                ConstraintSet.TOP
            )
            newSet.applyTo(binding.root)
            columnBinding = null
            hiding = false
            doOnEnd?.invoke()
        }

        animSet.start()
    }

    /**
     * Inflates a fresh panel, fills both lists from the ViewModel's current values, wires the
     * buttons, attaches the panel, and posts showSettingPanel so the slide starts only after
     * layout has given the container a height.
     */
    private fun openSettingPanel() {
        if (hiding) return
        // A tap on the mask outside the panel goes through the same unsaved-changes check as the
        // other exit paths.
        binding.settingBgView.setOnClickListener {
            exitSettingPanel()
        }
        val settingBinding = LayoutColumnCollectionSettingBinding.inflate(layoutInflater, null, false)
        // With nested scrolling off, the two lists scroll with the surrounding panel rather than
        // on their own.
        settingBinding.followRecyclerView.isNestedScrollingEnabled = false
        settingBinding.moreRecyclerView.isNestedScrollingEnabled = false
        // The adapter is attached in the submitList commit callback so the list is already in
        // place when it appears; if the LiveData has no value yet, the adapter is attached at once
        // and stays empty.
        viewModel?.followTabListLiveData?.value?.let {
            subjectAdapter.submitList(it) {
                settingBinding.followRecyclerView.adapter = subjectAdapter
            }
        } ?: run {
            settingBinding.followRecyclerView.adapter = subjectAdapter
        }
        viewModel?.remainingListLiveData?.value?.let {
            moreAdapter.submitList(it) {
                settingBinding.moreRecyclerView.adapter = moreAdapter
            }
        } ?: run {
            settingBinding.moreRecyclerView.adapter = moreAdapter
        }
        // Flexbox wraps the chips into rows packed from the start edge.
        settingBinding.followRecyclerView.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        settingBinding.moreRecyclerView.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        // Drag handling applies only to the followed list.
        itemTouchHelper.attachToRecyclerView(settingBinding.followRecyclerView)
        // The "more" section starts hidden when there is nothing left to add.
        settingBinding.moreContainer.isVisible = !viewModel?.remainingListLiveData?.value.isNullOrEmpty()
        settingBinding.saveText.setOnClickListener {
            // Saving runs after the slide-out, once columnBinding is null.
            hideSettingPanel {
                saveColumnCollection()
            }
        }
        // Cancel discards the edits without asking; the adapters are refilled from the LiveData
        // the next time the panel opens.
        settingBinding.cancelText.setOnClickListener {
            hideSettingPanel()
        }
        // 拦截面板内的点击，避免传到下方的遮罩
        settingBinding.root.setOnClickListener { }
        columnBinding = settingBinding
        binding.settingContainer.addView(
            columnBinding!!.root,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Without the post, height would still be 0 here and the slide would have no distance.
        binding.settingContainer.post {
            showSettingPanel()
        }
    }

    /**
     * Reads the laid-out panel height, then slides the container down by that amount while the
     * mask fades in to 0.2 alpha. Both guide views are hidden along the way, so opening from the
     * guide's confirm button leaves nothing of the guide behind.
     */
    private fun showSettingPanel() {
        val height = binding.settingContainer.height
        binding.settingBgView.visibility = View.VISIBLE

        // 创建动画集合
        val animSet = AnimatorSet()
        val translateAnim = ValueAnimator.ofFloat(0f, height.toFloat()).apply {
            addUpdateListener {
                binding.settingContainer.translationY = it.animatedValue as Float
            }
        }

        val maskAnim = ValueAnimator.ofFloat(0f, 0.2f).apply {
            addUpdateListener {
                binding.settingBgView.alpha = it.animatedValue as Float
            }
        }
        animSet.playTogether(translateAnim, maskAnim)
        animSet.duration = ANIMATION_DURATION
        animSet.doOnStart {
            binding.settingGuideIv.visibility = View.GONE
        }
        animSet.doOnEnd {
            binding.settingGuideContainer.visibility = View.GONE
        }
        animSet.start()
    }

    /** 更新TabView的缩放和颜色 */
    private fun updateTabScale(position: Int, positionOffset: Float) {
        // Only the main-wrapper mode fills this list; in every other mode the method returns here.
        if (mainTabBindings.isEmpty()) return
        val unselectedColor = R.color.text_secondary.getColorWithContext(requireContext())
        val selectedColor = R.color.text_primary.getColorWithContext(requireContext())
        val prevPosition = position - 1
        val nextPosition = position + 1
        val leftScroll = positionOffset < 0f
        // Returns early when safelyGet yields null for this position.
        val currentBinding = mainTabBindings.safelyGet(position) ?: return

        // 计算缩放值
        val selectedScale = 1f + abs(positionOffset) / 4f
        val prevScale = 1f + (1f - abs(positionOffset)) / 4f
        val nextScale = 1f + positionOffset / 4f

        // 恢复上一个tab
        if (prevPosition != -1) {
            val prevTabBinding = mainTabBindings[prevPosition]
            // This branch applies only when a negative offset is passed in; with a non-negative
            // offset the previous tab just gets the unselected colour.
            if (leftScroll) {
                prevTabBinding.title.scaleX = selectedScale
                prevTabBinding.title.scaleY = selectedScale
                // 根据缩放更新上一个tab的字体颜色
                prevTabBinding.title.setTextColor(ColorUtils.blendARGB(unselectedColor, selectedColor, abs(positionOffset)))
            } else {
                // 如果是向左滑的话，其不受缩放影响
                prevTabBinding.title.setTextColor(unselectedColor)
            }
        }

        // 更新当前tab
        currentBinding.title.apply {
            scaleX = prevScale
            scaleY = prevScale
            // The colour blends by the same fraction as the scale: at f = 0.4 the current title is
            // 60% of the way to the selected colour.
            setTextColor(ColorUtils.blendARGB(unselectedColor, selectedColor, 1f - abs(positionOffset)))
        }

        // 恢复下一个tab
        if (nextPosition < mainTabBindings.size) {
            val nextTabBinding = mainTabBindings[nextPosition]
            if (!leftScroll) {
                nextTabBinding.title.scaleX = nextScale
                nextTabBinding.title.scaleY = nextScale
                // The next title moves toward the selected colour as the offset grows, the mirror
                // of the current one.
                nextTabBinding.title.setTextColor(ColorUtils.blendARGB(unselectedColor, selectedColor, positionOffset))
            } else {
                // 如果是向右滑的话，其不受缩放影响
                nextTabBinding.title.setTextColor(unselectedColor)
            }
        }

        // 更新其他tab
        mainTabBindings.forEachIndexed { index, tabBinding ->
            if (index != prevPosition && index != position && index != nextPosition) {
                // Scale is written only when it differs, so tabs that are already at rest are not
                // touched.
                if (tabBinding.title.scaleX != 1f) {
                    tabBinding.title.scaleX = 1f
                    tabBinding.title.scaleY = 1f
                }
                tabBinding.title.setTextColor(unselectedColor)
                if (tabBinding.titleImage.scaleX != 1f) {
                    tabBinding.titleImage.scaleX = 1f
                    tabBinding.titleImage.scaleY = 1f
                }
            }
            if (index == position) {
                // 恢复当前选中tab的状态
                if (positionOffset == 0f) {
                    tabBinding.title.setTextColor(selectedColor)
                }
                // Passing the current typeface keeps its family and only adds bold.
                tabBinding.title.setTypeface(tabBinding.title.typeface, Typeface.BOLD)
            } else {
                if (positionOffset == 0f) {
                    tabBinding.title.setTextColor(unselectedColor)
                }
                tabBinding.title.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Created on first use with a ResetAction bound to this fragment, and attached to the followed
     * list each time the panel opens.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(ResetAction(this)) }

    /** 更多关注相关 */
    private val showOrHideMore: (Boolean) -> Unit = { visible ->
        columnBinding?.run {
            // Returns when the panel is closed or the section is already in the requested state.
            if (visible == moreContainer.isVisible) return@run
            val startHeight = if (visible) 0 else moreContainer.height
            val endHeight = if (visible) {
                // Measuring with 0 for both specs (UNSPECIFIED) gives the natural height that the
                // section grows to.
                moreContainer.measure(0, 0)
                moreContainer.measuredHeight
            } else {
                0
            }
            ValueAnimator.ofInt(startHeight, endHeight).apply {
                duration = ANIMATION_DURATION
                interpolator = AccelerateDecelerateInterpolator()

                // Before growing, the section is made visible with height 0 so it expands from
                // nothing instead of appearing at full size for one frame.
                doOnStart {
                    // 动画开始时的操作
                    if (visible) {
                        moreContainer.visibility = View.VISIBLE
                        moreContainer.layoutParams = moreContainer.layoutParams.apply {
                            height = 0
                        }
                    }
                }

                // On hiding, the section goes GONE only after it has shrunk to 0.
                doOnEnd {
                    // 动画结束时的操作
                    if (!visible) {
                        moreContainer.visibility = View.GONE
                    }
                }

                addUpdateListener { animation ->
                    moreContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        height = animation.animatedValue as Int
                    }
                }
                start()
            }
        }
    }

    /**
     * Compares the adapter's list with the last LiveData value by element equality and order, so
     * even a pure reorder counts as a change. Without changes the panel just closes; otherwise a
     * dialog offers to save, which hides then saves, or to exit, which hides and discards.
     */
    private fun exitSettingPanel() {
        if (subjectAdapter.currentList == viewModel?.followTabListLiveData?.value) {
            hideSettingPanel()
        } else {
            DialogHelper.buildAlertDialog(
                requireContext(),
                "提示",
                "是否保存当前自定义设置",
                "保存设置",
                "退出",
                {
                    hideSettingPanel {
                        saveColumnCollection()
                    }
                },
                {
                    hideSettingPanel()
                },
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }

    /**
     * Tracks the old and new followed names, each joined with "、" and with a null name written as
     * empty text, then passes the new list to the ViewModel; an empty list shows a toast and saves
     * nothing.
     */
    private fun saveColumnCollection() {
        val allSubjects = subjectAdapter.currentList
        if (allSubjects.isEmpty()) {
            showToast("至少添加1个内容哦~")
            return
        }
        SensorsBridge.trackEventArgs(
            "ColumnCollectionCustomSetting",
            "column_collection_name", columnName,
            "column_collection_id", columnId,
            "original_text", (viewModel?.followTabListLiveData?.value?.joinToString("、") { it.subjectName ?: "" }
                ?: ""),
            "save_text", (allSubjects.joinToString("、") { it.subjectName ?: "" })
        )
        viewModel?.saveFollowTabs(allSubjects)
    }

    /**
     * Shows the custom-tab guide once for custom collections. The pref is set to false at once and
     * the triggering listener is removed, so later tab selections never show it again. Each of the
     * three buttons dismisses the guide and records its own label.
     */
    private fun showTabGuide(listener: TabLayout.OnTabSelectedListener) {
        if (isCustom && SharedPrefsHelper.getBooleanOrDefault("show_column_collection_custom_tab_guide", true)) {
            binding.settingGuideCancelTv.setOnClickListener {
                dismissSettingGuide()
                trackGuideClick("新手引导-取消")
            }
            binding.settingGuideConfirmTv.setOnClickListener {
                dismissSettingGuide()
                openSettingPanel()
                trackGuideClick("新手引导-立即设置")
            }
            binding.settingGuideContainer.setOnClickListener {
                dismissSettingGuide()
                trackGuideClick("新手引导-关闭引导")
            }
            // The container is made visible in a posted task rather than during the tab callback
            // itself.
            uiHandler.post {
                binding.settingGuideContainer.isVisible = true
            }
            SharedPrefsHelper.putBoolean2("show_column_collection_custom_tab_guide", false)
            binding.subjectTab.removeOnTabSelectedListener(listener)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "data" list is treated as empty, which selects the single-subject layout.
        val subjectDataList = arguments?.getParcelableArrayList<SubjectData>("data") ?: arrayListOf()
        singleSubject = subjectDataList.isEmpty()
        // The checks run in order, so with both wrapper flags set and a non-empty list the
        // main-wrapper mode wins.
        tabMode = when {
            isFromMainWrapper && !singleSubject -> TabMode.COLUMN_COLLECTION_MAIN_WRAPPER
            isFromTabWrapper && !singleSubject -> TabMode.COLUMN_COLLECTION_TAB_WRAPPER
            singleSubject -> TabMode.SUBJECT_NORMAL
            else -> TabMode.COLUMN_COLLECTION_NORMAL
        }
        val fragments = ArrayList<Fragment>()
        if (singleSubject) {
            // If either argument is missing the method returns and leaves the pager with no
            // adapter.
            val subject = arguments?.getParcelable<SubjectData>("subject_data") ?: return
            val subjectSettingData =
                arguments?.getParcelable<SubjectSettingEntity>("subject_setting_data") ?: return
            // The unchecked cast is what the @Suppress on this method covers.
            val titleList = subjectSettingData.typeEntity.content as ArrayList<String>
            // A single title hides the tab row; the indicator below is wired only when the row is
            // visible.
            if (titleList.size > 1) {
                binding.subjectTabContainer.visibility = View.VISIBLE
            }
            titleList.forEachIndexed { index, title ->
                val fragment = childFragmentManager.findFragmentByTag(
                    fragmentTagPrefix + index
                ) ?: SubjectListFragment()

                // Each page gets its own copy of the arguments and a shallow copy of the subject,
                // so setting filter or tag on one page does not change the others.
                val bundle = arguments?.clone() as Bundle?
                val single = subject.shallowClone()
                single.filter =
                    if (title == "全部") {
                        KeyValueJoiner.join("tags", title, "type", "全部")!!
                    } else {
                        single.tag = title
                        KeyValueJoiner.join("tags", title)!!
                    }
                bundle?.putParcelable("subject_data", single)
                bundle?.putParcelable("subject_setting_data", subjectSettingData)
                fragment.arguments = bundle
                fragments.add(fragment)
            }
            if (binding.subjectTabContainer.isVisible) {
                binding.subjectTabIndicator.setupWithTabLayout(binding.subjectTab)
                binding.subjectTabIndicator.setupWithViewPager(binding.subjectViewpager)
            }
            // Tab styling for the chosen mode is applied once the pager and tabs are linked.
            binding.subjectViewpager.adapter = SubjectTabPagerAdapterAlt(fragments, titleList, childFragmentManager)
            binding.subjectTab.setupWithViewPager(binding.subjectViewpager)
            addTabListener()
        } else {
            // 合集tab
            isCustom = arguments?.getBoolean("column_collection_custom") ?: false
            // Bundle.getInt returns 0 for a missing key, so the default of 15 applies only when
            // arguments is null; any value is capped at 15, the same limit enforced when adding,
            // so 20 becomes 15.
            val customSize = (arguments?.getInt("column_collection_custom_size") ?: 15).coerceAtMost(15)
            columnId = arguments?.getString("column_collection_id", "") ?: ""
            columnName = arguments?.getString("column_collection_name", "") ?: ""
            columnStyle = arguments?.getString("column_collection_style", "") ?: ""

            binding.optionIv.visibility = if (isCustom) View.VISIBLE else View.GONE
            binding.maskView.visibility = if (isCustom) View.VISIBLE else View.GONE
            binding.optionIv.setOnClickListener {
                onCustomSettingClick(it)
            }

            binding.subjectTabContainer.visibility = View.VISIBLE
            // For custom collections the tabs arrive through tabListLiveData in observeViewModel
            // rather than being bound here.
            if (isCustom) {
                viewModel = ViewModelProviders.of(
                    this,
                    ColumnCollectionTabViewModel.Factory(
                        arguments?.getString("column_collection_id").orEmpty(),
                        customSize,
                        subjectDataList
                    )
                ).get(ColumnCollectionTabViewModel::class.java)
                observeViewModel()

                // On the first visit the settings panel opens by itself once, posted so the view
                // is laid out first.
                if (SharedPrefsHelper.getBooleanOrDefault("show_column_collection_custom_tab_setting", true)) {
                    uiHandler.post {
                        onPrimaryClickSettingGuide()
                    }
                    SharedPrefsHelper.putBoolean2("show_column_collection_custom_tab_setting", false)
                }
            } else {
                bindSubjects(subjectDataList)
            }
        }
    }

    /**
     * Opens the panel; used for the automatic first-visit opening.
     */
    private fun onPrimaryClickSettingGuide() {
        openSettingPanel()
    }

    /**
     * Wires the ViewModel to the UI. A new tab list rebuilds every page, the follow and remaining
     * lists refill the adapters, and add and remove events move one subject between the two
     * adapters. These moves change only the adapters' lists, which is why exitSettingPanel can
     * detect unsaved edits by comparing against the LiveData.
     */
    private fun observeViewModel() {
        viewModel?.tabListLiveData?.observe(viewLifecycleOwner) {
            binding.subjectTab.removeAllTabs()
            bindSubjects(it)
        }
        viewModel?.followTabListLiveData?.observe(viewLifecycleOwner) {
            subjectAdapter.submitList(it)
        }
        viewModel?.remainingListLiveData?.observe(viewLifecycleOwner) {
            // The "more" section is animated only after the new list is committed, so its measured
            // height matches the items shown.
            moreAdapter.submitList(it) {
                showOrHideMore(it.isNotEmpty())
            }
        }
        viewModel?.subjectAddLiveData?.observe(viewLifecycleOwner, EventObserver {
            val list = subjectAdapter.currentList.toMutableList()
            // The followed list is capped at 15; a new subject is appended at the end and removed
            // from the remaining list.
            if (list.size < 15) {
                val more = moreAdapter.currentList.toMutableList()
                more.remove(it)
                list.add(it)
                subjectAdapter.submitList(list)
                moreAdapter.submitList(more) {
                    showOrHideMore(more.isNotEmpty())
                }
            } else {
                showToast("最多可以添加15个关注内容哦~")
            }
        })
        viewModel?.subjectRemoveLiveData?.observe(viewLifecycleOwner, EventObserver { subjectData ->
            if (subjectAdapter.currentList.size == 1) {
                showToast("至少添加1个内容哦~")
                return@EventObserver
            }
            val list = subjectAdapter.currentList.toMutableList()
            list.remove(subjectData)
            subjectAdapter.submitList(list)
            val more = moreAdapter.currentList.toMutableList()
            // A removed subject goes to the end of the remaining list.
            more.add(subjectData)
            moreAdapter.submitList(more) {
                showOrHideMore(more.isNotEmpty())
            }
        })
    }

    /**
     * Builds one SubjectFragment per subject, reusing any child fragment already tagged for that
     * index, and attaches them to a fresh adapter with the subject names as titles. It also
     * replaces the page listener and reapplies tab styling, so it can run again whenever the
     * ViewModel publishes a new list.
     */
    private fun bindSubjects(subjects: List<SubjectData>) {
        val fragments = ArrayList<Fragment>()
        val tags = ArrayList<String>()
        val distinctSubjects = ArrayList<SubjectData>()
        subjects.forEachIndexed { index, subjectData ->
            val fragment = childFragmentManager.findFragmentByTag(
                fragmentTagPrefix + index
            ) ?: SubjectFragment()
            // The copied arguments clear the collection list and the wrapper and custom flags, so
            // a child page does not see the collection settings meant for this fragment.
            val bundle = arguments?.clone() as Bundle?
            bundle?.putParcelable("subject_data", subjectData)
            bundle?.putParcelableArrayList("data", null)
            bundle?.putBoolean("is_from_main_wrapper", false)
            bundle?.putBoolean("is_from_tab_wrapper", false)
            bundle?.putBoolean("column_collection_custom", false)
            // Custom collections also tell each page its index.
            if (isCustom && bundle != null) {
                bundle.putInt("column_collection_custom_position", index)
            }
            fragment.arguments = bundle
            fragments.add(fragment)
            if (tags.add(subjectData.subjectName.orEmpty())) {
                distinctSubjects.add(subjectData)
            }
        }
        // Posted so it runs after the adapter below is set, letting the initial page selection
        // apply to the new pages.
        binding.subjectViewpager.post {
            onFragmentsReady(fragments, subjects)
        }
        // These locals read the required arguments and are the ones passed to the page listener;
        // getString with a default yields "" for a missing key.
        val columnId = requireArguments().getString("column_collection_id", "")
        val columnName = requireArguments().getString("column_collection_name", "")
        pageSelectionListener?.let { binding.subjectViewpager.removeOnPageChangeListener(it) }
        pageSelectionListener = PageSelectionListener(subjects, columnName, columnId, this).also {
            binding.subjectViewpager.addOnPageChangeListener(it)
        }
        binding.subjectViewpager.adapter = SubjectTabPagerAdapter(fragments, tags, childFragmentManager)
        binding.subjectTab.setupWithViewPager(binding.subjectViewpager)
        binding.subjectTabIndicator.setupWithTabLayout(binding.subjectTab)
        binding.subjectTabIndicator.setupWithViewPager(binding.subjectViewpager)
        setupTabs()
    }


    /**
     * All pages stay alive because the offscreen limit equals the page count. The start page comes
     * from "position", but a "column_name" that matches a subject name wins: with subjects A, B, C
     * and column_name "B" the pager opens on index 1, and with no match "position" is kept. A
     * position beyond the list leaves the pager where it is.
     */
    private fun onFragmentsReady(fragments: ArrayList<Fragment>, subjects: List<SubjectData>) {
        binding.subjectViewpager.offscreenPageLimit = fragments.size
        var position = arguments?.getInt("position", 0) ?: 0
        val column = arguments?.getString("column_name").orEmpty()
        if (column.isNotEmpty()) {
            position = subjects.indexOfFirst { it.subjectName == column }.takeIf { it >= 0 } ?: position
        }
        if (position < subjects.size) {
            binding.subjectViewpager.setCurrentItem(position, false)
            // The indicator is moved in a posted task, after the pager has switched pages.
            binding.subjectTabIndicator.post { binding.subjectTabIndicator.updateIndicator(position, 0f) }
        }
    }

    /**
     * Adds the one-time guide listener for custom collections that have not shown it yet, then
     * styles the tabs for the current mode. COLUMN_COLLECTION_NORMAL keeps the standard tab views
     * with a 12-wide indicator; every other mode swaps in views from createTabView.
     */
    private fun addTabListener() {
        if (isCustom && SharedPrefsHelper.getBooleanOrDefault("show_column_collection_custom_tab_guide", true)) {
            binding.subjectTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    showTabGuide(this)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    showTabGuide(this)
                }
            })
        }
        when (tabMode) {
            // 合集普通
            TabMode.COLUMN_COLLECTION_NORMAL -> {
                // 处理下划线样式
                binding.subjectTabIndicator.apply {
                    setIndicatorWidth(12)
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomMargin = 10f.dpToPxFloat()
                    }
                }
                for (i in 0 until binding.subjectTab.tabCount) {
                    val tab = binding.subjectTab.getTabAt(i)
                    tab?.view?.apply {
                        background = null
                        if (i == 0) {
                            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                leftMargin = 4f.dpToPxFloat()
                                layoutParams = this
                            }
                        }
                    }
                }
            }
            else -> {
                // Cleared first because createTabView appends to it, which keeps the list rebuilt
                // in tab order on every call.
                mainTabBindings.clear()
                for (i in 0 until binding.subjectTab.tabCount) {
                    val tab = binding.subjectTab.getTabAt(i) ?: continue
                    val title = tab.text?.toString().orEmpty()
                    tab.view.background = null
                    tab.customView = createTabView(title)
                    when (tabMode) {
                        // 主tab页+合集
                        TabMode.COLUMN_COLLECTION_MAIN_WRAPPER -> {
                            tab.view.apply {
                                setPadding(0, 0, 0, 0)
                                // With a single tab only the start margin is added, since the
                                // end-margin branch is an else-if.
                                if (i == 0) { // 第一个tab增加开始间距
                                    (layoutParams as LinearLayout.LayoutParams).apply {
                                        setMargins(10f.dpToPxFloat(), 0, 0, 0)
                                        layoutParams = this
                                    }
                                } else if (i == binding.subjectTab.tabCount - 1) { // 最后一个tab增加结束间距
                                    (layoutParams as LinearLayout.LayoutParams).apply {
                                        setMargins(0, 0, 10f.dpToPxFloat(), 0)
                                        layoutParams = this
                                    }
                                }
                            }
                        }
                        else -> {
                            // 设置tab的间距
                            val padStart = if (i == 0) 16f.dpToPxFloat() else 8f.dpToPxFloat()
                            val padEnd = if (i == binding.subjectTab.tabCount - 1) 16f.dpToPxFloat() else 0
                            tab.view.setPadding(padStart, 0, padEnd, 0)
                            tab.view.findViewById<View>(R.id.tab_title)?.let { titleView ->
                                titleView.post {
                                    // The width is fixed only after the title has been laid out: a
                                    // 60px title with 48px start and 0 end padding gives a 108px
                                    // tab.
                                    tab.view.updateLayoutParams {
                                        width = padStart + padEnd + titleView.width
                                    }
                                }
                            }
                        }
                    }
                }
                // In these modes the indicator is shown only when isFromMainWrapper is true.
                binding.subjectTabIndicator.isVisible = isFromMainWrapper
                if (tabMode == TabMode.COLUMN_COLLECTION_MAIN_WRAPPER) {
                    binding.subjectTabIndicator.apply {
                        setIndicatorWidth(18)
                        setIndicatorDrawable(R.drawable.ic_commodity_selected.getDrawableWithContext(requireContext()))
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = 8f.dpToPxFloat()
                            bottomMargin = 8f.dpToPxFloat()
                        }
                    }
                    binding.settingGuideIv.run {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin = 40f.dpToPxFloat()
                        }
                    }
                    binding.subjectTabContainer.run {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = 56f.dpToPxFloat()
                        }
                    }
                    binding.subjectTab.run {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            setMargins(0, 8f.dpToPxFloat(), 8f.dpToPxFloat(), 8f.dpToPxFloat())
                        }
                    }
                } else {
                    // Modes other than main-wrapper get a new TabSelectionListener each time,
                    // replacing the previous one.
                    tabSelectionListener?.let { binding.subjectTab.removeOnTabSelectedListener(it) }
                    tabSelectionListener = TabSelectionListener().also {
                        binding.subjectTab.addOnTabSelectedListener(it)
                    }
                }
            }
        }
    }

    /**
     * Called at the end of bindSubjects, after the tabs have been created from the adapter.
     */
    private fun setupTabs() {
        addTabListener()
    }

    /**
     * In main-wrapper mode, builds a 16sp title plus an INVISIBLE copy with the same text and size
     * that still takes layout space, and records the binding for updateTabScale. Every other mode
     * inflates a plain 32dp-high tab with a checked title.
     */
    private fun createTabView(title: String): View {
        if (tabMode == TabMode.COLUMN_COLLECTION_MAIN_WRAPPER) {
            val tabBindings = TabItemMainBinding.inflate(LayoutInflater.from(requireContext()))
            tabBindings.title.apply {
                visibility = View.VISIBLE
                text = title
                textSize = 16f
                setTextColor(R.color.text_secondary.getColorWithContext(requireContext()))
            }
            tabBindings.invisibleTitle.apply {
                visibility = View.INVISIBLE
                text = title
                textSize = 16f
            }
            mainTabBindings.add(tabBindings)
            return tabBindings.root
        }

        val tabView =
            LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_subject_tab, null)
        (tabView.findViewById<View>(R.id.tab_title) as? CheckedTextView)?.text = title
        tabView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 32f.dpToPxFloat())
        return tabView
    }

    /**
     * Picks the tab styling in addTabListener and onNightModeChanged: a single subject, or a
     * collection shown inside a main wrapper, inside a tab wrapper, or on its own.
     */
    enum class TabMode {
        SUBJECT_NORMAL, COLUMN_COLLECTION_MAIN_WRAPPER, COLUMN_COLLECTION_NORMAL, COLUMN_COLLECTION_TAB_WRAPPER
    }

    /**
     * No layout resource is given here; the view comes from createContentView and the binding.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * Opens the panel from the option icon and records the tap under its own label.
     */
    private fun onCustomSettingClick(view: View) {
        openSettingPanel()
        trackGuideClick("自定义设置")
    }

    /**
     * Sends one event carrying the collection name, id, the clicked label and the style name.
     */
    private fun trackGuideClick(name: String) {
        SensorsBridge.trackEvent(
            "合集详情",
            entrance = columnName,
            entranceId = columnId,
            label = name,
            bbs = ColumnStyleConfig.styleNameMap[columnStyle] ?: columnStyle
        )
    }

    override fun showToast(message: String) {
        super.showToast(message)
    }
}
