/*
 * Drives a full-screen video feed in which each row is a DetailPlayerView set up for playback,
 * fullscreen switching, a watched tip and a game download button. Binding the row at the view
 * model's headCount also preloads the next videos and starts playback. The download button is
 * bound last. Download events later rebind it, finding rows through gameIndexMap or by game id.
 * Exposure events are built while binding the button and stored on the game entity, which is where
 * getExposureEvent reads them back.
 */
package com.gh.gamecenter.video.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setBusinessName
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.entity.VideoEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.fenrovio.assistant.HaloApp
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.gh.download.DownloadEntity
import com.gh.common.exposure.IExposable
import fullscreen.FullScreenHelper
import game.IndexedGame
import helper.AnalyticsTracker
import helper.DownloadHelper
import preload.VideoPreloader
import statistics.VideoStatistics

/**
 * Rows are indices into videos. The view model supplies headCount, playedVideoId, channelId and
 * the initialized flag, which steer binding and exposure sources.
 */
class VideoAdapter(
    private val mFragment: Fragment,
    private val mRecyclerView: RecyclerView,
    private val mRefreshLayout: SwipeRefreshLayout,
    private val mViewModel: VideoDetailContainerViewModel,
    private val mBasicExposureSourceList: ArrayList<ExposureSource>
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    IExposable {
    /**
     * When false, the headCount row neither preloads nor auto-starts, but its start analytics
     * event is still logged.
     */
    var preloadEnabled: Boolean = false
    /**
     * gameIndexMap values and callback positions are indices into this list, so replacing it can
     * leave them pointing at other videos.
     */
    var videos: ArrayList<VideoEntity> = arrayListOf()

    /**
     * Keeps the row position from bind time and looks up the video through the adapter when
     * fullscreen is quit. Quitting restores portrait orientation and clears the view's fullscreen
     * flag.
     */
    class FullscreenCallback(
        private val utils: OrientationUtils,
        private val view: DetailPlayerView,
        private val adapter: VideoAdapter,
        private val position: Int,
    ) : GSYSampleCallBack() {
        override fun onQuitFullscreen(url: String?, vararg objects: Any) {
            utils.backToProtVideo()
            view.setFullscreen(false)
            view.trackStart("全屏播放-退出全屏")
            "${adapter.videos[position].title()}（${adapter.videos[position].id()}）"
            view.trackEnd("全屏播放-退出全屏")
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun getExposureEvent(position: Int): ExposureEvent? {
        // Null for videos without a game, and until bindDownloadButton has stored an event on the
        // game.
        return videos[position].game()?.exposureEvent()
    }

    /**
     * When the view model is initialized, the chain is the caller's base sources plus the stream
     * source. Otherwise a single entry point is chosen from the first marker found in
     * playedVideoId, tested in order. For example, an id containing both the home-game and
     * game-detail markers is tagged home-game. The video-detail source is always appended last.
     */
    private fun createExposureEvent(gameEntity: GameEntity): ExposureEvent {
        val sources = arrayListOf<ExposureSource>()
        if (mViewModel.initialized) {
            sources.addAll(mBasicExposureSourceList)
            sources.add(ExposureSource("视频流"))
        } else {
            if (mViewModel.playedVideoId.contains("首页-游戏")) {
                sources.add(ExposureSource("新首页"))
                sources.add(ExposureSource("游戏"))
            } else if (mViewModel.playedVideoId.contains("首页-轮播图")) {
                sources.add(ExposureSource("新首页"))
                sources.add(ExposureSource("轮播图"))
            } else if (mViewModel.playedVideoId.contains("游戏详情")) {
                sources.add(ExposureSource("游戏详情"))
            } else if (mViewModel.playedVideoId.contains("推荐入口")) {
                sources.add(ExposureSource("问答","推荐入口"))
            } else {
                sources.add(ExposureSource("其他"))
            }
        }
        sources.add(ExposureSource("视频详情"))
        return ExposureEvent.createEvent(gameEntity, sources)
    }

    /**
     * Keys match by substring, so a package name contained in a longer key also matches. If any
     * matching index is past the end of videos, the whole result is dropped instead of returning a
     * partial list.
     */
    fun getEntitiesByPackage(packageName: String): List<IndexedGame> {
        val result = arrayListOf<IndexedGame>()
        val keys = mViewModel.gameIndexMap.keys
        keys.forEach {
            if (it.contains(packageName)) {
                val index = mViewModel.gameIndexMap[it]!!
                if (index >= videos.size) {
                    // 数据发生过变动
                    return arrayListOf()
                } else {
                    videos[index].game()?.let { game ->
                        result.add(IndexedGame(game, index))
                    }
                }
            }
        }
        return result
    }

    /**
     * The platform entry is removed only from games whose name equals the event's name, but every
     * matched row is rebound. A row that is not attached gives a null holder, so
     * bindDownloadButton returns before touching views.
     */
    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        val packageName = status.packageName
        val indexedGames = getEntitiesByPackage(packageName)
        indexedGames.forEach {
            if (it.game()?.name() == status.name) {
                it.game()?.downloadMap()?.remove(status.platform)
            }
            val holder = mRecyclerView.findViewHolderForAdapterPosition(it.index())
            bindDownloadButton(holder?.itemView as? DetailPlayerView, it.index())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates every holder around a DetailPlayerView, so this cast holds.
        // Progress and time are reset first because holders are recycled between rows.
        val detailPlayer = holder.itemView as DetailPlayerView
        detailPlayer.resetProgressAndTime()
        // The placeholder shows only before the view model is initialized.
        detailPlayer.findViewById<View>(R.id.placeholderView)?.setViewGoneOrVisible(!mViewModel.initialized)

        val videoEntity = getListItemSafely(videos, position)

        if (videoEntity != null) {
            // Automatic rotation is off. Orientation changes only through resolveByClick when the
            // fullscreen button is tapped.
            val orientationUtils = OrientationUtils(mFragment.requireContext() as Activity, detailPlayer)
            orientationUtils.setEnable(false)

            detailPlayer.viewModel = mViewModel
            // The player is rebuilt on every bind with touch gestures off, no looping, and caching
            // while playing. The callback keeps this position for its fullscreen exit.
            GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setUrl(videoEntity.videoUrl())
                .setRotateViewAuto(false)
                .setCacheWithPlay(true)
                .setRotateWithSystem(false)
                .setReleaseWhenLossAudio(true)
                .setLooping(false)
                .setShowFullAnimation(false)
                .setVideoAllCallBack(FullscreenCallback(orientationUtils, detailPlayer, this, position))
                .build(detailPlayer)

            detailPlayer.bindVideo(videoEntity)
            detailPlayer.setCoverUrl(videoEntity.coverUrl())

            detailPlayer.refreshState()

            // Taps are ignored while pull-to-refresh is running. The fullscreen player is a
            // separate view returned by startWindowFullscreen, so activity, view model, video and
            // state are copied onto it. If it starts paused, it takes the inline player's position
            // and resumes from there.
            detailPlayer.fullscreenButton.setOnClickListener {
                if (mRefreshLayout.isRefreshing) return@setOnClickListener

                if (orientationUtils.isLand == 0) {
                    detailPlayer.trackStart("进入全屏")
                    "${videos[position].title()}（${videos[position].id()}）"
                    detailPlayer.trackEnd("全屏")
                }
                detailPlayer.setFullscreen(true)

                orientationUtils.resolveByClick()

                val player = detailPlayer.startWindowFullscreen(
                    mFragment.requireContext(),
                    true,
                    true
                ) as? DetailPlayerView

                player?.bindActivity(mFragment.requireContext() as AppCompatActivity)
                player?.viewModel = mViewModel
                player?.setFullscreen(true)
                player?.bindVideo(videos[position])
                player?.refreshState()
                if (player?.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                    player.currentPosition = detailPlayer.currentPosition
                    player.onVideoResume(false)
                }
            }

            detailPlayer.setNeedShowWifiTip(HaloApp.getValue("should_show_video_mobile_warning", false) as Boolean? ?: false)

            // The tip marks where followed videos begin. Row 0 shows the first message. A later
            // row shows the second message only when the previous video exists and is not
            // followed. Example: for [unfollowed, followed] row 1 shows it; for [followed,
            // followed] row 1 hides it.
            if (videoEntity.isFollowed() && !videoEntity.isWatched()) {
                if (position == 0) {
                    detailPlayer.watchedContainer.visibility = View.VISIBLE
                    detailPlayer.watchedTv.text = "暂无关注up主动态，前往 “推荐” 查看更多视频"
                } else {
                    videos.getOrNull(position - 1).let {
                        if (it == null || it.isFollowed()) {
                            detailPlayer.watchedContainer.visibility = View.GONE
                        } else {
                            detailPlayer.watchedContainer.visibility = View.VISIBLE
                            detailPlayer.watchedTv.text = "上次看到这里，前往 “推荐” 查看更多视频"
                        }
                    }
                }
            } else {
                detailPlayer.watchedContainer.visibility = View.GONE
            }
            // Once the video is marked watched, any later rebind of this row hides the tip.
            videoEntity.setWatched(true)
        }

        // Preloading covers up to two following videos and their covers, limited by the list end.
        // With 10 videos, row 7 preloads rows 8 and 9, row 8 only row 9, and row 9 nothing.
        if (position == mViewModel.headCount && preloadEnabled) {
            when (position) {
                videos.size - 1 -> {}
                videos.size - 2 -> {
                    VideoPreloader.preload(videos[position + 1].videoUrl())
                    ImageUtils.prefetcher().load(videos[position + 1].coverUrl()).start()
                }
                else -> {
                    VideoPreloader.preload(videos[position + 1].videoUrl())
                    VideoPreloader.preload(videos[position + 2].videoUrl())

                    ImageUtils.prefetcher().load(videos[position + 1].coverUrl()).start()
                    ImageUtils.prefetcher().load(videos[position + 2].coverUrl()).start()
                }
            }

            // Playback starts by clicking the start button after the activity is bound. The video
            // is then added to history and a play is recorded.
            detailPlayer.bindActivity(mFragment.requireContext() as AppCompatActivity)
            detailPlayer.startButton.performClick()
            mViewModel.addHistoryRecord(videos[position])

            VideoStatistics.recordPlay(videos[position].id())
        }

        // Logged whenever the headCount row binds, even with preloading off, and again each time
        // that row is rebound.
        if (position == mViewModel.headCount) {
            AnalyticsTracker.logVideoEvent(
                "开始播放-入口进入",
                "",
                mViewModel.playedVideoId,
                mViewModel.videoTitle,
                videos[position].id(),
                mViewModel.channelId,
                0.0,
                0,
                0,
                "play"
            )
        }

        bindDownloadButton(detailPlayer, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row fills the RecyclerView, so one video takes the whole viewport.
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        val player = DetailPlayerView(mFragment.requireContext())
        player.layoutParams = params
        player.fragment = mFragment
        return object : RecyclerView.ViewHolder(player) {}
    }

    /**
     * Only an attached row is updated. Otherwise bindDownloadButton returns early, and the row
     * gets fresh state on its next bind.
     */
    fun refreshItem(position: Int) {
        val holder = mRecyclerView.findViewHolderForAdapterPosition(position)
        bindDownloadButton(holder?.itemView as? DetailPlayerView, position)
    }

    fun onDownloadUpdated(download: DownloadEntity) {
        // Scans every video instead of using gameIndexMap, rebinding each row whose game id
        // matches, including repeats of the same game.
        for (i in 0 until videos.size) {
            if (getListItemSafely(videos, i)?.game()?.gameId() == download.gameId) {
                val holder = mRecyclerView.findViewHolderForAdapterPosition(i)
                bindDownloadButton(holder?.itemView as? DetailPlayerView, i)
            }
        }
    }

    /**
     * An open fullscreen player is closed first through its own quit callback. The result is
     * whatever FullScreenHelper reports for the key built from detail_ and the channel id.
     */
    fun isTipShown(detailPlayer: DetailPlayerView?): Boolean {
        if (detailPlayer != null && detailPlayer.getCurrentIsFullscreen()) {
            detailPlayer.videoAllCallBack.onQuitFullscreen("")
        }
        if (FullScreenHelper.backFromFullscreen(mFragment.requireContext(), "detail_" + mViewModel.channelId)) {
            return true
        }

        return false
    }

    /**
     * Does nothing when the video has no game or when there is no view or download button. A fresh
     * exposure event is stored on the game on each call. Clicks go to onDownloadClick with this
     * index. A GameViewHolder wrapping the player lets DownloadHelper refresh the button,
     * animation and tag views.
     */
    private fun bindDownloadButton(detailPlayer: DetailPlayerView?, index: Int) {
        val gameEntity = videos[index].game() ?: return

        val tagTv = detailPlayer?.findViewById<TextView>(R.id.multiVersionDownloadTv)
        val lottieView = detailPlayer?.findViewById<LottieAnimationView>(R.id.downloadTipsLottie)
        val downloadButton = detailPlayer?.findViewById<DownloadButton>(R.id.download_btn) ?: return
        val exposureEvent = createExposureEvent(gameEntity).apply {
            gameEntity.setExposureEvent(this)
        }

        downloadButton.setBusinessName("视频Tab右下角游戏")

        DownloadHelper.setupDownloadButton(
            mFragment.requireContext(), downloadButton, gameEntity, 0, this, mViewModel.playedVideoId, "视频流",
            BaseActivity.mergeEntranceAndPath(mViewModel.playedVideoId, "视频详情"), exposureEvent
        ) {
            onDownloadClick(downloadButton, detailPlayer, this, index)
        }

        val holder = GameViewHolder(detailPlayer)
        holder.downloadButton = downloadButton
        holder.lottieView = lottieView
        holder.tagTv = tagTv

        DownloadHelper.updateDownloadState(mFragment.requireContext(), gameEntity, holder)
    }

    private fun onDownloadClick(
        btn: DownloadButton,
        detailPlayer: DetailPlayerView?,
        adapter: VideoAdapter,
        position: Int
    ) {
        // Branches on the button's current label: only the download and reservation labels start a
        // track. The click itself is tracked for every label.
        when (btn.text) {
            "下载" -> {
                detailPlayer?.trackStart("下载游戏")

                val game = adapter.videos[position]
                "${game.title()}（${game.id()}）"
            }

            "预约" -> {
                detailPlayer?.trackStart("预约游戏")

                val game = adapter.videos[position]
                "${game.title()}（${game.id()}）"
            }

            else -> {

            }
        }

        detailPlayer?.trackClick("点击下载按钮", btn.text.toString())
    }

    /**
     * Exposure is reported per position only, through getExposureEvent.
     */
    override fun getExposureEventList(position: Int): List<ExposureEvent>? {
        return null
    }
}
