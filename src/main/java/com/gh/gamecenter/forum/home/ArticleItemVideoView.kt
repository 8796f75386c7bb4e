/*
 * A list-item video player built on StandardGSYVideoPlayer that shows an article video with its
 * poster, duration, a review-status overlay, a mute toggle and a completion panel with replay and
 * share. bindVideo stores an ArticleVideoData and a Listener, and the fullscreen button copies
 * uuid into the new fullscreen instance before rebinding it, so both views reach the same playback
 * manager through key. The muted flag lives in the shared data object and is pushed to that
 * manager by a short polling timer started on prepare, replay and fullscreen. setStateAndUi
 * schedules delayed listener callbacks: onAutoHide three seconds after playback starts, or
 * onSeekRestore with the furthest progress seen when playback stops after that.
 */
package com.gh.gamecenter.forum.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import app.utils.Md5Utils
import app.tracking.NetworkUtils2
import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.utils.ToastUtils2
import app.adapter2.VideoPlaybackHelper

class ArticleItemVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : StandardGSYVideoPlayer(context, attrs) {

    var thumbImage: SimpleDraweeView
    var durationTv: TextView
    var completeContainer: View
    var replayTv: TextView
    var shareTv: TextView
    var volume: ImageView
    var remainingTv: TextView
    var back: ImageView
    var pendingView: TextView
    var titleTv: TextView

    /**
     * The fullscreen copy is bound with this same instance, so a mute change made in either view
     * is seen by the other.
     */
    var data: ArticleVideoData? = null
    private var timerSubscription: Disposable? = null
    private var listener: Listener? = null
    private var seekRequested = false
    /**
     * Pending onAutoHide callback; it is non-null only during the first 3000 ms of playback.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Pending onSeekRestore callback, scheduled when playback stops after the auto-hide window has
     * passed.
     */
    private var resetRunnable: Runnable? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Highest progress value reported since the last bindVideo, not the current position.
     */
    private var maxProgress = 0

    /**
     * Random per instance, but overwritten in a fullscreen copy so that its key matches the inline
     * view's manager.
     */
    var uuid: String = UUID.randomUUID().toString()

    val key: String
        get() = uuid

    interface Listener {
        fun onBeforeFullscreen()
        fun onSeekRestore(value: Int)
        fun onMuteChanged(mute: Boolean)
        fun onAutoHide()
        fun onShareClicked(videoView: ArticleItemVideoView)
    }

    init {
        val view = this

        thumbImage = view.findViewById(R.id.thumbImage)
        durationTv = view.findViewById(R.id.durationTv)
        completeContainer = view.findViewById(R.id.completeContainer)
        replayTv = view.findViewById(R.id.replayTv)
        shareTv = view.findViewById(R.id.shareTv)
        volume = view.findViewById(R.id.volume)
        remainingTv = view.findViewById(R.id.remainingTv)
        back = view.findViewById(R.id.back)
        pendingView = view.findViewById(R.id.pendingView)
        titleTv = view.findViewById(R.id.title)

        post {
            volume.setOnClickListener { toggleVolume() }
        }

        if (mIfCurrentIsFullscreen) {
            showTopBar()
        } else {
            hideTopBar()
        }

        // Leaving fullscreen re-applies the mute state and removes the title bar.
        setBackFromFullScreenListener { clearFullscreenLayout() }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_article_item_video
    }

    override fun clearFullscreenLayout() {
        super.clearFullscreenLayout()
        syncVolume()
        hideTopBar()
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The manager for key is initialised with the application context on every call, and all
        // playback in this view goes through it.
        VideoPlaybackHelper.getCustomManager(key).init(context.applicationContext)
        return VideoPlaybackHelper.getCustomManager(key)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerSubscription?.dispose()
    }

    /**
     * The statuses "pending" and "fail" replace the controls with a message; any other value
     * restores the start button and bottom bar but leaves mBottomContainer as it was.
     */
    private fun setVideoStatus(status: String) {
        if (status == "pending" || status == "fail") {
            pendingView.text = if (status == "pending") "审核中...请耐心等待" else "审核不通过"
            pendingView.visibility = View.VISIBLE
            mBottomContainer?.visibility = View.GONE
            mStartButton?.visibility = View.GONE
            mBottomProgressBar?.visibility = View.GONE
        } else {
            pendingView.visibility = View.GONE
            mStartButton?.visibility = View.VISIBLE
            mBottomProgressBar?.visibility = View.VISIBLE
        }
    }

    fun bindVideo(data: ArticleVideoData, listener: Listener) {
        this.listener = listener
        // Cancels a seek-restore left over from the previous binding so it cannot report progress
        // for the new data.
        resetRunnable?.let { handler.removeCallbacks(it) }
        resetRunnable = null
        maxProgress = 0

        this.data = data

        // set fullscreen title
        titleTv.text = if (mIfCurrentIsFullscreen) data.title else ""

        // load thumb image
        ImageUtils.display(thumbImage, data.poster)

        // only normal state
        if (!mIfCurrentIsFullscreen) {
            // Only the inline view shows duration and status and wires the fullscreen button.
            durationTv.text = data.duration

            setVideoStatus(data.status)

            fullscreenButton.setOnClickListener {

                // If the returned view is not this type, a toast is shown and nothing is rebound.
                val fullView = startWindowFullscreen(context, true, true)

                (fullView as? ArticleItemVideoView ?: run {
                    ToastUtils2.showToast("全屏失败，请向技术人员提供具体的操作步骤")
                    return@setOnClickListener
                }).apply {
                    this@ArticleItemVideoView.listener?.onBeforeFullscreen()
                    // in full state restore data to newly view
                    uuid = this@ArticleItemVideoView.uuid
                    bindVideo(data, listener)
                    startTimer()
                    showProgressUi()
                }
            }
        }
    }

    fun startTimer() {
        syncSubscription()
        // Emits at 0 ms and then every 25 ms; at tick 400 (about 10 s) the timer disposes itself,
        // so syncVolume runs 401 times and keeps the manager's mute state matching
        // data.videoIsMuted while playback starts up.
        timerSubscription = Observable.interval(
            0L,
            25L,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it >= 400L) {
                timerSubscription?.dispose()
                timerSubscription = null
            }
            syncVolume()
        }
    }

    /**
     * Called before subscribing so that only one timer runs per view.
     */
    private fun syncSubscription() {
        timerSubscription?.let {
            it.dispose()
            timerSubscription = null
        }
    }

    private fun syncVolume() {
        if (data?.videoIsMuted == true) {
            mute()
        } else {
            unmute()
        }
    }

    /**
     * With enforce true, playback resumes from the position stored under the MD5 of the url; with
     * false, the seek-on-start is left as it is.
     */
    fun startPlay(enforce: Boolean) {
        seekRequested = enforce
        if (seekRequested) {
            val resumValue = VideoAutoPlayHelper.recordStore.getPlayedPosition(Md5Utils.stringMd5(data?.url))
            setSeekOnStart(resumValue)
        }
        startPlayLogic()
    }

    private fun toggleVolume() {
        if (data?.videoIsMuted == true) {
            unmute()
        } else {
            mute()
        }
    }

    /**
     * Each call notifies the listener, updates the shared flag and icon, then sets the manager;
     * syncVolume therefore fires onMuteChanged on every timer tick.
     */
    private fun unmute() {
        listener?.onMuteChanged(false)
        data?.videoIsMuted = false
        volume.setImageResource(R.drawable.ic_article_video_volume_on)
        VideoPlaybackHelper.getCustomManager(key).setMuted(false)
    }

    private fun mute() {
        listener?.onMuteChanged(true)
        data?.videoIsMuted = true
        volume.setImageResource(R.drawable.ic_article_video_volume_off)
        VideoPlaybackHelper.getCustomManager(key).setMuted(true)
    }

    data class ArticleVideoData(
        val url: String,
        val title: String,
        val status: String,
        val poster: String,
        val duration: String,
        var videoIsMuted: Boolean
    )

    /**
     * Used for the fullscreen copy: it shows the full seek bar and times and hides the compact
     * bottom bar, remaining time and duration.
     */
    private fun showProgressUi() {
        mProgressBar.visibility = View.VISIBLE
        mCurrentTimeTextView.visibility = View.VISIBLE
        mTotalTimeTextView.visibility = View.VISIBLE
        mBottomProgressBar.visibility = View.GONE
        remainingTv.visibility = View.GONE
        durationTv.visibility = View.GONE
    }

    private fun hideTopBar() {
        mTopContainer?.setBackgroundResource(0)
        back.visibility = View.GONE
        titleTv.text = ""
    }

    private fun showTopBar() {
        mTopContainer.background = ContextCompat.getDrawable(context, R.drawable.video_title_bg)
        back.visibility = View.VISIBLE
        data?.title?.let { titleTv.text = it }
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // Cleared after super so that drag gestures never seek or change volume or brightness.
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)

        // Seeking backwards never lowers maxProgress; for example, progress 40, 70, 20 leaves it
        // at 70.
        if (maxProgress < progress) {
            maxProgress = progress
        }
    }

    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        // Updated only while visible; for example, a total of 60000 ms and a current time of 15000
        // ms display 45000 ms, formatted by stringForTime.
        if (remainingTv.visibility == View.VISIBLE) {
            remainingTv.text = CommonUtil.stringForTime(totalTime - currentTime)
        }
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // abandon
    }

    /**
     * The poster stays on screen until onSurfaceUpdated hides it, which avoids a blank frame
     * before the first image.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        // Ignore requests to hide the thumbnail here; it is hidden once the surface is updated.
        if (view === mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            // The pause icon is shown only while playing; error and every other state show the
            // play icon.
            when (mCurrentState) {
                GSYVideoView.CURRENT_STATE_PLAYING -> (mStartButton as ImageView).setImageResource(R.drawable.icon_preview_video_pause)
                GSYVideoView.CURRENT_STATE_ERROR -> (mStartButton as ImageView).setImageResource(R.drawable.icon_preview_video_play)
                else -> (mStartButton as ImageView).setImageResource(R.drawable.icon_preview_video_play)
            }
        }
    }

    override fun onLossTransientAudio() {
        // abandon
    }

    /**
     * A permanent loss of audio focus stops playback through super only when the manager is not
     * muted, so muted playback keeps running.
     */
    override fun onLossAudio() {
        if (!VideoPlaybackHelper.getCustomManager(key).isMuted) {
            super.onLossAudio()
        }
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        // Taps do nothing while the video is under review or rejected; during playback, the start
        // button's visibility decides whether the controls are hidden or shown.
        if (data?.status != "pending" && data?.status != "fail") {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                if (mStartButton.visibility == View.VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            } else {
                super.onClickUiToggle(e)
            }
        }
    }

    override fun checkoutState() {
        // Reposting cancels the previous check, so only the last call within 300 ms runs
        // mCheckoutTask.
        removeCallbacks(mCheckoutTask)
        postDelayed(mCheckoutTask, 300L)
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mBottomProgressBar, View.GONE)
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomProgressBar, View.VISIBLE)
        }
    }

    /**
     * Releases only the videos tied to this view's key.
     */
    override fun releaseVideos() {
        VideoPlaybackHelper.releaseAllVideos(key)
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // After any playback error, every manager is released.
        VideoPlaybackHelper.releaseAll()
    }

    /**
     * Plays at once from the start instead of asking, then after 100 ms shows a toast when offline
     * or not on Wi-Fi, unless the file is cached; exceptions in that check are ignored.
     */
    override fun showWifiDialog() {
        startPlay(false)
        postDelayed({
            try {
                if (!NetworkUtils.isAvailable(mContext) && !getGSYVideoManager().isCacheFile) {
                    ToastUtils2.showToast(context, "网络异常，请检查手机网络状态")
                } else if (!NetworkUtils2.isWifi(mContext) && !getGSYVideoManager().isCacheFile) {
                    ToastUtils2.showToast(context, "当前为非Wi-Fi环境，请注意流量消耗")
                }
            } catch (e: Throwable) {
                // ignore
            }
        }, 100L)
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        mThumbImageViewLayout?.run {
            if (visibility == View.VISIBLE) {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each prepare starts the mute-sync timer, so a new manager picks up the stored mute flag.
     */
    override fun prepareVideo() {
        super.prepareVideo()
        startTimer()
    }

    override fun setStateAndUi(state: Int) {

        // Both branches compare against the state before super updates it; a repeated state
        // changes nothing.
        when {
            currentState == state -> {}
            // Entering playback from anything but buffering cancels a pending seek-restore and, if
            // data is bound, schedules onAutoHide after 3000 ms.
            state == CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PLAYING_BUFFERING_START -> {
                resetRunnable?.let { handler.removeCallbacks(it) }
                data?.let {
                    hideRunnable = Runnable {
                        listener?.onAutoHide()
                        hideRunnable = null
                    }.also { handler.postDelayed(it, 3000L) }
                }
            }
            // Stopping within the first 3000 ms only cancels the auto-hide; stopping later
            // schedules onSeekRestore(maxProgress) after 3000 ms. For example, pausing 1 s into
            // playback leaves no callback, while pausing 5 s in reports the furthest progress.
            state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_PAUSE || currentState == CURRENT_STATE_PLAYING && state == CURRENT_STATE_NORMAL -> {
                hideRunnable?.let {
                    handler.removeCallbacks(it)
                    hideRunnable = null
                } ?: run {
                    data?.let {
                        resetRunnable = Runnable {
                            listener?.onSeekRestore(maxProgress)
                        }.also { r -> handler.postDelayed(r, 3000L) }
                    }
                }
            }
        }

        super.setStateAndUi(state)

        // currentState now holds the new state.
        if (currentState == GSYVideoView.CURRENT_STATE_PREPAREING) {
            setViewShowState(durationTv, View.GONE)
        }

        if (currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
            // On completion, the only things shown are the replay/share panel and the top
            // container; the listeners are rebound on every completion.
            hideAllWidget()
            setViewShowState(completeContainer, View.VISIBLE)

            mTopContainer.visibility = View.VISIBLE

            replayTv.setOnClickListener {
                // Replay goes through the start button's normal handling and restarts mute
                // syncing.
                startButton.performClick()
                startTimer()
            }

            shareTv.setOnClickListener {
                listener?.onShareClicked(this)
            }
        } else {
            setViewShowState(completeContainer, View.GONE)
        }
    }

    val currentPosition: Long get() = mCurrentPosition

    companion object {
        /**
         * Copies the entity field for field, including its current muted flag.
         */
        fun ForumVideoEntity.fromEntity(): ArticleVideoData {
            return ArticleVideoData(
                this.url,
                this.title,
                this.status,
                this.poster,
                this.duration,
                this.videoIsMuted
            )
        }
    }
}
