/*
 * A portrait video player built on StandardGSYVideoPlayer that adds a mute toggle, a
 * playback-speed popup, error and replay overlays, and action reporting through a string callback.
 * Each instance gets its playback manager from VideoPlaybackHelper by its own key. The mute flag
 * starts from the "video_play_mute" preference and is pushed to that manager by mute/unmute. It is
 * pushed again by a 25 ms loop started with the progress timer, and when the fullscreen layout is
 * cleared. mBinding is set in the overridden init(context), which runs before the Kotlin init
 * block that uses it. Listeners are wired later through post.
 */
package com.gh.gamecenter.qa.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.LayoutFullScreenDetailVideoPortraitBinding
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

import app.adapter2.VideoPlaybackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tracking.DisplayUtils
import app.tracking.NetworkUtils2
import app.tracking.getColorWithContext
import app.tracking.invokeIfNotRecent
import com.gh.gamecenter.common.utils.showPopupWindow as showAsDropDownAt
import app.ui.widget.DrawablePopupWindow
import toast.ToastUtils
import app.utils.Md5Utils
import app.utils.SharedPrefsHelper
import volume.VolumeListener
import volume.VolumeObserver

import java.util.UUID
import java.util.concurrent.TimeUnit

class FullScreenVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {
    /**
     * Receives every reportAction string. When it is null, reports are dropped.
     */
    private var logCallback: ((String) -> Unit)? = null
    /**
     * Random for each instance and returned by key. Every manager lookup reads it at call time, so
     * reassigning it points later calls at a different manager.
     */
    var uuid: String = UUID.randomUUID().toString()

    val key: String
        get() = uuid

    /**
     * The volume-refresh interval started in startProgressTimer. It is disposed and replaced
     * there, and stopped in cancelProgressTimer.
     */
    private var subscription: Disposable? = null
    /**
     * Defaults to muted when the preference has never been written.
     */
    private var muted = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)
    /**
     * Resolved during construction, which works because the superclass has already inflated the
     * layout by the time field initializers run.
     */
    private val backBtn: View = findViewById(R.id.back)
    private lateinit var mBinding: LayoutFullScreenDetailVideoPortraitBinding
    /**
     * The most recent speed popup, so hideAllWidget can dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Reacts to system volume changes with the no-toast forms of mute/unmute, so these changes are
     * neither toasted nor reported.
     */
    private val volumeListener: VolumeListener = object : VolumeListener {
        override fun onVolumeChanged(isMuted: Boolean) {
            if (isMuted) {
                mute()
            } else {
                unmute()
            }
        }
    }

    private val volumeObserver: VolumeObserver = VolumeObserver(volumeListener)

    /**
     * mBinding is used here without a Kotlin assignment. It has no initializer, so the value bound
     * in init(context) during superclass construction survives field initialization.
     */
    init {
        post {
            initListeners()
        }
        mFullscreenButton.visibility = View.GONE

        setBackFromFullScreenListener {
            clearFullscreenLayout()
        }

        // Taps within 1000 ms of the last accepted one are ignored. When offline, the error
        // overlay stays up. Otherwise playback restarts without restoring a saved position.
        mBinding.errorBtn.setOnClickListener {
            invokeIfNotRecent(mBinding.errorBtn.id, 1000L) {
                if (!NetworkUtils.isAvailable(mContext)) {
                    ToastUtils.show(context, "网络异常，请检查手机网络状态")
                    setViewShowState(mStartButton, INVISIBLE)
                    mBinding.errorContainer.visibility = VISIBLE
                    return@invokeIfNotRecent
                } else { // 有网
                    startPlayLogic2(false)
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && DisplayUtils.getNotchHeight(
                context
            ) > 0
        ) {
            mBinding.layoutBottom.notchView.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the first child, the root inflated from getLayoutId. This runs from the superclass
     * constructor, before this class's fields are initialized.
     */
    override fun init(context: Context?) {
        super.init(context)

        mBinding = LayoutFullScreenDetailVideoPortraitBinding.bind(getChildAt(0))
    }

    private fun initListeners() {
        setupGestureDetector()
        showTopContainer()

        mBinding.layoutBottom.volumeBtn.setOnClickListener { toggleMute() }

        mBinding.layoutBottom.speedText.visibility = View.VISIBLE
        mBinding.layoutBottom.speedText.setOnClickListener { onSpeedClick(it) }
    }

    /**
     * A single tap toggles the controls only when no seek, volume or brightness drag is in
     * progress, so ending a drag does not also flip the UI.
     */
    private fun setupGestureDetector() {
        gestureDetector =
            GestureDetector(context.applicationContext, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (!mChangePosition && !mChangeVolume && !mBrightness) {
                        onClickUiToggle(e)
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
    }

    /**
     * Runs only on the user's button tap, so it passes true to get the toast and the report.
     */
    private fun toggleMute() {
        if (muted) {
            unmute(true)
        } else {
            mute(true)
        }
    }

    /**
     * Updates the flag, the icon and the manager together. The toast and report happen only when
     * toast is true, which refreshVolumeUi and the volume listener never pass.
     */
    fun mute(toast: Boolean = false) {
        muted = true
       (mBinding.layoutBottom.volumeBtn).setImageResource(R.drawable.ic_video_volume_off)
        VideoPlaybackHelper.getCustomManager(key).setMuted(true)

        if (toast) {
            ToastUtils.show(context, "当前处于静音状态")
            reportAction("点击静音")
        }
    }

    /**
     * Even with toast true this only reports and shows no toast, unlike mute.
     */
    fun unmute(toast: Boolean = false) {
        muted = false
        mBinding.layoutBottom.volumeBtn.setImageResource(R.drawable.ic_video_volume_on)
        VideoPlaybackHelper.getCustomManager(key).setMuted(false)

        if (toast) {
            reportAction("取消静音")
        }
    }

    /**
     * The auto-hide timer is cancelled while the popup is open. onSpeedPopupDismiss restarts it
     * when the popup closes for any reason.
     */
    private fun onSpeedClick(view: View) {
        cancelDismissControlViewTimer()

        popupWindow = createSpeedPopup(
            mContext,
            speed,
            mBinding.layoutBottom.root
        )

        popupWindow?.setOnDismissListener {
            onSpeedPopupDismiss()
        }
    }

    private fun onSpeedPopupDismiss() {
        startDismissControlViewTimer()
    }

    @SuppressLint("SetTextI18n")
    private fun createSpeedPopup(context: Context, speed: Float, view: View): PopupWindow {
        val speeds = arrayListOf(2f, 1.5f, 1.0f, 0.75f, 0.5f)
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.popup_video_play_speed, null)
        val popupWindow = DrawablePopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val container: LinearLayout = root.findViewById(R.id.container)

        speeds.forEach { s ->
            val item = inflater.inflate(R.layout.item_video_play_speed, container, false)
            container.addView(item)

            val title = item.findViewById<TextView>(R.id.titleTv)
            title.text = "${s}X"

            if (s == speed) {
                title.setTextColor(getColorWithContext(R.color.text_aw_primary, context))
                title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                title.setTextColor(getColorWithContext(R.color.text_aw_secondary, context))
                title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }

            item.setOnClickListener {
                onSpeedItemClick(s, title, popupWindow, it)
            }
        }

        popupWindow.setTouchable(true)
        popupWindow.setFocusable(true)
        popupWindow.showAsDropDownAt(view)

        return popupWindow
    }

    /**
     * At 1.0f the label returns to the default string in normal weight. Otherwise it copies the
     * row text, for example "0.75X", in bold. The dismiss then triggers the listener that restarts
     * the auto-hide timer.
     */
    private fun onSpeedItemClick(
        videoSpeed: Float,
        textView: TextView,
        popupWindow: DrawablePopupWindow,
        view1: View
    ) {
        setSpeed(videoSpeed)
        if (videoSpeed == 1.0f) {
            mBinding.layoutBottom.speedText.text =
                resources.getString(R.string.video_speed)
            mBinding.layoutBottom.speedText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        } else {
            mBinding.layoutBottom.speedText.text = textView.getText()
            mBinding.layoutBottom.speedText.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }
        popupWindow.dismiss()
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.ic_video_enter_full_screen
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.ic_video_exit_full_screen
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_full_screen_detail_video_portrait
    }

    /**
     * Watches Settings.System and its descendants for volume changes. Activity lifecycle callbacks
     * fire for every activity in the application, so the first activity of any kind to pause
     * unregisters both the observer and the callbacks. Any Throwable during registration is
     * ignored, which leaves the view without system volume updates.
     */
    fun registerVolumeObserver(activity: Activity?) {
        try {
            activity?.applicationContext?.contentResolver?.registerContentObserver(
                Settings.System.CONTENT_URI, true,
                volumeObserver
            )
            activity?.application?.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                override fun onActivityPaused(activity: Activity) {
                    activity.applicationContext?.contentResolver?.unregisterContentObserver(volumeObserver)
                    activity.application?.unregisterActivityLifecycleCallbacks(this)
                }

                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

                }

                override fun onActivityStarted(activity: Activity) {

                }

                override fun onActivityResumed(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {

                }
            })
        } catch (e: Throwable) {
        }
    }

    /**
     * Used when controls are set up. hideTopContainer reverses it when the fullscreen layout is
     * cleared.
     */
    private fun showTopContainer() {
        mTopContainer.background = ContextCompat.getDrawable(context, R.drawable.video_title_bg)
        mBinding.layoutTop.visibility = View.VISIBLE
    }

    private fun hideTopContainer() {
        mTopContainer?.setBackgroundResource(0)
        mBinding.layoutTop.visibility = View.GONE
    }

    /**
     * A cached file skips both toasts. Being offline takes precedence over being off Wi-Fi.
     */
    private fun checkWifiTip() {
        if (!NetworkUtils.isAvailable(mContext) && !gsyVideoManager.isCacheFile) {
            ToastUtils.show(context, "网络异常，请检查手机网络状态")
        } else if (!NetworkUtils2.isWifi(mContext) && !gsyVideoManager.isCacheFile) {
            ToastUtils.show(context, "当前为非Wi-Fi环境，请注意流量消耗")
        }
    }

    fun setVideoIsMuted(mute: Boolean) {
        muted = mute
    }

    fun getVideoIsMuted(): Boolean {
        return muted
    }

    /**
     * With archive true, playback seeks to the position stored under the MD5 of mOriginUrl before
     * starting.
     */
    fun startPlayLogic2(archive: Boolean) {
        if (archive) {
            val startSpec = VideoAutoPlayHelper.recordStore.getPlayedPosition(
                Md5Utils.stringMd5(mOriginUrl)
            )
            setSeekOnStart(startSpec)
        }
        startPlayLogic()
    }

    /**
     * Re-applies the current flag to the icon and manager without toasts or reports.
     */
    fun refreshVolumeUi() {
        if (muted) {
            mute()
        } else {
            unmute()
        }
    }

    fun updateThumb(url: String) {
        ImageUtils.display(mBinding.thumbImage, url)
    }

    /**
     * Ticks run 0, 1, 2 and so on, and the refresh still runs on tick 400 after disposing. That
     * gives 401 refreshes over about 400 × 25 = 10000 ms. Calling this again restarts the window.
     */
    override fun startProgressTimer() {
        super.startProgressTimer()
        subscription?.dispose()
        subscription = null
        // 每 25ms 刷新一次音量状态，计数到 400 后停止
        subscription = Observable.interval(0, 25, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it >= 400) {
                    subscription?.dispose()
                    subscription = null
                }
                refreshVolumeUi()
            }
    }

    fun getBackBtn(): View = backBtn

    /**
     * The action strings are the labels recorded by the overridden playback callbacks.
     */
    fun reportAction(action: String) {
        logCallback?.invoke(action)
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // 不接收双击
    }

    /**
     * Keeps the speed popup from outliving the controls it belongs to.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        popupWindow?.dismiss()
    }

    /**
     * The thumbnail is hidden directly rather than through setViewShowState, which refuses to hide
     * it. Once it is invisible, later surface updates skip this block, so "开始播放" is reported only
     * once per thumbnail showing.
     */
    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
            mThumbImageViewLayout.visibility = INVISIBLE
            reportAction("开始播放")
        }
    }

    /**
     * Releases only the videos held by this instance's key, instead of the superclass behaviour.
     */
    override fun releaseVideos() {
        reportAction("结束播放")
        VideoPlaybackHelper.releaseAllVideos(key)
    }

    override fun onVideoPause() {
        super.onVideoPause()
        reportAction("暂停播放")
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        reportAction("拖动")
    }

    /**
     * Starts the volume-refresh loop as soon as preparation begins.
     */
    override fun prepareVideo() {
        super.prepareVideo()
        startProgressTimer()
    }

    override fun onLossAudio() {
        // Audio focus loss pauses playback only when the player is not muted.
        if (!VideoPlaybackHelper.getCustomManager(key).isMuted()) {
            super.onLossAudio()
        }
    }

    override fun onLossTransientAudio() {
        // 短暂失去音频焦点时不做处理
    }

    /**
     * On completion, every control is hidden and only the replay overlay and top container are
     * shown. Every other state hides the replay overlay.
     */
    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        if (state == CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget()
            mBinding.replayContainer.root.visibility = View.VISIBLE
            mTopContainer.visibility = View.VISIBLE
            mBinding.replayContainer.videoReplay.setOnClickListener {
                onReplayClick()
            }
        } else {
            mBinding.replayContainer.root.visibility = View.GONE
        }
    }

    /**
     * Restarts through the start button's own click handling, then restarts the volume loop, which
     * the completion path does not keep running.
     */
    private fun onReplayClick() {
        startButton.performClick()
        startProgressTimer()
        reportAction("重新播放")
    }

    /**
     * The thumbnail can still be shown here. It is hidden only by onSurfaceUpdated.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        // 不需要自动隐藏的控件, 只要出现状态这里就不刷新
        if (view == this.mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    /**
     * No dialog is shown: playback starts immediately, and 100 ms later a network toast appears if
     * one applies.
     */
    override fun showWifiDialog() {
        startPlayLogic2(false)
        postDelayed({
            checkWifiTip()
        }, 100)
    }

    /**
     * The pause icon shows only while playing. Error and every other state show the play icon.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(R.drawable.ic_video_pause)
                }
                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(R.drawable.ic_video_play)
                }
                else -> {
                    imageView.setImageResource(R.drawable.ic_video_play)
                }
            }
        }
    }

    override fun onAutoCompletion() {
        // A completion with a partial buffer (not 0 and not 100) while visible is treated as a
        // possible dropped connection. The player is released and shows preparing, then after 10
        // 000 ms it shows an error only if the network is still unavailable.
        // super.onAutoCompletion() runs only for a real end.
        if (mBufferPoint != 0 && mBufferPoint != 100 && isShown) {
            gsyVideoManager.releaseMediaPlayer()
            changeUiToPreparingShow()

            postDelayed({
                if (!NetworkUtils.isAvailable(mContext)) {
                    ToastUtils.show(context, "网络错误，视频播放失败")
                    changeUiToError()
                }
            }, 10000)
            return
        }

        // Reached only for a real end of playback.
        reportAction("播放完毕")

        super.onAutoCompletion()
    }

    /**
     * Shows the same error overlay as changeUiToError and netWorkErrorLogic, with a toast added.
     */
    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        ToastUtils.show(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, INVISIBLE)
        mBinding.errorContainer.visibility = VISIBLE
    }

    /**
     * Outside fullscreen, this stops parent views from stealing drags so that seek and volume
     * gestures reach the player.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isIfCurrentIsFullscreen()) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Each UI state below except error hides the error overlay, so it never lingers after
     * recovery.
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        mBinding.errorContainer.visibility = GONE
    }

    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(mStartButton, INVISIBLE)
        mBinding.errorContainer.visibility = VISIBLE
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        mBinding.errorContainer.visibility = GONE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        mBinding.errorContainer.visibility = GONE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        mBinding.errorContainer.visibility = GONE
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        mBinding.errorContainer.visibility = GONE
    }

    /**
     * Removing any pending task before posting collapses repeated calls into one run, 300 ms after
     * the last call.
     */
    override fun checkoutState() {
        removeCallbacks(mCheckoutTask)
        postDelayed(mCheckoutTask, 300)
    }

    override fun netWorkErrorLogic() {
        super.netWorkErrorLogic()
        ToastUtils.show(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, View.INVISIBLE)
        mBinding.errorContainer.visibility = View.VISIBLE
    }

    /**
     * Puts the volume icon back in line with muted when leaving fullscreen, then hides the top
     * bar.
     */
    override fun clearFullscreenLayout() {
        super.clearFullscreenLayout()
        refreshVolumeUi()
        hideTopContainer()
    }

    /**
     * Initialises the keyed manager with the application context on every call and then returns
     * that same keyed manager.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        VideoPlaybackHelper.getCustomManager(key).init(context.applicationContext)
        return VideoPlaybackHelper.getCustomManager(key)
    }

    /**
     * Local "file" and "android.resource" URLs never ask. An http URL on mobile data with
     * mNeedShowWifiTip set returns true, which leads to showWifiDialog.
     */
    override fun isShowNetConfirm(): Boolean {
        return (!mOriginUrl.startsWith("file") && !mOriginUrl.startsWith("android.resource")
                && !CommonUtil.isWifiConnected(context)
                && mNeedShowWifiTip)
    }

    /**
     * Stops the volume loop together with the progress timer. A subscription that is already
     * disposed is left as it is.
     */
    override fun cancelProgressTimer() {
        super.cancelProgressTimer()
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription?.dispose()
                subscription = null
            }
        }
    }

    fun getCurrentPosition(): Long {
        return mCurrentPosition
    }

    fun setLogCallback(logCallback: ((String) -> Unit)?) {
        this.logCallback = logCallback
    }

    fun getLogCallback(): ((String) -> Unit)? {
        return logCallback
    }

    /**
     * Preparing and buffering count as "play", pause gives "pause", and every other state gives an
     * empty string.
     */
    fun getPlayStateText(): String {
        return when (mCurrentState) {
            CURRENT_STATE_PLAYING, CURRENT_STATE_PREPAREING, CURRENT_STATE_PLAYING_BUFFERING_START -> "play"
            CURRENT_STATE_PAUSE -> "pause"
            else -> ""
        }
    }
}
