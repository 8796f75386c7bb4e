/*
 * Shows a list of game collections in one of two layouts, chosen in onCreate from the isHome
 * argument and the inherited isFromTabWrapper flag. The default layout has a collapsing toolbar, a
 * banner carousel, a sort switch and a tag filter. The alternative layout instead adds floating
 * post and refresh buttons and a filter guide into a container owned by a parent fragment.
 * onCreate picks the layout, onViewInflated binds it, onLazyLoad attaches exposure tracking, the
 * skeleton and the layout-specific setup, and onFirstVisible starts the first load. Manual
 * refreshes go through refreshData, and the default layout's banner auto-scroll runs through
 * RefreshHandler while the page is visible.
 */
package com.gh.gamecenter.gamecollection.square

import app.analytics.EventLogUtils
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import gamecollection.banner.GameCollectionBannerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.FragmentGameCollectionSquareAlBinding
import com.gh.gamecenter.databinding.FragmentGameCollectionSquareBinding
import com.gh.gamecenter.databinding.LayoutGameCollectionFilterGuideBinding
import com.gh.gamecenter.databinding.LayoutPostFabBinding
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.entity.TagInfoEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamecollection.tag.GameCollectionTagSelectActivity
import com.google.android.material.appbar.AppBarLayout
import app.crash.GlobalActivityState
import app.exposure.ExposureListener
import app.exposure.ExposureManager
import json.JsonBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.paging.BaseListAdapter
import app.paging.LoadState
import app.paging.LoadType
import com.ethanhua.skeleton.Skeleton
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import app.tracking.observeLiveData
import app.tracking.setVisibleOrHide
import app.utils.ClickUtils
import app.utils.DensityUtils
import app.utils.DetailPageHelper
import app.utils.SharedPrefsHelper
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import app.ui.widget.PageScrollController
import com.gh.gamecenter.common.view.VerticalItemDecoration
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Extends ListFragment, from which recyclerView, swipeRefreshLayout, loadingHelper, uiHandler, the
 * status layouts and the load flow are inherited; the overrides below adjust that flow for the two
 * layouts.
 */
class GameCollectionSquareFragment : ListFragment<GamesCollectionEntity, GameCollectionSquareViewModel>() {
    /**
     * Assigned in createViewModel and returned there as the inherited viewModel, so both names
     * refer to one instance; this typed copy reaches sortIndex, sortKey, tagInfo and the other
     * square fields.
     */
    lateinit var mViewModel: GameCollectionSquareViewModel
    /**
     * Created in onLazyLoad from the adapter and added to the list as a scroll listener.
     */
    private var scrollListener: ExposureListener? = null

    /**
     * Only one of the two bindings is ever initialized, matching useAlternativeLayout, so any
     * access must be guarded by that flag or by an isInitialized check, or it throws.
     */
    lateinit var defaultBinding: FragmentGameCollectionSquareBinding
    private lateinit var alternativeBinding: FragmentGameCollectionSquareAlBinding
    /**
     * Both are created only in setupHeader, so scrollBannerNext works only in the default layout.
     */
    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var bannerLayoutManager: LinearLayoutManager

    /**
     * Built once in getAdapter and reused; onLazyLoad and other code dereference it after that
     * call.
     */
    private var adapter: GameCollectionSquareAdapter? = null
    /**
     * These three views exist only in the alternative layout, created in setupFloatingViews;
     * elsewhere they stay null and the safe calls on them do nothing.
     */
    private var filterGuideLayout: LinearLayout? = null
    private var fabLayout: ConstraintLayout? = null
    private var refreshFabLayout: FrameLayout? = null

    private val pageStatsLazy = lazy { DetailPageHelper() }
    /**
     * In the default layout these events are handed to ExposureManager each time the page becomes
     * invisible.
     */
    val exposureEvents = arrayListOf<ExposureEvent>()

    private var forumName = ""
    private var gameCollectionTitle = ""
    private var gameCollectionId = ""
    private var isHome = false
    /**
     * Set in onCreate to isHome || isFromTabWrapper and read by nearly every method to choose
     * views, so it must not change after inflation.
     */
    private var useAlternativeLayout = false

    /**
     * Last collapse state reported by the collapsing toolbar, replayed by onNightModeChanged to
     * restore the title views.
     */
    private var scrimShown = false
    /**
     * Becomes true on the first showList, after which onVisible may re-show the filter guide in
     * the alternative layout.
     */
    private var guideReady = false

    /**
     * Message code posted and removed by scheduleAutoRefresh and cancelAutoRefresh and matched in
     * RefreshHandler.handleMessage.
     */
    private val MSG_AUTO_REFRESH = 666
    private val refreshHandler: RefreshHandler = RefreshHandler(this)
    /**
     * Filled by getAdapter; setupHeader passes it to the banner adapter, so getAdapter must
     * already have run.
     */
    lateinit var exposureSources: ArrayList<ExposureSource>

    /**
     * Reads useAlternativeLayout, so it gives the right layout only when called after onCreate has
     * set the flag.
     */
    override fun getRealLayoutId2(): Int {
        return if (useAlternativeLayout) {
            R.layout.fragment_game_collection_square_al
        } else {
            R.layout.fragment_game_collection_square
        }
    }

    /**
     * adapter!! throws unless getAdapter has already built the adapter. Skeleton setup runs before
     * the layout-specific setup, and only one of setupHeader or setupFloatingViews runs.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()

        scrollListener = ExposureListener(this, adapter!!)
        recyclerView?.addOnScrollListener(scrollListener!!)

        setupSkeleton()
        if (!useAlternativeLayout) {
            setupHeader()
        } else {
            setupFloatingViews()
        }
    }

    /**
     * A long smooth scroll is shortened by first jumping near the top. For example, with item 40
     * first visible, the list jumps to item 6 and then animates the last 6 rows to 0. With item 5
     * first visible, it animates straight to 0. The default layout also expands the app bar so the
     * header shows again.
     */
    fun scrollToTop() {
        if (layoutManager.findFirstVisibleItemPosition() >= 10) {
            recyclerView?.scrollToPosition(6)
        }
        recyclerView?.smoothScrollToPosition(0)
        if (!useAlternativeLayout) {
            defaultBinding.appBar.setExpanded(true)
        }
    }

    /**
     * Binds whichever layout getRealLayoutId2 inflated; the flag must match that layout or bind
     * fails on missing views.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)

        if (useAlternativeLayout) {
            alternativeBinding = FragmentGameCollectionSquareAlBinding.bind(inflatedView)
        } else {
            defaultBinding = FragmentGameCollectionSquareBinding.bind(inflatedView)
        }
    }

    /**
     * shown is true when the toolbar is collapsed: a black text title replaces the title image and
     * slogan. When it is expanded, the image and slogan return and the text title is hidden.
     */
    private fun updateCollapsedState(shown: Boolean) {
        if (shown) {
            defaultBinding.titleTv.alpha = 1f
            defaultBinding.titleTv.visibility = View.VISIBLE
            defaultBinding.titleTv.setTextColor(getColorWithContext(R.color.text_black, requireContext()))
            defaultBinding.titleIv.visibility = View.GONE
            defaultBinding.sloganTv.visibility = View.GONE
        } else {
            defaultBinding.titleTv.visibility = View.GONE
            defaultBinding.titleIv.visibility = View.VISIBLE
            defaultBinding.sloganTv.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the new decoration in itemDecoration so onNightModeChanged can remove it before adding
     * one with fresh colors.
     */
    override fun createItemDecoration(): VerticalItemDecoration {
        return VerticalItemDecoration(context, 16f, false, R.color.ui_surface).also {
            itemDecoration = it
        }
    }

    /**
     * The helper is created on first use and then shared by onVisible and onInvisible to measure
     * time on the page.
     */
    private fun getPageStats(): DetailPageHelper {
        return pageStatsLazy.value
    }

    /**
     * Builds the post button, the refresh button and the filter guide, then adds them to an
     * ancestor's container rather than to this fragment's view. If no container is found, the
     * views are created but never attached. It also wires drag hiding and the observers that feed
     * the list adapter.
     */
    private fun setupFloatingViews() {
        fabLayout = LayoutPostFabBinding.inflate(layoutInflater).root.apply {
            setOnClickListener {
                openEntranceFromFragment(this@GameCollectionSquareFragment, entrance, PublishClickHandler(this@GameCollectionSquareFragment))
            }
        }

        val refreshLottie = LottieAnimationView(requireContext()).apply {
            id = R.id.refreshLottie
            // The 45 dp animation sits centered in the 60 dp button container created below.
            layoutParams = FrameLayout.LayoutParams(dpToPxFloat(45f), dpToPxFloat(45f)).apply {
                gravity = Gravity.CENTER
            }
            setAnimation("lottie/icon_fab_change.json")
            repeatMode = LottieDrawable.RESTART
        }

        refreshFabLayout = FrameLayout(requireContext()).apply {
            id = R.id.refreshFab
            background = getDrawableRes(R.drawable.bg_fab_container)
            addView(refreshLottie)
            setOnClickListener {
                // While the animation plays, taps are ignored, so each accepted tap increments
                // sortIndex once, logs it and triggers one refresh.
                if (!refreshLottie.isAnimating) {
                    mViewModel.sortIndex++
                    EventLogUtils.logSquareFlush("点击刷新按钮", mViewModel.sortIndex)
                    SensorsBridge.trackJsonEvent("GameCollectSquareFlush", JsonBuilder.build(RefreshClickLogger(this@GameCollectionSquareFragment)))
                    refreshLottie.playAnimation()
                    refreshData()
                }
            }
        }

        filterGuideLayout = LayoutGameCollectionFilterGuideBinding.inflate(layoutInflater).root.apply {
            // Places the guide below a row of four items. For example, on a 1080 px wide screen at
            // density 3, (1080 - 120) / 4 + 48 gives a 288 px top padding.
            val offset = (DensityUtils.getScreenWidth() - dpToPxFloat(40f)) / 4 + dpToPxFloat(16f)
            setPadding(0, offset, 0, 0)
        }

        // In a main wrapper, or in a tab wrapper outside home, the views go into a FrameLayout
        // named wrapper_main_content. That container is searched for in the parent fragment's view
        // and then in the grandparent's.
        if (isFromMainWrapper || (!isHome && isFromTabWrapper)) {
            if (isFromMainWrapper) {
                setSubtitle("游戏单广场")
            }
            var wrapper = parentFragment?.view?.findViewById<FrameLayout>(R.id.wrapper_main_content)
            if (wrapper == null) {
                wrapper = parentFragment?.parentFragment?.view?.findViewById(R.id.wrapper_main_content)
            }
            if (wrapper != null) {
                val fabParams = FrameLayout.LayoutParams(dpToPxFloat(60f), dpToPxFloat(60f)).apply {
                    gravity = Gravity.END or Gravity.BOTTOM
                    // Both buttons sit at the bottom end. The refresh button's 92 dp bottom margin
                    // stacks it 60 dp above the post button, whose margin is 32 dp.
                    setMargins(0, 0, dpToPxFloat(8f), dpToPxFloat(32f))
                }
                wrapper.addView(fabLayout, fabParams)

                val refreshParams = FrameLayout.LayoutParams(dpToPxFloat(60f), dpToPxFloat(60f)).apply {
                    gravity = Gravity.END or Gravity.BOTTOM
                    setMargins(0, 0, dpToPxFloat(8f), dpToPxFloat(92f))
                }
                wrapper.addView(refreshFabLayout, refreshParams)

                val guideParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    // In a non-home tab wrapper, the guide starts below the tab bar's height.
                    if (!isHome && isFromTabWrapper) {
                        val topMargin = resources.getDimensionPixelSize(R.dimen.tab_layout_height)
                        setMargins(0, topMargin, 0, 0)
                    }
                }
                wrapper.addView(filterGuideLayout, guideParams)
            }
        } else {
            // Any other host must provide a CoordinatorLayout named coordinator in the parent
            // fragment's view.
            val wrapper = parentFragment?.view?.findViewById<CoordinatorLayout>(R.id.coordinator)
            if (wrapper != null) {
                val fabParams = CoordinatorLayout.LayoutParams(dpToPxFloat(60f), dpToPxFloat(60f)).apply {
                    gravity = Gravity.END or Gravity.BOTTOM
                    setMargins(0, 0, dpToPxFloat(8f), dpToPxFloat(32f))
                }
                wrapper.addView(fabLayout, fabParams)

                val refreshParams = CoordinatorLayout.LayoutParams(dpToPxFloat(60f), dpToPxFloat(60f)).apply {
                    gravity = Gravity.END or Gravity.BOTTOM
                    setMargins(0, 0, dpToPxFloat(8f), dpToPxFloat(92f))
                }
                wrapper.addView(refreshFabLayout, refreshParams)

                val guideParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    // ScrollingViewBehavior lays the guide out below the parent's app bar, and a
                    // further 48 dp is added when the parent's tab container is visible.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                    val hasTabLayout = parentFragment?.view?.findViewById<View>(R.id.tabContainer)?.visibility == View.VISIBLE
                    if (hasTabLayout) {
                        setMargins(0, dpToPxFloat(48f), 0, 0)
                    }
                }
                wrapper.addView(filterGuideLayout, guideParams)
            }
        }

        // Hide the floating buttons while the list is dragged, show them again when it settles
        alternativeBinding.listRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Ignored while the page is not shown to the user, so scrolling cannot re-show
                // buttons that onInvisible hid.
                if (!isUserVisibleFlag()) return

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        animateViewVisibility(fabLayout, View.VISIBLE)
                        animateViewVisibility(refreshFabLayout, View.VISIBLE)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        animateViewVisibility(fabLayout, View.GONE)
                        animateViewVisibility(refreshFabLayout, View.GONE)
                    }
                }
            }
        })

        // All three streams go to the list adapter, because this layout has no separate header
        // views.
        mViewModel.commentList.observeLiveData(this) {
            adapter?.updateBravimexComments(it)
        }
        mViewModel.carouselList.observeLiveData(this) {
            adapter?.updateBanners(it)
        }
        mViewModel.title.observeLiveData(this) {
            adapter?.updateTabName(it)
        }
    }

    /**
     * Configures the default layout: status bar and insets, collapsing title behavior, sort and
     * tag filters, floating buttons, and the banner carousel with its indicator and auto-scroll.
     */
    private fun setupHeader() {
        DensityUtils.setLightStatusBar(requireActivity(), !isNightMode)
        val binding = defaultBinding
        // Pushes the toolbar down by the status bar height and consumes the insets, so they are
        // not applied again to the app bar's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { _, insets ->
            val layoutParams = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            WindowInsetsCompat.CONSUMED
        }

        // The scrim shows once the toolbar's visible height drops below the status bar height plus
        // 66 dp; the placeholder below reserves the status bar plus 48 dp.
        val triggerHeight = DensityUtils.getStatusBarHeight(requireContext().resources) + dpToPxFloat(66f)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.placeholder.layoutParams = binding.placeholder.layoutParams.apply {
            height = DensityUtils.getStatusBarHeight(requireContext().resources) + dpToPxFloat(48f)
        }
        binding.collapsingToolbar.apply {
            setScrimVisibleHeightTrigger(triggerHeight)
            setScrimShownAction { shown ->
                scrimShown = shown
                updateCollapsedState(shown)
            }
        }
        binding.titleTv.setOnClickListener {
            // scrollToTop runs only when ClickUtils.isFastClick returns true for this view id
            // within 300 ms.
            if (ClickUtils.isFastClick(binding.titleTv.id, 300)) {
                scrollToTop()
            }
        }
        // The title fades over the first 30 dp of collapse. For example, an offset of 15 dp gives
        // alpha 0.5, and anything past 30 dp gives 0. Pull-to-refresh is allowed only while the
        // bar is within 2 px of fully expanded, so the refresh gesture does not compete with
        // collapsing.
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            val offset = abs(verticalOffset)
            val scrollThreshold = DensityUtils.dpToPx(30f)
            if (offset <= scrollThreshold) {
                defaultBinding.titleTv.alpha = 1 - offset.toFloat() / scrollThreshold
            } else {
                defaultBinding.titleTv.alpha = 0f
            }
            swipeRefreshLayout?.isEnabled = offset <= 2
        }

        // Posted so that orderSfv has been measured. The tag label then gets the screen width
        // minus 80 dp, less the sort switch's width.
        binding.tagFilterContainer.orderSfv.post {
            val maxWidth = DensityUtils.getScreenWidth() - dpToPxFloat(80f)
            defaultBinding.tagFilterContainer.tagTv.maxWidth = maxWidth - defaultBinding.tagFilterContainer.orderSfv.width
        }

        // Starts on index 0. Each check maps the index through the companion's toSortKey, records
        // its label and reloads the list.
        binding.tagFilterContainer.orderSfv.setItems(listOf("推荐", "热门", "最新"), 0)
        binding.tagFilterContainer.orderSfv.setOnCheckedCallback {
            mViewModel.sortKey = GameCollectionSquareViewModel.COMPANION.toSortKey(it)
            SensorsBridge.trackEventArgs("GameCollectSquareSortClick",
                "text", GameCollectionSquareViewModel.COMPANION.getSortLabel(mViewModel.sortKey))
            refreshData()
        }

        binding.postFab.root.setOnClickListener {
            openEntranceFromFragment(this, entrance, EditClickHandler(this))
        }
        binding.refreshFab.setOnClickListener {
            // Same guard as the floating refresh button: taps during the animation are dropped, so
            // sortIndex and the logs advance once per refresh.
            if (!binding.refreshLottie.isAnimating) {
                mViewModel.sortIndex++
                EventLogUtils.logSquareFlush("点击刷新按钮", mViewModel.sortIndex)
                SensorsBridge.trackJsonEvent("GameCollectSquareFlush", JsonBuilder.build(RefreshClickTracker(this)))
                binding.refreshLottie.playAnimation()
                refreshData()
            }
        }
        binding.listRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Unlike the alternative layout's listener, this one has no visibility check.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        animateViewVisibility(defaultBinding.postFab.root, View.VISIBLE)
                        animateViewVisibility(defaultBinding.refreshFab, View.VISIBLE)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        animateViewVisibility(defaultBinding.postFab.root, View.GONE)
                        animateViewVisibility(defaultBinding.refreshFab, View.GONE)
                    }
                }
            }
        })

        // Needs exposureSources from getAdapter and shares this fragment's view model.
        val bannerAdapter = GameCollectionBannerAdapter(requireContext(), viewLifecycleOwner, mViewModel, mEntrance = "游戏单广场", mBasicExposureSource = exposureSources)
        snapHelper = PagerSnapHelper()
        bannerLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val binding2 = defaultBinding.headerBinding
        binding2.bannerRecyclerView.adapter = bannerAdapter
        binding2.bannerRecyclerView.layoutManager = bannerLayoutManager
        // The snap helper settles the banner one page at a time, and scrollBannerNext uses it to
        // find the current page.
        snapHelper.attachToRecyclerView(binding2.bannerRecyclerView)
        // Pause banner auto-scroll and pull-to-refresh while the banner is being touched
        binding2.bannerRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    // Pull-to-refresh is disabled from finger down to finger up, so horizontal
                    // banner swipes are not taken as a refresh pull.
                    MotionEvent.ACTION_DOWN -> defaultBinding.refreshLayout.isEnabled = false
                    MotionEvent.ACTION_UP -> defaultBinding.refreshLayout.isEnabled = true
                }
                // Down and move events stop auto-scroll, and any other event, such as up or
                // cancel, schedules it again. Returning false leaves every touch to the banner
                // itself.
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    cancelAutoRefresh()
                    return false
                }
                scheduleAutoRefresh()
                return false
            }
        })

        val pageScrollController = PageScrollController(binding2.bannerRecyclerView)
        pageScrollController.addPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // getRealPosition maps the adapter position to the item index the indicator
                // expects.
                defaultBinding.headerBinding.bannerIndicator.onPageScrolled(bannerAdapter.getRealPosition(position), positionOffset)
            }
        })
        binding2.bannerRecyclerView.addOnScrollListener(pageScrollController)

        binding2.filterButton.setOnClickListener {
            GameRouter.openGameCollectionSquare(requireContext(), "游戏单广场")
        }

        binding.tagFilterContainer.tagFilter.setOnClickListener {
            GameBbsTracker.INSTANCE.trackSourceEvent("游戏单广场")

            // Missing tag info is reported as empty strings. The current tag is passed to the
            // picker so it opens with that selection, and its result arrives in onActivityResult.
            val tagName = mViewModel.tagInfo?.name ?: ""
            val tagId = mViewModel.tagInfo?.id ?: ""
            SensorsBridge.trackEventArgs("GameCollectTagEnter",
                "label_category", mViewModel.searchKeyword,
                "label_name", tagName,
                "label_id", tagId)

            startActivityForResult(GameCollectionTagSelectActivity.createSingleSelectIntent(requireContext(), true, mViewModel.tagInfo), REQUEST_CODE_TAG_SELECT)
        }

        // Same four-column formula as the floating guide, with 64 dp instead of 16 dp added to
        // clear this layout's header.
        val guideOffset = (DensityUtils.getScreenWidth() - dpToPxFloat(40f)) / 4 + dpToPxFloat(64f)
        val view = binding.guideView
        (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = guideOffset
        // Assigning the params back makes the view request a new layout, so the changed top margin
        // takes effect.
        view.layoutParams = view.layoutParams

        mViewModel.carouselList.observeLiveData(this, BannerListUpdater(bannerAdapter, this))
        mViewModel.commentList.observeLiveData(this, BravimexCommentUpdater(bannerAdapter))
        mViewModel.title.observeLiveData(this) {
            binding.headerBinding.titleText.text = it
        }

        // Moves the refresh spinner's end position to 118 dp plus the status bar height, so it
        // appears below the header.
        swipeRefreshLayout?.setProgressViewOffset(false, 0, dpToPxFloat(118f) + DensityUtils.getStatusBarHeight(requireContext().resources))
    }

    /**
     * Each pull counts as a refresh: sortIndex is incremented and logged before the inherited
     * refresh runs.
     */
    override fun onRefresh() {
        mViewModel.sortIndex++
        EventLogUtils.logSquareFlush("下拉刷新", mViewModel.sortIndex)
        SensorsBridge.trackJsonEvent("GameCollectSquareFlush", JsonBuilder.build {
            put("action", "下拉刷新")
            put("count_num", mViewModel.sortIndex)
        })
        super.onRefresh()
    }

    /**
     * The item decoration is rebuilt so it picks up the new theme color. Then, for whichever
     * binding exists, the skeleton, loading state and themed colors are reapplied; the
     * isInitialized checks skip this when the theme changes before the view is bound.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        itemDecoration?.let {
            recyclerView?.removeItemDecoration(it)
        }
        recyclerView?.addItemDecoration(createItemDecoration())

        if (useAlternativeLayout && ::alternativeBinding.isInitialized) {
            setupSkeleton()
            // The skeleton shows again only if the first load is still running.
            setLoading(viewModel.loadState.getValue() == LoadState.INIT_LOADING)
            alternativeBinding.swipeRefreshLayout.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
        } else if (::defaultBinding.isInitialized) {
            setupSkeleton()
            setLoading(viewModel.loadState.getValue() == LoadState.INIT_LOADING)
            defaultBinding.refreshLayout.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
            defaultBinding.appBar.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
            defaultBinding.toolbar.setNavigationIcon(getDrawableWithContext(R.drawable.ic_bar_back, requireContext()))
            defaultBinding.collapsingToolbar.setContentScrimColor(getColorWithContext(R.color.ui_surface, requireContext()))
            defaultBinding.tagFilterContainer.orderSfv.apply {
                setContainerBackground(getDrawableWithContext(R.drawable.button_round_f5f5f5, requireContext()))
                setIndicatorBackground(getDrawableWithContext(R.drawable.bg_game_collection_sfv_indicator, requireContext()))
                setColors(getColorWithContext(R.color.text_secondary, requireContext()), getColorWithContext(R.color.text_tertiary, requireContext()))
            }
            DensityUtils.setLightStatusBar(requireActivity(), !isNightMode)
            // Restores the title views from the saved collapse state, because updateCollapsedState
            // sets the title color from the new theme.
            updateCollapsedState(scrimShown)
        }
    }

    override fun showList() {
        super.showList()
        // Marks that content has been shown at least once, so onVisible may handle the filter
        // guide later.
        guideReady = true
        if (!useAlternativeLayout) {
            defaultBinding.tagFilterContainer.root.visibility = View.VISIBLE
        }
        val guideLayout = if (useAlternativeLayout) filterGuideLayout else defaultBinding.guideContainer
        if (guideLayout != null) {
            val isGuideVisible = !SharedPrefsHelper.getBooleanOrDefault("show_game_collection_square_filter_guide", true)
            // The callback writes false to the same preference key that decides the guide's
            // visibility.
            guideLayout.setVisibleOrHide(isGuideVisible) {
                SharedPrefsHelper.putBoolean2("show_game_collection_square_filter_guide", false)
            }
        }
    }

    /**
     * Sets the status views directly instead of calling the inherited version. The alternative
     * layout keeps the list visible, the default one hides it, and the default layout's tag filter
     * stays visible so the user can change the filter.
     */
    override fun showEmpty() {
        setLoading(false)
        failedLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        exceptionLayout?.visibility = View.GONE
        recyclerView?.visibility = if (useAlternativeLayout) View.VISIBLE else View.GONE
        hideRefresh()

        if (!useAlternativeLayout) {
            defaultBinding.tagFilterContainer.root.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the tag filter in the default layout along with the failure view.
     */
    override fun showFailed() {
        super.showFailed()
        if (!useAlternativeLayout) {
            defaultBinding.tagFilterContainer.root.visibility = View.GONE
        }
    }

    /**
     * Binds a shimmer skeleton to the layout's placeholder, with a layout chosen by the flag, and
     * keeps it in loadingHelper for setLoading to show or hide. It is called from onLazyLoad and
     * again from onNightModeChanged, so the colors follow the theme.
     */
    private fun setupSkeleton() {
        val localSkeletonScreen = if (useAlternativeLayout) {
            alternativeBinding.skeletonPlaceholder
        } else {
            defaultBinding.skeletonPlaceholder
        }
        loadingHelper = Skeleton.bind(localSkeletonScreen)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .highlightAlpha(0.8f)
            .baseAlpha(0.1f)
            .load(if (useAlternativeLayout) R.layout.fragment_game_collection_square_al_skeleton else R.layout.fragment_game_collection_square_skeleton)
            .show()
        // Reapplied by setLoading whenever the skeleton is shown again.
        requireView().findViewById<View>(R.id.skeletonPlaceholder)?.fitsSystemWindows = true
    }

    /**
     * Routes inherited loading requests to a full refresh that shows the skeleton and hides the
     * list.
     */
    override fun showLoading() {
        refreshData(true)
    }

    override fun createViewModel(): GameCollectionSquareViewModel {
        mViewModel = ViewModelProviders.of(this, null).get(GameCollectionSquareViewModel::class.java)
        return mViewModel
    }

    /**
     * Builds the adapter on first call only. The exposure sources are those passed in arguments,
     * plus this page's own source. A missing tab_index becomes -1. requireArguments throws if the
     * fragment has no arguments. The trailing lambda lets the adapter request a refresh.
     */
    override fun getAdapter(): BaseListAdapter<*> {
        if (adapter == null) {
            val index = arguments?.getInt("tab_index")
            val tempList = arrayListOf<ExposureSource>()
            requireArguments().getParcelableArrayList<ExposureSource>("exposure_source_list")?.let {
                tempList.addAll(it)
            }
            // 游戏单广场自己加上自己的 ExposureSource
            tempList.add(ExposureSource("游戏单广场"))
            exposureSources = tempList
            adapter = GameCollectionSquareAdapter(
                requireContext(),
                viewLifecycleOwner,
                useAlternativeLayout,
                this,
                mViewModel,
                exposureSources,
                index ?: -1
            ) { refreshData() }
        }
        return adapter!!
    }

    /**
     * Resets the status views and asks for a REFRESH load 500 ms later. During a pull-to-refresh,
     * the loading view stays hidden because the spinner already shows. The alternative layout
     * keeps its list visible unless showLoadingState is true. showLoading passes true; every other
     * caller passes false.
     */
    fun refreshData(showLoadingState: Boolean = false) {
        setLoading(showLoadingState)
        failedLayout?.visibility = View.GONE
        loadingView?.visibility = if (swipeRefreshLayout?.isRefreshing == true) View.GONE else View.VISIBLE
        emptyLayout?.visibility = View.GONE

        if (!useAlternativeLayout || showLoadingState) {
            recyclerView?.visibility = View.GONE
        }

        if (!useAlternativeLayout) {
            defaultBinding.tagFilterContainer.root.visibility = View.VISIBLE
        }

        if (useAlternativeLayout) {
            adapter?.run {
                // Removes the adapter items matched by EnabledFilterSelector before the reload.
                items?.removeAll(EnabledFilterSelector)
                notifyItemRangeRemoved(2, itemCount)
            }
        }

        uiHandler.postDelayed({
            viewModel.loadData(LoadType.REFRESH)
        }, 500L)
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // Only when the skeleton is shown: the placeholder is marked fitsSystemWindows again, so
        // it stays clear of the status bar.
        if (loadingHelper != null && isLoading) {
            requireView().findViewById<View>(R.id.skeletonPlaceholder)?.fitsSystemWindows = true
        }
    }

    /**
     * Smooth-scrolls from the currently snapped page to the next one. If no page is snapped, for
     * example when the banner is empty, nothing happens.
     */
    private fun scrollBannerNext() {
        val view = snapHelper.findSnapView(bannerLayoutManager)
        if (view != null) {
            bannerLayoutManager.smoothScrollToPosition(defaultBinding.headerBinding.bannerRecyclerView, null, bannerLayoutManager.getPosition(view) + 1)
        }
    }

    /**
     * Returns early when the view already has the target visibility, so repeated scroll-state
     * changes do not replay the animation. It plays the exit or enter animation and sets the new
     * visibility at once.
     */
    private fun animateViewVisibility(view: View?, visibility: Int) {
        if (view?.visibility == visibility) return
        if (visibility == View.GONE) {
            AnimationUtils.loadAnimation(context, R.anim.button_anim_exit).also {
                view?.startAnimation(it)
            }
        } else {
            AnimationUtils.loadAnimation(context, R.anim.button_anim_enter).also {
                view?.startAnimation(it)
            }
        }
        view?.visibility = visibility
    }

    /**
     * Auto-scroll runs only when the banner has more than one real item. For example, with one
     * item nothing is scheduled. Any pending message is cancelled first, so at most one is queued.
     * It reads defaultBinding, so it must only be called in the default layout.
     */
    fun scheduleAutoRefresh() {
        val adapter = defaultBinding.headerBinding.bannerRecyclerView.adapter as? GameCollectionBannerAdapter
        if (adapter != null && adapter.getRealCount() > 1) {
            cancelAutoRefresh()
            refreshHandler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH, REFRESH_DELAY_MS)
        }
    }

    /**
     * Removes any queued auto-scroll message; a page scroll already in progress is not stopped.
     */
    private fun cancelAutoRefresh() {
        refreshHandler.removeMessages(MSG_AUTO_REFRESH)
    }

    /**
     * Handles only successful results from the tag picker, and only after the view model exists. A
     * null tag clears the filter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK && ::mViewModel.isInitialized && requestCode == REQUEST_CODE_TAG_SELECT) {
            val tag = data.getParcelableExtra<TagInfoEntity>("selected_tag")
            val category = data.getStringExtra("selected_tag_category")
            // Tracking runs only when a tag was chosen. A missing category is sent as an empty
            // string, and the page label depends on the layout.
            if (tag != null) {
                GameBbsTracker.INSTANCE.trackTagEvent(category ?: "",
                    tag.name,
                    if (useAlternativeLayout) "首页tab栏" else "游戏单广场")

                SensorsBridge.trackEventArgs("GameCollectSquareTagClick",
                    "label_category", category ?: "",
                    "label_name", tag.name,
                    "label_id", tag.id,
                    "text","游戏单标签")
            }

            // Picking the same tag again does nothing. Otherwise the view model's tag fields are
            // updated, with a null tag giving empty ids and the default label, the filter display
            // changes, and the list reloads.
            if (tag != mViewModel.tagInfo) {
                mViewModel.tagInfo = tag
                mViewModel.searchKeyword = category ?: ""
                mViewModel.tagId = tag?.id ?: ""
                mViewModel.tagName = tag?.name ?: "全部标签"

                if (useAlternativeLayout) {
                    // In the alternative layout, adapter position 1 is rebound to show the new
                    // tag.
                    adapter?.notifyItemChanged(1)
                } else {
                    defaultBinding.tagFilterContainer.tagTv.text = tag?.name ?: "全部标签"
                    defaultBinding.tagFilterContainer.tagFilter.background = getDrawableRes(
                        if (tag != null) R.drawable.bg_game_collection_tag_select else R.drawable.bg_game_collection_tag_unselect
                    )
                }

                refreshData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate. The layout flag is computed after it
        // returns, and it decides the layout inflated later.
        forumName = arguments?.getString("forum_name", "").orEmpty()
        gameCollectionTitle = arguments?.getString("game_collection_title", "").orEmpty()
        gameCollectionId = arguments?.getString("game_collection_id", "").orEmpty()
        isHome = arguments?.getBoolean("isHome", false) ?: false
        super.onCreate(savedInstanceState)

        useAlternativeLayout = isHome || isFromTabWrapper
    }

    /**
     * Called on the main thread through EventBus. "Refresh" rebinds every row. "login_tag" returns
     * to the top and reloads like a pull, so it also increments sortIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        when {
            "Refresh" == reuse.type -> {
                adapter?.notifyDataSetChanged()
            }
            reuse.type == "login_tag" -> {
                scrollToTop()
                onRefresh()
            }
        }
    }

    /**
     * Because shouldLoadOnCreate returns false, this is where the first NORMAL load starts. The
     * view model's title and header flag are set before that load.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()

        with(mViewModel) {
            currentTitle = entrance
            headerShown = useAlternativeLayout
        }
        viewModel.loadData(LoadType.NORMAL)

        val collectionId = arguments?.getString("collection_id", "").orEmpty()
        val collectionName = arguments?.getString("collectionName", "").orEmpty()
        GameBbsTracker.INSTANCE.trackForumEvent(entrance, forumName, gameCollectionTitle, gameCollectionId, collectionName, collectionId)
    }

    /**
     * In the alternative layout, the floating views are hidden because they live in a shared
     * parent container. In the default layout, pending exposure events are flushed and banner
     * auto-scroll stops.
     */
    override fun onInvisible() {
        super.onInvisible()

        if (useAlternativeLayout) {
            fabLayout?.visibility = View.GONE
            refreshFabLayout?.visibility = View.GONE
            filterGuideLayout?.visibility = View.GONE
        } else {
            if (exposureEvents.isNotEmpty()) {
                ExposureManager.instance.enqueueAll(exposureEvents)
            }
            cancelAutoRefresh()
        }

        // Reports the seconds since lastResumeTime; for example, 12500 ms gives 12.
        EventLogUtils.INSTANCE.logSourceEvent((System.currentTimeMillis() - lastResumeTime) / 1000,
            if (useAlternativeLayout) "首页tab栏" else "游戏单广场")

        getPageStats().pause()
        // The view event is sent only when the measured stay is at least 3. A failed put is
        // printed, and the event is still sent with the fields already added.
        if (getPageStats().stayDuration >= 3) {
            val json = JSONObject()
            try {
                json.put("game_collect_title", gameCollectionTitle)
                json.put("game_collect_id", gameCollectionId)
                json.put("page_name", GlobalActivityState.getTopPage().pageName)
                json.put("page_id", GlobalActivityState.getTopPage().pageId)
                json.put("page_business_id", GlobalActivityState.getTopPage().pageBusinessId)
                json.put("last_page_name", GlobalActivityState.getPreviousPage().pageName)
                json.put("last_page_id", GlobalActivityState.getPreviousPage().pageId)
                json.put("last_page_business_id", GlobalActivityState.getPreviousPage().pageBusinessId)
                json.put("stay_length", getPageStats().stayDuration)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SensorsBridge.trackJsonEvent("ViewGameCollectSquare", json)
        }
    }

    /**
     * Reverses onInvisible. The alternative layout re-shows its buttons, and the guide too once
     * content has been shown. The default layout resumes banner auto-scroll. Page timing restarts
     * in both.
     */
    override fun onVisible() {
        super.onVisible()

        if (useAlternativeLayout) {
            fabLayout?.visibility = View.VISIBLE
            refreshFabLayout?.visibility = View.VISIBLE
            if (guideReady && filterGuideLayout != null) {
                val isGuideVisible = !SharedPrefsHelper.getBooleanOrDefault("show_game_collection_square_filter_guide", true)
                filterGuideLayout!!.setVisibleOrHide(isGuideVisible) {}
            }
        } else {
            scheduleAutoRefresh()
        }

        getPageStats().start()
        getPageStats().resume()
    }

    override fun getStubLayoutId2(): Int {
        return R.layout.fragment_stub
    }

    /**
     * Returning false defers loading until onFirstVisible.
     */
    override fun shouldLoadOnCreate(): Boolean {
        return false
    }

    // Scrolls the banner to the next page and reschedules itself
    private class RefreshHandler(fragment: GameCollectionSquareFragment) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference lets a queued delayed message run without keeping the fragment
         * reachable. Once the fragment is gone, the message does nothing.
         */
        private val fragmentRef: WeakReference<GameCollectionSquareFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment = fragmentRef.get()
            // Each handled message moves the banner one page and queues the next, so scrolling
            // continues until cancelAutoRefresh removes the message.
            if (fragment != null && msg.what == fragment.MSG_AUTO_REFRESH) {
                fragment.scrollBannerNext()
                fragment.scheduleAutoRefresh()
            }
        }
    }

    companion object {
        /**
         * Delay between automatic banner page changes.
         */
        private const val REFRESH_DELAY_MS: Long = 3500

        /**
         * Request code that matches tag picker results in onActivityResult.
         */
        const val REQUEST_CODE_TAG_SELECT: Int = 100
        const val DEFAULT_POSITION: Int = 1
    }
}
