/*
 * A video player for the preview pager that can be dragged up or down to dismiss.
 * dispatchTouchEvent watches single-finger moves and hands the raw offset from the touch-down
 * point to moveDrag. moveDrag shrinks and shifts the view and reports progress to the
 * SwipeListener. On up or cancel, endDrag either reports a dismiss or animates the view back. A
 * second finger cancels the drag for the rest of the gesture, and endDrag resets the touch fields
 * so the next gesture starts fresh.
 */
package com.gh.gamecenter.feature.selector.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import com.gh.gamecenter.R
import com.gh.gamecenter.R as CommonR
import player.PausablePlayer
import app.ui.widget.DragListenerHost
import app.ui.widget.SwipeListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class DraggablePreviewVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PreviewVideoView(context, attrs), DragListenerHost, PausablePlayer {

    /**
     * Raw screen coordinates of the gesture start, captured on the first move; 0 means not yet
     * captured.
     */
    private var touchDownX = 0f

    private var touchDownY = 0f

    /**
     * Holds the signed touch slop once a vertical drag starts; 0 means no drag is in progress.
     */
    private var dragOffsetX = 0f

    private var dragListener: SwipeListener? = null

    private var dragScale: Float? = null

    /**
     * 单指触摸
     */
    private var singleTouch = true

    private val scaledTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    /**
     * Dismiss threshold: 12% of the view height, fixed on first use.
     */
    private val dismissEdge by lazy { height * 0.12 }

    private var clickListener: View.OnClickListener? = null

    fun setAlOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun moveDrag(x: Float, y: Float) {
        var offsetY = y
        // A drag starts only when the move is within 30 degrees of vertical and past the touch
        // slop. Example: with x = 20 and y = 100, 100 / 1.732 ≈ 57.7 > 20, so the drag starts.
        if (dragOffsetX == 0f && abs(y) / sqrt(3.0f) > abs(x)) {
            if (y > scaledTouchSlop) {
                dragOffsetX = scaledTouchSlop.toFloat()
            } else if (y < -scaledTouchSlop) {
                dragOffsetX = -scaledTouchSlop.toFloat()
            }
        }
        if (dragOffsetX != 0f) {
            // Subtracting the slop keeps the view from jumping by the slop distance when the drag
            // starts.
            offsetY -= dragOffsetX
            // Stops the parent, such as the pager, from taking over the gesture while dragging.
            parent?.requestDisallowInterceptTouchEvent(true)
            val percent = offsetY / height
            // Example: with slop 24, y = 100 and height 1000, offsetY is 76 and progress is 0.076.
            // The scale becomes 0.924, and the view moves down 76 and right 10. Scale never drops
            // below 0.6.
            val progress = abs(max(-1f, min(1f, percent)))
            val sqrt = 1 - min(0.4f, progress)
            scaleX = sqrt
            scaleY = sqrt
            translationY = offsetY
            translationX = x / 2
            dragListener?.onSwipeProgress(progress)
        }
    }

    fun endDrag() {
        parent?.requestDisallowInterceptTouchEvent(false)
        singleTouch = true
        dragOffsetX = 0f
        touchDownX = 0f
        touchDownY = 0f
        // Beyond the threshold the listener gets the current scale so it can finish the dismiss.
        // Otherwise, any offset is animated back over 200 ms.
        if (abs(translationY) > dismissEdge) {
            dragListener?.onSwipeEnd(scaleX)
        } else if (translationY != 0f) { // 恢复归位动画
            val percent = translationY / height
            // Signed: an upward drag gives a negative progress.
            val progress = min(1f, percent)
            dragListener?.onSwipeStart(progress)
            animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                .setDuration(200).start()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (dragScale == null || dragScale == 0f) {
                    // Drag tracking is turned on at the start of each gesture.
                    dragScale = 1f
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val rect = RectF()
                if (singleTouch) {
                    if (dragScale != 0f) {
                        if (rect.top == 0f || rect.bottom == 0f) {
                            if (touchDownX == 0f) {
                                touchDownX = event.rawX
                            }
                            if (touchDownY == 0f) {
                                touchDownY = event.rawY
                            }

                            // Offsets come from raw coordinates, so the view's own translation and
                            // scale do not feed back into them.
                            val offsetX = event.rawX - touchDownX
                            val offsetY = event.rawY - touchDownY
                            moveDrag(offsetX, offsetY)
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                endDrag()
            }
            // A second finger ends drag handling until endDrag and springs the view back.
            MotionEvent.ACTION_POINTER_DOWN -> {
                singleTouch = false
                animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(200)
                    .start()
            }
        }
        // Always passes the event on, so the player's own touch handling still runs alongside the
        // drag.
        return super.dispatchTouchEvent(event)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    /**
     * The start button toggles playback. Other clicks are forwarded only when the view is not
     * displaced, so releasing a drag does not count as a click.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.start) {
            clickStartIcon()
        } else {
            if (translationY == 0f) clickListener?.onClick(this)
        }
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // Unlike the parent, the button is hidden while playing and shows the play icon
            // otherwise.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(CommonR.drawable.ic_player_btn_play)
            }
        }
    }

    override fun setDragListener(listener: SwipeListener) {
        this.dragListener = listener
    }

    override fun pause() {
        onVideoPause()
    }

    /**
     * 释放视频播放资源
     */
    override fun releaseResources() {
        release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending spring-back animation so it does not outlive the window.
        animate().cancel()
    }
}
