/*
 * Hosts a list screen of upcoming game tests with a day filter bar, a one-time guide overlay and a
 * slide-down settings panel for big-image mode and server-type chips. Page arguments read in
 * onCreate become pageLocation, which every tracking call reuses. The first time the fragment
 * becomes visible, it gets its ViewModel, mounts the list child fragment and starts observing. The
 * settings panel is built fresh on each open and cleared on close. settingBinding being non-null
 * marks it open, and isAnimating blocks opening or closing while an animation runs. Chip picks go
 * into selectedDays and only reach selectedCategories, prefs and the list on confirm.
 */
package app.dalvolix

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
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentGameServerTestV2Binding
import com.gh.gamecenter.databinding.LayoutGameServerTestV2SettingBinding
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.mygame.MyGameActivity
import app.fragment.tabs.LazyFragment
import app.tracking.SensorsBridge
import app.tracking.dpToPx
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.ifLogin
import app.tracking.setSwitchAnimation
import app.utils.SharedPrefsHelper
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import pagelevel.PageLevelProvider

/**
 * Lazily loaded tab fragment. The ViewModel, the child list and the observers are not created
 * until onFirstVisible.
 */
class GameServerTestV2Fragment : LazyFragment() {

    companion object {
        const val DEFAULT_COLUMN_COUNT = 1
        const val ANIM_DURATION_MS = 200L
    }

    private var binding: FragmentGameServerTestV2Binding? = null
    private var viewModel: GameServerTestViewModel? = null
    private var gameListFragment: GameServerTestV2ListFragment? = null
    private var settingBinding: LayoutGameServerTestV2SettingBinding? = null
    /**
     * True from the start to the end of a show or hide AnimatorSet. showSettings and hideSettings
     * return early while it is set, so two animations never overlap.
     */
    private var isAnimating = false

    private var pageName = ""
    private var pageId = ""
    private var pageLocation: PageLocation? = null

    override fun getRealLayoutId2(): Int = R.layout.fragment_game_server_test_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments Bundle or a missing "id" both give "none". The other keys use
        // requireArguments, which throws when there are no arguments.
        pageId = arguments?.getString("id", "none") ?: "none"
        pageName = requireArguments().getString("name", "")

        val tabIndex = requireArguments().getInt("tab_index", -1)
        val bottomTabIndex = requireArguments().getInt("bottom_tab_index", -1)
        // Builds the page-level label with this tab's bottom and top positions when the activity
        // provides a page level, otherwise an empty string. Positions default to -1 when absent.
        val currentPageLevel = (activity as? PageLevelProvider)
            ?.pageLevel
            ?.copyWithPositions(bottomTabIndex, tabIndex)
            ?.buildLabel(true).orEmpty()
        // Used only by the tracking calls, which read bottomTab and the several-tab id and name
        // from it.
        pageLocation = PageLocation(
            requireArguments().getString("bottom_tab_name", ""),
            bottomTabIndex,
            currentPageLevel,
            requireArguments().getString("multi_tab_nav_name", ""),
            requireArguments().getString("multi_tab_nav_id", ""),
            tabIndex,
            requireArguments().getString("tab_name", ""), "", "",
        )
    }

    /**
     * The viewModel is assigned before super.onFirstVisible(), setupChildFragment() and
     * observeData(), and the latter two read it.
     */
    override fun onFirstVisible() {
        val factory = GameServerTestViewModel.GameServerTestViewModelFactory(
            pageId
        )
        // Keying the ViewModel by this instance's identity hash gives each fragment instance its
        // own GameServerTestViewModel in the activity's store, instead of one shared per class.
        val contextId = System.identityHashCode(this).toString()
        viewModel = if (contextId.isEmpty()) {
            ViewModelProviders.of(requireActivity(), factory).get(GameServerTestViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity(), factory).get(
                contextId,
                GameServerTestViewModel::class.java
            )
        }
        super.onFirstVisible()
        setupChildFragment()
        observeData()
    }

    /**
     * 当布局加载完成后
     *
     * @param inflatedView 布局中的 View
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)

        binding = FragmentGameServerTestV2Binding.bind(inflatedView)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        setSubtitle("新游开测")

        // On the first lazy load, wires the day filter bar and the reservation link. Tapping a day
        // option posts that option to the ViewModel, tells the list to refilter and logs the
        // click. An index past the options posts null.
        binding?.run {
            filterContainer.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
            filterView.setOnCheckedAction { index ->
                viewModel?.let { vm ->
                    vm.postDayFilter(vm.dayOptions.getOrNull(index))
                    gameListFragment?.onDayFilterChanged()
                    SensorsBridge.trackColumnTestClick(
                        "详情页", "", "时间定位", pageId, pageName, null, null,
                        null, null, vm.dayOptions.getOrNull(index) ?: "",
                        pageLocation?.bottomTab ?: "", pageLocation?.severalTabPageIdValue, pageLocation?.severalTabPageNameValue,
                        "", "", ""
                    )
                }
            }
            myReserveTv.setOnClickListener { onNewGameTestClick(it) }
        }
    }

    /**
     * Reapplies every theme-dependent color. The filter strip uses the surface color while the
     * settings panel is open and the background color otherwise, which matches what the show and
     * hide animations set at their end.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()

        binding?.filterContainer?.setBackgroundColor(
            if (settingBinding == null) {
                getColorWithContext(R.color.ui_background, requireContext())
            } else {
                getColorWithContext(R.color.ui_surface, requireContext())
            }
        )
        binding?.filterView?.refreshState(isNightMode)

        settingBinding?.let { binding ->
            binding.contentContainer.background = getDrawableWithContext(
                R.drawable.background_shape_white_radius_12_bottom_only, requireContext()
            )
            binding.divider.setBackgroundColor(getColorWithContext(R.color.ui_divider, requireContext()))
            binding.bigImageModeItem.titleTv.setTextColor(
                getColorWithContext(R.color.text_primary, requireContext())
            )
            binding.bigImageModeItem.tipsTv.setTextColor(
                getColorWithContext(R.color.text_tertiary, requireContext())
            )
            // Redraws the switch for the current mode, defaulting to on when there is no
            // ViewModel.
            binding.bigImageModeItem.switchLottie.setSwitchAnimation(
                viewModel?.bigImageMode ?: true,
            )
            binding.preferTv.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
            binding.preferDesTv.setTextColor(getColorWithContext(R.color.text_tertiary, requireContext()))
            binding.confirmTv.background = getDrawableWithContext(
                R.drawable.button_blue_oval, requireContext()
            )

            // Child 0 is the "all" chip, because showSettings adds it first. It is highlighted
            // when no type is picked. The other chips are highlighted when their tag is in
            // selectedDays. The loop stops at the first child that is not a TextView.
            for (index in 0 until binding.flexbox.childCount) {
                val child = binding.flexbox.getChildAt(index) as? TextView ?: break
                if (index == 0) {
                    styleFilterChip(
                        child,
                        viewModel?.selectedDays?.isEmpty() ?: true,
                    )
                } else {
                    styleFilterChip(
                        child,
                        viewModel?.selectedDays?.contains(child.tag) == true,
                    )
                }
            }
        }
    }

    /**
     * Reuses a list fragment already registered under the class-name tag, for example after
     * recreation, or creates one. It then gives it a copy of this fragment's arguments and places
     * it in contentContainer. State loss on commit is tolerated.
     */
    private fun setupChildFragment() {
        val fragmentClass = GameServerTestV2ListFragment::class.java
        val name = fragmentClass.name
        gameListFragment = childFragmentManager.findFragmentByTag(name) as? GameServerTestV2ListFragment
            ?: GameServerTestV2ListFragment()
        val bundle = requireArguments().clone() as Bundle
        gameListFragment?.arguments = bundle
        childFragmentManager
            .beginTransaction()
            .replace(R.id.contentContainer, gameListFragment!!, name)
            .commitAllowingStateLoss()
    }

    /**
     * When the display setting arrives, this resets the day filter to the option at index 1 and
     * reveals the filter bar. It then wires the settings button and resets the list's filter
     * state.
     */
    private fun observeData() {
        viewModel?.apply {
            displaySetting.observe(viewLifecycleOwner) {
                binding?.filterView?.setItems(dayOptions, 1)
                viewModel?.dayFilter?.setValue(viewModel?.dayOptions?.getOrNull(1) ?: "")
                binding?.filterView?.visibility = View.VISIBLE

                binding?.optionIv?.setOnClickListener {
                    showSettings()
                    SensorsBridge.trackColumnTestClick(
                        "详情页", "", "设置", pageId, pageName, null, null,
                        null, null, null,
                        pageLocation?.bottomTab ?: "", pageLocation?.severalTabPageIdValue, pageLocation?.severalTabPageNameValue,
                        "", "", ""
                    )
                }
                gameListFragment?.resetFilterState()

                // The guide is shown once. The pref flag defaults to true and is cleared right
                // after the show is posted to the UI handler.
                val shouldShow = SharedPrefsHelper.getBooleanOrDefault(
                    "show_game_server_test_v2_setting_guide",
                    true
                )
                if (shouldShow) {
                    uiHandler.post {
                        showGuide()
                    }
                    SharedPrefsHelper.putBoolean2("show_game_server_test_v2_setting_guide", false)
                }
            }
            // Keeps the filter bar's highlighted item in step with dayFilter, animating over 100
            // ms to that option's index.
            dayFilter.observe(viewLifecycleOwner) {
                binding?.filterView?.animateToIndex(dayOptions.indexOf(it), 100)
            }
        }
    }

    private fun showGuide() {
        binding?.settingGuideContainer?.setOnClickListener { onGuideClick(it) }
        binding?.settingGuideContainer?.isVisible = true
    }

    /**
     * Fades the guide image over ANIM_DURATION_MS and only then hides its container, so hasToolbar
     * keeps treating the guide as visible until the fade ends.
     */
    private fun dismissGuide() {
        binding?.settingGuideIv?.animate()?.alpha(0f)?.setDuration(ANIM_DURATION_MS)
            ?.withEndAction {
                binding?.settingGuideContainer?.isVisible = false
            }?.start()
    }

    /**
     * Shows or hides the pull-down tip image. It does nothing before the view is bound.
     */
    fun setCoverVisible(visible: Boolean) {
        binding?.pullDownTipIv?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new settings panel each time it is opened. It shows the dismiss view and wires it
     * and the dim background to close the panel. It fills in the big-image switch and the type
     * chips, then animates the panel in and calls afterShow once the animation ends.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showSettings(afterShow: (() -> Unit)? = null) {
        if (isAnimating) return

        binding?.dismissView?.isVisible = true
        binding?.dismissView?.setOnClickListener { onDismissClick(it) }
        binding?.background?.setOnClickListener { onBackgroundClick(it) }

        val setting = LayoutGameServerTestV2SettingBinding.inflate(layoutInflater, null, false).apply {
            settingBinding = this
        }
        setting.bigImageModeItem.run {
            root.background = null
            titleTv.textSize = 16f
            titleTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            titleTv.text = "大图模式"
            tipsTv.text = "开启后，列表内的热门游戏将展开大图进行展示"
            tipsTv.isVisible = true
            switchLottie.isVisible = true
            switchLottie.setSwitchAnimation(
                viewModel?.bigImageMode ?: true,
            )
            root.setOnClickListener {
                // Ignores taps while the switch animation from the previous tap is still playing.
                if (switchLottie.isAnimating) return@setOnClickListener

                // 切换开关动画
                val isBigMode = viewModel?.bigImageMode ?: true
                // The switch animation is set up from the mode before it is flipped. The flipped
                // value is what gets saved to prefs and sent in the tracking event.
                switchLottie.setSwitchAnimation(isBigMode)
                viewModel?.apply {
                    bigImageMode = !bigImageMode
                }
                SharedPrefsHelper.putBoolean2(
                    "game_server_test_v2_big_image_mode",
                    viewModel?.bigImageMode ?: true
                )
                switchLottie.playAnimation()

                // The list reloads at once, without waiting for the confirm button.
                gameListFragment?.releaseVideoAndReload()
                SensorsBridge.trackEventArgs(
                    "ColumnTestSetUp",
                    "picture_mode",
                    if (viewModel?.bigImageMode == false) "关闭开关" else "开启开关",
                    "original_game_type",
                    viewModel?.categoryLabel ?: "",
                    "new_game_type",
                    viewModel?.categoryLabel ?: "",
                )
            }
        }

        setting.confirmTv.setOnClickListener { onConfirmClick(it) }

        // The "all" chip is styled as selected when selectedDays is empty. Each type chip is
        // tagged with its name so onNightModeChanged can restyle it. filterViews collects only the
        // type chips, so the "all" handler can reset them.
        val filterViews = arrayListOf<TextView>()
        val allType = GameServerTestViewModel.ServerType.AllServerType.INSTANCE
        val allItem = createFilterChip(allType.displayName).apply {
            tag = allType.displayName
            setting.flexbox.addView(this)
        }
        styleFilterChip(allItem, viewModel?.selectedDays?.isEmpty() ?: true)
        // Fails with an exception if there is no ViewModel, because of the non-null assertion.
        for (item in viewModel?.serverTypeNames!!) {
            val t = createFilterChip(item).apply {
                setting.flexbox.addView(this)
                tag = item
                styleFilterChip(this, this@GameServerTestV2Fragment.viewModel?.selectedDays?.contains(item) == true)
                setOnClickListener { onFilterItemClick(this, item, allItem, it) }
            }
            filterViews += t
        }
        allItem.setOnClickListener { onAllFilterClick(allItem, filterViews, it) }

        binding?.settingContainer?.addView(
            setting.root,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Posted so the panel has been laid out and settingContainer reports a real height before
        // the animation reads it.
        binding?.settingContainer?.post { startShowAnimation(afterShow) }
    }

    /**
     * Despite the parameter name, isAll just means "draw as selected": theme-tinted background and
     * text when true, neutral grey otherwise.
     */
    private fun styleFilterChip(textView: TextView, isAll: Boolean) {
        if (isAll) {
            textView.background = getDrawableWithContext(
                R.drawable.bg_shape_2496ff_alpha_10_radius_8, textView.context,
            )
            textView.setTextColor(getColorWithContext(R.color.text_theme, textView.context))
        } else {
            textView.background = getDrawableWithContext(
                R.drawable.bg_shape_f8_radius_8, textView.context,
            )
            textView.setTextColor(getColorWithContext(R.color.text_secondary, textView.context))
        }
    }

    /**
     * Makes one chip 32 dp tall with 16 dp side padding and bold 12sp text, drawn unselected.
     */
    private fun createFilterChip(dayText: String): TextView {
        return TextView(requireContext()).also {
            it.text = dayText
            it.includeFontPadding = false
            it.textSize = 12f
            it.gravity = Gravity.CENTER
            it.background = getDrawableWithContext(
                R.drawable.bg_shape_f8_radius_8, it.context,
            )
            it.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            it.setTextColor(getColorWithContext(R.color.text_secondary, it.context))
            dpToPx(16f).let { padding -> it.setPadding(padding, 0, padding, 0) }
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(32f)
            )
        }
    }

    /**
     * Slides settingContainer from translationY 0 to its own height while fading the dim
     * background from alpha 0 to 0.2. For a 600 px container, halfway through it is at 300 px and
     * alpha 0.1. At the end it hides the filter backdrop and switches the strip to the surface
     * color.
     */
    private fun startShowAnimation(afterShow: (() -> Unit)? = null) {
        val containerHeight = binding?.settingContainer?.height ?: 0
        binding?.background?.isVisible = true
        val animSet = AnimatorSet()
        val showTranslation = ValueAnimator.ofFloat(0f, containerHeight.toFloat()).apply {
            addUpdateListener(::onShowTranslationUpdate)
        }
        val showAlpha = ValueAnimator.ofFloat(0f, 0.2f).apply {
            addUpdateListener(::onShowAlphaUpdate)
        }
        animSet.playTogether(showTranslation, showAlpha)
        animSet.duration = ANIM_DURATION_MS
        animSet.doOnStart {
            isAnimating = true
        }
        animSet.doOnEnd {
            isAnimating = false
            binding?.filterBackground?.visibility = View.GONE
            binding?.filterContainer?.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
            afterShow?.invoke()
        }
        animSet.start()
    }

    /**
     * Reverses the show animation. At its end it removes the panel views and nulls settingBinding,
     * which makes the panel count as closed. Until then, a second call returns early because
     * isAnimating is set.
     */
    private fun hideSettings() {
        if (settingBinding == null || isAnimating) {
            return
        }

        // Reads the current height, so the slide runs back from where the show animation left the
        // panel.
        val containerHeight = binding?.settingContainer?.height ?: 0
        val animSet = AnimatorSet()
        val hideTranslation = ValueAnimator.ofFloat(containerHeight.toFloat(), 0f).apply {
            addUpdateListener(::onHideTranslationUpdate)
        }
        val hideAlpha = ValueAnimator.ofFloat(0.2f, 0f).apply {
            addUpdateListener(::onHideAlphaUpdate)
        }
        animSet.playTogether(hideTranslation, hideAlpha)
        animSet.duration = ANIM_DURATION_MS
        animSet.doOnStart {
            isAnimating = true
        }
        animSet.doOnEnd {
            isAnimating = false
            binding?.background?.isVisible = false
            binding?.dismissView?.visibility = View.GONE
            binding?.filterBackground?.visibility = View.VISIBLE
            binding?.filterContainer?.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
            binding?.settingContainer?.removeAllViews()
            settingBinding = null
        }
        animSet.start()
    }

    /**
     * Each update callback just copies the animator's current float onto one view property. Show
     * and hide differ only in the range the animator runs over.
     */
    private fun onShowTranslationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding?.settingContainer?.translationY = value
    }

    private fun onHideTranslationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding?.settingContainer?.translationY = value
    }

    private fun onShowAlphaUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding?.background?.alpha = value
    }

    private fun onHideAlphaUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding?.background?.alpha = value
    }

    /**
     * Overridden to close overlays first. An open guide is dismissed and then the settings panel
     * is hidden, each reporting true. Only when neither is open does it defer to the superclass.
     */
    override fun hasToolbar(): Boolean {
        if (binding?.settingGuideContainer?.visibility == View.VISIBLE) {
            dismissGuide()
            return true
        }
        if (settingBinding != null) {
            hideSettings()
            return true
        }
        return super.hasToolbar()
    }

    private fun onGuideClick(view: View) {
        dismissGuide()
    }

    /**
     * Routes taps on the dismiss view through the background's click handler, so both share one
     * close path.
     */
    private fun onDismissClick(v: View) {
        binding?.background?.performClick()
    }

    /**
     * Closing without confirming throws away unconfirmed chip picks by resetting selectedDays to a
     * copy of the confirmed categories.
     */
    private fun onBackgroundClick(v: View) {
        viewModel?.apply {
            selectedDays = HashSet(selectedCategories)
        }
        hideSettings()
    }

    /**
     * Clears every picked type, so the "all" chip is highlighted and every type chip is dimmed.
     */
    private fun onAllFilterClick(allItem: TextView, filterViews: ArrayList<TextView>, it: View) {
        viewModel?.selectedDays?.clear()
        styleFilterChip(allItem, isAll = true)
        filterViews.forEach { styleFilterChip(it, isAll = false) }
    }

    /**
     * selectedNow is computed before the toggle. If the item was absent, it is true and the chip
     * lights up. For example, with {A} and a tap on B, B lights up, the set becomes {A, B} and the
     * "all" chip dims. Tapping A and B again empties the set and relights "all".
     */
    private fun onFilterItemClick(itemView: TextView, item: String, allItem: TextView, it: View) {
        val selectedNow = viewModel?.selectedDays?.contains(item) == false
        styleFilterChip(itemView, isAll = selectedNow)
        viewModel?.selectedDays?.let { set ->
            if (set.contains(item)) {
                set.remove(item)
            } else {
                set.add(item)
            }
        }
        styleFilterChip(allItem, viewModel?.selectedDays?.isEmpty() ?: true)
    }

    /**
     * Compares the sets before copying, so changed is true only when the picks differ from what
     * was confirmed. For example, {A} confirmed and {A, B} picked gives true. The list is then
     * told to reload, and the day filter is reset to the option at index 1 either way.
     */
    private fun onConfirmClick(v: View) {
        val viewModel = viewModel ?: return
        // Captured before the update, so the tracking event can report the label before and after
        // the change.
        val oldCategoryLabel = viewModel.categoryLabel
        val changed = viewModel.selectedCategories != viewModel.selectedDays
        viewModel.apply {
            selectedCategories = HashSet(selectedDays)
            SharedPrefsHelper.putStringSet2(
                "game_server_test_v2_category",
                selectedCategories,
            )
            postDayFilter(dayOptions.getOrNull(1))
        }

        if (changed) {
            gameListFragment?.onCategoryChanged()
        }

        SensorsBridge.trackEventArgs(
            "ColumnTestSetUp",
            "picture_mode",
            if (viewModel.bigImageMode) "保持开启" else "保持关闭",
            "original_game_type",
            oldCategoryLabel,
            "new_game_type",
            viewModel.categoryLabel,
        )

        hideSettings()
    }

    /**
     * Logs the tap, then opens the user's game page. The 2 is passed through to
     * MyGameActivity.createIntent. It only opens when ifLogin runs its block.
     */
    private fun onNewGameTestClick(view: View) {
        SensorsBridge.trackColumnTestClick(
            "详情页", "", "我的预约", pageId, pageName, null, null,
            null, null, null,
            pageLocation?.bottomTab ?: "", pageLocation?.severalTabPageIdValue, pageLocation?.severalTabPageNameValue,
            "", "", ""
        )
        ifLogin("新游开测") {
            requireContext().startActivity(MyGameActivity.createIntent(requireContext(), 2))
        }
    }
}
