/*
 * Shows a vertically paged list of videos with one full-screen player per page, either as a detail
 * page or inside the home video tab (isHomeVideo). onCreate reads the arguments into
 * VideoDetailContainerViewModel. On first visibility the fragment wires scroll and pager
 * listeners, observes the view model's LiveData and asks it to load videos; the list observer then
 * builds the VideoListAdapter and keeps the current index in step. Page selection starts playback,
 * preloads the next two videos and requests more pages in both directions. onShown and onHidden
 * resume or pause the current player and start or stop a watch timer whose whole seconds are
 * uploaded on hide, and players are released together by the tag "detail_" plus the view model's
 * uuid.
 */
package com.gh.gamecenter.video.detail

import app.analytics.BbsReportHelper
import app.analytics.LoginChecker
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import account.UserSession
import com.gh.gamecenter.entity.MenuItemEntity
import com.gh.gamecenter.entity.VideoEntity
import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.eventbus.EBShare
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.vertical_recycler.PagerLayoutManager
import com.gh.gamecenter.databinding.FragmentVideoDetailContainerBinding
import com.gh.gamecenter.eventbus.EBCommentSuccess
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel.VideoLocation
import com.fenrovio.assistant.HaloApp
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.gh.common.util.ShareUtils
import app.tracking.ShareHelper
import app.extensions.countOccurrences
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.safelyGet
import app.forum2.MoreFunctionPanelDialog
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.exposure.ExposureListener
import helper.AnalyticsTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.navigation.BackPressHandler
import app.download4.DownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gh.gamecenter.common.view.vertical_recycler.OnViewPagerListener
import videolog.VideoRecordUtils
import app.utils.ActivityStack
import account.UserInfoViewModel
import com.gh.common.util.DisplayUtils
import preload.VideoPreloader as VideoLogHelper
import app.adapter2.VideoPlaybackHelper as CustomVideoManager
import app.adapter2.VideoListAdapter
import java.util.concurrent.TimeUnit

class VideoDetailContainerFragment : LazyFragment(), BackPressHandler {
    private lateinit var binding: FragmentVideoDetailContainerBinding
    /**
     * Set from the "isHomeVideo" argument. When it is false the toolbar shows back icons that
     * finish the activity, and pull-to-refresh is disabled.
     */
    private var isHomeVideo = false
    private var watchTimerDisposable: Disposable? = null
    /**
     * Milliseconds counted by the watch timer since the last onShown, in steps of 1000;
     * stopWatchTimer uploads the value and resets it to zero.
     */
    var watchTime: Long = 0L
    private var animationDisposable: Disposable? = null
    private var exposureHelper: ExposureListener? = null
    /**
     * Taken from the "video_id" argument, empty if missing. It anchors the first load, a retry and
     * the following-feed reload, and for the choiceness and hot locations it also anchors every
     * further page.
     */
    private lateinit var initialVideoId: String
    private lateinit var location: String
    lateinit var viewModel: VideoDetailContainerViewModel
    private lateinit var adapter: VideoListAdapter
    private lateinit var userViewModel: UserInfoViewModel
    private lateinit var basicExposureSourceList: ArrayList<ExposureSource>
    /**
     * True until a list arrives after creation, a refresh or a logout. While it is true the
     * observer scrolls to the view model's current index, sets the current video and logs entry
     * into the stream.
     */
    private var autoPlayPending = true
    /**
     * Copy of the list the observer last delivered, used to count rows newly added at the top. It
     * is cleared on refresh so that the next delivery gets a full notify.
     */
    private val videoList = ArrayList<VideoEntity>()
    /**
     * Position last treated as visible. Playback restarts only when the selected position differs
     * from it, so selecting the same page again does not restart the video.
     */
    private var lastPlayPosition = -1
    private var referer = ""
    /**
     * Shows one item per screen. Its OnViewPagerListener callbacks, set in setupListeners, drive
     * release and playback.
     */
    private val layoutManager: PagerLayoutManager = PagerLayoutManager(context, RecyclerView.VERTICAL)
    /**
     * Registered with the download manager only between onShown and onHidden. Updates that arrive
     * before the adapter exists are dropped.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            if (::adapter.isInitialized) {
                adapter.onDownloadUpdate(downloadEntity)
            }
        }

        // The first download state is handled the same way as a change.
        override fun onDataInit(downloadEntity: DownloadEntity) {
            onDataChanged(downloadEntity)
        }
    }

    override fun createCustomView(): View {
        binding = FragmentVideoDetailContainerBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    /**
     * Failure state: shows the no-connection view, and a click on it retries loadVideos with the
     * initial video id and location.
     */
    private fun showOverlay() {
        if (!isHomeVideo) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_bar_back)
        }
        binding.errorContainer.visibility = View.VISIBLE
        binding.noConnectionBinding.root.visibility = View.VISIBLE
        binding.noConnectionBinding.root.setOnClickListener { retryLoadVideos(it) }
    }

    /**
     * Used when no data comes back outside the following feed. It shows the empty view and sets no
     * retry listener.
     */
    private fun showBottomOverlay() {
        if (!isHomeVideo) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_bar_back)
        }
        binding.errorContainer.visibility = View.VISIBLE
        binding.noneDataBinding.root.visibility = View.VISIBLE
    }

    /**
     * Called when a pull-to-refresh result arrives. It fades toastTv in over 200 ms after a 150 ms
     * delay and disposes any earlier timer first, so only one fade-out is pending.
     */
    private fun playFadeHintAnimation() {
        animationDisposable?.dispose()
        binding.toastTv.alpha = 0f
        binding.toastTv.animate()
            .alpha(1f)
            .setDuration(200)
            .setStartDelay(150)
            .start()
        // Ticks every millisecond; the hint fades out once 2000 ticks have passed
        val timer = Observable.interval(0L, 1L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { value ->
                if (value >= 2000L) {
                    binding.toastTv.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .start()
                    // Disposing from inside the subscriber stops further ticks, so the fade-out
                    // runs once.
                    animationDisposable?.dispose()
                }
            }
        // Stored after subscribing. The fade-out branch reads it about two seconds later, by which
        // time it holds this subscription.
        animationDisposable = timer
    }

    /**
     * Called from onShown and counts from zero. The interval emits at once and then every second,
     * and each tick adds 1000, so after about 2.5 s there have been ticks 0, 1 and 2 and watchTime
     * is 3000.
     */
    private fun startWatchTimer() {
        watchTimerDisposable?.dispose()
        watchTime = 0L
        var elapsed = 0L
        watchTimerDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                elapsed += 1000L
                watchTime = elapsed
            }
    }

    /**
     * Called from onHidden. It stops counting and uploads whole seconds: a watchTime of 5000
     * uploads 5. Nothing is uploaded when watchTime is zero.
     */
    private fun stopWatchTimer() {
        watchTimerDisposable?.dispose()
        watchTimerDisposable = null
        val duration = watchTime
        if (duration == 0L) {
            return
        }
        VideoRecordUtils.INSTANCE.upload(duration / 1000)
        watchTimerDisposable?.dispose()
        watchTime = 0L
    }

    /**
     * Applies a follow change to each loaded video by that user. The current video's view is
     * rebound directly, and other rows are refreshed through notifyItemChanged.
     */
    private fun updateFollowState(userId: String, isFollowed: Boolean) {
        adapter.videos.forEachIndexed { index, video ->
            if (userId == video.user.id) {
                video.me.isFollower = isFollowed
                // Null when that row is not laid out; the current video is then not redrawn here.
                val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(index)?.itemView as? DetailPlayerView
                if (viewModel.getCurrentVideo() == video) {
                    viewHolder?.bindVideoEntity(video)
                } else {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Resets a player that is leaving the screen or being refreshed: repeat count zero, settings
     * observer removed (handlePageSelected registers it again for the new page), animation and
     * share state reset, watched badge hidden.
     */
    private fun setupPlayerView(playerView: DetailPlayerView?) {
        playerView?.setRepeatPlayCount(0)
        playerView?.unregisterSettingsObserver(requireActivity() as AppCompatActivity)
        playerView?.hideAnimationViewAndResetShare()
        playerView?.getWatchedContainer()?.visibility = View.GONE
    }

    /**
     * Prefers the fully visible item. Mid-swipe, when no item is fully visible, it takes the last
     * visible item when scrolling forward and the first otherwise. It can still return NO_POSITION
     * when nothing is laid out.
     */
    private fun getCurrentVisiblePosition(): Int {
        var position = layoutManager.findLastCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) {
            position = if (layoutManager.isScrollForward()) {
                layoutManager.findLastVisibleItemPosition()
            } else {
                layoutManager.findFirstVisibleItemPosition()
            }
        }
        return position
    }

    /**
     * Returns null before the binding exists, or when the current position has no bound holder or
     * the holder's view is not a DetailPlayerView.
     */
    fun getCurrentPlayerView(): DetailPlayerView? {
        return if (!::binding.isInitialized) {
            null
        } else {
            binding.recyclerView
                .findViewHolderForAdapterPosition(getCurrentVisiblePosition())?.itemView as? DetailPlayerView
        }
    }

    /**
     * Returns the first visible item's height and an estimated scroll distance that assumes all
     * items share that height. For example, height 2000 at position 3 with top -500 gives
     * 3*2000+500 = 6500. Both values are 0 when nothing is visible.
     */
    private fun getVisibleItemOffset(): Pair<Int, Int> {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition)
        val height = firstVisibleView?.height ?: 0
        val top = firstVisibleView?.top ?: 0
        return Pair(height, firstVisibleItemPosition * height - top)
    }

    private fun createMenuItemClickHandler(currentVideo: VideoEntity): (MenuItemEntity?) -> Unit {
        return MenuItemHandler(currentVideo, this)
    }

    private fun buildShareEntity(): NormalShareEntity? {
        val currentVideo = viewModel.getCurrentVideo() ?: return null
        return NormalShareEntity(
            currentVideo.id,
            requireContext().getString(
                R.string.share_community_video_url,
                currentVideo.shortId
            ),
            currentVideo.poster,
            currentVideo.title,
            "@${currentVideo.user.name} 在星游盒子发布了游戏小视频，快点开看看吧",
            ShareHelper.ShareType.video,
            null
        )
    }

    fun getLayoutManager(): PagerLayoutManager = layoutManager

    /** Back to the first video of the list (the home video tab's "to top" button). */
    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    private fun hideOverlay() {
        if (!isHomeVideo) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_white)
        }
        binding.errorContainer.visibility = View.GONE
        binding.noConnectionBinding.root.visibility = View.GONE
    }

    private fun setupListeners() {
        binding.recyclerView ?: return
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = getVisibleItemOffset()
                val height = offset.component1()
                val scrollY = offset.component2()
                // Guards the division below when no item is laid out.
                if (height <= 0) {
                    return
                }
                // Fraction of the current item still on screen. With the 6500/2000 example: 6500 %
                // 2000 = 500, so rate = 1 - 500/2000 = 0.75, which goes to the parent's
                // setHeaderAlpha.
                val rate = 1 - scrollY % height / height.toFloat()
                (parentFragment as? HomeVideoFragment)?.setHeaderAlpha(rate)
            }
        })
        binding.refreshLayout.setOnRefreshListener { refreshVideoList() }
        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            // Runs for the page leaving the screen. It stops that page's preload, records it in
            // history, clears its mute flag, logs the start of the neighbouring video in the swipe
            // direction if one exists, and resets its player.
            override fun onPageRelease(isNext: Boolean, currentIndex: Int) {
                val currentVideo = viewModel.getVideoListLiveData().value?.safelyGet(currentIndex)
                if (currentVideo != null) {
                    VideoLogHelper.cancelPreload(currentVideo.url)
                    viewModel.addHistoryRecord(currentVideo)
                    currentVideo.videoIsMuted = false
                    val nextIndex: Int
                    if (isNext) {
                        nextIndex = currentIndex + 1
                        // Logs only when the next index is inside the list. Releasing index 9 of a
                        // 10-item list forward logs nothing.
                        if (nextIndex < (viewModel.getVideoListLiveData().value?.size ?: 0)) {
                            AnalyticsTracker.logVideoStreamAction(
                                "开始播放-下滑",
                                "",
                                viewModel.getEntrance(),
                                viewModel.getPath(),
                                viewModel.getVideoListLiveData().value?.get(nextIndex)?.id,
                                viewModel.getUuid(),
                                0.0,
                                0,
                                0,
                                "play"
                            )
                        }
                    } else {
                        nextIndex = currentIndex - 1
                        if (nextIndex >= 0) {
                            AnalyticsTracker.logVideoStreamAction(
                                "开始播放-上滑",
                                "",
                                viewModel.getEntrance(),
                                viewModel.getPath(),
                                viewModel.getVideoListLiveData().value?.get(nextIndex)?.id,
                                viewModel.getUuid(),
                                0.0,
                                0,
                                0,
                                "play"
                            )
                        }
                    }
                    // The released page's player is reset only if its holder is still bound.
                    val playerView = binding.recyclerView
                        .findViewHolderForAdapterPosition(currentIndex)?.itemView as? DetailPlayerView
                    setupPlayerView(playerView)
                }
            }

            // autoLoadMore is true only at the bottom of the list and outside the choiceness
            // location; the same value is passed to both calls below before playback is handled.
            override fun onPageSelected(lastPosition: Int, isBottom: Boolean) {
                val autoLoadMore = if (isBottom) location != VideoLocation.VIDEO_CHOICENESS.value else false
                binding.smartRefreshLayout.K(autoLoadMore)
                binding.smartRefreshLayout.a(autoLoadMore)
                handlePageSelected()
            }

            override fun onInitComplete() {
            }
        })
    }

    /**
     * Ignores results that are not OK or carry no data. For request 1101 the chosen menu item
     * comes back under "data" and MenuItemHandler runs it for the current video. For request 8123
     * a comment count comes back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            1101 -> {
                val currentVideo = viewModel.getCurrentVideo()
                if (currentVideo != null) {
                    val menuItem = data.getParcelableExtra<MenuItemEntity>("data")
                    createMenuItemClickHandler(currentVideo).invoke(menuItem)
                }
            }
            8123 -> {
                val commentCount = data.getIntExtra("comment_count", -1)
                // A count of -1 means the extra was missing, so the video keeps its old count.
                if (::adapter.isInitialized && commentCount >= 0) {
                    val currentVideo = adapter.videos[viewModel.getCurrentIndex()]
                    currentVideo.commentCount = commentCount
                    val currentPlayerView = getCurrentPlayerView()
                    currentPlayerView?.bindVideoEntity(currentVideo)

                    val currentTraceInfo = viewModel.getEntrance()
                    // Logged only when the entrance contains the marker text and has at most one
                    // "+": "A+B" qualifies, "A+B+C" does not.
                    if (currentTraceInfo.contains("(启动弹窗)") &&
                        currentTraceInfo.countOccurrences("+") <= 1
                    ) {
                        AnalyticsTracker.logLaunchDialogComment()
                    }
                }
                // Reported whether or not a count came back.
                getCurrentPlayerView()?.reportPlayerAction("关闭评论弹窗")
            }
        }
    }

    /**
     * Reads the arguments before any view exists. Missing strings default to empty,
     * "pagination_type" defaults to "type" and flags default to false. The same "game_id" feeds
     * both setGameId and setZoneGameId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        basicExposureSourceList = arguments?.getParcelableArrayList("exposure_source_list") ?: arrayListOf()
        initialVideoId = arguments?.getString("video_id") ?: ""
        location = arguments?.getString("location") ?: ""
        referer = arguments?.getString("referer") ?: ""

        val appContext = HaloApp.getInstance().asApplication()
        // Scoped to the hosting activity rather than this fragment; observeViewModel observes its
        // userInfoResult.
        userViewModel = if ("".isEmpty()) {
            ViewModelProviders.of(
                requireActivity(),
                UserInfoViewModel.ViewModelFactory(appContext)
            ).get(UserInfoViewModel::class.java)
        } else {
            ViewModelProviders.of(
                requireActivity(),
                UserInfoViewModel.ViewModelFactory(appContext)
            ).get(
                "",
                UserInfoViewModel::class.java
            )
        }

        // Scoped to this fragment; a null factory means the default factory builds the view model.
        viewModel = ViewModelProviders.of(this, null).get(VideoDetailContainerViewModel::class.java).apply {
            setPath(arguments?.getString("path") ?: "")
            setEntrance(arguments?.getString("entrance") ?: "")
            setSourceName(arguments?.getString("referer") ?: "")
            setUuid(arguments?.getString("uuid") ?: "")
            setGameId(arguments?.getString("game_id") ?: "")
            setZoneGameId(arguments?.getString("game_id") ?: "")
            setType(arguments?.getString("type") ?: "")
            setActivityTag(arguments?.getString("activity_name") ?: "")
            setPageType(arguments?.getString("pagination_type") ?: "type")
            setZoneTag(arguments?.getString("field_id") ?: "")
            setZoneSubTag(arguments?.getString("section_name") ?: "")
            // Assigned inside apply, before setHomeVideo below reads it.
            isHomeVideo = arguments?.getBoolean("isHomeVideo") ?: false
            setShowComment(arguments?.getBoolean("showComment") ?: false)
            setLocation(location)
            setHomeVideo(isHomeVideo)
            setPageActive(true)
        }
        // Sets a static value, which affects every ClassicsFooter and not only this fragment's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有内容了"
    }

    /**
     * Reports the exit while the current player is still bound, then releases the players.
     * reportDetailPage repeats the same release 500 ms later.
     */
    override fun onDestroyView() {
        getCurrentPlayerView()?.reportPlayerAction("退出页面")
        CustomVideoManager.releaseAllVideos("detail_" + viewModel.getUuid())
        handler.postDelayed({ reportDetailPage() }, 500)
        super.onDestroyView()
        VideoLogHelper.cancelAll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(commentSuccess: EBCommentSuccess) {
        getCurrentPlayerView()?.reportPlayerAction("提交评论")
    }

    /**
     * Delegates to the adapter for the current player. Before the adapter exists it returns false,
     * so the press is not consumed here.
     */
    override fun onBackPressedHandled(): Boolean =
        if (::adapter.isInitialized) adapter.hasPlayed(getCurrentPlayerView()) else false

    /**
     * Called once from onFirstVisible. The list observer builds the adapter on the first delivery
     * and attaches it with the pager layout manager. Each delivery replaces adapter.videos and
     * then notifies either fully or only for rows added at the top.
     */
    private fun observeViewModel() {
        viewModel.getVideoListLiveData().observeNonNull(this) { videos ->
            hideOverlay()
            binding.recyclerView.visibility = View.VISIBLE
            binding.noDataContainer.visibility = View.GONE
            if (!::adapter.isInitialized) {
                adapter = VideoListAdapter(
                    this,
                    binding.recyclerView,
                    binding.refreshLayout,
                    viewModel,
                    basicExposureSourceList
                )
                exposureHelper = ExposureListener(this, adapter)
                binding.recyclerView.addOnScrollListener(exposureHelper!!)
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = getLayoutManager()
            }

            adapter.videos = videos
            // Runs only for the first delivery after creation, refresh or logout. The current
            // video and scroll target come from the view model's current index, and auto-play
            // depends on whether the fragment is visible.
            if (autoPlayPending) {
                adapter.autoPlayEnabled = isVisibleToUser()
                viewModel.setCurrentVideo(videos[viewModel.getCurrentIndex()])
                binding.recyclerView.scrollToPosition(viewModel.getCurrentIndex())
                AnalyticsTracker.logVideoStreamEnter(
                    viewModel.getEntrance(),
                    referer,
                    viewModel.getCurrentVideo()?.id,
                    viewModel.getUuid()
                )
                autoPlayPending = false
            }

            // A pull-to-refresh result: the spinner stops, the hint shows, the old players are
            // reset and released, and videoList is cleared so that the notify below is a full one.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false)
                playFadeHintAnimation()
                setupPlayerView(getCurrentPlayerView())
                VideoLogHelper.cancelAll()
                CustomVideoManager.releaseAllVideos("detail_" + viewModel.getUuid())
                videoList.clear()
            }

            if (videoList.isEmpty()) {
                adapter.notifyDataSetChanged()
            } else {
                // Items placed before the previous first item were newly added at the top
                val firstDiffIndex = videos.indexOf(videoList.first())
                if (firstDiffIndex != 0) {
                    adapter.notifyItemRangeInserted(0, firstDiffIndex)
                }
            }
            videoList.clear()
            videoList.addAll(videos)
        }

        viewModel.getFailureLiveData().observeNonNull(this) { hasError ->
            if (hasError) {
                showOverlay()
                showToast("网络异常")
            }
        }

        // For the following feed, an empty result releases the players, clears the list and shows
        // the no-data view. Elsewhere it shows the empty overlay and a toast.
        viewModel.getNoDataLiveData().observeNonNull(this) { isEmpty ->
            if (isEmpty) {
                if (location == VideoLocation.VIDEO_ATTENTION.value) {
                    CustomVideoManager.releaseAllVideos("detail_" + viewModel.getUuid())
                    binding.noDataContainer.visibility = View.VISIBLE
                    binding.noLoginContainer.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.refreshLayout.setRefreshing(false)
                    if (::adapter.isInitialized) {
                        adapter.videos.clear()
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    showBottomOverlay()
                    showToast("内容可能已被删除")
                }
            }
        }

        viewModel.getVideoUpdateLiveData().observeNonNull(this) { video ->
            getCurrentPlayerView()?.bindVideoEntity(video)
        }

        viewModel.getFollowLiveData().observeNonNull(this) { video ->
            val userId = video.user.id
            // A null user id is matched as an empty string.
            updateFollowState(userId ?: "", video.me.isFollower)
        }

        // Only stops the refresh spinner; the list itself is left as it is.
        viewModel.getEmptyLiveData().observeNonNull(this) { hasFinished ->
            if (hasFinished) {
                binding.refreshLayout.setRefreshing(false)
            }
        }

        // Drives the following feed: a null result hides the list and shows the login prompt, and
        // anything else loads the feed (see handleFollowResponse).
        userViewModel.userInfoResult.observe(this) { response -> handleFollowResponse(response) }
    }

    /**
     * Lazy setup on first visibility, in this order: listeners, toolbar, refresh offset,
     * observers, then the first load. The following feed is not loaded here; it waits for
     * handleFollowResponse to see a non-null user result.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        viewModel.setRecyclerView(binding.recyclerView)
        setupListeners()
        if (!isHomeVideo) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_white)
            binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
            binding.refreshLayout.setEnabled(false)
        }
        binding.smartRefreshLayout.a(true)
        // Places the refresh spinner 50dp plus the status bar height from the top.
        binding.refreshLayout.setProgressViewOffset(
            false,
            0,
            50F.dip2px() + DisplayUtils.getStatusBarHeight(requireContext().getResources())
        )
        observeViewModel()
        if (location != VideoLocation.VIDEO_ATTENTION.value) {
            viewModel.loadVideos(initialVideoId, location, true)
        }
        binding.loginButton.setOnClickListener { onFollowButtonClick(it) }
    }

    /**
     * Stops download updates. While the page is active, it pauses the current player if it is
     * playing and otherwise releases all players; with no current player the players are always
     * released. Preloads are then cancelled and the watched time is uploaded.
     */
    override fun onHidden() {
        DownloadManager.getManager().unregisterCallback(downloadListener)
        getCurrentPlayerView()?.apply {
            reportPlayerAction("暂停页面")
            if (viewModel.isPageActive()) {
                if (isInPlayingState()) {
                    onVideoPause()
                } else {
                    CustomVideoManager.releaseAllVideos("detail_" + viewModel.getUuid())
                }
            }
        } ?: CustomVideoManager.releaseAllVideos("detail_" + viewModel.getUuid())
        super.onHidden()
        VideoLogHelper.cancelAll()
        stopWatchTimer()
    }

    /**
     * While the page is active, it resumes a playing player or clicks the start button of an idle
     * one. An onShown call while inactive only marks the page active. The watch timer starts last,
     * so counting begins once the page is shown.
     */
    override fun onShown() {
        getCurrentPlayerView()?.reportPlayerAction("恢复页面")
        DownloadManager.getManager().registerCallback(downloadListener)
        if (viewModel.isPageActive()) {
            getCurrentPlayerView()?.let {
                if (it.isInPlayingState()) {
                    it.onVideoResume(false)
                } else {
                    it.getStartButton()?.performClick()
                }
            }
        } else {
            viewModel.setPageActive(true)
        }
        // Restores the status bar style 100 ms later, only for the home video tab outside night
        // mode.
        if (isHomeVideo && !nightMode) {
            postDelayed2({ restoreStatusBar() }, 100L)
        }
        super.onShown()
        startWatchTimer()
    }

    /**
     * Runs after each page settles and only acts on a real position. When visible, it preloads up
     * to two following videos with their snapshots. If the position changed, it releases all
     * players, clicks start on the new player and schedules pausePlayerView on it 500 ms later. It
     * then records history.
     */
    private fun handlePageSelected() {
        val currentPosition = getCurrentVisiblePosition()
        if (currentPosition == RecyclerView.NO_POSITION) return
        val currentPlayer = getCurrentPlayerView()
        currentPlayer?.registerSettingsObserver(requireActivity() as AppCompatActivity)
        if (isVisibleToUser()) {
            // With 10 videos (lastIndex 9), position 7 preloads 8 and 9, position 8 preloads only
            // 9, and position 9 preloads nothing.
            if (currentPosition + 2 <= adapter.videos.lastIndex) {
                VideoLogHelper.preload(adapter.videos[currentPosition + 1].url)
                VideoLogHelper.preload(adapter.videos[currentPosition + 2].url)
                ImageUtils.getImageClient().load(adapter.videos[currentPosition + 1].snapshotUrl).fetch()
                ImageUtils.getImageClient().load(adapter.videos[currentPosition + 2].snapshotUrl).fetch()
            } else if (currentPosition + 1 <= adapter.videos.lastIndex) {
                VideoLogHelper.preload(adapter.videos[currentPosition + 1].url)
                ImageUtils.getImageClient().load(adapter.videos[currentPosition + 1].snapshotUrl).fetch()
            }
            if (lastPlayPosition != currentPosition) {
                VideoLogHelper.cancelPreload(adapter.videos[currentPosition].url)
                CustomVideoManager.releaseAllVideos("detail_" + viewModel.getUuid())
                currentPlayer?.getStartButton()?.performClick()
                handler.postDelayed({ pausePlayerView(currentPlayer) }, 500)
            }
            lastPlayPosition = currentPosition
            viewModel.addHistoryRecord(adapter.videos[currentPosition])
            VideoRecordUtils.INSTANCE.addRecordAsync(adapter.videos[currentPosition].id)
        }
        // Paging compares the new position with the stored index. Moving forward, a load is
        // requested at the fifth item from the end (position 15 of 20), and at the last item again
        // for the choiceness and following locations. Otherwise, landing on position 4 requests
        // with the first video's id and false as the flag.
        viewModel.getVideoListLiveData().value?.let { videos ->
            if (currentPosition > viewModel.getCurrentIndex()) {
                // Choiceness and hot page from the initial video id; other locations page from the
                // id of the last loaded video.
                val lastVideoId = if (location == VideoLocation.VIDEO_CHOICENESS.value ||
                    location == VideoLocation.VIDEO_HOT.value
                ) {
                    initialVideoId
                } else {
                    videos[videos.size - 1].id
                }
                if (currentPosition == videos.size - 5) {
                    viewModel.loadVideos(lastVideoId, location, true)
                }
                if (currentPosition == videos.size - 1) {
                    if (location == VideoLocation.VIDEO_CHOICENESS.value ||
                        location == VideoLocation.VIDEO_ATTENTION.value
                    ) {
                        viewModel.loadVideos(lastVideoId, location, true)
                    }
                }
                (parentFragment as? HomeVideoFragment)?.refreshAds(currentPosition)
            } else if (currentPosition == 4) {
                viewModel.loadVideos(videos[0].id, location, false)
            }
            // Stored only after the comparison above, so the next selection compares against this
            // page.
            viewModel.setCurrentIndex(currentPosition)
            viewModel.setCurrentVideo(adapter.videos[viewModel.getCurrentIndex()])
        }
    }

    /**
     * Builds a favourite or unfavourite item from the current state, plus the report item. It
     * returns without a dialog when the view model is not ready or there is no current video or
     * share entity.
     */
    fun showMoreMenu() {
        if (!::viewModel.isInitialized) return
        val currentVideo = viewModel.getCurrentVideo() ?: return
        val menuList = ArrayList<MenuItemEntity>()
        if (!currentVideo.me.isVideoFavorite) {
            menuList.add(MenuItemEntity("收藏", R.drawable.icon_function_collect))
        } else {
            menuList.add(MenuItemEntity("取消收藏", R.drawable.icon_function_collected))
        }
        menuList.add(MenuItemEntity("投诉", R.drawable.icon_gamedetail_copyright))
        val shareEntity = buildShareEntity() ?: return
        MoreFunctionPanelDialog.newInstance(
            menuList,
            shareEntity.shareTitle,
            shareEntity,
            "",
            tag ?: ""
        ).show(childFragmentManager, MoreFunctionPanelDialog::class.java.name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only "delete" status changes are passed to the adapter.
        if ("delete" == status.getStatus()) {
            if (::adapter.isInitialized) {
                adapter.onDownloadStatusChanged(status)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        if (!::adapter.isInitialized) return
        // Refreshes each row whose download entity matches the event's package name.
        adapter.getEntitiesByPackageName(busFour.getPackageName()).forEach { downloadEntity ->
            if (::adapter.isInitialized) {
                adapter.refreshItem(downloadEntity.position)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBReuse) {
        val playerView = getCurrentPlayerView()
        // For a comment pause, the current player pauses unless the app's keep-playing-on-comment
        // setting is on and ActivityStack counts at most one activity.
        if ("comment_pause" == status.getType()) {
            val activityCount = ActivityStack.getInstance().getActivityCount(requireActivity())
            if (!HaloApp.getInstance().keepPlayingOnComment || activityCount > 1) {
                playerView?.onVideoPause()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(follow: EBUserFollow?) {
        follow?.let {
            val userId = it.getUserId()
            val isFollow = it.isFollow()
            updateFollowState(userId, isFollow)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(share: EBShare?) {
        // Handled 200 ms later by handleShareEvent.
        postDelayed2({ handleShareEvent(share) }, 200)
    }

    override fun getRealLayoutId2(): Int = 0

    /**
     * Acts only for the following location. A non-null response enables refresh, hides the login
     * prompt and loads the feed. A null response disables refresh and, once the adapter exists,
     * hides and clears the list, resets paging and sets autoPlayPending; then only the login
     * prompt is shown.
     */
    private fun handleFollowResponse(response: ApiResponse<*>?) {
        if (location == VideoLocation.VIDEO_ATTENTION.value) {
            binding.refreshLayout.isEnabled = response != null
            if (response != null) {
                binding.noLoginContainer.visibility = View.GONE
                viewModel.loadVideos(initialVideoId, location, false)
            } else {
                if (::adapter.isInitialized) {
                    binding.recyclerView.visibility = View.GONE
                    autoPlayPending = true
                    viewModel.resetPaging()
                    adapter.videos.clear()
                    adapter.notifyDataSetChanged()
                }
                binding.errorContainer.visibility = View.GONE
                binding.noLoginContainer.visibility = View.VISIBLE
                binding.noDataContainer.visibility = View.GONE
            }
        }
    }

    private fun reportDetailPage() {
        CustomVideoManager.releaseAllVideos("detail_" + viewModel.getUuid())
    }

    private fun handleShareEvent(share: EBShare?) {
        // Acts only on a video share while the fragment is visible: calls likeVideo with the
        // current video and resets the player's animation and share state.
        if (share?.shareEntrance == ShareHelper.ShareType.video && isVisibleToUser()) {
            val currentVideo = viewModel.getCurrentVideo()
            viewModel.likeVideo(currentVideo)
            getCurrentPlayerView()?.hideAnimationViewAndResetShare()
        }
    }

    private fun retryLoadVideos(view: View) {
        viewModel.loadVideos(initialVideoId, location, true)
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onFollowButtonClick(view: View) {
        // Opens the login flow with this entrance label; the feed loads once userInfoResult
        // delivers a non-null result.
        LoginChecker.requireLoginWithoutCallback(requireContext(), "视频流-关注", null)
    }

    private fun restoreStatusBar() {
        DisplayUtils.setLightStatusBar(requireActivity(), false)
    }

    private fun pausePlayerView(playerView: DetailPlayerView?) {
        playerView?.onVideoPause()
    }

    /**
     * Cancels the hint fade and re-arms the first-delivery handling, then reloads anchored at the
     * current video (empty id if there is none). The list observer ends the refresh when the
     * result arrives.
     */
    private fun refreshVideoList() {
        animationDisposable?.dispose()
        binding.toastTv.alpha = 0f
        autoPlayPending = true
        viewModel.loadVideos(viewModel.getCurrentVideo()?.id ?: "", location, false)
        getCurrentPlayerView()?.reportPlayerAction("视频流刷新")
    }
}

/**
 * Runs one menu choice for one video and logs the click first, so a null item is logged before
 * returning. Report opens the report action through openEntranceFromFragment. Favourite and
 * unfavourite go to the view model when logged in; otherwise they log a login-redirect event and
 * open login. Unknown texts do nothing.
 */
private class MenuItemHandler(private val videoEntity: VideoEntity, private val fragment: VideoDetailContainerFragment) : (MenuItemEntity?) -> Unit {

    override fun invoke(menuItem: MenuItemEntity?) {
        AnalyticsTracker.trackMenuClick(videoEntity.displayGameName, videoEntity.id)
        when (menuItem?.text ?: return) {
            "投诉" -> fragment.openEntranceFromFragment("视频详情", ReportVideoAction(videoEntity))
            "收藏" -> {
                if (UserSession.getInstance().isLoggedIn()) {
                    fragment.getCurrentPlayerView()?.let {
                        it.reportPlayerAction("更多-收藏")
                        it.reportPlayerEvent("更多-收藏")
                    }
                    fragment.viewModel.favoriteCurrentVideo()
                } else {
                    fragment.getCurrentPlayerView()?.reportPlayerEvent("更多-收藏-跳转登录")
                    LoginChecker.requireLoginWithoutCallback(fragment.context, "(视频详情)") {}
                }
            }
            "取消收藏" -> {
                if (UserSession.getInstance().isLoggedIn()) {
                    fragment.getCurrentPlayerView()?.let {
                        it.reportPlayerAction("更多-取消收藏")
                        it.reportPlayerEvent("更多-取消收藏")
                    }
                    fragment.viewModel.unfavoriteCurrentVideo()
                } else {
                    fragment.getCurrentPlayerView()?.reportPlayerEvent("更多-收藏-跳转登录")
                    LoginChecker.requireLoginWithoutCallback(fragment.context, "(视频详情)") {}
                }
            }
        }
    }

    /**
     * 打开投诉框 所需事件
     */
    private class ReportVideoAction(private val videoEntity: VideoEntity) : () -> Unit {

        /**
         * Shows the report dialog for the captured video's id.
         */
        override fun invoke() {
            BbsReportHelper.INSTANCE.showReportDialog(videoEntity.id)
        }
    }
}

/**
 * 时间累计 所需事件
 */
private class CountUpTimerAction(private val startTime: Ref.LongRef, private val period: Long, private val fragment: VideoDetailContainerFragment) : (Long) -> Unit {

    /**
     * Adds period to the shared counter on each tick and copies it into the fragment's watchTime;
     * with period 1000, three ticks give 3000. The tick value itself is not used.
     */
    override fun invoke(tick: Long) {
        startTime.element += period
        fragment.watchTime = startTime.element
    }
}
