/*
 * Runs a lazily loaded page with a day selector above a child list fragment, a "my reservations"
 * entry and a settings panel that drops down over the list. onCreate turns the arguments into a
 * PageLocation that every analytics call reuses. onFirstVisible fetches the activity-scoped
 * GameServerTestV2ViewModel and creates the list fragment. The view model holds the day options,
 * the chosen day, big image mode and two category sets: pending, edited in the panel, and
 * selected, confirmed and saved. settingBinding acts as the "panel open" flag and isAnimating
 * blocks opening or closing while a slide runs.
 */
package com.gh.gamecenter.servers.gametest2

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import pagelevel.PageLevelProvider
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setSwitchAnimation
import com.gh.gamecenter.databinding.FragmentGameServerTestV2Binding
import com.gh.gamecenter.databinding.LayoutGameServerTestV2SettingBinding
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.mygame.MyGameActivity
import helper.AnalyticsTracker
import utils.PreferenceHelper
import androidx.core.animation.doOnEnd as onEnd
import androidx.core.animation.doOnStart as onStart

class GameServerTestV2Fragment : LazyFragment() {
    /**
     * Assigned in onViewInflated; every use goes through ?., so calls made before inflation do
     * nothing.
     */
    private var binding: FragmentGameServerTestV2Binding? = null
    /**
     * Stays null until onFirstVisible assigns it, and the ?. chains in listeners skip their work
     * until then.
     */
    private var viewModel: GameServerTestV2ViewModel? = null
    /**
     * Non-null exactly while a settings panel is attached, from its inflation in showSettingPanel
     * until the end of hideSettingPanel's animation; onBackPressed and onNightModeChanged read it
     * as the open flag.
     */
    private var settingBinding: LayoutGameServerTestV2SettingBinding? = null
    private var listFragment: GameServerTestV2ListFragment? = null
    private var pageLocation: PageLocation? = null
    private var pageName = ""
    /**
     * Set true when a show or hide AnimatorSet starts and false when it ends; both panel methods
     * return early while it is true, so taps during the 200 ms slide are ignored.
     */
    private var isAnimating = false

    override fun getRealLayoutId2(): Int = R.layout.fragment_game_server_test_v2

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = FragmentGameServerTestV2Binding.bind(inflatedView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to "" for strings and -1 for indexes.
        pageName = requireArguments().getString("name", "")
        val tabIndex = requireArguments().getInt("tab_index", -1)
        val bottomTabIndex = requireArguments().getInt("bottom_tab_index", -1)
        // Becomes "" when the activity is not a PageLevelProvider or any step of the chain yields
        // null.
        val pageLevel = (activity as? PageLevelProvider)?.getPageLevel()
                ?.copyWithPositions(tabIndex, bottomTabIndex)?.buildLabel(true) ?: ""
        pageLocation = PageLocation(
                requireArguments().getString("bottom_tab_name", ""),
                bottomTabIndex,
                pageLevel,
                requireArguments().getString("multi_tab_nav_name", ""),
                requireArguments().getString("multi_tab_nav_id", ""),
                tabIndex,
                requireArguments().getString("tab_name", "")
        )
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding?.apply {
            // The filter bar takes the ui_f8 colour while the panel is open, the same colour
            // showSettingPanel's end action sets, and the default colour otherwise.
            filterBarLayout.setBackgroundColor(if (settingBinding == null) getColorByIdWithContext(R.color.ui_bg_default, requireContext()) else getColorByIdWithContext(R.color.ui_f8, requireContext()))
            daysSelector.setNightMode(nightMode)
        }
        settingBinding?.apply {
            containerLayout.background = getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.background_shape_white_radius_12_bottom_only, requireContext())
            line.setBackgroundColor(getColorByIdWithContext(R.color.ui_divider, requireContext()))
            bigModeLayout.apply {
                titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                subTitleTv.setTextColor(getColorByIdWithContext(R.color.text_tertiary, requireContext()))
                // Re-applies the switch state from the view model, defaulting to true when there
                // is no view model.
                switchLottie.setSwitchAnimation(viewModel?.bigImageMode ?: true)
            }
            categoryTitle.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
            categoryTipTv.setTextColor(getColorByIdWithContext(R.color.text_tertiary, requireContext()))
            confirmBtn.background = getDrawableByIdWithContext(R.drawable.bg_shape_2496ffalpha10_radius_8, requireContext())

            // Child 0 is the "全部" tag, selected only when the pending set is empty; every other
            // child is matched by its tag, the category string set in showSettingPanel.
            for (i in 0 until categoryContainer.childCount) {
                val view = categoryContainer.getChildAt(i) as? TextView ?: return
                if (i == 0) {
                    updateFilterTagStyle(view, viewModel?.pendingCategories?.isEmpty() ?: true)
                } else {
                    updateFilterTagStyle(view, viewModel?.pendingCategories?.any { it == view.tag } ?: false)
                }
            }
        }
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        setToolbarTitle("新游开测")
        binding?.apply {
            filterBarLayout.setBackgroundColor(getColorByIdWithContext(R.color.ui_bg_default, requireContext()))
            // The callback gets an index into dayOptions; it stores the matching label, asks the
            // list to refresh and reports the label to analytics.
            daysSelector.setOnCheckedAction {
                viewModel?.apply {
                    selectedDayLabel = dayOptions[it]

                    listFragment?.onManualRefresh()

                    AnalyticsTracker.trackBlockClick("详情页", pageName, "时间定位", pageLocation?.bottomTabValue,
                            pageLocation?.severalTabPageIdValue, pageLocation?.severalTabPageNameValue, pageLocation?.tabPositionValue,
                            pageLocation?.tabContentValue, null, null, null, null, null, null, null, dayOptions[it])
                }
            }
            testBtn.setOnClickListener {
                AnalyticsTracker.trackBlockClick("详情页", pageName, "我的预约", pageLocation?.bottomTabValue,
                        pageLocation?.severalTabPageIdValue, pageLocation?.severalTabPageNameValue, pageLocation?.tabPositionValue,
                        pageLocation?.tabContentValue)
                // The launch runs inside openEntranceFromFragment, which receives the page title
                // along with the block that starts MyGameActivity.
                openEntranceFromFragment(this@GameServerTestV2Fragment, "新游开测") {
                    requireContext().startActivity(MyGameActivity.getIntent(requireContext(), 2))
                }
            }
            settingBtn.setOnClickListener {
                showSettingPanel()
                AnalyticsTracker.trackBlockClick("详情页", pageName, "设置", pageLocation?.bottomTabValue,
                        pageLocation?.severalTabPageIdValue, pageLocation?.severalTabPageNameValue, pageLocation?.tabPositionValue,
                        pageLocation?.tabContentValue)
            }
        }
    }

    /**
     * The guide overlay is closed first, then an open settings panel, and only then is the default
     * back handling used.
     */
    override fun onBackPressed(): Boolean {
        if (binding?.guideOverlay?.isVisible == true) {
            dismissGuide()
            return true
        }
        if (settingBinding != null) {
            hideSettingPanel()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Public so other code can toggle the updated tip; it does nothing before the binding exists.
     */
    fun setTipVisible(isVisible: Boolean) {
        binding?.updatedTipLayout?.isVisible = isVisible
    }

    override fun onFirstVisible() {
        // Scoped to the activity, so other fragments of the same activity get the same instance;
        // it is assigned before the super call and before the selector setup below.
        viewModel = ViewModelProviders.of(requireActivity(), null).get(GameServerTestV2ViewModel::class.java)

        super.onFirstVisible()

        viewModel?.apply {
            // 初始化天数选择数据
            binding?.daysSelector?.setData(dayOptions, 1)
            // Keeps the selector checked on whatever day the view model holds, including the reset
            // done in initListFragment; a value not in dayOptions gives index -1.
            selectedDayData.observe(this@GameServerTestV2Fragment) {
                binding?.daysSelector?.setCheckedIndex(dayOptions.indexOf(it))
            }
        }

        // 初始化列表数据
        initListFragment()

        // The guide is shown at most once, because the flag defaults to true and is cleared right
        // after the overlay is queued, even if the user never dismisses it.
        if (PreferenceHelper.getBoolean("show_game_server_test_v2_setting_guide", true)) {
            // Deferred through handler.post so the overlay is shown on a later message rather than
            // inside this callback.
            handler.post {
                showGuideOverlay()
            }
            PreferenceHelper.saveBoolean("show_game_server_test_v2_setting_guide", false)
        }
    }

    fun initListFragment() {
        // Resets the chosen day to the default option before the list is attached.
        viewModel?.selectedDayData?.value = viewModel?.dayOptions?.get(DEFAULT_TAB_INDEX) ?: ""

        // 销毁重建后优先复用已存在的子 Fragment
        listFragment = childFragmentManager.findFragmentByTag(GameServerTestV2ViewModel::class.java.name) as? GameServerTestV2ListFragment ?: GameServerTestV2ListFragment()
        // The list gets a cloned copy of this fragment's arguments, so it sees the same tab and
        // page data.
        listFragment?.arguments = (requireArguments().clone() as Bundle)
        // Uses the view model class name as the tag, the same tag looked up above, so a recreated
        // child is found again.
        childFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, listFragment!!, GameServerTestV2ViewModel::class.java.name)
                .commitAllowingStateLoss()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showSettingPanel(onShowAction: (() -> Unit)? = null) {
        if (isAnimating)return
        binding?.apply {
            // The filter bar mask catches taps on the bar while the panel is open and forwards
            // them to the setting mask.
            filterBarMask.isVisible = true

            // 点击顶部遮罩等同于点击设置面板遮罩
            filterBarMask.setOnClickListener {
                binding?.settingMask?.performClick()
            }

            // 点击遮罩关闭设置面板
            settingMask.setOnClickListener {
                // 放弃未确认的分类选择
                viewModel?.pendingCategories = HashSet(viewModel?.selectedCategories ?: HashSet())
                hideSettingPanel()
            }
        }
        // A fresh panel is inflated on each opening; hideSettingPanel removes it and clears
        // settingBinding.
        LayoutGameServerTestV2SettingBinding.inflate(layoutInflater, null, false).apply {
            settingBinding = this
            bigModeLayout.apply {
                // 初始化大图模式选择
                root.background = null
                titleTv.textSize = 16F
                titleTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                titleTv.text = "大图模式"
                subTitleTv.text = "开启后，列表内的热门游戏将展开大图进行展示"
                subTitleTv.isVisible = true
                switchLottie.isVisible = true
                switchLottie.setSwitchAnimation(viewModel?.bigImageMode ?: true)
                root.setDebouncedClickListener {
                    // 开关动画进行中时不响应
                    if (switchLottie.v()) return@setDebouncedClickListener
                    switchLottie.setSwitchAnimation(viewModel?.bigImageMode ?: true)
                    // The new mode is saved at once rather than on confirm, so closing through the
                    // mask keeps it, unlike category edits.
                    viewModel?.bigImageMode = !(viewModel?.bigImageMode ?: true)
                    PreferenceHelper.saveBoolean("game_server_test_v2_big_image_mode", viewModel?.bigImageMode ?: true)
                    switchLottie.z()
                    // Asks the list to release its video, since the display mode has changed.
                    listFragment?.releaseVideo()
                    AnalyticsTracker.trackEvent("ColumnTestSetUp", "picture_mode", if (viewModel?.bigImageMode == false) "关闭开关" else "开启开关", "original_game_type", viewModel?.getSelectedCategoriesLabel() ?: "", "new_game_type", viewModel?.getSelectedCategoriesLabel() ?: "")
                }
            }
            confirmBtn.setOnClickListener {
                // 应用选择的标签
                viewModel?.apply {
                    // The old labels are read before selectedCategories is replaced so analytics
                    // can report both the old and the new value.
                    val oldLabels = getSelectedCategoriesLabel()
                    // Sets compare by content, e.g. selected {A} and pending {A} give false, so
                    // the list is not reloaded; the day label is still reset to "今天".
                    val needNotify = selectedCategories != pendingCategories
                    // The copy keeps later edits to pending from changing the confirmed set.
                    selectedCategories = HashSet(pendingCategories)
                    PreferenceHelper.saveStringSet("game_server_test_v2_category", selectedCategories)
                    // 强制重置选择日期到“今天”
                    selectedDayLabel = "今天"
                    if (needNotify) {
                        listFragment?.reloadData()
                    }
                    AnalyticsTracker.trackEvent("ColumnTestSetUp", "picture_mode", if (bigImageMode) "保持开启" else "保持关闭", "original_game_type", oldLabels, "new_game_type", getSelectedCategoriesLabel())
                    hideSettingPanel()
                }
            }
            // Collects the category tags so a click on "全部" can unselect them all.
            val itemList = ArrayList<TextView>()
            // 全部标签
            val allItem = createFilterTagView("全部").apply {
                tag = "全部"
                categoryContainer.addView(this)
                updateFilterTagStyle(this, viewModel?.pendingCategories?.isEmpty() ?: true)
            }
            // An empty pending set means no category filter, which is what "全部" represents.
            allItem.setOnClickListener {
                viewModel?.pendingCategories?.clear()
                updateFilterTagStyle(allItem, true)
                itemList.forEach {
                    updateFilterTagStyle(it, false)
                }
            }
            // 各标签
            viewModel?.categoryOptions!!.forEach { filter ->
                val item = createFilterTagView(filter).apply {
                    categoryContainer.addView(this)
                    tag = filter
                    updateFilterTagStyle(this, viewModel?.pendingCategories?.contains(filter) ?: false)
                }
                item.setOnClickListener {
                    // Read before the set changes: true when the filter is not yet pending. For
                    // example, with pending {A}, a click on B gives true, pending becomes {A, B}
                    // and "全部" turns unselected.
                    val isSelected = viewModel?.pendingCategories?.contains(filter) == false
                    updateFilterTagStyle(item, isSelected)
                    viewModel?.pendingCategories?.apply {
                        if (contains(filter)) {
                            remove(filter)
                        } else {
                            add(filter)
                        }
                    }
                    // Keeps "全部" selected exactly when nothing is pending, e.g. after the last
                    // category is removed.
                    updateFilterTagStyle(allItem, viewModel?.pendingCategories?.isEmpty() ?: true)
                }
                itemList.add(item)
            }

            // 设置面板设置完后就可以展示了
            binding?.settingContainer?.addView(root, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
        // 因为需要先完成布局后才有高度
        binding?.settingContainer?.post {
            val panelHeight = binding?.settingContainer?.height ?: 0
            binding?.settingMask?.isVisible = true

            val animatorSet = AnimatorSet()
            // 设置面板向下弹出 ✅
            val dropUpdateAnimator = ValueAnimator.ofFloat(0F, panelHeight.toFloat()).apply {
                addUpdateListener {
                    binding?.settingContainer?.translationY = it.animatedValue as Float
                }
            }
            // 遮罩黑屏半透明 ✅
            val fadeInUpdateAnimator = ValueAnimator.ofFloat(0F, 0.2F).apply {
                addUpdateListener {
                    binding?.settingMask?.alpha = it.animatedValue as Float
                }
            }
            animatorSet.playTogether(dropUpdateAnimator, fadeInUpdateAnimator)
            animatorSet.duration = ANIMATION_DURATION
            animatorSet.onStart {
                isAnimating = true
            }
            // Once the panel is fully shown, the normal filter content is hidden and the bar takes
            // the panel colour.
            animatorSet.onEnd {
                isAnimating = false
                binding?.filterContentContainer?.isVisible = false
                // 切换筛选栏背景颜色
                binding?.filterBarLayout?.setBackgroundColor(getColorByIdWithContext(R.color.ui_f8, requireContext()))
                onShowAction?.invoke()
            }
            animatorSet.start()
        }
    }

    fun hideSettingPanel() {
        // Does nothing when no panel is open or a slide is still running.
        if (settingBinding == null || isAnimating) return
        // Reverses the show animation, starting from the current container height.
        val panelHeight = binding?.settingContainer?.height ?: 0
        val animatorSet = AnimatorSet()
        // 设置面板向上隐藏 ✅
        val riseUpdateAnimator = ValueAnimator.ofFloat(panelHeight.toFloat(), 0F).apply {
            addUpdateListener {
                binding?.settingContainer?.translationY = it.animatedValue as Float
            }
        }
        // 遮罩黑屏渐渐融解 ✅
        val fadeOutUpdateAnimator = ValueAnimator.ofFloat(0.2F, 0F).apply {
            addUpdateListener {
                binding?.settingMask?.alpha = it.animatedValue as Float
            }
        }
        animatorSet.playTogether(riseUpdateAnimator, fadeOutUpdateAnimator)
        animatorSet.duration = ANIMATION_DURATION
        animatorSet.onStart {
            isAnimating = true
        }
        animatorSet.onEnd {
            isAnimating = false
            binding?.settingMask?.isVisible = false
            binding?.filterBarMask?.isVisible = false
            // 重新显示筛选内容
            binding?.filterContentContainer?.isVisible = true
            // 恢复界面颜色
            binding?.filterBarLayout?.setBackgroundColor(getColorByIdWithContext(R.color.ui_bg_default, requireContext()))
            // The panel counts as open until this end action runs, so a back press during the
            // slide is consumed and hideSettingPanel returns early.
            binding?.settingContainer?.removeAllViews()
            settingBinding = null
        }
        animatorSet.start()
    }

    /**
     * Shared by the panel setup and night mode refresh so that selected and unselected tags look
     * the same in both.
     */
    fun updateFilterTagStyle(view: TextView, isSelected: Boolean) {
        if (isSelected) {
            view.background = getDrawableByIdWithContext(R.drawable.bg_shape_2496ff_alpha_10_radius_8, view.context)
            view.setTextColor(getColorByIdWithContext(R.color.theme, view.context))
        } else {
            view.background = getDrawableByIdWithContext(R.drawable.bg_shape_f8_radius_8, view.context)
            view.setTextColor(getColorByIdWithContext(R.color.text_secondary, view.context))
        }
    }

    /**
     * Builds an unattached tag with a fixed 32 dp height and 16 dp side padding in the unselected
     * style; the caller adds it to the container and sets its tag.
     */
    fun createFilterTagView(label: String): TextView {
        val textView = TextView(requireContext()).apply {
            text = label
            includeFontPadding = false
            textSize = 12F
            gravity = Gravity.CENTER
            background = getDrawableByIdWithContext(R.drawable.bg_shape_f8_radius_8, this.context)
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            setTextColor(getColorByIdWithContext(R.color.text_secondary, this.context))
            setPadding(16F.dpToPx(), 0, 16F.dpToPx(), 0)
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    32F.dpToPx()
            )
        }
        return textView
    }

    /**
     * Any tap on the overlay starts dismissGuide.
     */
    fun showGuideOverlay() {
        binding?.guideOverlay?.apply {
            setOnClickListener { dismissGuide() }
            isVisible = true
        }
    }

    /**
     * The guide container fades to zero alpha over 200 ms, and the overlay is hidden only when the
     * fade ends.
     */
    fun dismissGuide() {
        binding?.settingGuideContainer?.animate()
                ?.alpha(0F)
                ?.setDuration(200)
                ?.withEndAction {
                    binding?.guideOverlay?.isVisible = false
                }
                ?.start()
    }

    companion object {
        /**
         * Index into dayOptions used by initListFragment; it matches the initial index given to
         * daysSelector.setData.
         */
        const val DEFAULT_TAB_INDEX = 1
        /**
         * Used for both the show and the hide slide; it is also the length of time isAnimating
         * stays true.
         */
        const val ANIMATION_DURATION = 200L
    }
}
