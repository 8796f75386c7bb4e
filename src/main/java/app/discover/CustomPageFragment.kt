/*
 * Hosts a configurable discovery page: it reads its identity and tab position from the fragment
 * arguments, hands them to CustomPageViewModel and renders the resulting item list in a
 * RecyclerView through CustomPageAdapter. Setup happens in stages. onCreate resolves arguments and
 * shared view models, onLazyLoad builds the list, scroll listeners and the PriorityChain of push,
 * floating-window and scroll tasks, and onFirstVisible registers every LiveData observer before
 * calling reload. Load state drives which of the list, the lazily inflated no-connection, no-data
 * or search-bar stubs, and the loading view are shown. Visibility changes pause or resume the
 * autoplay video, register or unregister the download watcher, and attach or detach the handler
 * chain from the host.
 */
package app.discover

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DialogHelper
import app.analytics.GameRouter
import app.analytics.SearchHintManager
import app.crash.GlobalActivityState
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.download4.DownloadManager
import app.event.EventObserver
import core.AppExecutors
import app.exposure.ExposureHandler
import app.exposure.page.ExposurePage
import app.exposure2.RecyclerViewExposureKt.attachExposureHelper
import app.floating.DialogHandler
import app.floating.FloatingWindowTask
import app.floating.PriorityChain
import app.floating.ScrollCalculatorTask
import app.fragment.tabs.LazyFragment
import com.gh.common.iinterface.IScrollable
import minigame.MiniGameHelper
import app.paging.LoadState
import app.tracker.BusinessProvider
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.clearRecyclerPool
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.inflateViewStub
import app.tracking.goneIf as setVisible
import app.tracking.setVisibleWithOptions
import scroll.ScrollCalculatorHelper
import app.wrapper.BaseTabWrapperFragment
import app.wrapper.BottomTabViewModel
import app.wrapper.HeaderViewModel
import app.wrapper.ToolbarWrapperFragment
import app.pulldown.ChainListener
import com.gh.common.iinterface.ISearchToolbarTab
import com.gh.common.iinterface.PageRefresher
import app.pulldown.PullDownContent
import app.pulldown.PullDownHost
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.view.ScrollableLinearLayoutManager
import com.gh.gamecenter.databinding.FragmentCustomBinding
import com.gh.gamecenter.databinding.LayoutSearchBarBinding
import com.gh.gamecenter.discovery.DiscoveryActivity
import com.gh.gamecenter.discovery.interestedgame.InterestedGameActivity
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.entity.PullDownPush
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.game.solvatia.detail.CustomSolvaTiaDetailActivity
import home.custom.CustomPageModel
import com.gh.gamecenter.home.custom.adapter.CustomPageAdapter
import com.gh.gamecenter.home.custom.floatview.CustomFloatViewAnimationHelper
import com.gh.gamecenter.home.video.AutomaticVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.fenrovio.assistant.HaloApp
import brataza.GameClickHandler
import gamehelper.AnalyticsHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagelevel.PageLevelProvider
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import app.utils.Md5Utils
import app.utils.SharedPrefsHelper

class CustomPageFragment : LazyFragment(), PageRefresher, IScrollable, BusinessProvider, PullDownContent {

    private lateinit var binding: FragmentCustomBinding
    /**
     * Scoped to this fragment, so each page instance gets its own view model built by the factory
     * from the activity's application.
     */
    private val viewModel: CustomPageViewModel by viewModels { CustomPageViewModel.Factory(requireActivity().application) }
    private lateinit var adapter: CustomPageAdapter
    private lateinit var layoutManager: ScrollableLinearLayoutManager

    /**
     * Tracks which AutomaticVideoView in the list is current. It is created in onLazyLoad, so
     * callers outside that path check isInitialized or run only after lazy load.
     */
    private lateinit var scrollCalculatorHelper: ScrollCalculatorHelper
    /**
     * Optional host link; when it is set, setupHandlers and onVisible attach the dispatcher to it
     * instead of dispatching directly.
     */
    private var hostCallback: ChainListener? = null
    private var noConnectionBinding: ReuseNoConnectionBinding? = null
    private var noneDataBinding: ReuseNoneDataBinding? = null
    /**
     * Collects the pull-down push, floating window and scroll tasks that setupHandlers adds, in
     * that order.
     */
    private val dispatcher by lazy { PriorityChain() }
    private val floatViewHelper = CustomFloatViewAnimationHelper()
    private var searchBarBinding: LayoutSearchBarBinding? = null
    private var customPageId: String = ""
    private var customPageName: String = ""
    private lateinit var pageLocation: PageLocation
    private var bottomTabId: String = ""
    private var bottomTabName: String = ""
    /**
     * -1 means the argument was absent; this value and tabIndex are passed on to the page level
     * and PageLocation.
     */
    private var bottomTabIndex: Int = -1
    /**
     * -1 means no tab position was supplied; notifyScrollOffset then reports scroll offsets
     * regardless of the parent's current tab.
     */
    private var tabIndex: Int = -1
    private var showFloatingWindow: Boolean = true
    private var showPullDownPush: Boolean = true
    private var headerViewModel: HeaderViewModel? = null
    private var bottomTabViewModel: BottomTabViewModel? = null
    /**
     * Lazily created so that setupHandlers and forwardPullDownPush share the same handler
     * instance.
     */
    private val pushHandler by lazy { DialogHandler(22) }

    /**
     * Called after a short delay from resumeVideo with the progress saved for the current video
     * URL.
     */
    private fun restoreVideoPosition(
        videoPosition: Long,
        customPageFragment: CustomPageFragment
    ) {
        // A saved progress of 0 releases the player instead of seeking. For example, a video
        // paused at 12000 ms seeks back to 12000 and resumes.
        if (videoPosition != 0L) {
            customPageFragment.scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.seekTo(videoPosition)
            customPageFragment.scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.onVideoResume(false)
            // The mute preference defaults to true, so a user who never changed it resumes muted.
            if (SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)) {
                customPageFragment.scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.mute()
            } else {
                customPageFragment.scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.unmute()
            }
        } else {
            customPageFragment.scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.release()
        }
    }

    /**
     * The order matters here. The scroll helper must exist before setupHandlers, which wraps it in
     * a ScrollCalculatorTask, and before the adapter, which receives it.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        scrollCalculatorHelper =
            ScrollCalculatorHelper(binding.gameList, R.id.autoVideoView, 0, false)
        setupHandlers()
        adapter = CustomPageAdapter(viewModel, this, scrollCalculatorHelper)
        layoutManager = ScrollableLinearLayoutManager(requireContext())
        // Item animations are switched off on the list.
        binding.gameList.itemAnimator = null
        binding.gameList.layoutManager = layoutManager
        binding.gameList.adapter = adapter
        attachExposureHelper(binding.gameList, this, ExposureHandler())
        var totalDy = 0
        binding.gameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Passes true to the float-view helper while the list is dragging or settling, and
                // false once it is idle.
                floatViewHelper.setVisibleState(newState != RecyclerView.SCROLL_STATE_IDLE)
                scrollCalculatorHelper.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                // Every scroll step reports the offset to a search-toolbar parent and recomputes
                // the visible range for video autoplay.
                notifyScrollOffset()
                updateVisibleItems()
            }
        })
        binding.gameRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * Only stops and jumps the list to the top; a data reload goes through onRefresh instead.
     */
    override fun refresh() {
        if (this::binding.isInitialized) {
            binding.gameList.stopScroll()
            binding.gameList.scrollToPosition(0)
        }
    }

    override fun scrollToTop() = refresh()

    /**
     * The first visible position feeds both the autoplay helper and the view model's stored scroll
     * position.
     */
    fun updateVisibleItems() {
        val startPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val endPosition: Int = layoutManager.findLastVisibleItemPosition()
        scrollCalculatorHelper.onScroll(startPosition, endPosition)
        viewModel.setScrollPosition(startPosition)
    }

    /**
     * Hands the push and the shared pushHandler to the parent only when the parent is a
     * PullDownHost; otherwise nothing happens.
     */
    fun forwardPullDownPush(push: PullDownPush?) {
        (parentFragment as? PullDownHost)?.showPullDownPush(push, pushHandler)
    }

    /**
     * Guarded because the refresh layout can report state changes before onLazyLoad has created
     * the layout manager.
     */
    fun setLayoutScrollEnabled(enabled: Boolean) {
        if (!this::layoutManager.isInitialized) {
            return
        }
        layoutManager.setVerticalScrollEnabled(enabled)
    }

    /**
     * "halo_game" starts the animated hint, while "mini_game" or an empty value clears the hint;
     * any other value leaves the hint untouched. The call does nothing until the search bar stub
     * has been inflated.
     */
    fun updateSearchHint(hint: String) {
        val binding = searchBarBinding ?: return
        when (hint) {
            "halo_game" -> {
                SearchHintManager.instance.startHintAnimation(binding.searchTv)
            }

            "mini_game", "" -> {
                binding.searchTv.hint = ""
            }
        }
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        if (this::binding.isInitialized) {
            binding.gameRefresh.isEnabled = enabled
        }
    }

    /**
     * Returns this so the callback can be chained onto construction.
     */
    fun setHostCallback(callback: ChainListener?): CustomPageFragment {
        this.hostCallback = callback
        return this
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_custom
    }

    /**
     * Reports the custom page id as the business id with an empty second part.
     */
    override fun getBusinessIds(): Pair<String, String> {
        return Pair(customPageId, "")
    }

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    /**
     * Theme change: both view pools are emptied so new holders inflate with the new resources, all
     * items are rebound, and the surface and hint colors are re-read. The offset is then pushed
     * immediately so the toolbar restyles without waiting.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (this::adapter.isInitialized && this::binding.isInitialized) {
            binding.gameList.clearRecyclerPool()
            binding.gameList.recycledViewPool.clear()
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            binding.gameList.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
            searchBarBinding?.searchTv?.setHintTextColor(
                getColorWithContext(R.color.text_instance, requireContext())
            )
            notifyScrollOffset(true)
        }
    }

    /**
     * Only the fragment whose tabIndex equals the parent's current tab reports, unless tabIndex is
     * -1. The header height is the height of item 0 when it is laid out, and 0 once it has
     * scrolled off.
     */
    fun notifyScrollOffset(immediately: Boolean = false) {
        (parentFragment as? ISearchToolbarTab)?.let {
            val itemIndex = this.tabIndex
            if (itemIndex == (it.getCurrentTabIndex()) || itemIndex == -1) {
                if (!this::layoutManager.isInitialized) return@let
                val headerHeight = layoutManager.findViewByPosition(0)?.height ?: 0
                it.onScrollChanged(
                    headerHeight,
                    binding.gameList.computeVerticalScrollOffset(),
                    immediately
                )
            }
        }
    }

    /**
     * Saves the current playback position keyed by the MD5 of the video URL, so resumeVideo can
     * find it again for the same URL. Videos with an empty URL are paused but not saved.
     */
    fun pauseVideo() {
        scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.also {
            it.cancelDetailBtn()
            it.onVideoPause()
            val progress = it.currentPosition
            if (it.url.isNotEmpty()) {
                val id = Md5Utils.stringMd5(it.url)
                ScrollCalculatorHelper.saveProgress(id, progress)
            }
        }
    }

    /**
     * The restore is posted 50 ms later through uiHandler rather than run at once.
     */
    fun resumeVideo() {
        scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.also {
            if (it.url.isNotEmpty()) {
                val id = Md5Utils.stringMd5(it.url)
                val progress = ScrollCalculatorHelper.getProgress(id)
                uiHandler.postDelayed({
                    restoreVideoPosition(progress, this)
                }, 50)
            }
        }
    }

    /**
     * Shows the permission dialog at most once. The return exits the whole method at the first
     * item for this package whose view is currently laid out and is not a nested RecyclerView, and
     * items that are off screen are skipped.
     */
    fun notifyDownloadFailed(downloadEntity: DownloadEntity) {
        val packageList = adapter.findItemsByPackage(downloadEntity.packageName)
        packageList.forEach { info ->
            val view: View? = layoutManager.findViewByPosition(info.position)
            if (view != null && view !is RecyclerView) {
                DialogHelper.showPermissionDialog(requireContext(), downloadEntity)
                return
            }
        }
    }

    /**
     * Starting a pull pauses the video. Returning to None after a refresh or a two-level finish
     * resumes a paused video, or starts playback when there is no current video.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            pauseVideo()
        } else if ((oldState == RefreshState.TwoLevelFinish || oldState == RefreshState.RefreshFinish) && newState == RefreshState.None) {
            scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.also {
                if (it.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                    resumeVideo()
                }
            } ?: scrollCalculatorHelper.startPlay()
        }
        // While the two-level panel is open the list cannot scroll vertically; scrolling comes
        // back when the state returns to None.
        when (newState) {
            RefreshState.TwoLevel -> setLayoutScrollEnabled(false)
            RefreshState.None -> setLayoutScrollEnabled(true)
            else -> {}
        }
    }

    /**
     * Builds the handler chain. The pull-down push handler and the floating-window task are added
     * only when their argument flags allow it, and the scroll task is always added last.
     */
    fun setupHandlers() {
        val scrollTask = ScrollCalculatorTask(24, scrollCalculatorHelper)
        if (showPullDownPush) {
            dispatcher.addHandler(pushHandler)
        }
        if (showFloatingWindow) {
            val floatingWindowHandler = FloatingWindowTask(23)
            dispatcher.addHandler(floatingWindowHandler)
            // Floating-window data from the view model is fed into the task, and the windows the
            // task emits back are bound to the floating view.
            viewModel.floatingWindowsData.observe(
                viewLifecycleOwner,
                EventObserver { floatingWindowHandler.replaceData(it) }
            )
            floatingWindowHandler.windows.observe(viewLifecycleOwner, EventObserver { floatingWindows ->
                binding.floatingView.setFloatingWindows(
                    floatingWindows,
                    pageLocation,
                    customPageName,
                    floatingWindowHandler
                )
                floatViewHelper.attachFloatView(binding.floatingView)
            })
            // Expanding a floating window opens the welcome dialog, whose dismiss listener gets
            // this fragment and the floating-window task.
            binding.floatingView.setExpandListener { entity, scrollToWelcome ->
                CustomWelcomeDialogFragment.newInstance(
                    entity,
                    true,
                    this,
                    scrollToWelcome,
                    pageLocation
                ).apply {
                    setOnDismissListener(WelcomeDismissListener(this@CustomPageFragment, floatingWindowHandler))
                }.show(childFragmentManager, "custom_welcome_dialog")
            }
        }
        dispatcher.addHandler(scrollTask)
        (parentFragment as? BaseTabWrapperFragment)?.bindContent(dispatcher)
        // Without a host callback, the chain dispatches immediately.
        hostCallback?.attachChain(dispatcher) ?: dispatcher.dispatch()
    }

    /**
     * Returns the floating view's y coordinate in window space (index 1 of the location array), or
     * 0 before the view exists.
     */
    fun getBindingWindowY(): Int {
        if (!this::binding.isInitialized) {
            return 0
        }
        val array = IntArray(2)
        binding.floatingView.getLocationInWindow(array)
        return array[1]
    }

    /**
     * Arguments are read once here, and missing values fall back to empty strings, -1 or true.
     * initPage runs at the end, so the view model is configured before any observer in
     * onFirstVisible fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSubtitle(arguments?.getString("navigationTitle", "") ?: "")
        customPageId = arguments?.getString("custom_page_id", "") ?: ""
        customPageName = arguments?.getString("custom_page_name", "") ?: ""
        bottomTabId = arguments?.getString("bottom_tab_id", "") ?: ""
        bottomTabName = arguments?.getString("bottom_tab_name", "") ?: ""
        bottomTabIndex = arguments?.getInt("bottom_tab_index", -1) ?: -1
        tabIndex = arguments?.getInt("tab_index", -1) ?: -1
        showFloatingWindow = arguments?.getBoolean("key_show_floating_window", true) ?: true
        showPullDownPush = arguments?.getBoolean("key_show_pull_down_push", true) ?: true

        val tabName = arguments?.getString("tab_name", "") ?: ""
        val multiTabNavId = arguments?.getString("multi_tab_nav_id", "") ?: ""
        val multiTabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
        val link = arguments?.getParcelable<LinkEntity>(LinkEntity::class.java.simpleName)?.link ?: ""

        // The header view model is activity-scoped and keyed by multiTabNavId + link, so pages
        // with the same nav id and link share one instance. When both are empty the default key is
        // used.
        if (hasTabParent()) {
            val headerFactory = HeaderViewModel.Factory(multiTabNavId, multiTabNavName, link)
            val key = multiTabNavId + link
            headerViewModel = if (key.isEmpty()) {
                ViewModelProviders.of(requireActivity(), headerFactory).get(HeaderViewModel::class.java)
            } else {
                ViewModelProviders.of(requireActivity(), headerFactory).get(key, HeaderViewModel::class.java)
            }
        }
        // The bottom-tab view model is fetched only when a bottom tab id is present, so the
        // reselect observer in onFirstVisible exists only for bottom-tab pages.
        if (bottomTabId.isNotEmpty()) {
            val application = HaloApp.getInstance()
            val factory = BottomTabViewModel.Factory(application)
            bottomTabViewModel = ViewModelProviders.of(requireActivity(), factory).get(BottomTabViewModel::class.java)
        }
        // A single exposure source and a list of sources are both accepted and merged, with the
        // single one first.
        val exposureSourceList = arrayListOf<ExposureSource>()
        arguments?.getParcelable<ExposureSource>("exposure_source")?.let { exposureSourceList.add(it) }
        arguments?.getParcelableArrayList<ExposureSource>("exposure_source_list")?.let { exposureSourceList.addAll(it) }
        val page = ExposurePage(
            customPageId,
            0,
            entrance,
            true,
            exposureSourceList,
            hasTabParent()
        )
        // The activity's page level is copied with this page's bottom tab and tab positions. Its
        // label becomes the level string, or an empty string when the activity provides no page
        // level.
        val pageLevel = (activity as? PageLevelProvider)?.getPageLevel()?.copyWithPositions(bottomTabIndex, tabIndex)
        val levelString = pageLevel?.buildLabel(true) ?: ""
        pageLocation = PageLocation(
            bottomTabName,
            bottomTabIndex,
            levelString,
            multiTabNavName,
            multiTabNavId,
            tabIndex,
            tabName,
            customPageName,
            customPageId
        )
        viewModel.initPage(
            pageConfigure = page,
            searchTabViewModel = headerViewModel,
            pageLocation = pageLocation
        )
    }

    fun hasTabParent(): Boolean {
        return parentFragment is ToolbarWrapperFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the first inflation throws, the error message and app channel are logged and
        // inflation is tried once more; a second failure propagates.
        binding = try {
            FragmentCustomBinding.inflate(layoutInflater)
        } catch (e: Exception) {
            AnalyticsHelper.INSTANCE.logEvent(
                "VIEW_BINDING_BIND_ERROR",
                "digest",
                e.localizedMessage,
                "",
                HaloApp.getInstance().channel
            )
            FragmentCustomBinding.inflate(layoutInflater)
        }
        // contentView is set as well as returned.
        contentView = binding.root
        return contentView
    }

    /**
     * The video helper is released only if lazy load ever created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.release()
        }
    }

    /**
     * Forwards every download update to the adapter. It is registered in onVisible and
     * unregistered in onInvisible, and only after the adapter exists.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            adapter.onUpdateEvent(downloadEntity)
            if (downloadEntity.meta[""] == "FAILURE") {
                notifyDownloadFailed(downloadEntity)
            }
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            adapter.onUpdateEvent(downloadEntity)
        }
    }

    /**
     * Only "delete" status events reach the adapter, and only after lazy load has created it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        if (this::adapter.isInitialized && "delete" == status.status) {
            adapter.onDownloadStatus(status)
        }
    }

    /**
     * The search bar shows the tappable hint text rather than the edit field, and both the bar
     * root and the hint view open search.
     */
    private fun setupSearchBar(item: CustomPageModel.PageSwitch) {
        searchBarBinding?.root?.setPadding(
            dpToPxFloat(16f),
            dpToPxFloat(8f),
            dpToPxFloat(16f),
            dpToPxFloat(8f)
        )
        searchBarBinding?.root?.visibility = View.VISIBLE
        searchBarBinding?.etSearch?.visibility = View.GONE
        searchBarBinding?.searchTv?.visibility = View.VISIBLE
        updateSearchHint(item.topSearch)
        // setFocusable(int) exists only from API 26; 0 is View.NOT_FOCUSABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            searchBarBinding?.etSearch?.setFocusable(0)
        }
        listOf(searchBarBinding?.root, searchBarBinding?.searchTv).forEach { view ->
            view?.setOnClickListener { onSearchBarClick(item, it) }
        }
    }

    /**
     * Passes the hint currently shown as a string, together with the page's tab and page identity.
     */
    private fun onSearchBarClick(
        switch: CustomPageModel.PageSwitch,
        view: View
    ) {
        GameRouter.openGameSearch(
            requireContext(),
            switch.topSearch,
            searchBarBinding?.searchTv?.hint.toString(),
            "",
            "",
            bottomTabName,
            customPageId = customPageId,
            customPageName = customPageName
        )

    }

    /**
     * Package events are ignored until the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        if (this::adapter.isInitialized) {
            adapter.onPackageEvent(busFour)

        }
    }


    /**
     * A "Refresh" event re-applies the search hint from the current page data (an empty string
     * when there is none) and rebinds every item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (this::adapter.isInitialized && "Refresh" == reuse.type) {
            val item = viewModel.getMutablePageData().value
            val hint = item?.topSearch ?: ""
            updateSearchHint(hint)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Registers all observers, then reloads. The download menu appears only when the page is not
     * inside a main or tab wrapper.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        if (!isFromMainWrapper && !isFromTabWrapper) {
            setMenuRes(R.menu.menu_download)
        }

        // Reselecting this fragment's bottom tab while it is visible scrolls it back to the top.
        bottomTabViewModel?.selectedTab?.also {
            it.observe(viewLifecycleOwner) { tab ->
                if (isUserVisibleFlag && tab.id == bottomTabId) {
                    refresh()
                }
            }
        }

        viewModel.pageData_.run {
            observe(viewLifecycleOwner) {
                setSubtitle(it.title)
            }
        }

        // Game indexes are updated before the list is submitted. When the current load state's
        // second flag is true, the list jumps to the top once the diff is committed.
        viewModel.items.observe(viewLifecycleOwner) {
            val reset = viewModel.loadStateData.value?.second == true
            val list = it
            viewModel.updateGameIndex(list)
            adapter.submitList(list) {
                if (!reset) return@submitList
                context?.let { context ->
                    val smoothScroller = SlowSmoothScroller(context)
                    smoothScroller.targetPosition = 0
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }
        }

        // The pair holds the load state and an append flag. Append updates touch only the views
        // when loading finishes, while initial loads choose between the list, the error stub and
        // the empty stub.
        viewModel.loadStateData.observe(viewLifecycleOwner) {
            val state = it.first
            val isAppend = it.second
            binding.gameRefresh.isRefreshing = false
            if (isAppend) {
                if (state == LoadState.INIT_LOADED) {
                    // setVisible here is goneIf imported under another name, so these calls pass
                    // their argument straight to goneIf.
                    binding.gameList.setVisibleWithOptions(true)
                    noConnectionBinding?.root?.setVisible(true)
                    noneDataBinding?.root?.setVisible(true)
                }
            } else {
                val loading = state == LoadState.INIT_LOADING
                binding.gameList.setVisible(
                    state == LoadState.INIT_LOADING || state == LoadState.INIT_FAILED || state == LoadState.INIT_EMPTY
                )
                if (state == LoadState.INIT_FAILED) {
                    // Each stub is inflated only on its first use. The listener is set before
                    // inflating so that the binding and its retry button are captured, and later
                    // failures just show the existing view again.
                    if (noConnectionBinding == null) {
                        binding.reuseNoConnectionStub.setOnInflateListener { _, view ->
                            noConnectionBinding = ReuseNoConnectionBinding.bind(view)
                            noConnectionBinding?.root?.visibility = View.VISIBLE
                            noConnectionBinding?.btnRefresh?.setOnClickListener {
                                // Retry calls loadPage with false.
                                viewModel.loadPage(false)
                            }
                        }
                        binding.reuseNoConnectionStub.inflateViewStub()
                    } else {
                        noConnectionBinding?.root?.visibility = View.VISIBLE
                    }
                } else if (state == LoadState.INIT_EMPTY) {
                    if (noneDataBinding == null) {
                        binding.reuseNoDataStub.setOnInflateListener { _, view ->
                            noneDataBinding = ReuseNoneDataBinding.bind(view)
                            noneDataBinding?.root?.visibility = View.VISIBLE
                        }
                        binding.reuseNoDataStub.inflateViewStub()
                    } else {
                        noneDataBinding?.root?.visibility = View.VISIBLE
                    }
                } else {
                    noConnectionBinding?.root?.let { root ->
                        root.setVisible(true)
                    }
                    noneDataBinding?.root?.let { root ->
                        root.setVisible(true)
                    }
                }
                // The loading view and the surface background are applied while loading; once
                // loading ends the root background becomes transparent.
                if (loading) {
                    binding.reuseLoading.root.setVisible(false)
                    binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
                } else {
                    binding.reuseLoading.root.setVisible(true)
                    binding.root.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            adapter.setLoadStatus(state)
            // After the first page loads, visible items are recomputed 100 ms later and an idle
            // scroll state (0) is fed to the helper, so autoplay can pick a video without any user
            // scroll.
            if (state == LoadState.INIT_LOADED) {
                AppExecutors.mainExecutor().postDelayed({
                    updateVisibleItems()
                    scrollCalculatorHelper.onScrollStateChanged(0)
                }, 100)
            }
            // Any state other than INIT_LOADING tells a PullDownHost parent that loading has
            // finished.
            if (state != LoadState.INIT_LOADING) {
                (parentFragment as? PullDownHost)?.onLoadFinished()
            }
        }

        viewModel.clickEventsLive.run {
            observe(viewLifecycleOwner, EventObserver { pair ->
                (parentFragment as? ISearchToolbarTab)?.onTabSwitch(
                    pair.first,
                    customPageId,
                    pair.second
                )
            })
        }

        // While a pull-down push is present the refresh gesture is disabled, and a null push
        // re-enables it.
        viewModel.getPullDownPushData().run {
            observe(viewLifecycleOwner) {
                setRefreshEnabled(it == null)
                forwardPullDownPush(it)
            }
        }

        // The search bar is inflated only when the page is not the home page and has a topSearch
        // value. On first inflation the refresh layout is re-anchored below the bar.
        viewModel.getMutablePageData().observe(viewLifecycleOwner) { item ->
            if (!requireArguments().getBoolean("isHome", false) && item.topSearch.isNotEmpty()) {
                if (searchBarBinding == null) {
                    binding.reuseSearchBarStub.setOnInflateListener { _, view ->
                        searchBarBinding = LayoutSearchBarBinding.bind(view)
                        binding.gameRefresh.also {
                            it.layoutParams = (it.layoutParams as
                                    RelativeLayout.LayoutParams).apply {
                                addRule(RelativeLayout.BELOW, R.id.reuseSearchBar)
                            }
                        }
                        setupSearchBar(item)
                    }
                    binding.reuseSearchBarStub.inflateViewStub()
                } else {
                    setupSearchBar(item)
                }
            }
            val tabNavId = requireArguments().getString("multi_tab_nav_id", "")
            // The parent's search style follows topSearch only when the page is not inside a
            // multi-tab nav.
            if (tabNavId.isEmpty() && item.topSearch.isNotEmpty()) {
                (parentFragment as? ISearchToolbarTab)?.updateSearchStyle(
                    BottomTab.SearchStyle(styleType = item.topSearch)
                )
            }
        }

        // DSP ad games go to the click handler, open mini games launch directly, and every other
        // game opens the detail page.
        viewModel.gameClickData.observe(viewLifecycleOwner, EventObserver { pair ->
            val converId = pair.first
            val entity = pair.second
            if (entity.isDspAdGame()) {
                GameClickHandler.INSTANCE.onGameClick(requireContext(), entity, converId)
            } else if (entity.isMiniGame() && !entity.isMiniGameClosed()) {
                MiniGameHelper.launch(entity)
            } else {
                GameDetailActivity.startGameDetailActivity(
                    requireContext(),
                    entity.id,
                    converId,
                    entity.exposureEvent
                )
            }
        })

        viewModel.subjectClickedData.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openSubject(
                requireContext(),
                it.id ?: "",
                it.name,
                "",
                null,
                it.type
            )
        })

        viewModel.subjectTypeUpdateData.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openSubject(
                requireContext(),
                it.first.id,
                it.first.title,
                "",
                null,
                it.second
            )
        })

        // Subject item events and clicks are handled by dedicated observer classes that receive
        // the view model and this fragment.
        viewModel.subjectItemEventData.observe(
            viewLifecycleOwner,
            EventObserver(ItemSubjectObserver(viewModel, this))
        )
        viewModel.subjectItemClickData.observe(
            viewLifecycleOwner,
            EventObserver(ItemSubjectClickObserver(viewModel, this))
        )
        viewModel.linkLive.observe(viewLifecycleOwner, EventObserver {
            val (link, converId, path) = it
            GameRouter.openLink(requireContext(), link, converId, path)
        })
        viewModel.itemHideData.observe(viewLifecycleOwner, EventObserver {
            requireContext().startActivity(
                InterestedGameActivity.companion.createIntent(
                    requireContext(),
                    viewModel.getPageConfigure().pageId.toString()
                )
            )
        })
        viewModel.itemDismissData.observe(viewLifecycleOwner, EventObserver {
            requireContext().startActivity(
                DiscoveryActivity.companion.getTargetIntent(
                    requireContext(),
                    viewModel.getPageConfigure().pageId.toString(),
                    null
                )
            )
        })
        viewModel.linkClickData.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openLink(requireContext(), it.first, "", "", it.second)
        })
        viewModel.moreEventsLive.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openUserHome(requireContext(), it, "", "")
        })
        viewModel.ratingCommentData.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openUserHome(requireContext(), it.user.id)
        })
        viewModel.exposureData.observe(viewLifecycleOwner, EventObserver {
            GameDetailActivity.startGameDetailActivity(
                requireContext(),
                it.first,
                "",
                it.second
            )
        })
        viewModel.linkClickLive.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openLink(requireContext(), it.first, "", "", it.second)
        })
        viewModel.linkEventsLive.observe(viewLifecycleOwner, EventObserver {
            startActivity(
                CustomSolvaTiaDetailActivity.newIntent(requireContext(), it.first.id, 3, it.second)
            )
        })
        viewModel.pageClickData.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openLink(requireContext(), it.link.type, it.data.id, it.data.name, "")
        })
        viewModel.pageEventData.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openCustomCollection(
                requireContext(),
                it.data.id,
                entrance = ""
            )
        })

        // Scroll offsets published by the shared header view model are copied into this page's
        // view model.
        headerViewModel?.scrollOffsetLive?.observe(viewLifecycleOwner) {
            viewModel.setScrollOffset(it)
        }

        // Reports a page view built from the PageLocation fields together with the fragment's
        // entrance.
        pageLocation.run {
            SensorsBridge.trackViewCustomPage(
                bottomTabName,
                severalTabPageIdValue,
                severalTabPageNameValue,
                tabPosition,
                tabContent,
                pageIdValue,
                pageNameValue,
                entrance
            )
        }

        // Called last, after every observer above is registered.
        viewModel.reload()
    }

    /**
     * This mirrors onVisible: the video is paused and its progress saved, the download watcher is
     * removed, and the chain is detached from the host.
     */
    override fun onInvisible() {
        super.onInvisible()
        pauseVideo()
        if (this::adapter.isInitialized) {
            DownloadManager.getManager().unregisterCallback(downloadListener)
        }
        hostCallback?.detachChain(dispatcher)
        GlobalActivityState.INSTANCE.updateTopPageTitle(requireActivity())
    }

    /**
     * Any pull-down push already held by the view model is forwarded again, so the parent shows it
     * when the page becomes visible.
     */
    override fun onVisible() {
        super.onVisible()
        resumeVideo()
        if (this::adapter.isInitialized) {
            DownloadManager.getManager().registerCallback(downloadListener)
        }
        viewModel.getPullDownPushData().value?.also { forwardPullDownPush(it) }
        hostCallback?.attachChain(dispatcher)
        GlobalActivityState.INSTANCE.updateTopPageTitle(requireActivity())
    }

    /**
     * Used by the items observer to return to position 0 after a reset list has been submitted.
     */
    class SlowSmoothScroller(
        context: Context
    ) : LinearSmoothScroller(context) {

        // A near-zero time per pixel makes the scroll to the top practically instant.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 0.0001F
        }

    }

}
