/*
 * Draws a ProgressBar with a bitmap thumb that follows the progress fraction. onMeasure makes the
 * bar as tall as the thumb or minBarHeight, whichever is larger, and insets the track horizontally
 * by thumbInset and vertically so it is centred. onDraw then draws the thumb over the track. The
 * thumb resource must be a BitmapDrawable, because onDraw casts it to one.
 */
package com.gh.gamecenter.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPxFloat

class ThumbProgressBar : ProgressBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var minBarHeight = dpToPxFloat(12f)

    /**
     * Shifts the thumb's left edge back from the progress point.
     */
    private val thumbOffset = dpToPxFloat(13f)

    private val thumbInset = dpToPxFloat(12f)

    private var thumbDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.progressThumb)

    private var thumbWidth = thumbDrawable?.intrinsicWidth ?: 0

    private var thumbHeight = thumbDrawable?.intrinsicHeight ?: 0

    private val thumbPaint = Paint()

    init {
        thumbPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val percentage = progress / max.toFloat()

        // Maps progress onto the inset track. For example, with a width of 300, no padding, an
        // inset of 12, an offset of 13 and 50% progress, x = (300 − 24) × 0.5 − 13 + 12 = 137. The
        // result is then clamped to 0..width − thumbWidth.
        var thumbX =
            (measuredWidth - paddingLeft - paddingRight - thumbInset * 2) * percentage + paddingLeft - thumbOffset + thumbInset
        // 左侧边界
        if (thumbX < 0) thumbX = 0f
        // 右侧边界
        if (thumbX > measuredWidth - thumbWidth) thumbX = (measuredWidth - thumbWidth).toFloat()

        canvas.drawBitmap((thumbDrawable as BitmapDrawable).bitmap, thumbX, 0f, thumbPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the larger of the thumb and the bar, and the width takes the parent's
        // measure spec.
        val barHeight = if (thumbHeight > minBarHeight) thumbHeight else minBarHeight
        val dw = getDefaultSize(0, widthMeasureSpec)
        setMeasuredDimension(dw, barHeight)
        // For a layered drawable, layers 0 and 1 get the same insets. Half the height difference
        // goes on top and bottom, so a 40 px thumb with a 12 px bar gets 14 px top and bottom.
        if (progressDrawable is LayerDrawable) {
            (progressDrawable as LayerDrawable).setLayerInset(
                0,
                thumbInset,
                (thumbHeight - minBarHeight) / 2,
                thumbInset,
                (thumbHeight - minBarHeight) / 2
            )
            (progressDrawable as LayerDrawable).setLayerInset(
                1,
                thumbInset,
                (thumbHeight - minBarHeight) / 2,
                thumbInset,
                (thumbHeight - minBarHeight) / 2
            )
        } else {
            // For any other drawable, the bounds are set directly to the same centred area, using
            // the just-measured size.
            val left = thumbInset.toInt()
            val right = measuredWidth - thumbInset.toInt()
            val top = (thumbHeight - minBarHeight).toInt() / 2
            val bottom = measuredHeight - ((thumbHeight - minBarHeight).toInt() / 2)
            progressDrawable.setBounds(left, top, right, bottom)
        }
    }
}
