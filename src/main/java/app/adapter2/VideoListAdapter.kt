/*
 * Drives a vertical feed of full-size video players, one DetailPlayerView per VideoEntity in
 * videos. Binding configures the GSY player, shows a label where watched videos begin, and binds
 * the game download button with an exposure event. At the data offset it can also preload the next
 * items and start playback. Download events from outside find the affected rows, through the view
 * model's position map or by game id, and rebind only the holders currently on screen. Fullscreen
 * entry is handled by onFullscreenClick, and FullscreenCallback handles the return to portrait.
 */
package app.adapter2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.CommonMeta
import app.analytics.DownloadItemUtils
import helper.AnalyticsTracker
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder as VideoOptionBuilder
import app.exposure.ExposureLookup
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as SampleVideoCallback
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.setViewGoneOrVisible as setPlaceholderVisibility
import com.airbnb.lottie.LottieAnimationView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.entity.VideoEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.video.detail.DetailPlayerView
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.fenrovio.assistant.HaloApp
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.gh.download.DownloadEntity
import game.GameAndPosition
import preload.VideoPreloader
import videolog.VideoRecordUtils
import viewholder.GameItemHolder

class VideoListAdapter(
    private val fragment: Fragment,
    private val recyclerView: RecyclerView,
    private val refreshLayout: SwipeRefreshLayout,
    private val viewModel: VideoDetailContainerViewModel,
    private val exposureSources: ArrayList<ExposureSource>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ExposureLookup {
    /**
     * Replaced from outside. Every index-based method reads it directly, so any position passed in
     * must be below its size.
     */
    var videos: ArrayList<VideoEntity> = arrayListOf()
    /**
     * Autoplay only happens when this is true and the bound position equals the view model's data
     * offset.
     */
    var autoPlayEnabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        // The player is built in code with MATCH_PARENT in both directions, so each row fills the
        // list. The fragment is attached before any bind uses it.
        val videoView = DetailPlayerView(fragment.requireContext())
        videoView.layoutParams = params
        videoView.setFragment(fragment)
        return VideoViewHolder(videoView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoView = holder.itemView as DetailPlayerView
        // Holders are recycled, so progress and time left over from the previous video are cleared
        // first.
        videoView.resetProgressAndTime()

        // Placeholder visibility based on needsReset
        videoView.findViewById<View>(R.id.placeholderView)?.setPlaceholderVisibility(!viewModel.isNeedsReset)

        // Prepare video object
        videos.safelyGet(position)?.let { video ->
            val orientationUtils = OrientationUtils(fragment.requireContext() as Activity, videoView)
            // Automatic rotation is off. Orientation changes only through resolveByClick and
            // backToProtVideo in the fullscreen paths.
            orientationUtils.setEnable(false)

            videoView.setViewModel(viewModel)
            // Playback has touch gestures off, caching while playing on, no looping, and release
            // when audio focus is lost. The callback holds this position, so exiting fullscreen
            // reports against this video.
            VideoOptionBuilder()
                .setIsTouchWiget(false)
                .setUrl(video.url)
                .setRotateViewAuto(false)
                .setCacheWithPlay(true)
                .setRotateWithSystem(false)
                .setReleaseWhenLossAudio(true)
                .setLooping(false)
                .setShowFullAnimation(false)
                .setVideoAllCallBack(FullscreenCallback(orientationUtils, videoView, this, position))
                .build(videoView)

            videoView.bindVideoEntity(video)
            videoView.loadThumbnail(video.snapshotUrl)
            videoView.refreshVolumeState()

        // Fullscreen button click
        videoView.getFullscreenButton().setOnClickListener { onFullscreenClick(this, orientationUtils, videoView, position, it) }

        // Apply saved network warning state
        val shouldShowWarning = HaloApp.getCache("should_show_video_mobile_warning", false) as Boolean? ?: false
        videoView.setNeedShowWifiTip(shouldShowWarning)

            // Update watched label
            if (video.watched && !video.firstBind) {
                if (position == 0) {
                    videoView.getWatchedContainer()?.visibility = View.VISIBLE
                    videoView.getWatchedTv()?.text = "暂无关注up主动态，前往 \u201C推荐\u201D 查看更多视频"
                } else {
                    val prev = position - 1
                    if (prev >= 0 && !videos[prev].watched) {
                        videoView.getWatchedContainer()?.visibility = View.VISIBLE
                        videoView.getWatchedTv()?.text = "上次看到这里，前往 \u201C推荐\u201D 查看更多视频"
                    } else {
                        videoView.getWatchedContainer()?.visibility = View.GONE
                    }
                }
            } else {
                videoView.getWatchedContainer()?.visibility = View.GONE
            }

            video.firstBind = true
        }

        // Auto-play logic for the item at the data offset
        if (position == viewModel.getDataOffset() && autoPlayEnabled) {
            // This preloads up to two following videos and their snapshots. With 5 videos and
            // position 3, 3+2 > 4, so only index 4 is preloaded. At position 4 nothing is
            // preloaded.
            if (position + 2 <= videos.size - 1) {
                VideoPreloader.preload(videos[position + 1].url)
                VideoPreloader.preload(videos[position + 2].url)
                ImageUtils.INSTANCE.prefetchImage(videos[position + 1].snapshotUrl, null)
                ImageUtils.INSTANCE.prefetchImage(videos[position + 2].snapshotUrl, null)
            } else if (position + 1 <= videos.size - 1) {
                VideoPreloader.preload(videos[position + 1].url)
                ImageUtils.INSTANCE.prefetchImage(videos[position + 1].snapshotUrl, null)
            }

            // The settings observer is registered before playback starts through a simulated
            // start-button click. The video is then added to both history stores.
            videoView.registerSettingsObserver(fragment.requireContext() as AppCompatActivity)
            videoView.getStartButton().performClick()
            viewModel.addHistoryRecord(videos[position])
            VideoRecordUtils.addRecord(videos[position].id)
        }

        // This start event fires for the data-offset item whether or not autoplay ran.
        if (position == viewModel.getDataOffset()) {
            AnalyticsTracker.trackEvent(
                "开始播放-入口进入",
                "",
                viewModel.getGameId(),
                viewModel.getVideoTitle(),
                videos[position].id,
                viewModel.getSourceName(),
                0.0,
                0,
                0,
                "play"
            )
        }

        // The download button is rebound on every bind, which also recreates its exposure event.
        bindDownloadButton(videoView, position)
    }

    fun createExposureEvent(game: GameEntity): ExposureEvent {
        // When isNeedsReset is true, the inherited sources are kept and the video-stream source is
        // added. Otherwise the first entrance substring that matches decides the sources. For
        // example, an entrance containing both "首页-游戏" and "游戏详情" only gets the 新首页/游戏 pair. The
        // video-detail source is appended in every case.
        val sources = ArrayList<ExposureSource>().apply {
            if (viewModel.isNeedsReset) {
                addAll(exposureSources)
                add(ExposureSource("视频流"))
            } else when {
                // Every check here reads getEntrance.
                viewModel.getEntrance().contains("首页-游戏") -> {
                    add(ExposureSource("新首页"))
                    add(ExposureSource("游戏"))
                }
                viewModel.getEntrance().contains("首页-轮播图") -> {
                    add(ExposureSource("新首页"))
                    add(ExposureSource("轮播图"))
                }
                viewModel.getEntrance().contains("游戏详情") -> {
                    add(ExposureSource("游戏详情"))
                }
                viewModel.getEntrance().contains("推荐入口") -> {
                    add(ExposureSource("问答", "推荐入口"))
                }
                else -> add(ExposureSource("其他"))
            }
            add(ExposureSource("视频详情"))
        }
        return ExposureEvent.createEvent(game, sources)
    }

    fun getEntitiesByPackageName(packageName: String): List<GameAndPosition> {
        val games = arrayListOf<GameAndPosition>()
        // Map keys are matched by substring, so a key containing the package name anywhere is
        // included.
        viewModel.getPositionMap().forEach { (key, value) ->
            if (key.contains(packageName)) {
                // A matched index outside videos drops all results, including earlier matches, and
                // returns an empty list.
                if (value >= videos.size) {
                    return arrayListOf()
                }
                // Videos without a game are skipped.
                videos[value].game?.let { game ->
                    games.add(GameAndPosition(game, value))
                }
            }
        }
        return games
    }

    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        getEntitiesByPackageName(status.getPackageName()).forEach { gameAndPosition ->
            val game = gameAndPosition.game
            // The platform entry is removed only when the event's name matches the game's name.
            // The row is then rebound.
            if (game != null && game.getName() == status.getName()) {
                game.entryMap.remove(status.getPlatform())
            }
            // Rows that are not on screen give a null view, so bindDownloadButton leaves them
            // untouched.
            val videoView = recyclerView.findViewHolderForAdapterPosition(gameAndPosition.position)?.itemView as? DetailPlayerView
            bindDownloadButton(videoView, gameAndPosition.position)
        }
    }

    fun refreshItem(position: Int) {
        val videoView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView as? DetailPlayerView
        bindDownloadButton(videoView, position)
    }

    fun onDownloadUpdate(download: DownloadEntity) {
        // Every video is scanned by game id, so each row showing the same game is rebound.
        for (i in videos.indices) {
            if (videos.safelyGet(i)?.game?.id == download.getGameId()) {
                val videoView = recyclerView.findViewHolderForAdapterPosition(i)?.itemView as? DetailPlayerView
                bindDownloadButton(videoView, i)
            }
        }
    }

    fun hasPlayed(videoView: DetailPlayerView?): Boolean {
        // Exit fullscreen if active
        if (videoView != null && videoView.getCurrentIsFullscreen()) {
            videoView.getVideoAllCallBack().j("")
        }

        return VideoPlaybackHelper.backFromWindowFull(
            fragment.requireContext(), "detail_${viewModel.getSourceName()}"
        )
    }

    fun bindDownloadButton(videoView: DetailPlayerView?, position: Int) {
        // Returns early when the video has no game. A null view, or one without download_btn, gets
        // no binding.
        val game = videos[position].game ?: return
        val multiVersionDownloadTv = videoView?.findViewById<TextView>(R.id.multiVersionDownloadTv)
        val downloadTipsLottie = videoView?.findViewById<LottieAnimationView>(R.id.downloadTipsLottie)

        if (videoView != null) {
            videoView.findViewById<DownloadButton>(R.id.download_btn)?.let { downloadButton ->
                // === CREATE AND SET EXPOSURE EVENT ===
                val exposureEvent = createExposureEvent(game)
                // Stored on the game so that findEvent can return it for exposure tracking.
                game.exposureEvent = exposureEvent

                // Configure button location tag
                downloadButton.setBusinessNameTag("视频Tab右下角游戏")

                // The change callback rebinds this row through notifyItemChanged. Button clicks
                // are reported through onDownloadButtonClick.
                DownloadItemUtils.setupDownloadClick(
                    fragment.requireContext(), downloadButton, game,
                    entrance = viewModel.getEntrance(),
                    location = com.gh.base.BaseActivity.mergeEntranceAndPath(viewModel.getEntrance(), "视频详情"),
                    event = exposureEvent,
                    callback = {
                        notifyItemChanged(position)
                    },
                    forbidden = null, launchAppProcess = null,
                    statusCallback = {
                        onDownloadButtonClick(downloadButton, videoView, this, position)
                    }
                )

                // The player view is wrapped in a GameItemHolder so the shared binder can draw the
                // button state, the tips animation and the multi-version tag.
                val holder = GameItemHolder(videoView)
                holder.downloadButton = downloadButton
                holder.lottieView = downloadTipsLottie
                holder.tagView = multiVersionDownloadTv
                DownloadItemUtils.bindDownloadHolder(fragment.requireContext(), game, holder)
            }
        }
    }

    fun onDownloadButtonClick(btn: DownloadButton, videoView: DetailPlayerView, adapter: VideoListAdapter, position: Int) {
        // Button text "下载" or "预约" adds a specific action report. The generic click report,
        // carrying the button text, is sent for every text.
        when (btn.text) {
            "下载" -> {
                videoView.reportPlayerAction("下载游戏")
                "${adapter.videos[position].title}（${adapter.videos[position].id}）"
            }
            "预约" -> {
                videoView.reportPlayerAction("预约游戏")
                "${adapter.videos[position].title}（${adapter.videos[position].id}）"
            }
        }
        videoView.reportPlayerAction(
            "点击下载按钮",
            btn.text.toString()
        )
    }

    override fun findEvent(position: Int): ExposureEvent? {
        // Returns null until bindDownloadButton has stored an event, and for videos without a
        // game.
        return videos[position].game?.exposureEvent
    }

    override fun findEventList(position: Int): List<ExposureEvent>? {
        // Always null, so exposure is looked up one position at a time through findEvent.
        return null
    }

    override fun getItemCount(): Int = videos.size

    class VideoViewHolder(videoView: DetailPlayerView) : RecyclerView.ViewHolder(videoView)

    class FullscreenCallback(
        private val orientationUtils: OrientationUtils,
        private val videoView: DetailPlayerView,
        private val adapter: VideoListAdapter,
        private val position: Int
    ) : SampleVideoCallback() {
        /**
         * Restores portrait orientation, clears the fullscreen flag, then reports the exit action
         * and event.
         */
        override fun j(url: String?, vararg objects: Any) {
            orientationUtils.backToProtVideo()
            videoView.setIfCurrentIsFullscreen(false)
            videoView.reportPlayerAction("全屏播放-退出全屏")
            "${adapter.videos[position].title}（${adapter.videos[position].id}）"
            videoView.reportPlayerEvent("全屏播放-退出全屏")
        }
    }

    fun onFullscreenClick(adapter: VideoListAdapter, orientationUtils: OrientationUtils,
                                          videoView: DetailPlayerView, position: Int, view: View) {
        // Ignored while a pull-to-refresh is running.
        if (adapter.refreshLayout.isRefreshing()) return

        // Entry is reported only when getIsLand returns 0.
        if (orientationUtils.getIsLand() == 0) {
            videoView.reportPlayerAction("进入全屏")
            "${adapter.videos[position].title}（${adapter.videos[position].id}）"
            videoView.reportPlayerEvent("全屏")
        }

        videoView.setIfCurrentIsFullscreen(true)
        orientationUtils.resolveByClick()

        // startWindowFullscreen yields a separate player, so the view model, fullscreen flag,
        // video and volume state are copied onto it.
        val newPlayer = videoView.startWindowFullscreen(adapter.fragment.requireContext(), true, true) as? DetailPlayerView

        // Register settings observer for the fullscreen player
        newPlayer?.registerSettingsObserver(adapter.fragment.requireContext() as AppCompatActivity)

        newPlayer?.setViewModel(adapter.viewModel)
        newPlayer?.setIfCurrentIsFullscreen(true)
        newPlayer?.bindVideoEntity(adapter.videos[position])
        newPlayer?.refreshVolumeState()

        // A paused fullscreen player is moved to the inline player's position and resumed, so
        // playback continues from the same point.
        if (newPlayer?.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
            newPlayer.setCurrentPosition(videoView.getCurrentPosition())
            newPlayer.onVideoResume(false)
        }
    }

}
