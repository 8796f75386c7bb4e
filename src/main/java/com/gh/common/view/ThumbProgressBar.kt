/*
 * Draws a progress bar with a bitmap thumb over its track, placed at the point matching progress
 * divided by max. onMeasure makes the view as tall as the taller of thumb and bar, then insets the
 * progress drawable so the track sits centred between side margins. onDraw lets the parent paint
 * the track, then draws the thumb, which must be a BitmapDrawable for the cast there.
 */
package com.gh.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.gh.common.util.DisplayUtils
import com.gh.gamecenter.R

class ThumbProgressBar : ProgressBar {

    private var mProgressBarHeight = DisplayUtils.dp2px(12f)
    private val mDefaultThumbOffset = DisplayUtils.dp2px(13f)
    private val mProgressBarPadding = DisplayUtils.dp2px(12f)

    /**
     * Loaded once per instance; the width and height below fall back to 0 when no drawable is
     * returned.
     */
    private var mThumbDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_package_check_rocket)
    private var mThumbDrawableWidth = mThumbDrawable?.intrinsicWidth ?: 0
    private var mThumbDrawableHeight = mThumbDrawable?.intrinsicHeight ?: 0

    private var mPaint: Paint

    /** 复写父类构造函数  */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        mPaint = Paint().apply { isAntiAlias = true }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val percent = progress.toFloat() / max
        // Maps progress onto the track, which is narrowed by the side margin on each side, then
        // shifts left by the thumb offset. Example at density 1: width 300, no padding, half
        // progress gives (300 - 24) * 0.5 - 13 + 12 = 137.
        var thumbX = (measuredWidth - paddingLeft - paddingRight - mProgressBarPadding * 2) * percent + paddingLeft - mDefaultThumbOffset + mProgressBarPadding
        // Clamps so the thumb never starts left of the view's edge.
        if (thumbX < 0) {
            thumbX = 0f
        }
        // Keeps the whole thumb inside the right edge.
        if (thumbX > measuredWidth - mThumbDrawableWidth) {
            thumbX = (measuredWidth - mThumbDrawableWidth).toFloat()
        }
        // Drawn at the top, since the measured height is at least the thumb height.
        canvas.drawBitmap((mThumbDrawable as BitmapDrawable).bitmap, thumbX.toFloat(), 0f, mPaint)
    }

    /*
     onMeasure: widthMeasureSpec就是View通过MeasureSpec计算出来的宽度，
                heightMeasureSpec就是View通过MeasureSpec计算出来的高度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measureHeight就是当前View的测量高度
        val measuredHeight = Math.max(mThumbDrawableHeight, mProgressBarHeight)
        // setMeasuredDimension用来设置当前View的测量宽高
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), measuredHeight)

        // Layers 0 and 1 get the side margin horizontally and half the height difference
        // vertically, centring the bar under the thumb; a thumb shorter than the bar makes that
        // inset negative.
        if (progressDrawable is LayerDrawable) {
            (progressDrawable as LayerDrawable).setLayerInset(0, mProgressBarPadding, (mThumbDrawableHeight - mProgressBarHeight) / 2, mProgressBarPadding, (mThumbDrawableHeight - mProgressBarHeight) / 2)
            (progressDrawable as LayerDrawable).setLayerInset(1, mProgressBarPadding, (mThumbDrawableHeight - mProgressBarHeight) / 2, mProgressBarPadding, (mThumbDrawableHeight - mProgressBarHeight) / 2)
        } else {
            // Without layers, the same margins are applied directly as bounds.
            progressDrawable.setBounds(mProgressBarPadding, (mThumbDrawableHeight - mProgressBarHeight) / 2,
                    measuredWidth - mProgressBarPadding, measuredHeight - (mThumbDrawableHeight - mProgressBarHeight) / 2)
        }
    }
}
