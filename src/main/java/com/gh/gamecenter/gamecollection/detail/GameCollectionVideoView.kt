/*
 * Wraps a GSY standard video player for the game collection detail page. Each instance keys its
 * own playback manager by a random UUID, keeps the mute flag in the detail view model, and reports
 * play, stop, drag and mute events with position and percent watched. Playback goes through
 * startPlayback, which starts a short polling timer that resyncs the volume icon, may seek to
 * saved progress, and then calls startPlayLogic. Base-class state changes are overridden to show a
 * custom error panel, a replay panel on completion, and top-bar chrome only in fullscreen. A
 * settings observer, registered per fragment and dropped when that fragment pauses, passes a muted
 * flag from VolumeObserver to mute or unmute.
 */
package com.gh.gamecenter.gamecollection.detail

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter2.VideoPlaybackHelper
import app.analytics.GameBbsTracker
import app.tracking.NetworkUtils2
import app.tracking.invokeIfNotRecent
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.entity.GamesCollectionDetailEntity
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import java.text.DecimalFormat
import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import scroll.ScrollCalculatorHelper
import core.ThreadUtils.postTask as runOnIoThread
import app.utils.Md5Utils
import app.utils.ToastUtils2
import volume.VolumeListener
import volume.VolumeObserver

class GameCollectionVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {
    var video: GamesCollectionDetailEntity.Video? = null
    var viewModel: GameCollectionDetailViewModel? = null
    /**
     * Random per instance and read through key, so every VideoPlaybackHelper call made by this
     * view reaches a manager separate from other players. Reassigning it switches the manager used
     * by later calls.
     */
    var uuid: String = UUID.randomUUID().toString()
    val key: String
        get() = uuid

    var gameName: String = ""
    var gameCollectionId: String = ""
    var gameCollectionTitle: String = ""

    /**
     * Set only when the start button is tapped while playing, and read and cleared in
     * onVideoPause, so the next pause reports as manual and later ones as automatic.
     */
    private var userPaused = false
    private var progressSubscription: Disposable? = null

    private var autoPlay = false

    private var volumeIcon: ImageView = findViewById(R.id.volume)
    private var errorButton: TextView = findViewById(R.id.errorBtn)
    private var errorContainer: LinearLayout = findViewById(R.id.errorContainer)
    private var replayContainer: View = findViewById(R.id.replayContainer)

    private var replayIcon: ImageView = findViewById(R.id.replayIv)
    private var backButton: ImageView = findViewById(R.id.back)

    private var volumeController: VolumeObserver
    private var volumeListener: VolumeListener

    init {
        // Deferred with post so the gesture detector and fullscreen chrome are set up after
        // construction has finished, when the fullscreen flag reflects this instance.
        post {
            initAfterLayout()
        }

        volumeListener = object : VolumeListener {
            override fun onVolumeChanged(muted: Boolean) {
                if (muted) mute() else unmute()
            }
        }

        volumeController = VolumeObserver(volumeListener)

        setBackFromFullScreenListener {
            onBackClick(it)
        }

        errorButton.setOnClickListener {
            onErrorRetryClick(context, it)
        }
    }

    private fun initAfterLayout() {
        // Replaces the base detector so that a single tap toggles the controls only when no
        // position, volume or brightness drag is in progress. This stops the end of a drag from
        // also counting as a tap.
        gestureDetector = GestureDetector(
            context.applicationContext,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (!mChangePosition && !mChangeVolume && !mBrightness) {
                        onClickUiToggle(e)
                    }
                    return super.onSingleTapConfirmed(e)
                }
            }
        )

        if (mIfCurrentIsFullscreen) {
            showFullscreenUi()
        } else {
            hideFullscreenUi()
        }

        volumeIcon.setOnClickListener(::onVolumeIconClick)
    }

    private fun onBackClick(v: View) {
        clearFullscreenLayout()
    }

    private fun onErrorRetryClick(context: Context, v: View) {
        // The retry body is handed to invokeIfNotRecent, keyed by the button id with 1000 ms. The
        // return@invokeIfNotRecent below leaves only this lambda.
        invokeIfNotRecent(errorButton.id, 1000L) {
            if (!NetworkUtils.isAvailable(mContext)) {
                ToastUtils2.showToast(context, "网络异常，请检查手机网络状态")
                setViewShowState(mStartButton, View.INVISIBLE)
                errorContainer.visibility = View.VISIBLE
                return@invokeIfNotRecent
            }

            startPlayback(false)
        }
    }

    private fun onVolumeIconClick(v: View) {
        toggleMute()
    }

    /**
     * Updates three places in order: the view model flag that toggleMute and refreshVolumeIcon
     * read, the icon, and the keyed manager. Only report=true calls show a toast and send an
     * event.
     */
    fun mute(report: Boolean = false) {
        viewModel?.setVideoMuted(true)
        volumeIcon.setImageResource(R.drawable.ic_video_volume_off)
        VideoPlaybackHelper.getCustomManager(key).setMuted(true)
        if (report) {
            ToastUtils2.showToast(context, "当前处于静音状态")
            reportPlayEvent("video_game_collect_detail_mute")
        }
    }

    fun unmute(report: Boolean = false) {
        viewModel?.setVideoMuted(false)
        volumeIcon.setImageResource(R.drawable.ic_video_volume_on)
        VideoPlaybackHelper.getCustomManager(key).setMuted(false)
        if (report) {
            reportPlayEvent("video_game_collect_detail_mute_cancel")
        }
    }

    fun toggleMute() {
        // With no view model the check is false, so a tap mutes.
        if (viewModel?.isVideoMuted() == true) unmute(true) else mute(true)
    }

    fun refreshVolumeIcon() {
        // Applies the stored flag without reporting. With no view model it unmutes, because the
        // check is false.
        if (viewModel?.isVideoMuted() == true) mute() else unmute()
    }

    fun registerFragmentListeners(fragment: Fragment?) {
        // Watches all of Settings.System, descendants included, through the application context so
        // the observer is not tied to the fragment's view.
        fragment?.context?.applicationContext?.contentResolver?.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeController
        )

        fragment?.fragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(
                fm: FragmentManager,
                f: Fragment
            ) {
                // The registration lasts until the first pause of this fragment. After that the
                // observer and these callbacks are both removed, so a later resume needs another
                // call.
                if (f == fragment) {
                    fragment.context?.applicationContext?.contentResolver?.unregisterContentObserver(volumeController)
                    fragment.fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)
    }

    fun showFullscreenUi() {
        mTopContainer.background = ContextCompat.getDrawable(context, R.drawable.video_title_bg)
        backButton.visibility = View.VISIBLE
    }

    fun hideFullscreenUi() {
        mTopContainer?.setBackgroundResource(0)
        backButton.visibility = View.GONE
    }

    fun startPlayback(autoPlay: Boolean) {
        this.autoPlay = autoPlay

        // The timer starts before the play event is reported and before playback starts, so the
        // icon resync runs from the first frame.
        startProgressTimer()
        reportPlayEvent("video_game_collect_detail_play", if (autoPlay) "自动播放" else "手动播放")

        if (autoPlay) {
            // Auto play restores progress saved under the MD5 of the video URL. setSeekOnStart
            // must come before startPlayLogic for the seek to apply to this start.
            val md5 = Md5Utils.stringMd5(video?.url)
            val seek = ScrollCalculatorHelper.getProgress(md5)
            setSeekOnStart(seek)
        }

        startPlayLogic()
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.ic_video_enter_full_screen
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.ic_video_exit_full_screen
    }

    override fun showWifiDialog() {
        // Instead of asking, this starts playback at once and, 100 ms later, shows a toast for no
        // network or non-Wi-Fi. The toast is skipped when the manager reports a cached file.
        startPlayback(false)
        postDelayed({ checkNetworkOnWifi() }, 100L)
    }

    private fun checkNetworkOnWifi() {
        if (!NetworkUtils.isAvailable(mContext) && !gsyVideoManager.isCacheFile) {
            ToastUtils2.showToast(context, "网络异常，请检查手机网络状态")
        } else if (!NetworkUtils2.isWifi(mContext) && !gsyVideoManager.isCacheFile) {
            ToastUtils2.showToast(context, "当前为非Wi-Fi环境，请注意流量消耗")
        }
    }

    private fun checkNetworkOnReplay() {
        if (!NetworkUtils.isAvailable(mContext)) {
            ToastUtils2.showToast(context, "网络错误，视频播放失败")
            changeUiToError()
        }
    }

    override fun updateStartImage() {
        val startButton = mStartButton
        if (startButton is ImageView) {
            val imageView = startButton
            // Shows the pause icon only while playing. Error and every other state show the play
            // icon.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.drawable.ic_video_pause)
                CURRENT_STATE_ERROR -> imageView.setImageResource(R.drawable.ic_video_play)
                else -> imageView.setImageResource(R.drawable.ic_video_play)
            }
        }
    }

    // Polls every 25 ms for the first 400 ticks to keep the volume icon in sync
    override fun startProgressTimer() {
        super.startProgressTimer()
        // Any earlier polling subscription is disposed first, so repeated starts leave only one
        // active poller.
        progressSubscription?.let {
            it.dispose()
            progressSubscription = null
        }

        progressSubscription = Observable.interval(0L, 25L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks run 0, 1, 2 and so on every 25 ms. Tick 400 arrives at 10,000 ms, disposes
                // the subscription and still refreshes once, so 401 refreshes run in total.
                if (it >= 400) {
                    progressSubscription?.dispose()
                    progressSubscription = null
                }

                refreshVolumeIcon()
            }
    }

    public override fun cancelProgressTimer() {
        super.cancelProgressTimer()
        // Also ends the volume polling, so a cancelled base timer leaves no poller behind.
        if (progressSubscription != null && !progressSubscription!!.isDisposed) {
            progressSubscription?.dispose()
            progressSubscription = null
        }
    }

    fun getCurrentPosition(): Long {
        return mCurrentPosition
    }

    override fun clearFullscreenLayout() {
        super.clearFullscreenLayout()
        // Leaving fullscreen rebuilds this inline view, so the icon is set again from the stored
        // mute flag and the fullscreen chrome is hidden.
        refreshVolumeIcon()
        hideFullscreenUi()
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        if (state == CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget()
            replayContainer.visibility = View.VISIBLE
            mTopContainer.visibility = View.VISIBLE
            // The listener is set again on each completion. It replays by clicking the start
            // button, restarts the volume polling and reports a replay play event.
            replayIcon.setOnClickListener {
                startButton.performClick()
                startProgressTimer()
                reportPlayEvent("video_game_collect_detail_play", "再次播放")
            }
            // Puts the poster back as the thumbnail behind the replay panel.
            loadThumbnail(video!!.poster)
        } else {
            replayContainer.visibility = View.GONE
        }
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Through this path, calls that would hide or remove the thumbnail layout are ignored, so
        // it stays up until onSurfaceUpdated hides it directly once a surface arrives.
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    fun loadThumbnail(url: String) {
        ImageUtils.getImageClient().load(url).into(findViewById<ImageView>(R.id.thumbImage))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_game_detail_video_portrait
    }

    /**
     * Network errors and player errors show the same toast and error panel and hide the start
     * button, matching changeUiToError.
     */
    override fun netWorkErrorLogic() {
        super.netWorkErrorLogic()

        ToastUtils2.showToast(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, View.INVISIBLE)
        errorContainer.visibility = View.VISIBLE
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)

        ToastUtils2.showToast(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, View.INVISIBLE)
        errorContainer.visibility = View.VISIBLE
    }

    override fun releaseVideos() {
        VideoPlaybackHelper.releaseAllVideos(key)
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Init runs on every lookup, with the application context, before the keyed manager is
        // returned.
        VideoPlaybackHelper.getCustomManager(key).init(context.applicationContext)
        return VideoPlaybackHelper.getCustomManager(key)
    }

    override fun onVideoPause() {
        super.onVideoPause()
        // userPaused is reset after each pause, so one manual tap labels only the next pause.
        val action = if (userPaused) "手动停止" else "自动停止"
        reportPlayEvent("video_game_collect_detail_stop", "", action)
        userPaused = false
    }

    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)
        reportPlayEvent("video_game_collect_detail_play", "继续播放")
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        super.onStopTrackingTouch(bar)
        reportPlayEvent("video_game_collect_detail_progress_drag")
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun isShowNetConfirm(): Boolean {
        // True only for a URL that is neither a file nor an android.resource, when Wi-Fi is off
        // and the tip flag is still set.
        return !mOriginUrl.startsWith("file") && !mOriginUrl.startsWith("android.resource")
                && !CommonUtil.isWifiConnected(context) && mNeedShowWifiTip
    }

    fun reportPlayEvent(event: String, playAction: String = "", stopAction: String = "") {
        // No event is sent for a missing or empty URL.
        if (video?.url.isNullOrEmpty()) return
        // Position and duration are turned into whole seconds. For example, 30 s of a 120 s video
        // gives 25.0, formatted as 25.00 and sent as 25.0. A zero duration gives 0.
        val currentPosition = currentPositionWhenPlaying / 1000
        val totalDuration = duration / 1000
        val percent = if (totalDuration != 0) (currentPosition.toFloat() / totalDuration.toFloat()) * 100 else 0f

        // Position and percent are read on the calling thread, and only formatting and tracking
        // run on the IO task.
        runOnIoThread {
            val df = DecimalFormat("#.00")
            val percentString = df.format(percent)
            GameBbsTracker.trackGameCollectPlayback(
                event,
                gameCollectionTitle,
                gameCollectionId,
                percentString.toDouble(),
                currentPosition,
                playAction,
                stopAction
            )
        }
    }

    override fun onAutoCompletion() {
        val currentPosition = gsyVideoManager.currentPosition / 1000
        // A completion with a buffer point other than 0 or 100 while the view is shown counts as a
        // stall, for example 60. The player is released, the preparing UI is shown, and after 10 s
        // the error UI appears if there is still no network.
        if (mBufferPoint != 0 && mBufferPoint != 100 && isShown) {
            gsyVideoManager.releaseMediaPlayer()
            changeUiToPreparingShow()

            postDelayed({
                checkNetworkOnReplay()
            }, 10000L)
            return
        }

        // The finish event is reported and super runs only for a real end, not on the
        // stalled-buffer path.
        reportPlayEvent("video_game_collect_detail_stop", "", "播放完毕")
        super.onAutoCompletion()
    }

    override fun onLossAudio() {
        // While the keyed manager is muted, losing audio focus leaves playback to go on.
        if (VideoPlaybackHelper.getCustomManager(key).isMuted()) {
            return
        }
        super.onLossAudio()
    }

    override fun onLossTransientAudio() {
        // Do nothing
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.start -> {
                when (currentState) {
                    // A tap while playing marks the coming pause as manual. A tap while paused
                    // reports a resume before the base class handles the click.
                    CURRENT_STATE_PLAYING -> userPaused = true
                    CURRENT_STATE_PAUSE -> reportPlayEvent("video_game_collect_detail_play", "继续播放")
                }
                super.onClick(v)
            }
            else -> super.onClick(v)
        }
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // Do nothing
    }

    override fun checkoutState() {
        // Removing the pending task before posting again means repeated calls within 300 ms end in
        // a single checkout run.
        removeCallbacks(mCheckoutTask)
        postDelayed(mCheckoutTask, 300)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isIfCurrentIsFullscreen) {
            // Inline, the parent is asked not to intercept, so a scrolling container does not take
            // seek or swipe drags. In fullscreen the parent may intercept as usual.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        // Every state except error hides the custom error panel, so a retry that reaches preparing
        // or playing clears it.
        errorContainer.visibility = View.GONE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        errorContainer.visibility = View.GONE
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        errorContainer.visibility = View.GONE
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        errorContainer.visibility = View.GONE
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        errorContainer.visibility = View.GONE
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // The error panel takes the start button's place, and its retry button calls
        // startPlayback(false) once the network is back.
        setViewShowState(mStartButton, View.INVISIBLE)
        errorContainer.visibility = View.VISIBLE
    }
}
