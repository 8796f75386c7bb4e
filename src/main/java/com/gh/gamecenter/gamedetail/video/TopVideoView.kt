/*
 * A video player for the top of a game-detail page, built on GSYVideoPlayer's standard player.
 * Each instance gets its playback manager from VideoPlaybackHelper by a random UUID key, so
 * muting, preparing and releasing apply only to that key. The gameDetailController.accelerating
 * flag serves as the mute state: mute and unmute write it, while toggleVolume reapplies it from
 * clearFullscreenLayout, the volume observer's callback and a 25 ms timer started with each
 * playback. The UI-state overrides keep the error and loading overlays and the cover-filter
 * callback in step with the player state. reportEvent, onClick and the fullscreen-back listener
 * send playback analytics built from the controller's game data.
 */
package com.gh.gamecenter.gamedetail.video

import app.adapter2.VideoPlaybackHelper
import app.analytics.CommonMeta
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import preload.VideoPreloader
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.gamedetail.entity.CoverTabEntity
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import app.crash.GlobalActivityState
import io.reactivex.disposables.Disposable
import app.gamedetail.AcceleratorState
import com.gh.common.util.MD5Utils
import moe.codeest.enviews.ENDownloadView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper
import core.ThreadUtils
import app.utils.ToastUtils2
import app.tracking.NetworkUtils2
import app.tracking.SensorsBridge
import app.tracking.invokeIfNotRecent
import gamedetail.video.GameDetailScrollCalculatorHelper
import volume.VolumeListener
import volume.VolumeObserver
import java.util.UUID
import java.util.concurrent.TimeUnit

class TopVideoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attributeSet) {

    /**
     * Key for this view's manager in VideoPlaybackHelper; key reads it on every access, so
     * reassigning uuid moves all later manager lookups to the new key.
     */
    var uuid: String = UUID.randomUUID().toString()
    val key: String
        get() = uuid
    /**
     * Assigned in init and handed to the VolumeObserver, which calls it back with a focus-loss
     * flag.
     */
    private lateinit var audioFocusCallback: VolumeListener
    private var volumeObserver: VolumeObserver? = null

    /**
     * Setting accelerating to true makes later toggleVolume calls, including the timer ticks, keep
     * the player muted. Only a manual call shows the "currently muted" toast and reports a "点击静音"
     * event.
     */
    fun mute(manual: Boolean = false) {
        gameDetailController?.accelerating = true
        findViewById<ImageView>(R.id.volume)?.setImageResource(R.drawable.ic_game_detail_volume_off)
        VideoPlaybackHelper.getCustomManager(key).setMuted(true)
        if (manual) {
            ToastUtils2.showToast(context, "当前处于静音状态")
            reportEvent("点击静音")
        }
    }

    /**
     * Reapplies the stored state rather than flipping it: true mutes, while false or a null
     * controller unmutes, because the null case does not equal true.
     */
    fun toggleVolume() {
        if (gameDetailController?.accelerating == true) {
            mute()
        } else {
            unmute()
        }
    }

    /**
     * Failures inside the block are swallowed. A null or zero-width or zero-height result from
     * mTextureView leaves the previous thumbnail image in place, but the layout is still made
     * visible.
     */
    fun showThumbnailFromTexture() {
        mThumbImageViewLayout.visibility = View.VISIBLE
        // 截取当前画面作为封面
        kotlin.runCatching {
            val bitmap = mTextureView?.i()
            if (bitmap != null && bitmap.width != 0 && bitmap.height != 0) {
                findViewById<ImageView>(R.id.thumbImage).setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Supplies the URL, poster and ids used by reportEvent and the replay screen; while it is null
     * or has an empty URL, reportEvent sends nothing.
     */
    var video: CoverTabEntity.Video? = null
    /**
     * Provides the game name, id, package and cover data for analytics, and its accelerating flag
     * holds the mute state.
     */
    var gameDetailController: AcceleratorState? = null
    private var timerDisposable: Disposable? = null
    /**
     * Cached bytes for the current URL in MB, looked up lazily by reportEvent; once it is non-zero
     * it is never looked up again.
     */
    private var cacheSizeMb = 0.0

    /**
     * Set by startPlayback and cleared when the start button is tapped; it picks the "自动播放" or
     * "主动播放" label in analytics.
     */
    private var autoPlay = false

    /**
     * Time of the last cache-size lookup, used to allow at most one lookup per 5 seconds while
     * cacheSizeMb is still 0.
     */
    private var lastCacheCheckTime = 0L

    init {
        // Deferred through the message queue, so the block runs after construction has finished.
        post {
            // Replaces the base gesture detector: a confirmed single tap toggles the controls only
            // when no position, volume or brightness drag is in progress.
            gestureDetector = GestureDetector(this.context.applicationContext,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            onClickUiToggle(e)
                        }
                        return super.onSingleTapConfirmed(e)
                    }
                })
            // The back button and title background appear only in fullscreen.
            if (mIfCurrentIsFullscreen) {
                showTopBar()
            } else {
                hideTopBar()
            }
            // Taps on the volume icon go through toggleVolumeWithToast, so they flip the state and
            // are reported as manual.
            findViewById<View>(R.id.volume).setOnClickListener { toggleVolumeWithToast() }
        }

        // Both branches pass manual = false, so observer-driven changes show no toast and report
        // no event.
        audioFocusCallback = object : VolumeListener {
            override fun onVolumeChanged(isFocusLoss: Boolean) {
                if (isFocusLoss) mute() else unmute()
            }
        }
        // In layout preview the observer is not created and volumeObserver stays null.
        if (!isInEditMode) {
            volumeObserver = VolumeObserver(audioFocusCallback)
        }

        // Only the fullscreen and back buttons produce a tracking event, labelled "退出全屏" or
        // "点击返回"; clearFullscreenLayout runs for any view.
        setBackFromFullScreenListener {
            if (it.id == R.id.fullscreen || it.id == R.id.back) {
                val gameName = gameDetailController?.game?.name ?: ""
                val gameId = gameDetailController?.game?.id ?: ""
                val pkg = gameDetailController?.game?.packageName ?: ""
                val previousDir = GlobalActivityState.getPreviousPage().getPageName()
                val previousId = GlobalActivityState.getPreviousPage().getPageId()
                val operation = if (it.id == R.id.fullscreen) "退出全屏" else "点击返回"
                val type =  if (autoPlay) "自动播放" else "主动播放"
                val isCover = mIfCurrentIsFullscreen
                // Falls back to 1 when there is no controller or cover.
                val isPersonalRecommend = gameDetailController?.cover?.index ?: 1
                val recommendId = gameDetailController?.cover?.tabName ?: ""

                // The position is sent in whole seconds, e.g. 12 345 ms becomes "12".
                SensorsBridge.trackGameDetailVideoClick(gameName, gameId, pkg, previousDir, previousId, operation, type,
                        isCover, isPersonalRecommend, recommendId, (currentPositionWhenPlaying / 1000).toString())
            }
            clearFullscreenLayout()
        }

        // invokeIfNotRecent ignores taps within 1000 ms of the last one. When offline, the error
        // overlay stays up and the start button is hidden; otherwise playback restarts as
        // user-initiated.
        findViewById<View>(R.id.errorBtn)?.setOnClickListener { v ->
            invokeIfNotRecent(v.id, 1000L) {
                if (!NetworkUtils.isAvailable(mContext)) {
                    ToastUtils2.showToast(context, "网络异常，请检查手机网络状态")
                    setViewShowState(mStartButton, View.INVISIBLE)
                    findViewById<View>(R.id.errorContainer)?.visibility = View.VISIBLE
                } else {
                    startPlayback(false)
                }
            }
        }
    }

    /**
     * Unregisters through the given activity's resolver, although registration used the
     * application context's resolver.
     */
    fun unregisterVolumeObserver(activity: AppCompatActivity) {
        activity.contentResolver?.unregisterContentObserver(volumeObserver!!)
    }

    /**
     * Observes Settings.System with notifyForDescendants set to true, so changes to any system
     * setting reach the observer.
     */
    fun registerVolumeObserver(fragment: Fragment?) {
        fragment?.context?.applicationContext?.contentResolver?.registerContentObserver(
            Settings.System.CONTENT_URI, true, volumeObserver!!
        )
    }

    private fun showTopBar() {
        mTopContainer.background =
            ContextCompat.getDrawable(context, R.drawable.video_title_bg)
        findViewById<View>(R.id.back)?.visibility = View.VISIBLE
    }

    private fun hideTopBar() {
        // Resource 0 removes the background that showTopBar set.
        mTopContainer?.setBackgroundResource(0)
        findViewById<View>(R.id.back)?.visibility = View.GONE
    }

    /**
     * Clears the mute flag, unmutes this key's manager and requests transient audio focus on the
     * music stream. A manual call reports "取消静音" but shows no toast.
     */
    fun unmute(manual: Boolean = false) {
        gameDetailController?.accelerating = false
        findViewById<ImageView>(R.id.volume)?.setImageResource(R.drawable.ic_game_detail_volume_on)
        VideoPlaybackHelper.getCustomManager(key).setMuted(false)
        mAudioManager.requestAudioFocus(
            onAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        if (manual) {
            this.reportEvent("取消静音")
        }
    }

    /**
     * Unlike toggleVolume this flips the state, and it always counts as manual.
     */
    fun toggleVolumeWithToast() {
        if (gameDetailController?.accelerating == true) unmute(true) else mute(true)
    }

    /**
     * Records the play mode and starts the volume timer so the stored mute state is reapplied
     * while the player starts up. For autoplay it also sends a tracking event and resumes from the
     * position saved for this URL.
     */
    fun startPlayback(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        startTimer()
        if (autoPlay) {
            val gameName = gameDetailController?.game?.name ?: ""
            val gameId = gameDetailController?.game?.id ?: ""
            val pkg = gameDetailController?.game?.packageName ?: ""
            val previousDir = GlobalActivityState.getPreviousPage().getPageName()
            val previousId = GlobalActivityState.getPreviousPage().getPageId()
            val operation = "自动播放"
            // Inside this branch autoPlay is true, so the type is always "自动播放".
            val type =  if (this.autoPlay) "自动播放" else "主动播放"
            val isCover = mIfCurrentIsFullscreen
            val isPersonalRecommend = gameDetailController?.cover?.index ?: 1
            val recommendId = gameDetailController?.cover?.tabName ?: ""

            SensorsBridge.trackGameDetailVideoClick(
                    gameName, gameId, pkg, previousDir, previousId, operation, type,
                    isCover, isPersonalRecommend, recommendId, (currentPositionWhenPlaying / 1000).toString()
            )

            // This local key, an MD5 of the video URL, shadows the property key; it indexes
            // VideoAutoPlayHelper.recordStore, not the playback manager.
            val key = MD5Utils.getContentMD5(video?.url)
            val seek = VideoAutoPlayHelper.recordStore.getPlayedPosition(key)
            setSeekOnStart(seek)
            mTouchingProgressBar = false
        }
        // GSYVideoType holds the scale type as a global setting, so this resets it for every
        // player before this one starts.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        startPlayLogic()
    }

    /**
     * Reports "播放完毕" and then releases only the videos held under this view's key.
     */
    override fun releaseVideos() {
        reportEvent("播放完毕")
        VideoPlaybackHelper.releaseAllVideos(key)
    }

    /**
     * 停止计时器
     */
    private fun cancelTimer() {
        // Disposes only a live subscription; one that has already ended is left untouched.
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    /**
     * 启动计时器
     */
    fun startTimer() {
        // Any previous timer is disposed first, so repeated calls never leave two timers running.
        timerDisposable?.dispose()
        timerDisposable = null
        // 每25毫秒同步一次音量状态，计满400次后停止
        timerDisposable = Observable.interval(0, 25, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // interval emits 0, 1, 2, … starting at once, so it stops at the 401st tick,
                    // about 10 seconds in. toggleVolume still runs on that last tick.
                    if (it >= 400) {
                        timerDisposable?.dispose()
                        timerDisposable = null
                    }
                    toggleVolume()
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_new_game_detail_video_portrait
    }

    /**
     * Only the playing state shows the pause icon; error and every other state show the play icon.
     */
    override fun updateStartImage() {
        val startButton = mStartButton
        if (startButton is ImageView) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING ->
                    startButton.setImageResource(R.drawable.ic_game_detail_pause)

                CURRENT_STATE_ERROR ->
                    startButton.setImageResource(R.drawable.ic_game_detail_play)

                else ->
                    startButton.setImageResource(R.drawable.ic_game_detail_play)

            }
        }
    }

    /**
     * Every manager access in this class and in the base player goes through here, so init is
     * repeated before each return of this key's manager.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        VideoPlaybackHelper.getCustomManager(key).init(context.applicationContext)
        return VideoPlaybackHelper.getCustomManager(key)
    }

    /**
     * Left empty so that a double tap does nothing.
     */
    override fun touchDoubleUp(event: MotionEvent?) {
        // 禁用双击
    }

    /**
     * In this and the following UI-state overrides the cover filter is shown (true) for states
     * that show controls or overlays and hidden (false) for the clear states and hideAllWidget.
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        findViewById<View>(R.id.errorContainer)?.visibility = View.GONE
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(true)
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(true)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        findViewById<View>(R.id.errorContainer)?.visibility = View.GONE
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(true)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // Hides the start button so that only the error overlay's retry button is offered.
        setViewShowState(mStartButton, View.INVISIBLE)
        findViewById<View>(R.id.errorContainer)?.visibility = View.VISIBLE
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(true)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        findViewById<View>(R.id.errorContainer)?.visibility = View.GONE
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(true)
    }

    /**
     * Sets the visibilities itself instead of calling super. The request to hide the thumbnail
     * layout is ignored by setViewShowState, so the cover stays until onSurfaceUpdated.
     */
    override fun changeUiToPreparingShow() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView) {
            val loadingBar = mLoadingProgressBar as ENDownloadView
            if (loadingBar.currentState == 0) {
                loadingBar.o()
            }
        }
        findViewById<View>(R.id.errorContainer)?.visibility = View.GONE
        findViewById<View>(R.id.loadingContainer)?.visibility = View.VISIBLE
        this.showOrHideCoverFilter?.invoke(true)
    }

    /**
     * Widened to public.
     */
    public override fun hideAllWidget() {
        super.hideAllWidget()
        findViewById<View>(R.id.errorContainer)?.visibility = View.GONE
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(false)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        findViewById<View>(R.id.errorContainer)?.visibility = View.GONE
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(true)
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(false)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        findViewById<View>(R.id.loadingContainer)?.visibility = View.VISIBLE
        this.showOrHideCoverFilter?.invoke(true)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        findViewById<View>(R.id.loadingContainer)?.visibility = View.VISIBLE
        this.showOrHideCoverFilter?.invoke(false)
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        findViewById<View>(R.id.loadingContainer)?.visibility = View.GONE
        this.showOrHideCoverFilter?.invoke(false)
    }

    /**
     * Receives true while controls or overlays are visible and false when the view is cleared.
     */
    var showOrHideCoverFilter: ((Boolean) -> Unit)? = null

    /**
     * Told about this view in showWifiDialog before playback starts.
     */
    var scrollCalculatorHelper: GameDetailScrollCalculatorHelper? = null

    val currentPosition: Long
        get() = mCurrentPosition

    val url: String
        get() = mUrl

    /**
     * True only for a URL not starting with "file" or "android.resource", without Wi-Fi, and with
     * the tip enabled. For example, an http URL on mobile data gives true.
     */
    override fun isShowNetConfirm(): Boolean {
        return !mOriginUrl.startsWith("file")
                && !mOriginUrl.startsWith("android.resource")
                && !CommonUtil.isWifiConnected(context)
                && mNeedShowWifiTip
    }

    /**
     * Adds a toast and the error overlay with a hidden start button on top of the base handling.
     */
    override fun netWorkErrorLogic() {
        super.netWorkErrorLogic()
        ToastUtils2.showToast(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, View.INVISIBLE)
        findViewById<View>(R.id.errorContainer)?.visibility = View.VISIBLE
    }

    /**
     * Shows no dialog: playback starts at once as user-initiated. After 100 ms, a cached file or a
     * non-Wi-Fi connection gives a data-usage warning, and having neither network nor cache gives
     * a network-error toast.
     */
    override fun showWifiDialog() {
        scrollCalculatorHelper?.setCurrentVideo(this)
        startPlayback(false)
        // 处理没有wifi的糟糕情况
        postDelayed({
            if (NetworkUtils.isAvailable(mContext) || getGSYVideoManager().isCacheFile) {
                if (!NetworkUtils2.isWifi(mContext) && !getGSYVideoManager().isCacheFile
                ) {
                    ToastUtils2.showToast(
                        context,
                        "当前为非Wi-Fi环境，请注意流量消耗"
                    )
                }
            } else {
                ToastUtils2.showToast(
                    context,
                    "网络异常，请检查手机网络状态"
                )
            }
        }, 100)
    }

    /**
     * Same overlay as netWorkErrorLogic, applied to player errors.
     */
    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        ToastUtils2.showToast(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, View.INVISIBLE)
        findViewById<View>(R.id.errorContainer)?.visibility = View.VISIBLE
    }

    /**
     * Completion while mBufferPoint is strictly between 0 and 100 and the view is shown is treated
     * as stalled loading. For example, 60 releases the player and shows loading, while 0 or 100
     * counts as a real end.
     */
    override fun onAutoCompletion() {
        val currentPosition = getGSYVideoManager().getCurrentPosition() / 1000

        // 缓冲未完成就结束时，重新进入加载状态并在稍后检查网络
        if (mBufferPoint != 0 && mBufferPoint != 100 && isShown) {
            getGSYVideoManager().releaseMediaPlayer()
            changeUiToPreparingShow()
            // After 10 seconds the error state is shown only if the network is still down;
            // otherwise the loading UI stays.
            postDelayed({
                if (!NetworkUtils.isAvailable(mContext)) {
                    ToastUtils2.showToast(context, "网络错误，视频播放失败")
                    changeUiToError()
                }
            }, 10000)
            return
        }

        // Only a real completion is reported before the base completion handling runs.
        reportEvent("播放完毕")

        super.onAutoCompletion()
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
    }

    /**
     * Any request except VISIBLE is dropped for the thumbnail layout, so the base player can never
     * hide the cover; only onSurfaceUpdated hides it, by setting its visibility directly.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun onVideoPause() {
        super.onVideoPause()
        reportEvent("暂停播放")
    }

    /**
     * The first surface update while the cover is visible hides it and reports "开始播放". Later
     * updates report nothing until the cover is shown again, e.g. by showThumbnailFromTexture.
     */
    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null) {
            // 在视频播放时强制移除视频封面图
            if (mThumbImageViewLayout!!.visibility == View.VISIBLE) {
                mThumbImageViewLayout!!.visibility = View.INVISIBLE
                reportEvent("开始播放")
            }
        }
    }

    /**
     * Transient focus loss is ignored, so playback is not paused for it.
     */
    override fun onLossTransientAudio() {
        // 不处理暂时丢失音频焦点的情况
    }

    /**
     * Passes permanent focus loss to the base handling only while unmuted; a muted video keeps
     * playing.
     */
    override fun onLossAudio() {
        // 全局静音时，不处理丢失音频焦点的情况
        if (!VideoPlaybackHelper.getCustomManager(key).isMuted()) {
            super.onLossAudio()
        }
    }

    companion object {
        const val TAG = "TopVideoView"
    }

    /**
     * While playing and unmuted it requests transient focus; on completion it shows the replay
     * screen; every other state hides the replay container.
     */
    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)

        if (state == CURRENT_STATE_PLAYING) {
            if (!VideoPlaybackHelper.getCustomManager(key).isMuted()) {
                mAudioManager.requestAudioFocus(
                    onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget()
            showOrHideCoverFilter?.invoke(true)
            findViewById<View>(R.id.replayContainer)?.visibility = View.VISIBLE
            mTopContainer.visibility = View.VISIBLE
            // The listener is set again each time completion is reached. A replay taps the start
            // button, restarts the volume timer and reports "重新播放".
            findViewById<ImageView>(R.id.replayIv).setOnClickListener {
                startButton.performClick()
                startTimer()
                reportEvent("重新播放")
            }

            // Requires video to be set by the time playback completes.
            loadThumbnail(video!!.poster)
        } else {
            findViewById<View>(R.id.replayContainer)?.visibility = View.GONE
        }
    }

    /** Puts the player's UI back to its normal state (not playing), as before a first play. */
    fun initUIState() {
        // Goes through the override above, so the replay container is hidden as well.
        setStateAndUi(CURRENT_STATE_NORMAL)
    }

    fun loadThumbnail(url: String) {
        ImageUtils.getImageClient().load(url).into(findViewById<ImageView>(R.id.thumbImage))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.start) {
            val gameName = gameDetailController?.game?.name ?: ""
            val gameId = gameDetailController?.game?.id ?: ""
            val pkg = gameDetailController?.game?.packageName ?: ""
            val previousDir = GlobalActivityState.getPreviousPage().getPageName()
            val previousId = GlobalActivityState.getPreviousPage().getPageId()
            // Reads the state before super handles the tap, so it names the action the tap
            // performs.
            val operation = if (currentState == CURRENT_STATE_PLAYING) "点击暂停" else "点击播放"
            val type =  if (autoPlay) "自动播放" else "主动播放"
            val isCover = mIfCurrentIsFullscreen
            val isPersonalRecommend = gameDetailController?.cover?.index ?: 1
            val recommendId = gameDetailController?.cover?.tabName ?: ""

            SensorsBridge.trackGameDetailVideoClick(
                    gameName, gameId, pkg, previousDir, previousId, operation, type,
                    isCover, isPersonalRecommend, recommendId, (currentPositionWhenPlaying / 1000).toString()
            )

            // Any later event from this playback counts as user-initiated.
            autoPlay = false
            super.onClick(v)
        } else {
            super.onClick(v)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
        // Assumes the view's context is an AppCompatActivity.
        unregisterVolumeObserver(context as AppCompatActivity)
    }

    /**
     * Gathers the values on a task posted through ThreadUtils, then reports on the main thread to
     * CommonMeta and, for most actions, to SensorsBridge. It does nothing without a video or URL.
     */
    fun reportEvent(action: String, bar: SeekBar? = null) {
        val url = video?.url
        if (video != null && !url.isNullOrEmpty()) {
            ThreadUtils.postTask(false, true) {
                // A non-null mOrientationUtils gives "全屏播放"; otherwise the label follows autoPlay.
                val resolution = if (mOrientationUtils == null) if (autoPlay) "自动播放" else "点击播放" else "全屏播放"
                val currentPosition = currentPositionWhenPlaying / 1000

                val duration = duration / 1000
                var progress = 0f
                // A zero duration leaves progress at 0; otherwise, e.g. 30 s of 120 s gives 25.
                if (duration != 0) progress = (currentPosition * 1f / duration) * 100
                if (cacheSizeMb == 0.0) {
                    val now = System.currentTimeMillis()
                    if (now - lastCacheCheckTime > 5000) {
                        lastCacheCheckTime = now
                        // Bytes become MB, e.g. 5 242 880 becomes 5.0.
                        cacheSizeMb = VideoPreloader.getCachedSize(video!!.url) / 1024.0 / 1024.0
                    }
                }
                ThreadUtils.runOnMainThread {
                    CommonMeta.reportVideoEvent(
                        action, video?.videoId, video?.title, gameDetailController?.game?.id, gameDetailController?.game?.name,
                        resolution,
                        getPlayStateText(),
                        cacheSizeMb, duration, currentPosition, progress.toInt())

                    // Start, pause and fullscreen-exit actions go only to CommonMeta.
                    if (action != "开始播放" && action != "暂停播放" && action != "退出全屏") {
                        // The seconds value depends on the action: the full duration on
                        // completion, the drag target on a seek, and the current position
                        // otherwise. For example, a bar at 50 with a 120 000 ms duration gives
                        // "60".
                        val duration = if (action == "播放完毕") {
                            (this.duration / 1000).toString()
                        } else if (action == "拖动进度条") {
                            ((bar?.progress ?: 0) * this.duration / 100000).toString()
                        } else {
                            (this.currentPositionWhenPlaying / 1000).toString()
                        }

                        val gameName = gameDetailController?.game?.name ?: ""
                        val gameId = gameDetailController?.game?.id ?: ""
                        val pkg = gameDetailController?.game?.packageName ?: ""
                        val previousDir = GlobalActivityState.getPreviousPage().getPageName()
                        val previousId = GlobalActivityState.getPreviousPage().getPageId()
                        val type =  if (autoPlay) "自动播放" else "主动播放"
                        val isCover = mIfCurrentIsFullscreen
                        val isPersonalRecommend = gameDetailController?.cover?.index ?: 1
                        val recommendId = gameDetailController?.cover?.tabName ?: ""

                        SensorsBridge.trackGameDetailVideoClick(
                                gameName, gameId, pkg, previousDir, previousId, action, type,
                                isCover, isPersonalRecommend, recommendId, duration
                        )
                    }
                }
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        // The seek bar is passed so reportEvent can compute the drag target.
        reportEvent("拖动进度条", seekBar)
    }

    /**
     * Preparing, playing and buffering count as "play" and paused as "pause"; any other state
     * gives an empty string.
     */
    private fun getPlayStateText(): String {
        return when(mCurrentState) {
            CURRENT_STATE_PREPAREING -> "play"
            CURRENT_STATE_PLAYING -> "play"
            CURRENT_STATE_PAUSE -> "pause"
            CURRENT_STATE_PLAYING_BUFFERING_START -> "play"
            else -> ""
        }
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.ic_game_detail_enter_full_screen
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.ic_game_detail_exit_full_screen
    }

    /**
     * Each call cancels the pending check and schedules it again 300 ms later, so a burst of calls
     * runs it once.
     */
    override fun checkoutState() {
        removeCallbacks(mCheckoutTask)
        postDelayed(mCheckoutTask, 300)
    }

    /**
     * After leaving fullscreen, reapplies the stored mute state and hides the back button and
     * title background.
     */
    override fun clearFullscreenLayout() {
        super.clearFullscreenLayout()
        toggleVolume()
        hideTopBar()
    }

    /**
     * Follows the base preparation but first sends onCompletion to any listener still attached to
     * this key's manager before this view takes it over. It then sets the listener, tag and
     * position, keeps the screen on, prepares, and enters the preparing state.
     */
    override fun startPrepare() {
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion()
        }
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onStartPrepared")
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this)
        }
        getGSYVideoManager().setListener(this)
        getGSYVideoManager().setPlayTag(mPlayTag)
        getGSYVideoManager().setPlayPosition(mPlayPosition)
        // Focus is requested only when the flag is explicitly false; with no controller it is
        // skipped.
        if (gameDetailController?.accelerating == false) {
            mAudioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        // The flag is set only when mContext is an Activity, and errors are only logged.
        try {
            val activity = mContext as? Activity
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Resets the saved buffering state before a new preparation.
        mBackUpPlayingBufferState = -1
        // Null headers are replaced by an empty map.
        getGSYVideoManager()
            .prepare(
                mUrl,
                mMapHeadData ?: HashMap(),
                mLooping,
                mSpeed,
                mCache,
                mCachePath,
                mOverrideExtension
            )
        setStateAndUi(CURRENT_STATE_PREPAREING)
    }
}
