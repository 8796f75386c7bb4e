/*
 * Hosts the home feed in a lazily inflated fragment. HomeViewModel supplies items and load state,
 * and HomeFragmentAdapter renders them. The parent search-tool fragment feeds home data in and
 * gets scroll offsets and item-position changes back. Autoplay video is driven by
 * ScrollCalculatorHelper, which is fed the visible range on every scroll and re-armed after the
 * first load, or once the start-ad container leaves the view hierarchy. Visibility changes pause
 * or resume the current video, the slide and gallery auto-scrolling, and the download observer.
 * The observers set up in bindViewModels touch binding and listAdapter, which onRealLayoutInflated
 * assigns, so their values must not arrive before inflation.
 */
package com.gh.gamecenter.home

import manager.EventBusHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.toggleSelf
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.view.OffsetLinearLayoutManager
import com.gh.gamecenter.core.provider.ICsjAdProvider
import com.gh.gamecenter.databinding.FragmentMainHomeBinding
import com.gh.gamecenter.eventbus.EBDiscoverChanged
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.fragment.HomeSearchToolWrapperFragment
import com.gh.gamecenter.fragment.HomeSearchToolWrapperViewModel
import game.gallery.GameGallerySlideViewHolder
import com.gh.gamecenter.home.slide.HomeSlideListAdapter
import com.gh.gamecenter.home.test_v2.HomeGameTestV2ViewModel
import home.testv2.HomeItemGameTestV2ViewHolder
import com.gh.gamecenter.home.video.AutomaticVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import watcher.ExposureCallbackImpl
import org.greenrobot.eventbus.Subscribe
import scroll.ScrollCalculatorHelper
import org.greenrobot.eventbus.ThreadMode
import executor.MainThreadHelper
import t00.b_2
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import dialog.CommentDialogs
import app.paging.LoadState
import util.Md5Util
import utils.PreferenceHelper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class HomeFragment : LazyFragment() {

    private lateinit var binding: FragmentMainHomeBinding

    private lateinit var viewModel: HomeViewModel

    private lateinit var homeSearchViewModel: HomeSearchToolWrapperViewModel

    private lateinit var homeGameTestV2ViewModel: HomeGameTestV2ViewModel

    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var automaticLayoutManager: OffsetLinearLayoutManager

    private val disposables = b_2()

    private lateinit var exposureListener: ExposureListener

    /**
     * Public lateinit assigned in onRealLayoutInflated; callers that may run earlier check
     * isInitialized first.
     */
    lateinit var listAdapter: HomeFragmentAdapter

    private lateinit var scrollCalculatorHelper: ScrollCalculatorHelper

    /**
     * Registered only while the fragment is visible, so download progress reaches the adapter only
     * then; a failed unzip also goes to retryFailedDownload.
     */
    private val downloadStatusListener = object : DownloadListener {
        override fun onDataInit(download: DownloadEntity) {
            listAdapter.onDownloadProgress(download)
        }

        override fun onDataChanged(download: DownloadEntity) {
            listAdapter.onDownloadProgress(download)
            // Only a meta entry "unzip_status" equal to "FAILURE" goes further; any other value or
            // a missing key just updates progress.
            if (download.meta["unzip_status"] == "FAILURE") {
                retryFailedDownload(download)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_main_home
    }

    /**
     * Mirrors onFragmentVisible step for step: saves the video position, detaches the download
     * observer, and stops carousel and gallery scrolling.
     */
    override fun onFragmentInvisible() {
        pauseVideo()
        EventBusHolder.getInstance().removeObserver(downloadStatusListener)
        updateGalleryPlayback(false)
    }

    override fun onFragmentVisible() {
        resumeVideo()
        EventBusHolder.getInstance().addObserver(downloadStatusListener)
        updateGalleryPlayback(true)
    }

    /**
     * Saves the current autoplay video's position, keyed by the MD5 of its URL, so resumeVideo can
     * look it up; a video with an empty URL is paused but nothing is saved.
     */
    private fun pauseVideo() {
        scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.also {
            it.cancelAutoPlay()
            it.onVideoPause()
            val position = it.getCurrentPosition()
            val url = it.url
            if (url.isNotEmpty()) {
                val key = Md5Util.getContentMD5(url)
                ScrollCalculatorHelper.savePlayPosition(key, position)
            }
        }
    }

    /**
     * Reads the position saved by pauseVideo and applies it 50 ms later through
     * restoreVideoPlayback; with no current video or an empty URL, playback is left alone.
     */
    private fun resumeVideo() {
        scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.also {
            val url = it.url
            if (url.isNotEmpty()) {
                val key = Md5Util.getContentMD5(url)
                val position = ScrollCalculatorHelper.getPlayPosition(key)
                handler.postDelayed({ restoreVideoPlayback(position) }, 50)
            }
        }
    }

    private fun restoreVideoPlayback(position: Long) {
        // A position of 0 counts as nothing saved, so the player is released instead of resumed;
        // otherwise it seeks, resumes and re-applies the mute preference, which reads as muted
        // when "video_play_mute" was never stored.
        if (position != 0L) {
            scrollCalculatorHelper.currentVideo<GSYVideoView>()?.seekTo(position)
            scrollCalculatorHelper.currentVideo<GSYVideoView>()?.onVideoResume(false)
            if (PreferenceHelper.getBoolean("video_play_mute", true)) {
                scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.mute()
            } else {
                scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.unMute()
            }
        } else {
            scrollCalculatorHelper.currentVideo<GSYVideoView>()?.release()
        }
    }

    /**
     * Hands the visible adapter range to the autoplay helper; with items 2 through 5 on screen
     * this calls onScroll(2, 5).
     */
    private fun updateScrollRange() {
        val firstVisibleItem = automaticLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = automaticLayoutManager.findLastVisibleItemPosition()
        scrollCalculatorHelper.onScroll(firstVisibleItem, lastVisibleItem)
    }

    /**
     * Clearing the recycled pool forces new view holders, and rebinding every item redraws them
     * with current data; each step is skipped while the view or adapter does not exist yet.
     */
    override fun refreshListOnResume() {
        super.refreshListOnResume()
        if (::binding.isInitialized) {
            binding.gameList.recycledViewPool.clear()
            if (::listAdapter.isInitialized) {
                listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount)
            }
            if (isFragmentVisible()) {
                reportScrollOffset()
            }

            // The slide carousel is a nested RecyclerView inside the item at adapter position 0;
            // if that item is not laid out, the chain yields null and nothing is rebound.
            val layoutManager = binding.gameList.layoutManager
            val firstItemView = layoutManager?.findViewByPosition(0)
            val recyclerView = firstItemView?.findViewById<RecyclerView>(R.id.recycler_view)
            val adapter = recyclerView?.adapter
            if (adapter is HomeSlideListAdapter) {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }

    /**
     * Shows the unzip-failure dialog at most once: it takes the first item for the package whose
     * view is laid out and is not itself a RecyclerView, then stops; if no item qualifies, nothing
     * is shown.
     */
    fun retryFailedDownload(downloadEntity: DownloadEntity) {
        val packageName = downloadEntity.packageName
        val items = listAdapter.findItemsByPackage(packageName)
        for (item in items) {
            val view = layoutManager.findViewByPosition(item.position)
            if (view != null && view !is RecyclerView) {
                CommentDialogs.showUnzipFailureDialog(requireContext(), downloadEntity)
                break
            }
        }
    }

    /**
     * 暂停或运行首页自动播放
     */
    fun setAutomaticScrollEnabled(isRunning: Boolean) {
        // The guard makes this a no-op until onRealLayoutInflated has created the layout manager.
        if (::automaticLayoutManager.isInitialized) {
            automaticLayoutManager.setScrollEnabled(isRunning)
        }
    }

    override fun bindViewModels() {
        // Both view models are scoped to this fragment, and the test-v2 one is handed to
        // HomeViewModel before any observer is attached.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        homeGameTestV2ViewModel =
            ViewModelProviders.of(this).get(HomeGameTestV2ViewModel::class.java)
        viewModel.setGameTestV2ViewModel(homeGameTestV2ViewModel)
        homeSearchViewModel = if ("".isEmpty()) {
            ViewModelProviders.of(requireActivity()).get(HomeSearchToolWrapperViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity()).get(
                "",
                HomeSearchToolWrapperViewModel::class.java
            )
        }
        // Single-tab mode only when the "tab_count" argument is exactly 1; with no arguments the
        // comparison is null == 1, which is false.
        viewModel.setSingleTab(arguments?.getInt("tab_count") == 1)
        super.bindViewModels()

        viewModel.itemList.observeNonNull(this) { list ->
            listAdapter.submitList(list)
        }

        viewModel.loadStatus.observeNonNull(this) { state ->
            binding.gameRefresh.isRefreshing = false
            // Views are toggled only for the two initial-load states; every state, list-level ones
            // included, is also passed on to the adapter.
            binding.gameRefresh.toggleSelf(state == LoadState.INIT_FAILED)
            binding.gameList.toggleSelf(state == LoadState.INIT_LOADING)
            binding.reuseNoConnection.root.toggleSelf(state != LoadState.INIT_FAILED)
            binding.reuseLoading.root.toggleSelf(state != LoadState.INIT_LOADING)
            listAdapter.setLoadState(state)

            // Same container lookup as installAdHierarchyListener: the SDK container id when the
            // ARouter path resolves to an ICsjAdProvider, otherwise the plain start-ad container.
            val adProvider = ARouter.getInstance().build("/beizi/beizi").navigation() as? ICsjAdProvider
            val adView =
                requireActivity().findViewById<View>(if (adProvider != null) R.id.sdkStartAdContainer else R.id.startAdContainer)
            // Autoplay is re-armed here only when no start-ad container is present; if it is,
            // installAdHierarchyListener re-arms autoplay once it is removed. State 0 passed below
            // is RecyclerView's idle scroll state.
            if (state == LoadState.INIT_LOADED && adView == null) {
                // 延迟后重新计算自动播放位置
                MainThreadHelper.getUiExecutor().executeWithDelay({
                    updateScrollRange()
                    scrollCalculatorHelper.onScrollStateChanged(0)
                }, 100)
                // The parent is told that home data has loaded only on this no-ad path.
                val parent = parentFragment
                if (parent is HomeSearchToolWrapperFragment) {
                    parent.onHomeLoaded()
                }
            }
        }

        // Home data comes through the activity-scoped search-tool view model; pull-to-refresh is
        // disabled whenever a homePush is present.
        homeSearchViewModel.homeData.observeNonNull(this) { data ->
            viewModel.setHomeData(data)
            binding.gameRefresh.isEnabled = data.homePush == null
        }

        // Looks up the ad container once, at bind time; if the activity has no such view then,
        // nothing is watched.
        installAdHierarchyListener()
    }

    override fun onRealLayoutInflated(inflatedView: View) {
        super.onRealLayoutInflated(inflatedView)
        binding = FragmentMainHomeBinding.bind(inflatedView)
        // Created before the adapter, which receives it; it looks for R.id.autoVideoView inside
        // list items.
        scrollCalculatorHelper = ScrollCalculatorHelper(binding.gameList, R.id.autoVideoView, 0)
        binding.gameRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_theme
            )
        )
        binding.gameRefresh.isRefreshing = false
        val context = requireContext()
        // layoutManager and automaticLayoutManager are the same OffsetLinearLayoutManager
        // instance, so both see the same positions and offsets.
        automaticLayoutManager = OffsetLinearLayoutManager(context)
        layoutManager = automaticLayoutManager

        // The trailing lambda forwards item position changes to a HomeSearchToolWrapperFragment
        // parent and does nothing under any other parent.
        listAdapter = HomeFragmentAdapter(
            context, this, viewModel, homeGameTestV2ViewModel,
            layoutManager, scrollCalculatorHelper
        ) { adapterPosition ->
            val parent = parentFragment
            if (parent is HomeSearchToolWrapperFragment) {
                parent.onItemPositionChanged(adapterPosition)
            }
        }
        exposureListener = ExposureListener(this, listAdapter)

        (binding.gameList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false // 取消submitList 时的局部变更动画
        binding.gameList.layoutManager = layoutManager
        binding.gameList.adapter = listAdapter
        val callback = ExposureCallbackImpl()
        // The watcher listens to both global layout and scrolling, so test-v2 holders are also
        // reported when the list lays out without moving, for example after submitList.
        val holderWatcher = ViewHolderWatcher(HomeItemGameTestV2ViewHolder::class.java, callback)
        binding.gameList.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutWatcher(
                holderWatcher,
                binding.gameList
            )
        )
        binding.gameList.addOnScrollListener(holderWatcher)
        binding.gameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (parentFragment is HomeSearchToolWrapperFragment) {
                    // The offset stored for item 0, or 0 when the map has no entry, and the total
                    // vertical scroll offset go to the parent only while its current tab is
                    // "home".
                    val offset = automaticLayoutManager.offsets[0] ?: 0
                    val parent = (parentFragment as HomeSearchToolWrapperFragment)
                    if (parent.getCurrentTabEntity()?.tab == "home") {
                        parent.updateScrollOffset(offset, binding.gameList.computeVerticalScrollOffset())
                    }
                }
                // Runs on every scroll event, whatever the parent, so autoplay follows the visible
                // range.
                updateScrollRange()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollCalculatorHelper.onScrollStateChanged(newState)
                // A new page loads only when scrolling stops with the last adapter item visible.
                // With 20 items, last visible position 19 plus SCROLL_STATE_IDLE calls
                // loadNextPage(false); position 18, or a scroll still settling, does not.
                val lastItem = layoutManager.findLastVisibleItemPosition()
                if (lastItem == listAdapter.itemCount - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.loadNextPage(false)
                }
            }
        })
        binding.gameList.addOnScrollListener(exposureListener)
        binding.gameRefresh.setOnRefreshListener { onRefresh() }
        // Retry from the no-connection view goes back to INIT_LOADING and reloads home data, which
        // then reaches HomeViewModel through the homeData observer.
        binding.reuseNoConnection.root.setOnClickListener {
            viewModel.loadStatus.postValue(LoadState.INIT_LOADING)
            homeSearchViewModel.loadData(true)
        }
    }


    /**
     * Public and used by pull-to-refresh; the guard makes it a no-op before bindViewModels. The
     * order is: clear state, show list-level loading, reload home data, then refresh the list.
     */
    fun onRefresh() {
        if (::viewModel.isInitialized) {
            viewModel.reset()
            viewModel.loadStatus.postValue(LoadState.LIST_LOADING)
            homeSearchViewModel.loadData(true)
            viewModel.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // The helper is created in onRealLayoutInflated, so a fragment destroyed before inflation
        // skips the release.
        if (::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.release()
        }
    }

    /**
     * Returns null if the fragment view is gone, the list is missing, or item 0 is not laid out.
     */
    fun findPlaceholderView(): View? {
        val parent = view
        val recyclerView = parent?.findViewById<RecyclerView>(R.id.game_list)
        val layoutManager = recyclerView?.layoutManager
        val firstItemView = layoutManager?.findViewByPosition(0)
        return firstItemView?.findViewById(R.id.placeholderView)
    }

    /**
     * Starts or stops the slide carousel in item 0 and the scrolling of every gallery holder
     * currently in the visible range.
     */
    private fun updateGalleryPlayback(play: Boolean) {
        val layoutManager = binding.gameList.layoutManager
        val firstItemView = layoutManager?.findViewByPosition(0)
        val recyclerView = firstItemView?.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = recyclerView?.adapter
        if (adapter is HomeSlideListAdapter) {
            if (play) {
                adapter.startAutoScroll()
            } else {
                adapter.stopAutoScroll()
            }
        }
        // Without a LinearLayoutManager both ends fall back to 0, so only position 0 is checked;
        // an empty list gives -1..-1, where no holder is found.
        val start = (binding.gameList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val end = (binding.gameList.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        for (i in start..end) {
            val holder = binding.gameList.findViewHolderForAdapterPosition(i)
            if (holder is GameGallerySlideViewHolder) {
                if (play) {
                    holder.resumeScrolling()
                } else {
                    holder.pauseScrolling()
                }
            }
        }
    }

    /**
     * CSJAD_START
     * 检测上层启动广告视图是否被移除，从而重新计算自动播放
     */
    private fun installAdHierarchyListener() {

        // 判断是否有聚合启动页配置
        val provider = ARouter.getInstance().build("/beizi/beizi").navigation() as? ICsjAdProvider
        // The listener goes on the container's parent, since a removal is reported there; a null
        // container or a parent that is not a ViewGroup means nothing is installed.
        val adContainer =
            requireActivity().findViewById<View>(if (provider != null) R.id.sdkStartAdContainer else R.id.startAdContainer)

        val holderGroup = adContainer?.parent as? ViewGroup
        holderGroup?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {

                // Acts only when the removed child is the ad container and the initial load has
                // finished; it then re-arms autoplay after 100 ms. If the ad goes before
                // INIT_LOADED, the loadStatus observer's no-ad branch covers the first load
                // instead.
                if (viewModel.loadStatus.value == LoadState.INIT_LOADED && child == adContainer) {
                    MainThreadHelper.getUiExecutor().executeWithDelay({
                        updateScrollRange()
                        scrollCalculatorHelper.onScrollStateChanged(0)
                    }, 100)

                    // Unregistering here makes the re-arm happen at most once.
                    holderGroup.setOnHierarchyChangeListener(null)
                }
            }
        })
    }
    /**
     *CSJAD_END
     */

    /**
     * 向父页面同步当前的滑动偏移
     */
    private fun reportScrollOffset() {

        // Same report as the scroll listener but without the "home" tab check; refreshListOnResume
        // calls it only while the fragment is visible.
        if (parentFragment is HomeSearchToolWrapperFragment) {
            if (::automaticLayoutManager.isInitialized) {
                val offset = automaticLayoutManager.offsets[0] ?: 0
                (parentFragment as HomeSearchToolWrapperFragment).updateScrollOffset(
                    offset,
                    binding.gameList.computeVerticalScrollOffset()
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(download: EBDownloadStatus) {
        // Only "delete" status events reach the adapter; all other statuses are ignored here.
        if ("delete" == download.status) {
            listAdapter.onDownloadStatus(download)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        if (::listAdapter.isInitialized) {
            // Every item for the event's package is refreshed in place; game status is then
            // recomputed even when the adapter does not exist yet.
            val items = listAdapter.findItemsByPackage(busFour.packageName)
            for (item in items) {
                listAdapter.refreshItemForPackage(item.position, busFour.packageName)
            }
        }
        viewModel.updateGameStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        // A "Refresh" event rebinds the whole list; every reuse event recomputes game status.
        if (::listAdapter.isInitialized && "Refresh" == reuse.type) {
            listAdapter.notifyDataSetChanged()
        }
        viewModel.updateGameStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(changed: EBDiscoverChanged) {
        // Any discover change triggers a refresh of the home list through the view model.
        viewModel.refresh()
    }
}
