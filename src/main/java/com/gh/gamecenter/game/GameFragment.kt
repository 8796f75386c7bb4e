/*
 * Shows one block's game list, loaded lazily. onFirstVisible creates the view models and observes
 * load state, items and scroll-to-top events. onAfterLazyLoad binds the views and builds the
 * adapter, scroll listeners and skeleton. Both steps fill the lateinit fields (view model,
 * adapter, layout manager, ScrollCalculatorHelper), which are then shared by the show/hide hooks,
 * the download listener and the EventBus handlers. onAfterLazyLoad reads mViewModel and
 * mHomeGameTestV2ViewModel, which are assigned only in onFirstVisible, so both view models must
 * exist before it runs. Hiding and showing pause and resume inline video, the download observer
 * and the adapter's auto-scroll.
 */
package com.gh.gamecenter.game

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibleIf
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.FragmentGameBinding
import com.gh.gamecenter.eventbus.EBDiscoverChanged
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.home.test_v2.HomeGameTestV2ViewModel
import com.gh.gamecenter.home.test_v2.HomeItemGameTestV2ViewHolder
import com.fenrovio.assistant.HaloApp
import com.gh.common.util.DialogUtils
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import core.AppExecutors
import manager.DownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.LoadState
import com.gh.common.util.MD5Utils
import utils.PreferenceHelper
import video.ScrollCalculatorHelper
import watcher.GameTestV2VisibilityCallback

/**
 * Open so a subclass can supply a different view model through createViewModel.
 */
open class GameFragment : LazyFragment() {

    private lateinit var mBinding: FragmentGameBinding
    private lateinit var mViewModel: BaseGameViewModel
    private lateinit var mListAdapter: GameFragmentAdapter
    private lateinit var mSkeleton: SkeletonScreen
    private lateinit var mExposureListener: ExposureListener
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mScrollCalculatorHelper: ScrollCalculatorHelper

    private lateinit var mHomeGameTestV2ViewModel: HomeGameTestV2ViewModel

    /**
     * Can fire before lazy loading has bound the views, hence the guard; rebinding every row lets
     * each row take the new colours.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (::mListAdapter.isInitialized && ::mBinding.isInitialized) {
            mListAdapter.notifyItemRangeChanged(0, mListAdapter.itemCount)
            mBinding.gameList.setBackgroundColor(getColorByIdWithContext(2131100687, requireContext()))
        }
    }

    /**
     * Pauses the helper's current video and stores its position under the MD5 of its URL, the key
     * resumeVideoPlayback later reads; nothing is stored when there is no video view or the URL is
     * empty.
     */
    private fun savePlaybackPosition() {
        val videoView = mScrollCalculatorHelper.getVideoView() ?: return

        videoView.prepareForPause()
        videoView.onVideoPause()

        val position = videoView.getCurrentPosition()
        val url = videoView.getUrl()
        if (url.isNotEmpty()) {
            ScrollCalculatorHelper.savePlayPosition(MD5Utils.getContentMD5(url), position)
        }
    }

    /**
     * Restores the position saved by savePlaybackPosition for the current video's URL.
     */
    private fun resumeVideoPlayback() {
        val videoView = mScrollCalculatorHelper.getVideoView() ?: return

        val url = videoView.getUrl()
        if (url.isNotEmpty()) {
            val savedPosition = ScrollCalculatorHelper.getPlayPosition(MD5Utils.getContentMD5(url))
            // After 50 ms the video view is fetched again on each call, since the helper may hold
            // a different one by then. A stored 0 releases the player instead of resuming it; any
            // other value seeks, resumes and applies the mute preference, which defaults to muted.
            handler.postDelayed({
                if (savedPosition != 0L) {
                    mScrollCalculatorHelper.getVideoView()?.seekTo(savedPosition)
                    mScrollCalculatorHelper.getVideoView()?.onVideoResume(false)
                    if (PreferenceHelper.getBoolean("video_play_mute", true)) {
                        mScrollCalculatorHelper.getVideoView()?.mute()
                    } else {
                        mScrollCalculatorHelper.getVideoView()?.unmute()
                    }
                } else {
                    mScrollCalculatorHelper.getVideoView()?.release()
                }
            }, 50)
        }
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_game
    }

    /**
     * Builds the view model from the "blockData" and "isHome" arguments; isHome is false when
     * arguments are missing. The EventBus handlers cast the result to GameViewModel, so an
     * override must return one.
     */
    open fun createViewModel(): BaseGameViewModel {
        val factory = GameViewModel.Factory(
            HaloApp.getInstance().getApplication(),
            arguments?.getParcelable("blockData"),
            arguments?.getBoolean("isHome", false) ?: false
        )
        return ViewModelProviders.of(this, factory)[BaseGameViewModel::class.java]
    }

    override fun onFirstVisible() {
        mViewModel = createViewModel()
        mViewModel.setPageTitle(mEntrance)

        // The test view model gets the same block label and recommend entity, and is then handed
        // to mViewModel as its download helper.
        mHomeGameTestV2ViewModel = ViewModelProviders.of(this)[HomeGameTestV2ViewModel::class.java]
        mHomeGameTestV2ViewModel.setTabTitle("板块")
        mHomeGameTestV2ViewModel.setSubjectRecommend(mViewModel.getRecommendEntity())

        mViewModel.setDownloadHelper(mHomeGameTestV2ViewModel)

        super.onFirstVisible()

        // Drives the visible views from the load state: the error view appears only on
        // INIT_FAILED, and the skeleton only during INIT_LOADING.
        mViewModel.getStateLiveData().observe(this) { loadStatus ->
            loadStatus ?: return@observe
            val initFailed = loadStatus == LoadState.INIT_FAILED
            val initLoading = loadStatus == LoadState.INIT_LOADING

            mBinding.gameRefresh.isRefreshing = false
            setViewGoneOrVisible(mBinding.gameRefresh, initFailed)
            setViewGoneOrVisible(mBinding.gameList, initLoading)
            setViewGoneOrVisible(mBinding.noConnection.root, !initFailed)

            mListAdapter.setLoadStatus(loadStatus)

            mBinding.noConnection.root.visibility = if (initFailed) View.VISIBLE else View.GONE

            // While loading, the root takes a solid background under the skeleton and saved
            // position states are cleared; any other state makes it transparent.
            if (!initLoading) {
                mBinding.root.setBackgroundColor(Color.TRANSPARENT)
                mSkeleton.hide()
            } else {
                mBinding.root.setBackgroundColor(
                    getColorByIdWithContext(
                        2131100687,
                        requireContext()
                    )
                )
                mSkeleton.show()
                mViewModel.clearPositionStates()
            }

            // For every state except INIT_LOADED, after 100 ms the visible range is reported and
            // an idle scroll is simulated, so the helper can choose a video to autoplay once
            // layout settles.
            if (loadStatus != LoadState.INIT_LOADED) {
                AppExecutors.mainExecutor().postDelayed({
                    reportVisibleRange()
                    mScrollCalculatorHelper.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
                }, 100)
            }
        }

        mViewModel.getItemsLiveData().observe(this) { list ->
            list ?: return@observe
            // The list is cast to MutableList before the adapter takes it.
            mListAdapter.setItemDataList(list as MutableList)
        }

        // Any event from the view model returns the list to the top.
        mViewModel.getEventLiveData().observe(this) {
            mBinding.gameList.scrollToPosition(0)
        }


        setToolbarTitle(mViewModel.getRecommendEntity()?.name)
    }

    /**
     * The download observer is removed even when the adapter was never built; onShown adds it back
     * only once the adapter exists.
     */
    override fun onHidden() {
        super.onHidden()
        savePlaybackPosition()
        DownloadManager.getInstance().removeObserver(mDownloadListener)
        if (::mListAdapter.isInitialized) {
            mListAdapter.setAutoScroll(false)
            mListAdapter.refreshFirstItem()
        }
    }

    override fun onShown() {
        super.onShown()
        resumeVideoPlayback()
        if (::mListAdapter.isInitialized) {
            DownloadManager.getInstance().addObserver(mDownloadListener)
            mListAdapter.setAutoScroll(true)
            mListAdapter.refreshFirstItem()
        }
    }

    /**
     * The helper exists only after lazy loading, so it is released only if it was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mScrollCalculatorHelper.isInitialized) {
            mScrollCalculatorHelper.release()
        }
    }

    /**
     * Both positions are -1 (RecyclerView.NO_POSITION) when no item is laid out; they are passed
     * on as they are.
     */
    private fun reportVisibleRange() {
        val first = mLayoutManager.findFirstVisibleItemPosition()
        val last = mLayoutManager.findLastVisibleItemPosition()
        mScrollCalculatorHelper.updateVisibleRange(first, last)
    }

    /**
     * Only "delete" statuses reach the adapter; all other statuses are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        if (!::mListAdapter.isInitialized)
            return
        if ("delete" == status.status) {
            mListAdapter.onDownloadStatusChanged(status)
        }
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()

        mBinding = FragmentGameBinding.bind(rootView)

        // The helper looks for video views by R.id.autoVideoView inside the list's rows.
        mScrollCalculatorHelper = ScrollCalculatorHelper(
            mBinding.gameList,
            R.id.autoVideoView, 0
        )

        mBinding.gameRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                2131100469
            )
        )
        mLayoutManager = FixLinearLayoutManager(context)

        // Exposure sources are ordered as the single argument source, then the argument list, then
        // this block's own entry last.
        val exposureSourceList = ArrayList<ExposureSource>()
        arguments?.getParcelable<ExposureSource>("exposure_source")?.let {
            exposureSourceList.add(it)
        }
        arguments?.getParcelableArrayList<ExposureSource>("exposure_source_list")?.let {
            exposureSourceList.addAll(it)
        }
        val recommendEntity = mViewModel.getRecommendEntity()
        exposureSourceList.add(
            ExposureSource(
                "板块",
                if (recommendEntity?.name.isNullOrEmpty()) {
                    ""
                } else {
                    // Reached only when the name is neither null nor empty.
                    mViewModel.getRecommendEntity()!!.name
                }
            )
        )

        mListAdapter =
            GameFragmentAdapter(
                requireContext(),
                mViewModel,
                this,
                mHomeGameTestV2ViewModel,
                exposureSourceList,
                mLayoutManager,
                mScrollCalculatorHelper
            )
        val recyclerView = mBinding.gameList
        (recyclerView.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
        recyclerView.layoutManager = mLayoutManager

        recyclerView.adapter = mListAdapter


        // recentY sums dy over the whole session and is never reset. The button shows only when
        // display.refresh is true and recentY exceeds 100 dp; for example, 120 dp down then 30 dp
        // up gives 90 dp, so the button hides.
        var recentY = 0
        mBinding.gameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = mLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val adapter = mListAdapter
                val count = adapter.getItemCount()
                // When scrolling stops with the last adapter position on screen, onRefresh is
                // called; the replace button is enabled only while the list is idle.
                if (lastVisibleItemPosition == count - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mViewModel.onRefresh()
                }
                mBinding.replaceDataButton.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
                mScrollCalculatorHelper.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recentY += dy
                val refreshBtn = mBinding.replaceDataButton
                val entity = mViewModel.getRecommendEntity()
                setVisibleIf(refreshBtn, entity?.display?.refresh == true && recentY > dpToPx(100f))
                reportVisibleRange()
            }
        })


        /**
         * 检测 HomeItemGameTestV2ViewHolder 是否可见，并回调其位置与可见比例
         */
        val targetHolderClass = HomeItemGameTestV2ViewHolder::class.java
        // Receives each test-V2 holder's position, whether it is visible, and its visible ratio.
        val visibleListener = GameTestV2VisibilityCallback()

        // Ratio of visible to total pixel area. A 1080×400 item showing a 1080×100 slice gives
        // 0.25; a view that is not shown, or has no local visible rect, gives 0.
        fun getVisibleRatio(itemView: View): Float {
            if (!itemView.isShown) return 0f

            val visibleRect = Rect()
            if (!itemView.getLocalVisibleRect(visibleRect)) return 0f

            val visibleArea = visibleRect.width() * visibleRect.height()
            val totalArea = itemView.getWidth() * itemView.getHeight()

            return visibleArea * 1f / totalArea
        }

        // Holders in the visible range can be null when a position is not yet bound; the safe cast
        // drops those.
        fun notifyVisibleHolders(recyclerView: RecyclerView) {
            val layoutManager = recyclerView.getLayoutManager() ?: return
            if (layoutManager !is LinearLayoutManager) return

            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            val visibleHolders = mutableListOf<Pair<Int, RecyclerView.ViewHolder?>>()

            // 遍历可见范围
            for (position in first..last) {
                // 使用 findViewHolderForAdapterPosition 获取 Holder
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                visibleHolders.add(Pair(position, holder))
            }

            // 处理可见的 ViewHolder
            visibleHolders.forEach { (position, holder) ->
                if ((holder as? HomeItemGameTestV2ViewHolder)?.javaClass == targetHolderClass) {
                    val visibleRatio: Float = getVisibleRatio(holder.itemView)
                    visibleListener.onVisibilityChanged(
                        position, holder, visibleRatio > 0f, visibleRatio
                    )
                }
            }
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                notifyVisibleHolders(recyclerView)
            }
        }

        // Running on every global layout as well as every scroll keeps ratios current when data
        // changes without a scroll.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            notifyVisibleHolders(mBinding.gameList)
        }

        mBinding.gameList.viewTreeObserver.addOnGlobalLayoutListener(listener)
        mBinding.gameList.addOnScrollListener(scrollListener)

        // Registered after the other scroll listeners, so it runs after them on each scroll event.
        mExposureListener = ExposureListener(this, mListAdapter)
        mBinding.gameList.addOnScrollListener(mExposureListener)

        // Setting INIT before reload moves the state observer out of any previous failed or loaded
        // state.
        mBinding.gameRefresh.setOnRefreshListener {
            mViewModel.getStateLiveData().value = LoadState.INIT
            mViewModel.reload()
        }
        mBinding.noConnection.root.setOnClickListener {
            mViewModel.reload()
        }
        // Rebinds only the visible rows whose item passes shouldShowItem; the -1 and ordering
        // checks skip the case where nothing is laid out.
        mBinding.replaceDataButton.setOnClickListener {
            val first = mLayoutManager.findFirstVisibleItemPosition()
            val last = mLayoutManager.findLastVisibleItemPosition()
            if (first != -1 && last != -1 && first <= last) {
                for (i in first..last) {
                    val game = mListAdapter.getItemData(i)
                    if (game != null) {
                        if (mViewModel.shouldShowItem(game)) {
                            mListAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }

        // White until the first load state replaces it with the solid colour or transparent.
        mBinding.root.setBackgroundColor(Color.WHITE)

        // The skeleton layout depends on whether the view model matches the subject type; it shows
        // at once and is hidden by the state observer.
        mSkeleton = Skeleton
            .bind(mBinding.listSkeleton)
            .shimmer(true)
            .angle(18)
            .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .n(0.8f)
            .l(0.1f)
            .apply {
                if (mViewModel.matchesSubjectType()) {
                    load(R.layout.fragment_game_repo_skeleton)
                } else {
                    load(R.layout.fragment_game_skeleton)
                }
            }
            .show()
    }

    /**
     * Forwards every download change to the adapter; an unzip status of "FAILURE" also offers the
     * failure dialog.
     */
    private val mDownloadListener: DownloadListener = object : DownloadListener {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            mListAdapter.onDownloadChanged(downloadEntity)
            if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                promptInstall(downloadEntity)
            }
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            mListAdapter.onDownloadChanged(downloadEntity)
        }
    }

    /**
     * Shows at most one dialog, and only when a row for this package has a laid-out view that is
     * not itself a RecyclerView; rows that are off-screen show nothing.
     */
    fun promptInstall(downloadEntity: DownloadEntity) {
        val packageName = downloadEntity.packageName
        val items = mListAdapter.findItemsByPackage(packageName)
        for (item in items) {
            val position = item.position
            val view = mLayoutManager.findViewByPosition(position)
            if (view != null && view !is RecyclerView) {
                DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity)
                return
            }
        }
    }

    /**
     * Refreshes each row that lists the package, then asks the view model to refresh its vgame
     * apps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        if (::mListAdapter.isInitialized) {
            val gameBeans = mListAdapter.findItemsByPackage(busFour.packageName)
            for (game in gameBeans) {
                mListAdapter.refreshItemForPackage(game.position, busFour.packageName)
            }
        }
        (mViewModel as GameViewModel).refreshVgameApps()
    }

    /**
     * "Refresh" redraws every row; vgame apps are refreshed for any EBReuse once the view model
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (::mListAdapter.isInitialized && "Refresh" == reuse.type) {
            mListAdapter.notifyDataSetChanged()
        }
        if (::mViewModel.isInitialized) {
            (mViewModel as GameViewModel).refreshVgameApps()
        }
    }

    /**
     * A discover change makes the view model load more items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(changed: EBDiscoverChanged) {
        mViewModel.onLoadMore()
    }

}
