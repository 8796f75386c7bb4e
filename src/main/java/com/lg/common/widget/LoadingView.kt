/*
 * Draws a gradient ring that spins next to a text label whose trailing dots grow from one to three
 * and then wrap around. The init block converts the dp constants to pixels, builds both paints and
 * gradients, and starts an endless ValueAnimator at once. The animator's update listener stores
 * the angle and calls invalidate, and its repeat listener advances the dots. onMeasure sizes the
 * view from the ring and the label, onLayout records the vertical center and attaches the shaders,
 * and onDraw paints the ring and then the text. enable switches visibility and the animator
 * together.
 */
package com.lg.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.extensions.dpToPx

/**
 * 带动画的加载中提示
 */
class LoadingView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val COLOR_START = "#d3e4ff"
        const val COLOR_END = "#219bfd"

        const val LOADING_PLACEHOLDER = "...."

        /**
         * Sizes are in dp and dpToPx turns them into whole pixels in init; at density 2 the ring
         * radius is 14 px and the 1.5 dp stroke becomes 3 px.
         */
        const val PROGRESS_RADIUS = 7f

        const val TEXT_SIZE = 14f
        const val TEXT_MARGIN = 10f
        const val STROKE_WIDTH = 1.5f
        const val DEFAULT_LOADING_TEXT = "加载中"

        /**
         * One full 360-degree turn takes this long, and each turn is also one step of the dot
         * cycle.
         */
        const val ANIMATION_DURATION = 500L
    }

    private var text: String
    private var mDisplayText: String
    private var mTextMargin: Float
    private var mProgressRadius: Int
    private var mProgressStrokeWidth: Float
    private var mTextSize: Float
    private var mTextBound: Rect = Rect()
    private var mTextGradient: LinearGradient
    private var mProgressGradient: LinearGradient
    private var mRotateAngle = 0f
    private var mCenterX = 0
    private var mCenterY = 0

    private var mGradientTextPaint = Paint()
    private var mGradientProgressPaint = Paint()

    private var mSpinAnimator: ValueAnimator

    init {
        mProgressRadius = dpToPx(PROGRESS_RADIUS)
        mTextSize = dpToPx(TEXT_SIZE).toFloat()
        mTextMargin = dpToPx(TEXT_MARGIN).toFloat()
        mProgressStrokeWidth = dpToPx(STROKE_WIDTH).toFloat()
        // Both color stops are COLOR_END, so the label draws in one solid color whatever the
        // gradient coordinates are.
        mTextGradient = LinearGradient(
                (mProgressRadius * 2 + mProgressStrokeWidth * 2 + mTextMargin + 40),
                height.toFloat(), (width - 40).toFloat(), 0f,
                Color.parseColor(COLOR_END),
                Color.parseColor(COLOR_END),
                Shader.TileMode.CLAMP
        )
        // The ring is drawn inside a rotated canvas, so this gradient turns with it and the
        // light-to-dark sweep appears to spin.
        mProgressGradient = LinearGradient(
                mProgressRadius + 5f, mProgressStrokeWidth * 2 - 5f, 5f, 15f,
                Color.parseColor(COLOR_START),
                Color.parseColor(COLOR_END),
                Shader.TileMode.CLAMP
        )
        mDisplayText = ""
        text = DEFAULT_LOADING_TEXT

        mGradientTextPaint.run {
            textSize = mTextSize
            isAntiAlias = true
            color = Color.BLACK
        }

        mGradientProgressPaint.run {
            isAntiAlias = true
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = mProgressStrokeWidth
        }

        mSpinAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = ANIMATION_DURATION
        }
        mSpinAnimator.addListener(object : Animator.AnimatorListener {
            // After setText the current dots no longer match the new text, so the next repeat
            // takes the else branch and restarts at the new text with one dot.
            override fun onAnimationRepeat(animation: Animator) {
                // Cycle the trailing dots: one, two, three, then back to one
                mDisplayText = if (mDisplayText.contentEquals(text + ".") || mDisplayText.contentEquals(text + "..")) {
                    mDisplayText + "."
                } else {
                    text + "."
                }
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // This also runs when start restarts the animator, so every restart begins at one dot.
            override fun onAnimationStart(animation: Animator) {
                mDisplayText = text + "."
            }
        })

        mSpinAnimator.addUpdateListener {
            mRotateAngle = it.animatedValue as Float
            invalidate()
        }

        mSpinAnimator.start()
    }

    /**
     * This only stops the animator; after the view is reattached, spinning resumes only through
     * enable(true).
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSpinAnimator.cancel()
    }

    private fun cancel() {
        visibility = View.GONE
        mSpinAnimator.cancel()
    }

    private fun drawProgress(canvas: Canvas) {
        canvas.save()
        // The pivot is the ring center: x is the radius plus one stroke width from the left edge,
        // and y is half the view height.
        canvas.rotate(mRotateAngle, mProgressRadius + mProgressStrokeWidth, mCenterY.toFloat())
        canvas.drawCircle(
                (mProgressRadius + mProgressStrokeWidth),
                mCenterY.toFloat(), mProgressRadius.toFloat(),
                mGradientProgressPaint
        )
        canvas.restore()
    }

    fun enable(enable: Boolean) {
        if (enable) start() else cancel()
    }

    private fun start() {
        visibility = View.VISIBLE
        mSpinAnimator.start()
    }

    private fun drawText(canvas: Canvas) {
        // The text starts past the ring's full width plus the margin. Shifting the baseline by
        // minus half of descent plus ascent centres the glyphs vertically; for example, ascent -26
        // and descent 7 put the baseline 9.5 px below the center.
        canvas.drawText(mDisplayText,
                mProgressRadius * 2 + mTextMargin + mProgressStrokeWidth * 2,
                mCenterY - (mGradientTextPaint.descent() + mGradientTextPaint.ascent()) / 2,
                mGradientTextPaint
        )
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgress(canvas)
        drawText(canvas)
    }

    /**
     * The shaders are attached here, so before the first layout both paints draw in plain black.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mCenterX = (right - left) / 2
        mCenterY = (bottom - top) / 2
        mGradientTextPaint.shader = mTextGradient
        mGradientProgressPaint.shader = mProgressGradient
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The label is measured with four dots, one more than the cycle ever shows, and the
        // measure specs passed in are ignored.
        mGradientTextPaint.getTextBounds(text + LOADING_PLACEHOLDER, 0, (text + LOADING_PLACEHOLDER).length, mTextBound)

        // At density 2 with a 100 px label, width is 28 + 100 + 6 + 20 = 154 px and height is 28 +
        // 6 = 34 px.
        setMeasuredDimension(
                (mProgressRadius * 2 + mTextBound.width() + mProgressStrokeWidth * 2 + mTextMargin).toInt(),
                (mProgressRadius * 2 + mProgressStrokeWidth * 2).toInt()
        )
    }

    /**
     * This only stores the text; the label on screen changes at the next animator repeat, and the
     * width changes at the next measure pass.
     */
    fun setText(text: String) {
        this.text = text
    }

    fun getText(): String {
        return text
    }
}
