/*
 * Progress bar that paints a text label over the bar on every draw. onLayout caches the view width
 * and its half. onDraw uses these to turn progress into a pixel offset for setProgressByPixels and
 * to place the label at the center. Label color and size live in one Paint, configured in the
 * constructor and changed by the setters.
 */
package com.gh.download.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.common.util.DisplayUtils;

@Keep
public final class SimpleProgressView extends ProgressBar {
    public static final Companion Companion = new Companion(null);

    private final Paint mTextPaint;
    private String mText;
    private int mTextColor;
    private float mTextSize;
    /**
     * mWidth and mHalfWidth are set in onLayout and stay 0 until the first layout pass.
     */
    private int mWidth;
    private int mHalfWidth;
    private float mHalfTextWidth;
    private final Matrix mMatrix;

    /**
     * Once pixels reaches halfWidth minus half the text width, the matrix shifts right by the
     * excess; below that point it is reset. Example: width 200 and mHalfTextWidth 20 give a
     * threshold of 80; 50% progress gives 100 pixels and a shift of 20.
     */
    private final void setProgressByPixels(int pixels) {
        float mPixels = (float)pixels;
        if (mPixels >= (float)this.mHalfWidth - this.mHalfTextWidth) {
            this.mMatrix.setTranslate(mPixels - ((float)this.mHalfWidth - this.mHalfTextWidth), 0.0F);
        } else {
            this.mMatrix.setTranslate(0.0F, 0.0F);
        }

    }

    public final String getText() {
        return this.mText;
    }

    public final void setText(String text) {
        this.mText = text;
        // postInvalidate lets this be called from any thread and schedules a redraw with the new
        // label.
        this.postInvalidate();
    }

    /**
     * Color and size go straight into the paint and show at the next draw. These setters do not
     * request that draw themselves.
     */
    public final void setTextColor(int color) {
        this.mTextColor = color;
        this.mTextPaint.setColor(color);
    }

    public final void setTextSize(float value) {
        this.mTextSize = value;
        this.mTextPaint.setTextSize(value);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null label skips only the text; the superclass still draws the bar.
        if (this.mText != null) {
            // Integer math against max 100: width 200 at progress 37 gives 74 pixels.
            int pixels = this.mWidth * this.getProgress() / 100;
            this.setProgressByPixels(pixels);
            Paint.FontMetricsInt fontMetrics = this.mTextPaint.getFontMetricsInt();
            // top is negative, so this centers the text box vertically. Example: height 40, top
            // -30 and bottom 8 give baseline 31.
            int baseLine = (this.getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
            String text = this.mText;
            canvas.drawText(text, (float)this.mHalfWidth, (float)baseLine, this.mTextPaint);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.mWidth = this.getWidth();
        this.mHalfWidth = this.mWidth / 2;
    }

    public SimpleProgressView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SimpleProgressView(Context context) {
        this(context, (AttributeSet)null, 0, 6, null);
    }

    public SimpleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SimpleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 is opaque white as an ARGB int.
        this.mTextColor = -1;
        this.mText = "打开";
        // Max 100 matches the division by 100 in onDraw.
        this.setMax(100);
        // Default text size is 12 sp converted to pixels.
        this.mTextSize = DisplayUtils.spToPx(context, 12.0F);
        this.mMatrix = new Matrix();
        this.mTextPaint = new Paint();
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setColor(this.mTextColor);
        this.mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.mTextPaint.setTextSize(this.mTextSize);
        // CENTER alignment is what lets onDraw pass the half width as x and get a horizontally
        // centered label.
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
