/*
 * Plays a muted splash advertisement video through a player manager kept under the "splash_ad"
 * key, with touch seeking, volume gestures and the completion cover turned off. playAd stores the
 * URL, clears the start flag, sets the global show and render types and starts playback. The
 * surface-available and video-size events each post a task that fills the cached size in megabytes
 * from VideoPreloader and reports the start once. onError posts the same size to the error
 * callback. releaseAndClearCache puts the global types back to their defaults and releases the
 * player and every video of the keyed manager.
 */
package com.gh.ad

import preload.VideoPreloader
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import core.ThreadUtils
import app.adapter2.VideoPlaybackHelper

class SplashAdVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    /**
     * Empty until playAd runs; onError checks it to skip the report, and the cache-size lookup
     * uses it as the key.
     */
    private var currentUrl = ""
    
    var onClickListener: (() -> Unit)? = null
    var onVideoSizeChangedListener: (() -> Unit)? = null
    /**
     * Both callbacks receive cacheSizeMb, so they see the size as it stood when their posted task
     * ran.
     */
    var onPlayStartAction: ((cacheSize: Double) -> Unit)? = null
    var onPlayErrorAction: ((cacheSize: Double) -> Unit)? = null

    /**
     * 0.0 means the size has not been found yet; for example 3,145,728 cached bytes / 1024 / 1024
     * gives 3.0. A zero lookup leaves it at 0.0, so the next task queries again. playAd does not
     * reset it, so once it is nonzero, later plays reuse the value.
     */
    private var cacheSizeMb = 0.0

    // Set once the start callback has run for the current playAd, so the surface and video size
    // events report one start between them.
    private var playStartReported = false

    private val key = "splash_ad"

    override fun getLayoutId(): Int {
        return R.layout.layout_splash_ad_video
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // init runs on every call before the same keyed manager is returned, so each caller gets a
        // manager that has been initialised with the application context.
        VideoPlaybackHelper.getCustomManager(key).init(context.applicationContext)
        return VideoPlaybackHelper.getCustomManager(key)
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // 禁止掉触屏滑动快进和音量调节功能
    }

    /**
     * Handles completion without super: it sets the completed state and clears the saved
     * positions. It drops the last listener only outside fullscreen, gives up audio focus and
     * clears keep-screen-on. It calls mVideoAllCallBack.e only when this view is the current media
     * listener, and resets mHadPlay last.
     */
    override fun onAutoCompletion() {
        // 不调用 super, 自行处理播放完成状态
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE)
        mSaveChangeViewTIme = 0
        mCurrentPosition = 0
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null)
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
        if (mContext is Activity) {
            try {
                (mContext as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } catch (e: Exception) {
                // A failure to clear the window flag is only printed, so the rest of the
                // completion cleanup still runs.
                e.printStackTrace()
            }
        }
        releaseNetWorkState()
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.e(mOriginUrl, mTitle, this)
        }
        mHadPlay = false
    }

    override fun onClick(v: View?) {
        // Every click on the player goes to onClickListener; while it is null, clicks do nothing.
        onClickListener?.invoke()
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        ThreadUtils.postTask(true, false) {
            if (cacheSizeMb == 0.0) {
                cacheSizeMb = VideoPreloader.getCachedSize(currentUrl).toDouble() / 1024 / 1024
            }

            // This and onVideoSizeChanged both post the start callback; whichever runs first
            // reports it.
            if (!playStartReported) {
                playStartReported = true
                onPlayStartAction?.invoke(cacheSizeMb)
            }
        }

    }

    override fun onPrepared() {
        super.onPrepared()
        // The player becomes visible only once the media is prepared.
        visibility = View.VISIBLE
    }

    override fun onVideoSizeChanged() {
        super.onVideoSizeChanged()
        // Hides the cover image once the video reports a size, then notifies
        // onVideoSizeChangedListener.
        if (mThumbImageViewLayout != null) {
            if (mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }

        onVideoSizeChangedListener?.invoke()

        ThreadUtils.postTask(true, false) {
            if (cacheSizeMb == 0.0) {
                cacheSizeMb = VideoPreloader.getCachedSize(currentUrl).toDouble() / 1024 / 1024
            }

            if (!playStartReported) {
                playStartReported = true
                onPlayStartAction?.invoke(cacheSizeMb)
            }
        }
    }


    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // No error is reported unless playAd has set a URL.
        if (currentUrl.isEmpty()) return
        
        ThreadUtils.postTask(true, false) {
            if (cacheSizeMb == 0.0) {
                cacheSizeMb = VideoPreloader.getCachedSize(currentUrl).toDouble() / 1024 / 1024
            }

            onPlayErrorAction?.invoke(cacheSizeMb)
        }
    }

    /**
     * Requests to hide the thumbnail layout are dropped. Requests to show it, and requests for any
     * other view, go to super.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        // 防止 thumbImageView 被隐藏
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
        } else super.setViewShowState(view, visibility)
    }

    override fun changeUiToCompleteShow() {
        // 视频播放完后不显示封面及播放按钮
    }

    /**
     * True from the preparing state onward, except in the error state.
     */
    fun isActiveState(): Boolean {
        return mCurrentState >= CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_ERROR
    }
    
    /**
     * 释放视频资源
     */
    fun releaseAndClearCache() {
        // These settings are global GSYVideoType state, so this undoes playAd's show type and
        // SUFRACE render type for any later player.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
        
        release()
        VideoPlaybackHelper.releaseAllVideos(key)
    }

    fun showThumbnail(url: String) {
        if (url.isEmpty()) {
            return
        }

        visibility = View.VISIBLE

        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }

        // Loads the cover into the thumbImage view inside the thumbnail layout.
        ImageUtils.getImageClient().load(url).into(findViewById<ImageView>(R.id.thumbImage))
    }

    /**
     * @param showType 设置视频的旋转与拉伸模式
     */
    fun playAd(url: String, showType: Int = GSYVideoType.SCREEN_TYPE_FULL) {
        // 每次播放都要重新设置 url, 防止 onError() 中得到旧的 url
        currentUrl = url
        // Reset so that the first surface or size event of this play reports the start again.
        playStartReported = false
        
        GSYVideoType.setShowType(showType)
        GSYVideoType.setRenderType(GSYVideoType.SUFRACE)

        // Mutes the keyed manager before setUp and startPlayLogic, so the ad starts silent.
        VideoPlaybackHelper.getCustomManager(key).setMuted(true)

        setUp(url, true, "")

        setNeedAutoAdaptation(false)

        startPlayLogic()
    }
}
