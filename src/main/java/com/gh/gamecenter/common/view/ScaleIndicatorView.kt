/*
 * Draws a page indicator as a row of rounded bars, one per page. The current page's bar is wider
 * and uses the checked colour, and the next bar takes over that role as the scroll offset rises.
 * onPageScrolled stores position and offset, and onDraw rebuilds every bar from them; when both
 * widths are equal, a fixed row is drawn instead. onMeasure sets the max and min widths that the
 * drawing code reads, so after changing pageSize or sizes, call refresh to measure again. Nothing
 * is drawn for fewer than two pages.
 */
package com.gh.gamecenter.common.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.dpToPxFloat
import kotlin.math.max
import kotlin.math.min

class ScaleIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Sizes are in pixels, and readAttributes fills them from XML attributes.
     */
    var pageSize = 0
    var normalSliderWidth = 0f
    var checkedSliderWidth = 0f
    var sliderHeight = 0f
    var sliderGap = 0f
    /**
     * position is the page at the left of the scroll, and positionOffset is its fraction from 0 to
     * 1 toward position + 1, as passed to onPageScrolled.
     */
    private var position = 0
    private var positionOffset = 0f
    /**
     * Set in onMeasure and read by the drawing code, so they stay zero until the first measure
     * pass.
     */
    private var maxSliderWidth = 0f
    private var minSliderWidth = 0f

    private val argbEvaluator: ArgbEvaluator = ArgbEvaluator()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val rect = RectF()

    @ColorInt
    private var normalColor = Color.WHITE

    @ColorInt
    private var checkedColor = Color.WHITE

    companion object {
        private const val HORIZONTAL_PADDING = 6
        private const val VERTICAL_PADDING = 3
    }

    init {
        readAttributes(attrs)
    }

    private fun drawItem(canvas: Canvas, index: Int) {
        // 正常或选择状态
        if (index < position) {
            paint.color = normalColor

            // Earlier bars sit at normal width in slots of normalSliderWidth plus gap. On the last
            // page a positive offset moves the wide slot to index 0, so these bars slide right by
            // the width that the first bar gains.
            var left = index * normalSliderWidth + index * sliderGap
            if (position == pageSize - 1) {
                left += (checkedSliderWidth - normalSliderWidth) * positionOffset
            }
            val right = left + normalSliderWidth
            rect.set(left, 0f, right, sliderHeight)
            canvas.drawRoundRect(rect, sliderHeight, sliderHeight, paint)
        } else if (index == position) {
            paint.color = checkedColor
            if (position == pageSize - 1) {
                paint.color = argbEvaluator.evaluate(positionOffset, checkedColor, normalColor) as Int
                // On the last page the wide bar keeps its right edge at the end of the row. Its
                // left edge moves right as the offset grows, shrinking it to normal width while
                // its colour fades to normal.
                val totalWidth = (pageSize - 1) * (sliderGap + normalSliderWidth)
                val right = totalWidth + checkedSliderWidth
                val left = right - checkedSliderWidth + (checkedSliderWidth - normalSliderWidth) * positionOffset
                rect.set(left, 0f, right, sliderHeight)
                canvas.drawRoundRect(rect, sliderHeight, sliderHeight, paint)
            } else {
                if (positionOffset < 1) {
                    paint.color = argbEvaluator.evaluate(positionOffset, checkedColor, normalColor) as Int
                    // Otherwise the current bar keeps its left edge and shrinks from checked to
                    // normal width as the offset goes from 0 toward 1, fading in colour.
                    val left = index * normalSliderWidth + index * sliderGap
                    val right = left + normalSliderWidth + (checkedSliderWidth - normalSliderWidth) * (1 - positionOffset)
                    rect.set(left, 0f, right, sliderHeight)
                    canvas.drawRoundRect(rect, sliderHeight, sliderHeight, paint)
                }
            }

            // 向前移动
            if (position == pageSize - 1) {
                if (positionOffset > 0) {
                    paint.color = argbEvaluator.evaluate(1 - positionOffset, checkedColor, normalColor) as Int
                    // The first bar grows from normal to checked width with its left edge fixed at
                    // 0, taking over the wide slot.
                    val left = 0f
                    val right = left + normalSliderWidth + (checkedSliderWidth - normalSliderWidth) * positionOffset
                    rect.set(left, 0f, right, sliderHeight)
                    canvas.drawRoundRect(rect, sliderHeight, sliderHeight, paint)
                }
            } else {
                if (positionOffset > 0) {
                    paint.color = argbEvaluator.evaluate(1 - positionOffset, checkedColor, normalColor) as Int
                    // The next bar is anchored at its right edge, where its slot ends once it is
                    // wide. With normal 6, checked 16, gap 4, position 0 and offset 0.5, the
                    // current bar spans 0 to 11 and the next spans 15 to 26, which keeps the
                    // 4-pixel gap.
                    val right =
                        index * normalSliderWidth + index * sliderGap + normalSliderWidth + (checkedSliderWidth + sliderGap)
                    val left = right - normalSliderWidth - (checkedSliderWidth - normalSliderWidth) * positionOffset
                    rect.set(left, 0f, right, sliderHeight)
                    canvas.drawRoundRect(rect, sliderHeight, sliderHeight, paint)
                }
            }
        } else {
            // While scrolling, the bar right after the current one is drawn by the branch above,
            // so here it is drawn only at offset 0. Later bars sit after the wide slot, shifted by
            // checked minus min width.
            if (position + 1 != index || positionOffset == 0f) {
                paint.color = normalColor
                val left = index * minSliderWidth + index * sliderGap + (checkedSliderWidth - minSliderWidth)
                val right = left + minSliderWidth
                rect.set(left, 0f, right, sliderHeight)
                canvas.drawRoundRect(rect, sliderHeight, sliderHeight, paint)
            }
        }
    }

    private fun drawUniform(canvas: Canvas, pageSize: Int) {
        for (i in 0 until pageSize) {
            paint.color = normalColor
            // With equal widths the shift term is zero, so bar i starts at i times (width + gap),
            // and scroll state is not used.
            val left = i * maxSliderWidth + i * sliderGap + (maxSliderWidth - minSliderWidth)
            val right = left + minSliderWidth
            rect.set(left, 0f, right, sliderHeight)
            canvas.drawRoundRect(rect, sliderHeight, sliderHeight, paint)
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScaleIndicatorView)
        try {
            normalSliderWidth = a.getDimensionPixelSize(R.styleable.ScaleIndicatorView_normalSliderWidth, 10f.dpToPxFloat()).toFloat()
            checkedSliderWidth = a.getDimensionPixelSize(R.styleable.ScaleIndicatorView_checkedSliderWidth, 10f.dpToPxFloat()).toFloat()
            sliderHeight = a.getDimensionPixelSize(R.styleable.ScaleIndicatorView_singleSliderHeight, 10f.dpToPxFloat()).toFloat()
            sliderGap = a.getDimensionPixelSize(R.styleable.ScaleIndicatorView_sliderGap, 10f.dpToPxFloat()).toFloat()
            normalColor = a.getColor(R.styleable.ScaleIndicatorView_normalSliderColor, Color.WHITE)
            checkedColor = a.getColor(R.styleable.ScaleIndicatorView_checkedSliderColor, Color.WHITE)
        } finally {
            a.recycle()
        }
    }

    fun refresh() {
        // Measure must rerun to recompute the width and the cached max and min widths, for example
        // after pageSize changes.
        requestLayout()
        invalidate()
    }

    fun onPageScrolled(
        position: Int, positionOffset: Float
    ) {
        // With fewer than two pages, scroll updates are dropped, matching onDraw, which draws
        // nothing then.
        if (pageSize > 1) {
            this.position = position
            this.positionOffset = positionOffset
            invalidate()
        }
    }

    fun setColors(@ColorInt normalColor: Int, @ColorInt checkedColor: Int) {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (pageSize < 2) {
            return
        }

        if (normalSliderWidth == checkedSliderWidth) {
            drawUniform(canvas, pageSize)
        } else {
            for (i in 0 until pageSize) {
                drawItem(canvas, i)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        maxSliderWidth = max(normalSliderWidth, checkedSliderWidth)
        minSliderWidth = min(normalSliderWidth, checkedSliderWidth)
        // The width covers one wide slot, the other pages at min width, the gaps and fixed
        // padding. For example, three pages with gap 4 and widths 6 and 16 give 8 + 16 + 12 + 6 =
        // 42 pixels, and the height is sliderHeight plus 3.
        val measureWidth = if (pageSize > 1) {
            (((pageSize - 1) * sliderGap) + maxSliderWidth + (pageSize - 1) * minSliderWidth).toInt() + HORIZONTAL_PADDING
        } else {
            0
        }
        setMeasuredDimension(measureWidth, sliderHeight.toInt() + VERTICAL_PADDING)
    }
}
