/*
 * Drives a help-and-feedback screen made of a collapsing header, an auto-scrolling video carousel,
 * a horizontal category tab strip and a question-and-answer list, all filled from LiveData in
 * HelpAndFeedbackViewModel. onCreate creates the view model, and onFragmentFirstVisible wires the
 * views and adapters before it calls observeData, so the observers find the adapters already
 * built. The view model's currentCategory is shared state: the category adapter, the all-tabs
 * popup and the "more" button all read or write it. The app bar's collapse state sets scrimShown,
 * which picks the toolbar colours in updateToolbarStyle and the status bar style in
 * refreshSystemBars. The carousel's auto-scroll is stopped and restarted around visibility,
 * touches and detachment.
 */
package com.gh.gamecenter.feedback.view.help

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.databinding.ItemIconTabBinding
import com.gh.gamecenter.common.databinding.PopupAllTabsBinding
import com.gh.gamecenter.common.utils.LeftPagerSnapHelper
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import app.ui.widget.PageScrollController
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.databinding.FragmentHelpAndFeedbackBinding
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity
import com.gh.gamecenter.feedback.view.qa.HelpQaDefaultAdapter
import com.gh.gamecenter.feedback.view.qa.QaActivity
import com.gh.gamecenter.feedback.view.qa.QaSearchActivity
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity
import com.google.android.material.appbar.AppBarLayout
import helper.AnalyticsTracker
import follow.FollowManager
import log.EventLogger
import status.ListStatus
import app.crash.GlobalActivityState
import app.utils.DensityUtils
import kotlin.math.abs

class HelpAndFeedbackFragment : BaseLazyFragment() {

    /**
     * Assigned in createCustomView, so every method that touches it must run after the view has
     * been created.
     */
    private lateinit var binding: FragmentHelpAndFeedbackBinding

    /**
     * Created in onCreate, before any view work, and handed to the category and QA adapters, so
     * they share currentCategory with this fragment.
     */
    private lateinit var viewModel: HelpAndFeedbackViewModel

    /**
     * These stay null until onFragmentFirstVisible; until then the ?. calls made on them elsewhere
     * do nothing.
     */
    private var snapHelper: LeftPagerSnapHelper? = null
    private var videoAdapter: HelpVideoAdapter? = null
    private var categoryLayoutManager: LinearLayoutManager? = null
    private var categoryAdapter: HelpCategoryAdapter? = null
    private var qaAdapter: HelpQaDefaultAdapter? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Set by the collapsing toolbar's scrim callback, and used both as the isDarkFont flag for
     * updateToolbarStyle and as a condition in refreshSystemBars.
     */
    private var scrimShown = false

    override fun createCustomView() = ::binding.let {
        binding = FragmentHelpAndFeedbackBinding.inflate(layoutInflater)
        binding.root
    }

    /**
     * The dark-font branch is the collapsed, scrim-shown look, and the light branch is the
     * expanded header look. The back icon is swapped only outside immersive and fullscreen-header
     * modes, because onFragmentFirstVisible removes the navigation icon in those modes.
     */
    private fun updateToolbarStyle(isDarkFont: Boolean) {
        if (isDarkFont) {
            if (!isImmersive && !isFullscreenHeader) binding.toolbar.setNavigationIcon(com.gh.gamecenter.common.R.drawable.ic_bar_back)
            binding.titleTv.alpha = 1f
            binding.titleTv.visibility = View.VISIBLE
            binding.titleTv.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_black, requireContext()))
            binding.menuBar.menu.findItem(R.id.menu_feedback)?.setIcon(R.drawable.ic_feedback)
            binding.collapsingToolbar.setContentScrimColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_surface, requireContext()))
            binding.searchContainer.background = getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.bg_shape_f5_radius_999, requireContext())
        } else {
            if (!isImmersive && !isFullscreenHeader) binding.toolbar.setNavigationIcon(com.gh.gamecenter.common.R.drawable.ic_bar_back_light)
            binding.titleTv.visibility = View.GONE
            binding.menuBar.menu.findItem(R.id.menu_feedback)?.setIcon(R.drawable.ic_feedback_light)
            binding.collapsingToolbar.setContentScrimColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_background, requireContext()))
            binding.searchContainer.background = getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.background_shape_white_radius_999, requireContext())
        }
    }

    /**
     * Builds a standalone tab view for the all-tabs popup. It reuses the strip's item layout but
     * is not bound through HelpCategoryAdapter.
     */
    private fun createCategoryView(category: HelpCategoryEntity): View {
        val categoryBinding = ItemIconTabBinding.bind(LayoutInflater.from(requireContext()).inflate(com.gh.gamecenter.common.R.layout.item_icon_tab, null))

        categoryBinding.iconIv.apply {
            // The icon's visibility depends on a non-empty id. The callback picks the selected or
            // unselected drawable by comparing this category with viewModel.currentCategory.
            setVisibilityWithCallback(category.id.isNotEmpty()) {
                val categoryId = category.id
                val iconRes = if (categoryId == viewModel.currentCategory.id) {
                    R.drawable.icon_my_selected
                } else {
                    R.drawable.icon_my_unselected
                }

                setImageResource(iconRes)
            }

            // The icon has layout params from its parent inside the inflated layout, even though
            // the root was inflated without a parent.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.rightMargin = dpToPx(2f)
            this.layoutParams = params
        }

        categoryBinding.titleTv.text = category.name

        // The root was inflated with a null parent, so it has no layout params of its own. It is
        // given a fixed 28dp height here.
        return categoryBinding.root.apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(28f))
        }
    }

    /**
     * The title is looked up by id with a null-checked call, so a view that has no titleTv still
     * gets its background changed.
     */
    private fun updateTabSelectionStyle(view: View, isCurrentCategory: Boolean) {
        val titleTv = view.findViewById<TextView>(R.id.titleTv)

        if (isCurrentCategory) {
            view.background = getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.button_round_theme_alpha_10, requireContext())
            titleTv?.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_theme, requireContext()))
        } else {
            view.background = getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.button_round_gray_light, requireContext())
            titleTv?.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_secondary, requireContext()))
        }
    }

    /**
     * Builds a new PopupWindow on every call and lists every category from categoriesLiveData. If
     * that value is still null, the popup opens with no tabs.
     */
    private fun showAllTabsPopup() {
        val popupBinding = PopupAllTabsBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val window = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow = window

        // 使用 Binding 引用设置 Flexbox 属性
        popupBinding.flexbox.apply {
            dividerDrawable = getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.shape_flexbox_divider_w8_h8, requireContext())
            setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(16f))
        }

        // 为每个分类添加点击事件
        viewModel.categoriesLiveData.value?.forEachIndexed { index, category ->
            val view = createCategoryView(category)
            popupBinding.flexbox.addView(view)
            view.tag = category.name
            val isCurrentCategory = viewModel.currentCategory.id == category.id
            updateTabSelectionStyle(view, isCurrentCategory)
            // Tapping a tab makes it current. Then the whole category strip is rebound so that
            // both the old and new selection redraw, and the strip scrolls to the same index. That
            // works because the strip's adapter was given this same list by the categories
            // observer.
            view.setOnClickListener {
                updateTabSelectionStyle(view, true)
                viewModel.currentCategory = category
                categoryAdapter?.apply {
                    notifyItemRangeChanged(0, itemCount)
                }
                binding.categoryRv.smoothScrollToPosition(index)
                window.dismiss()
            }
        }

        // 设置 FrameLayout 的高度
        popupBinding.titleContainer.layoutParams.apply {
            height = dpToPx(40f)
            popupBinding.titleContainer.layoutParams = this
        }

        // 设置标题
        popupBinding.titleTv.text = "全部标签"

        // 设置点击事件
        popupBinding.backgroundView.setOnClickListener {
            window.dismiss()
            popupWindow = null
        }

        // 设置关闭按钮
        popupBinding.closeIv.apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                width = dpToPx(48f)
                height = dpToPx(40f)
                layoutParams = this
            }
            setPadding(dpToPx(16f), dpToPx(12f), dpToPx(16f), dpToPx(12f))
            setImageResource(R.drawable.icon_close)
            setOnClickListener {
                window.dismiss()
                popupWindow = null
            }
        }

        // 设置弹窗属性
        window.apply {
            // Matching the category container's width and calling showAsDropDown with zero offsets
            // places the popup directly under the tab strip. Being focusable lets the popup take
            // the back key.
            width = binding.categoryContainer.width
            isTouchable = true
            isFocusable = true
            animationStyle = 0
            showAsDropDown(binding.categoryContainer, 0, 0)
        }
    }

    /**
     * Colours are looked up when they are applied, so a night-mode switch has to apply them again
     * to the cards, the toolbar and the system bars. The adapters are also told to rebind every
     * item.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        refreshSystemBars()
        updateToolbarStyle(scrimShown)

        binding.helpVideoCv.setCardBackgroundColor(
            getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_surface, requireContext())
        )
        binding.helpContentCv.setCardBackgroundColor(
            getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_surface, requireContext())
        )

        videoAdapter?.apply {
            notifyItemRangeChanged(0, itemCount)
        }

        categoryAdapter?.apply {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Any item in the inflated menu opens SuggestionActivity and passes along this fragment's own
     * arguments.
     */
    private fun initMenu() {
        requireActivity().menuInflater.inflate(R.menu.menu_feedback, binding.menuBar.menu)
        binding.menuBar.setOnMenuItemClickListener {
            startActivity(SuggestionActivity.getIntent(requireContext(), arguments))
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * Subscribes to the three data streams. It is only called after the adapters exist.
     */
    private fun observeData() {
        // 观察视频数据
        viewModel.helpVideosLiveData.observe(viewLifecycleOwner) { videos ->
            binding.helpVideoLoading.root.visibility = View.GONE
            // The flag passed is the hide condition, so the video card goes away when there are no
            // videos. The content card's 12dp top margin is then dropped so it does not leave an
            // empty gap.
            binding.helpVideoCv.setViewGoneOrVisible(videos.isNullOrEmpty())
            binding.helpContentCv.setLayoutParams((binding.helpContentCv.layoutParams as LinearLayout.LayoutParams).apply { topMargin = if (!videos.isNullOrEmpty()) dpToPx(12f) else 0 })
            videos?.let {
                videoAdapter?.submitList(it)

                // Starts at the adapter's own start position rather than 0, while the indicator
                // gets the real list size. Example: 5 videos give 5 indicator pages whatever
                // positions the adapter uses.
                binding.helpVideoRv.scrollToPosition(videoAdapter!!.getStartPosition())

                binding.helpVideoIndicator.apply {
                    setPageSize(it.size)
                    notifyDataChanged()
                }
            }
        }

        observeNonNull(viewModel.categoriesLiveData, this) { categories ->
            categoryAdapter?.apply {
                submitList(categories)
            }

            // Resetting to position 0 first and then measuring in post, after layout, shows
            // whether the strip overflows. Example: with 8 tabs and index 4 as the last fully
            // visible one, 4 ≠ 7, so the "more" icon shows. With an empty list both sides are -1,
            // so the icon is hidden.
            binding.categoryRv.scrollToPosition(0)

            binding.categoryRv.post {
                categoryLayoutManager?.let {
                    binding.categoryMoreIv.visibility = if (it.findLastCompletelyVisibleItemPosition() != it.itemCount - 1) View.VISIBLE else View.GONE
                    binding.categoryMoreBackground.visibility = if (it.findLastCompletelyVisibleItemPosition() != it.itemCount - 1) View.VISIBLE else View.GONE
                }

                // Once measured, the strip scrolls back to the selected category, but only when
                // one with a non-empty id is set.
                if (viewModel.currentCategory.id.isNotEmpty()) {
                    val position = categories.indexOfFirst { category -> category.id == viewModel.currentCategory.id }
                    binding.categoryRv.scrollToPosition(position)
                }
            }
        }

        // A null value means loading failed, so the error view shows. A list, even an empty one,
        // hides the error and toggles the empty view instead.
        viewModel.searchHelpsLiveData.observe(viewLifecycleOwner) { video ->
            binding.helpContentLoading.root.visibility = View.GONE
            if (video == null) {
                binding.helpContentError.root.visibility = View.VISIBLE
                binding.helpContentEmpty.root.visibility = View.GONE
            } else {
                binding.helpContentError.root.visibility = View.GONE
                binding.helpContentEmpty.root.setViewGoneOrVisible(video.isNotEmpty())

                qaAdapter?.updateData(video)
                qaAdapter?.setListStatus(ListStatus.INIT_OVER)

                // Both the divider and the "more" link are hidden when fewer than 10 entries came
                // back. Example: 9 entries hide them, and 10 show them.
                binding.helpContentDivider.setViewGoneOrVisible(video.size < 10)
                binding.helpContentMoreTv.setViewGoneOrVisible(video.size < 10)
            }
        }
    }

    /**
     * Runs once, the first time the fragment becomes visible. It lays out the header behaviour,
     * the carousel, the tab strip and the QA list, then starts observing data.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initMenu()
        updateToolbarStyle(scrimShown)
        binding.apply {
            val statusBarHeight = DensityUtils.getStatusBarHeight(requireContext().getResources())
            refreshLayout.setColorSchemeResources(com.gh.gamecenter.common.R.color.primary_theme)
            // The spinner is turned off after a fixed 1000ms, whether or not loadInitialData has
            // finished.
            refreshLayout.setOnRefreshListener {
                viewModel.loadInitialData()
                refreshLayout.postDelayed({
                    refreshLayout.isRefreshing = false
                }, 1000)
            }
            // Places the refresh spinner below the status bar plus 118dp of header, so it does not
            // sit under the toolbar.
            refreshLayout.setProgressViewOffset(false, 0, statusBarHeight + dpToPx(118f))

            helpVideoLoading.root.gravity = Gravity.CENTER

            helpContentLoading.root.gravity = Gravity.CENTER

            // 重试按钮
            helpContentError.retryBtn.setOnClickListener {
                viewModel.loadSearchHelps()
                helpContentError.root.visibility = View.GONE
                helpContentLoading.root.visibility = View.VISIBLE
            }

            // 按系统栏高度设置 Toolbar 的顶部边距
            if (!isFullscreenHeader) {
                // The toolbar's top margin follows the system bar inset. The insets are then
                // consumed so the app bar's children do not apply them a second time.
                ViewCompat.setOnApplyWindowInsetsListener(appBar) { _, insets ->
                    (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                    WindowInsetsCompat.CONSUMED
                }
            }

            // In immersive mode the margin is set straight from the measured status bar height.
            if (isImmersive) {
                (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            }

            // In fullscreen-header mode the header background is hidden. Once the header has been
            // laid out, the collapsing toolbar takes on its height.
            if (isFullscreenHeader) {
                headerBackground.isVisible = false
                headerContainer.post {
                    collapsingToolbar.layoutParams = collapsingToolbar.layoutParams.apply {
                        height = headerContainer.height
                    }
                }
            }

            val scrimShownTriggerHeight = statusBarHeight + dpToPx(97f)

            if (isImmersive || isFullscreenHeader) {
                toolbar.navigationIcon = null
            } else {
                toolbar.setNavigationIcon(com.gh.gamecenter.common.R.drawable.ic_bar_back_light)
            }
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }

            collapsingToolbar.scrimVisibleHeightTrigger = scrimShownTriggerHeight
            // Reacts only when the scrim state actually changes, so repeated callbacks do not
            // restyle the toolbar or system bars again.
            collapsingToolbar.setScrimShownAction { isDarkFont ->
                if (scrimShown != isDarkFont) {
                    scrimShown = isDarkFont
                    refreshSystemBars()
                    updateToolbarStyle(isDarkFont)
                }
            }

            // percent is how far the header has collapsed. Example: at density 1 with an app bar
            // height of 400, a status bar of 24 and 96dp of space, the range is 280. An offset of
            // -140 gives 0.5, a bottom padding of 8+12=20, and a header translationY of
            // -140+12=-128.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val percent = abs(verticalOffset).toFloat() / if (isFullscreenHeader) appBarLayout.height - dpToPx(96f) else appBarLayout.height - statusBarHeight - dpToPx(96f)
                searchLl.updatePadding(bottom = (dpToPx(8f) + (1 - percent) * dpToPx(24f)).toInt())

                // Pull-to-refresh works only when the app bar is within 2px of fully expanded, so
                // dragging the list does not start a refresh.
                refreshLayout.isEnabled = abs(verticalOffset) <= 2
                headerContainer.translationY = verticalOffset + percent * dpToPx(24f)
            })

            searchContainer.setOnClickListener {
                requireContext().startActivity(QaSearchActivity.getIntent(requireContext()))
            }
        }

        // The carousel adapter gets the snap helper, the layout manager and the RecyclerView so
        // that it can drive paging itself.
        val manager = FixLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        snapHelper = LeftPagerSnapHelper()
        videoAdapter = HelpVideoAdapter(requireContext(), viewLifecycleOwner, snapHelper!!, manager, binding.helpVideoRv)
        (binding.helpVideoRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.helpVideoRv.layoutManager = manager
        binding.helpVideoRv.adapter = videoAdapter

        binding.helpVideoRv.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }
            // Stops auto-scroll when the carousel leaves the window, so the scrolling does not
            // keep running for a view that is no longer attached.
            override fun onViewDetachedFromWindow(v: View) {
                videoAdapter?.stopAutoScroll()
            }
        })
        binding.helpVideoRv.isNestedScrollingEnabled = false
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so the listener is cleared first.
        binding.helpVideoRv.onFlingListener = null
        snapHelper?.attachToRecyclerView(binding.helpVideoRv)
        binding.helpVideoRv.addOnScrollListener(PageScrollController(binding.helpVideoRv).apply {
            setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Adapter positions are mapped through getRealPosition, so the indicator's
                    // page index stays within the list size it was given.
                    binding.helpVideoIndicator.onPageScrolled(videoAdapter!!.getRealPosition(position), positionOffset)
                }
            })
        })

        // 触摸时暂停自动滚动，松开后恢复
        binding.helpVideoRv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {

                // Down and move stop auto-scroll. Any other action, such as up or cancel, starts
                // it again.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        videoAdapter?.stopAutoScroll()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        videoAdapter?.stopAutoScroll()
                    }
                    else -> {
                        videoAdapter?.startAutoScroll()

                    }
                }
                // 不拦截事件，让RecyclerView正常处理
                return false
            }
        })

        // The category strip scrolls horizontally and shares the view model with its adapter, so
        // tab taps update currentCategory.
        categoryLayoutManager = FixLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        categoryAdapter = HelpCategoryAdapter(requireContext(), viewModel)
        binding.categoryRv.layoutManager = categoryLayoutManager
        binding.categoryRv.adapter = categoryAdapter
        (binding.categoryRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.categoryRv.isNestedScrollingEnabled = false

        binding.categoryMoreBackground.setOnClickListener { showAllTabsPopup() }

        qaAdapter = HelpQaDefaultAdapter(requireContext(), isFromEntrance = false, viewModel)
        binding.helpContentRv.layoutManager = FixLinearLayoutManager(requireContext())
        binding.helpContentRv.adapter = qaAdapter

        binding.helpContentMoreTv.setOnClickListener {
            // For the category whose name matches the literal here, an empty id is sent along with
            // true. Every other category sends its id with false. The tap is also tracked.
            requireContext().startActivity(QaActivity.getIntent(requireContext(), viewModel.currentCategory.name, if (viewModel.currentCategory.name == "与我相关") "" else viewModel.currentCategory.id, viewModel.currentCategory.name == "与我相关"))
            AnalyticsTracker.trackMoreClick(viewModel.currentCategory.id, viewModel.currentCategory.name)
        }

        // Registers the clipboard check before observers start, so arguments can gain a content
        // value on first window focus.
        checkClipboardContent()
        observeData()

        // Logs the entry event. Game id and name fall back to empty strings when the arguments or
        // keys are missing.
        val bundle = arguments
        val gameId = bundle?.getString("game_id", "") ?: ""
        val gameName = bundle?.getString("game_name", "") ?: ""
        val pageTracker = GlobalActivityState.getInstance()
        EventLogger.logEvent(
            "QAEnter",
            "source_entrance",
            mEntrance,
            "game_id",
            gameId,
            "game_name",
            gameName,
            "last_page_name",
            pageTracker.getLastPageName()
        )
    }

    /**
     * Auto-scroll is started when the fragment is shown and stopped when it is hidden, so it runs
     * only while the page is visible.
     */
    override fun onShown() {
        super.onShown()
        refreshSystemBars()
        videoAdapter?.startAutoScroll()
    }

    override fun onHidden() {
        super.onHidden()
        videoAdapter?.stopAutoScroll()
    }

    /**
     * Runs only when there is no content argument or it contains "null". The clipboard text is
     * copied into arguments only if it contains all three marker strings, and nothing is stored
     * when arguments is null.
     */
    private fun checkClipboardContent() {
        val content = arguments?.getString("content")

        if (content == null || content.contains("null")) {
            val checkAction = {
                val clipboardText = FollowManager.getClipboardText(requireContext())
                if (clipboardText != null && clipboardText.contains("游戏名")
                    && clipboardText.contains("游戏ID")
                    && clipboardText.contains("游戏包MD5")
                ) {
                    arguments?.putString("content", clipboardText)
                }
            }

            // 检查Android版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // 注册只执行一次的窗口焦点变化监听器
                val listener = WindowFocusOnceListener(checkAction, this)
                rootView?.viewTreeObserver?.addOnWindowFocusChangeListener(listener)
            } else {
                // Android 4.2及以下版本直接检查
                checkAction()
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so it lives through configuration changes that
     * keep the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, null).get(HelpAndFeedbackViewModel::class.java)
    }

    /**
     * Does nothing in fullscreen-header mode or while the fragment is not shown. The status bar is
     * coloured only when it is not hidden and the scrim is shown.
     */
    private fun refreshSystemBars() {
        if (isFullscreenHeader || !isShown) return
        DensityUtils.lightenStatusBarIcon(requireActivity())
        DensityUtils.setStatusBarColor(requireActivity(), !isStatusBarHidden && scrimShown)
    }

    /**
     * Runs the action the first time the window gains focus and then unregisters itself. Losing
     * focus is ignored. It keeps the fragment so it can reach the view's tree observer.
     */
    private class WindowFocusOnceListener(
        private val action: () -> Unit,
        private val fragment: HelpAndFeedbackFragment
    ) : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                action()
                fragment.binding.root.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            }
        }
    }

    override fun getLayoutId2(): Int {
        return 0
    }
}
