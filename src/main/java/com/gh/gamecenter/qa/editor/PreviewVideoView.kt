/*
 * Customises a GSY standard video player for previews, using its own layout and a SimpleDraweeView
 * thumbnail. It turns off the network-confirm prompt, double-tap handling, drag gestures for
 * seeking, volume and brightness, and its reaction to brief audio loss. The thumbnail stays shown
 * until the video surface updates, because setViewShowState refuses to hide it.
 */
package com.gh.gamecenter.qa.editor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.gh.common.util.ImageLoader

class PreviewVideoView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attr) {
    var thumbImage: SimpleDraweeView

    init {
        // Looked up in init, after the superclass constructor has inflated the layout returned by
        // getLayoutId.
        thumbImage = findViewById(R.id.thumbImage)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_preview_video
    }

    override fun isShowNetConfirm(): Boolean {
        return false
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        // While playing, a tap hides the controls if the start button is visible and shows them
        // otherwise; other states use the default toggle.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mStartButton.visibility == View.VISIBLE) {
                changeUiToPlayingClear()
            } else {
                changeUiToPlayingShow()
            }
        } else {
            super.onClickUiToggle(e)
        }
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        // The cover is hidden only when a frame reaches the surface. INVISIBLE keeps its layout
        // space.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun touchDoubleUp(e: MotionEvent?) {

    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Requests to hide the thumbnail layer are ignored; only showing it passes through to the
        // base class.
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        } else {
            super.setViewShowState(view, visibility)
        }
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The base logic runs first, then all three flags are cleared so a drag changes nothing.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // Only the playing state shows the pause icon; error and every other state show play.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(R.drawable.icon_preview_video_pause)
                }

                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(R.drawable.icon_preview_video_play)
                }

                else -> {
                    imageView.setImageResource(R.drawable.icon_preview_video_play)
                }
            }
        }
    }

    fun loadThumbImage(url: String) {
        ImageLoader.display(thumbImage, url)
    }

    /**
     * Left empty, so a brief loss of audio focus does not pause playback.
     */
    override fun onLossTransientAudio() {

    }

}
