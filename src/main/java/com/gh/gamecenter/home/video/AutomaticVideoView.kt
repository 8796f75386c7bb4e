/*
 * Autoplaying video card player built on StandardGSYVideoPlayer that gives each instance its own
 * playback manager, looked up by a random UUID key. startPlayLogic prepares the video, then starts
 * a 10-second timer that keeps applying the mute flag to that manager. When the first frame
 * reaches the surface, the thumbnail is hidden, the detail button is set to slide in 5 seconds
 * later and a start event is reported. Normal, complete and error states show the thumbnail again,
 * so the next first frame reports again. bind supplies the game and the color that reportEvent and
 * the background helpers read.
 */
package com.gh.gamecenter.home.video

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.RadiusCardView
import com.gh.gamecenter.feature.entity.GameEntity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import app.ui.widget.DrawableFactory
import app.tracking.dpToPxFloat
import com.facebook.drawee.generic.RoundingParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.adapter2.VideoPlaybackHelper
import io.reactivex.disposables.Disposable
import core.ThreadUtils
import app.utils.RandomUtils
import app.utils.SharedPrefsHelper
import androidx.core.animation.doOnEnd
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Double taps, drag gestures and transient audio loss are ignored, and clicks go only to the
 * listener set through setOnVideoClickListener.
 */
class AutomaticVideoView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attr) {

    var thumbImage: SimpleDraweeView = findViewById(R.id.thumbImage)
    var containerView: RadiusCardView = findViewById(R.id.container)

    /**
     * Desired mute state; the timer started by startPlayLogic pushes it to the manager every 25 ms
     * for about 10 seconds.
     */
    var isMute = true
    /**
     * A new key is made per instance, so each view has its own manager in VideoPlaybackHelper and
     * releaseVideos frees only this view's videos.
     */
    val key = UUID.randomUUID().toString() // 播放管理器的唯一标识
    private var gameEntity: GameEntity? = null

    /**
     * Set through setMuteStatus; when false, the first frame does not schedule the detail button.
     */
    private var isThumbShowed = true // 开始播放时是否需要显示详情按钮
    /**
     * While false, progress ticks during playback request layout up the view tree; set by
     * onSurfaceSizeChanged and cleared whenever a new texture view is added.
     */
    private var isSurfaceSizeChanged = false

    private var cornerRadius = 6f // 圆角值
    private var bottomLeftCornerSquare = true
    var detailBtn : TextView? = null

    private var videoBgColor: String? = null
    private var videoBgColorRes = 0

    private var timerObservable : Disposable? = null
    private var detailBtnObservable : Disposable? = null
    /**
     * Seconds of wall-clock time between the first and the latest report, pauses included; only
     * reportEvent changes it.
     */
    private var playedDuration = 0.0
    private var lastReportTime = 0L
    /**
     * Reads and writes the base player's stored position directly.
     */
    var currentPosition : Long
    get() {
        return mCurrentPosition
    }
    set(value) {
        mCurrentPosition = value
    }

    val url: String
        get() = mUrl

    init {
        // Attributes are read by index: 0 is bottomLeftCornerSquare (default true), 1 is the
        // corner radius (default 6).
        val array = context.obtainStyledAttributes(attr, R.styleable.AutomaticVideoView)
        cornerRadius = array.getFloat(1, 6f)
        bottomLeftCornerSquare = array.getBoolean(0, true)
        // With the default attributes the container gets radius 6 on its first two corners and 0
        // on the last two; the same rule is used again in cancelDetailBtn and showDetailBtn.
        val dp = if (bottomLeftCornerSquare) {
            0f
        } else {
            cornerRadius
        }
        val requestBuilder = RoundingParams().setRoundAsCircle(false)
        thumbImage.hierarchy.setRoundingParams(requestBuilder)
        containerView.setRadiusDp(cornerRadius, cornerRadius, dp, dp)
        array.recycle()
    }

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video
    }

    /**
     * 重新添加渲染视图后，重置 surface 尺寸变化标记
     */
    override fun addTextureView() {
        super.addTextureView()
        isSurfaceSizeChanged = false
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // 这里什么事情都不能做，屏蔽双击暂停、播放的功能
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消定时器并收起详情按钮
        cancelTimer()
        cancelDetailBtn()
    }

    /**
     * While the thumbnail is still visible, a surface update means the first frame of this
     * playback has arrived.
     */
    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)

        //第一次出现画面
        if (mThumbImageViewLayout?.visibility == View.VISIBLE) {
            mThumbImageViewLayout?.visibility = View.INVISIBLE
            if (isThumbShowed) {
                // 开始播放以后，需要判断是否要显示详情按钮
                showDetailBtn()
                isThumbShowed = true
            }
            reportEvent("开始播放")
        }
    }

    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
        super.onSurfaceSizeChanged(surface, width, height)
        isSurfaceSizeChanged = true
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        VideoPlaybackHelper.getCustomManager(key).init(context.applicationContext)
        return VideoPlaybackHelper.getCustomManager(key)
    }

    /**
     * Replaces the base state handling rather than adding to it. The state is stored before the
     * checks. Because && binds tighter than ||, the prepared flag is cleared on error and on
     * auto-complete in every case, but on normal only when this view is the current media
     * listener.
     */
    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        mCurrentState = state
        if (state == CURRENT_STATE_NORMAL && isCurrentMediaListener || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_AUTO_COMPLETE) {
            mHadPrepared = false
        }
        // Only the current listener stops the manager on normal and error; PAUSE restarts the
        // progress timer even when this view is not the current listener.
        when (mCurrentState) {
            CURRENT_STATE_NORMAL -> {
                if (isCurrentMediaListener) {
                    cancelProgressTimer()
                    gsyVideoManager.stop()
                    mBufferPoint = 0
                    mSaveChangeViewTIme = 0
                    if (mAudioManager != null) {
                        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
                    }
                }
                releaseNetWorkState()
            }
            CURRENT_STATE_PREPAREING -> resetProgressAndTime()
            CURRENT_STATE_PLAYING -> if (isCurrentMediaListener) {
                startProgressTimer()
            }
            CURRENT_STATE_PAUSE -> startProgressTimer()
            CURRENT_STATE_AUTO_COMPLETE -> cancelProgressTimer()
            CURRENT_STATE_ERROR -> if (isCurrentMediaListener) {
                gsyVideoManager.stop()
            }
            else -> {
            }
        }
        resolveUIState(state)
        mGsyStateUiListener?.onStateChanged(state)
    }

    /**
     * Only ever shows the thumbnail; hiding it is left to onSurfaceUpdated when the first frame
     * arrives.
     */
    override fun resolveUIState(state: Int) {
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR) {
            if (thumbImageViewLayout.visibility != View.VISIBLE) {
                setViewShowState(thumbImageViewLayout, View.VISIBLE)
            }
        }
    }

    // 禁用滑动调节进度、音量和亮度
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The base logic runs first, and its flags are then cleared, so a drag never adjusts
        // progress, volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun onLossTransientAudio() {
        // 短暂失去音频焦点时不做处理
    }

    /**
     * When this view's manager is muted, losing audio focus has no effect and playback continues.
     */
    override fun onLossAudio() {
        // 只有播放管理器未拦截时才交给父类处理焦点丢失
        if (!VideoPlaybackHelper.getCustomManager(key).isMuted()) {
            super.onLossAudio()
        }
    }

    /**
     * The base method is not called, so the progress listener is fed only while in the playing
     * state.
     */
    override fun setProgressAndTime(
            progress: Int, secProgress: Int, currentTime: Int, totalTime: Int, seekProgress: Boolean) {
        mGSYVideoProgressListener?.run {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onProgress(progress, secProgress, currentTime, totalTime)
            }
        }

        // Both the playing and the buffering-start states keep re-laying out until the surface
        // size is known; if layout throws, even with an out-of-memory error, playback is ended
        // through onCompletion.
        if ((currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PLAYING_BUFFERING_START) && !isSurfaceSizeChanged) {
            // surface 尺寸未变化时，逐级刷新布局
            try {
                updateLayout(this)
            } catch (e: Exception) {
                onCompletion()
            } catch (e: OutOfMemoryError) {
                onCompletion()
            }
        }
    }

    override fun startPlayLogic() {
        mVideoAllCallBack?.c0(mOriginUrl, mTitle, this)
        prepareVideo()

        // The saved mute preference (default true) is read only on this view's first start; later
        // starts keep the current isMute.
        if (autoPlayResetAudio) {
            isMute = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)
            autoPlayResetAudio = false
        }

        // 视频播放前，启动定时器
        startTimer()
        // 视频播放前，关闭 “查看详情”
        cancelDetailBtn()
    }

    /**
     * 释放当前播放器对应的视频资源
     */
    override fun releaseVideos() {
        reportEvent("结束播放")
        VideoPlaybackHelper.releaseAllVideos(key)
    }

    /**
     * Hides the button, restores the container corners and stops a pending reveal, so a button
     * scheduled by showDetailBtn never appears once playback restarts or the view is detached.
     */
    fun cancelDetailBtn() {
        detailBtn?.visibility = View.GONE
        containerView.setRadiusDp(cornerRadius, cornerRadius, if (bottomLeftCornerSquare) 0f else cornerRadius, if (bottomLeftCornerSquare) 0f else cornerRadius)
        if(detailBtnObservable?.isDisposed == false){
            detailBtnObservable?.dispose()
            detailBtnObservable = null
        }
    }

    fun startTimer(){
        if(timerObservable != null) {
            timerObservable?.dispose()
            timerObservable = null
        }
        // Ticks at 0, 25, 50 ms and so on; on tick 400 ((1000 / 25) * 10, about 10 seconds) it
        // disposes itself after one last apply, so any mute change the player makes during startup
        // is overridden.
        timerObservable = Observable.interval(0, 25, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if(it >= (1000 / 25) * 10){
                timerObservable?.dispose()
                timerObservable = null
            }
            if (isMute) mute() else unmute()
        }
    }

    fun cancelTimer(){
        if(timerObservable?.isDisposed == false) {
            timerObservable?.dispose()
            timerObservable = null
        }
    }

    /**
     * 静音
     */
    fun mute() {
        isMute = true
        VideoPlaybackHelper.getCustomManager(key).setMuted(true)
    }

    /**
     * 非静音
     */
    fun unmute() {
        isMute = false
        VideoPlaybackHelper.getCustomManager(key).setMuted(false)
    }

    /**
     * Walks up the parent chain until it reaches a parent that is not a View, requesting layout at
     * each level.
     */
    fun updateLayout(view: Any?) {
        if (view is View) {
            view.requestLayout()
            updateLayout(view.parent)
        }
    }

    /**
     * Needs this view to be attached under a ViewGroup, because the button is looked up among its
     * siblings. A restart cancels any earlier reveal before a new one is scheduled.
     */
    fun showDetailBtn() {
        detailBtn = (this.parent as ViewGroup).findViewById(R.id.detailBtn)
        if(detailBtnObservable != null) {
            detailBtnObservable?.dispose()
            detailBtnObservable = null
        }
        setVideoBackground(detailBtn)
        var subscribe: Disposable? = null
        // Ticks once a second and acts on tick 5, about 5 seconds after the first frame. It grows
        // the button from 0 to 44 dp tall and fades it in over 300 ms, reports when the animation
        // ends, then disposes itself.
        subscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it >= 5) {
                val value = dpToPxFloat(44f)
                val dp = if(bottomLeftCornerSquare) 0f else cornerRadius
                containerView.setRadiusDp(cornerRadius, cornerRadius, dp, dp)
                detailBtn?.apply {
                    val detailViewLp = layoutParams as ConstraintLayout.LayoutParams
                    detailViewLp.height = 0
                    alpha = 0f
                    layoutParams = detailViewLp
                    visibility = View.VISIBLE
                    // 出现 “查看详情” 按钮使用动画
                    val heightValue = ValueAnimator.ofFloat(0f, value.toFloat())
                    heightValue.addUpdateListener {
                        detailViewLp.height = (it.animatedValue as Float).toInt()
                        layoutParams = detailViewLp
                    }
                    val alphaValue = ValueAnimator.ofFloat(0f, 1f)
                    alphaValue.addUpdateListener { alpha = it.animatedValue as Float }
                    val animSet = AnimatorSet()
                    animSet.playTogether(heightValue, alphaValue)
                    animSet.duration = 300
                    animSet.doOnEnd {
                        reportEvent("出现遮罩")
                    }
                    animSet.start()
                }
                if (subscribe?.isDisposed == false) {
                    subscribe?.dispose()
                }
            }
        }
        detailBtnObservable = subscribe
    }

    // 首次播放时需要读取静音设置
    private var autoPlayResetAudio = true
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        reportEvent("播放完毕")
    }

    /**
     * Stores whether the detail button may appear, then starts playback.
     */
    fun setMuteStatus(isShowDetail: Boolean) {
        isThumbShowed = isShowDetail
        startPlayLogic()
    }

    override fun onClick(v: View?) {
        videoClickListener?.onClick(v)
    }

    private var videoClickListener: OnClickListener? = null

    fun setOnVideoClickListener(listener: OnClickListener) {
        videoClickListener = listener
    }

    /**
     * 记录视频播放上报事件
     */
    fun reportEvent(action: String, isMuted: Boolean? = null) {
        val gameEntity = this.gameEntity
        if (gameEntity != null) {
            val videoEntity = gameEntity.topVideo
            if (videoEntity != null && videoEntity.getUrlOrEmpty().isNotEmpty()) {
                val currentPosition = getCurrentPositionWhenPlaying() / 1000
                val duration = duration / 1000
                ThreadUtils.postTask(true) {
                    // 累计两次上报之间的播放时长（秒）
                    val now = System.currentTimeMillis()
                    if (lastReportTime != 0L) {
                        playedDuration += (now - lastReportTime) / 1000.0
                    }
                    lastReportTime = now
                    VideoEventLogger.log(gameEntity, videoEntity, action, currentPosition, duration, playedDuration, isMuted)
                }
            }
        }
    }

    /**
     * 加载视频封面
     */
    fun loadThumbnail(url: String) {
        ImageUtils.display(thumbImage, url)
    }

    /**
     * 给视频设置背景色
     */
    fun bind(gameEntity: GameEntity?, videoBgColor: String?, bottomLeftCornerSquare: Boolean = false) {
        this.gameEntity = gameEntity
        this.videoBgColor = videoBgColor
        setVideoBackground(mThumbImageViewLayout, false)
    }

    /**
     * 按视频背景色设置背景，颜色无效时使用默认背景
     */
    fun setVideoBackground(view: View?, isTopSquare: Boolean = true) {
        // A 9-character value such as "#80FF0000" drops the two characters after "#" and becomes
        // "#FF0000". Anything shorter than 7 characters after that step, or anything
        // Color.parseColor rejects, falls back to the default background.
        if (!videoBgColor.isNullOrEmpty()) {
            try {
                val color = if (videoBgColor!!.length == 9) {
                    "#" + videoBgColor!!.substring(3)
                } else videoBgColor!!
                if (color.length < 7) {
                    setDefaultBackground(view, isTopSquare)
                } else {
                    // When isTopSquare is set, the first two radii are 0; the last two always use
                    // cornerRadius.
                    val radius = if (isTopSquare) 0f else cornerRadius
                    val drawable = DrawableFactory.createCornerRadiiDrawable(Color.parseColor(color), radius, radius, cornerRadius, cornerRadius)
                    view?.background = drawable
                }
            } catch (e: Exception) {
                setDefaultBackground(view, isTopSquare)
            }
        } else {
            setDefaultBackground(view, isTopSquare)
        }
    }

    /**
     * 使用默认颜色设置背景
     */
    fun setDefaultBackground(view: View?, isTopSquare: Boolean = true) {
        // The random color resource is chosen once and kept, so every later default background on
        // this view uses the same color.
        if (videoBgColorRes == 0) {
            videoBgColorRes = RandomUtils.randomChoice()
        }
        val radius = if (isTopSquare) 0f else cornerRadius
        val drawable = DrawableFactory.createCornerRadiiDrawable(ContextCompat.getColor(context, videoBgColorRes), radius, radius, cornerRadius, cornerRadius)
        view?.background = drawable
    }
}
