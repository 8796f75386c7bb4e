/*
 * A video player built on GSYVideoPlayer's standard player, with a Fresco thumbnail over the
 * video. The thumbnail stays until the video surface first updates and is then hidden. Other
 * requests to hide it are ignored. Swipes no longer seek or change volume or brightness, double
 * tap and brief audio-focus loss do nothing, and a tap while playing toggles the controls.
 */
package com.gh.gamecenter.feature.selector.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.common.utils.ImageUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.gh.gamecenter.R
import com.gh.gamecenter.R as CommonR

open class PreviewVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    var thumbImage: SimpleDraweeView

    init {
        // Looked up in the layout named by getLayoutId, which must contain a view with this id.
        thumbImage = findViewById(R.id.thumb)
    }

    /**
     * 不显示流量提醒
     */
    override fun isShowNetConfirm(): Boolean = false

    fun loadThumbImage(url: String) {
        ImageUtils.display(thumbImage, url)
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        // The thumbnail is hidden only once a video surface exists, so the screen never flashes
        // blank before the first frame.
        if (mThumbImageViewLayout?.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun getLayoutId(): Int = R.layout.preview_video_player

    override fun setViewShowState(view: View?, visibility: Int) {
        // Any request to hide the thumbnail layout is dropped, so only onSurfaceUpdated can hide
        // it.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The flags are cleared after the parent call, so whatever it set is overridden before the
        // move is handled.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // 禁止滑动改变进度、声音大小和亮度
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun onLossTransientAudio() {
        // 音频焦点短暂丢失时不改变播放状态
    }

    override fun touchDoubleUp(event: MotionEvent?) {
        // 禁用双击暂停功能
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(CommonR.drawable.ic_player_btn_suspend_start)
                }
                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(CommonR.drawable.ic_player_btn_play)
                }
                else -> {
                    imageView.setImageResource(CommonR.drawable.ic_player_btn_play)
                }
            }
        }
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            // While playing, the start button's visibility stands for whether the controls are
            // showing, and a tap switches between the two states.
            if (mStartButton.visibility == VISIBLE) {
                changeUiToPlayingClear()
            } else {
                changeUiToPlayingShow()
            }
        } else {
            super.onClickUiToggle(e)
        }
    }
}
