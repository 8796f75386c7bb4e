/*
 * Replaces a text range with the same text drawn inside a rounded stroked box. The text uses its
 * own color and, optionally, its own pixel size. getSize reports the width measured at that size
 * plus strokeWidth. draw strokes a box with 3dp corner radii over that width and the paint's font
 * height, then draws the text inset by the stroke. The shared paint's color is restored at the end
 * of draw.
 */
package com.lg.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.Dimension;

import app.extensions.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundStrokeBackgroundColorSpan extends ReplacementSpan {
    private final int strokeColor;
    private final int textColor;
    private final int strokeWidth;
    private final int textSize;
    /**
     * Integer half of strokeWidth. For example, 3 gives 1 and 2 gives 1.
     */
    private int halfStrokeWidth;

    public /* synthetic */ RoundStrokeBackgroundColorSpan(int strokeColor, int textColor, int strokeWidth, int textSize, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of mask defaults strokeWidth to 2. Bit 8 defaults textSize to 0, which keeps the
        // paint's own size.
        this(strokeColor, textColor, (mask & 4) != 0 ? 2 : strokeWidth, (mask & 8) != 0 ? 0 : textSize);
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        int color = paint.getColor();
        float textSize = paint.getTextSize();
        paint.setColor(this.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        // The metrics are read before textSize is overridden, so the box height follows the
        // surrounding text rather than the span's size.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        if (this.textSize != 0) {
            paint.setTextSize(this.textSize);
        }
        // The width is measured at the span's size, then the paint's size is restored before the
        // box is drawn.
        int width = (int) paint.measureText(text, start, end);
        paint.setTextSize(textSize);
        // Example: with x=10, strokeWidth 2 (half 1) and a measured width of 40, the box spans 11
        // to 51 horizontally and top+1 to top plus the font height.
        canvas.drawRoundRect(new RectF(x + this.halfStrokeWidth, top + this.halfStrokeWidth, x + width + this.halfStrokeWidth, top + fontMetrics.bottom - fontMetrics.top), ExtensionsKt.dpToPx(3.0f), ExtensionsKt.dpToPx(3.0f), paint);
        paint.setColor(this.textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
        if (this.textSize != 0) {
            paint.setTextSize(this.textSize);
        }
        // The text starts half a stroke in from x, and its baseline is raised by the full stroke
        // width.
        canvas.drawText(text, start, end, x + this.halfStrokeWidth, y - this.strokeWidth, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // The reported width is measured at the span's textSize and includes the stroke.
        float paintTextSize = paint.getTextSize();
        if (this.textSize != 0) {
            paint.setTextSize(this.textSize);
        }
        int width = (int) paint.measureText(text, start, end);
        paint.setTextSize(paintTextSize);
        // For example, a measured width of 40 with strokeWidth 2 reports 42. fontMetricsInt is
        // left unchanged, so the line height comes from the surrounding text.
        return width + this.strokeWidth;
    }

    /**
     * textSize is in pixels, and 0 means the paint's current size is used.
     */
    public RoundStrokeBackgroundColorSpan(int strokeColor, int textColor, int strokeWidth, @Dimension(unit = 1) int textSize) {
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.strokeWidth = strokeWidth;
        this.textSize = textSize;
        this.halfStrokeWidth = strokeWidth / 2;
    }
}
