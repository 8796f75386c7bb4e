/*
 * Replaces a text range with the same text drawn inside a rounded outline, optionally at its own
 * text size. getSize reports the text width measured at that size plus horizontal padding on both
 * sides. draw strokes a rounded rectangle in strokeColor and then fills the text in fillColor,
 * both using the Paint the text layout passes in. textSize 0 means the paint's current size is
 * kept.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.Dimension;

import core.ApplicationDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

public final class RoundedBackgroundSpan extends ReplacementSpan {

    public final int strokeColor;
    public final int fillColor;
    public final int strokeWidth;
    public final int textSize;
    /**
     * Half the stroke width by integer division (3 gives 1). It is used as the left inset of the
     * outline and text, and as the outline's top inset.
     */
    public int horizontalPadding;

    @Override
    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // The paint is shared with the surrounding text, so its size is swapped only for measuring
        // and then restored.
        float backTextSize = paint.getTextSize();
        if (this.textSize != 0) {
            paint.setTextSize((float) this.textSize);
        }
        int width = (int) paint.measureText(text, start, end);
        paint.setTextSize(backTextSize);
        // Example: text measuring 40 px with strokeWidth 4 gives padding 2 and a size of 44.
        return width + 2 * this.horizontalPadding;
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        int backUpStyle = paint.getColor();
        float backTextSize = paint.getTextSize();
        paint.setColor(this.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) this.strokeWidth);
        // Font metrics are read before the span's size is applied, so the outline's height follows
        // the paint's original size.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        if (this.textSize != 0) {
            paint.setTextSize((float) this.textSize);
        }

        int widthM = (int) paint.measureText(text, start, end);
        paint.setTextSize(backTextSize);
        RectF rect = new RectF(x + (float) this.horizontalPadding, (float) top + (float) this.horizontalPadding, x + (float) widthM + (float) this.horizontalPadding, (float) top + fontMetrics.bottom - fontMetrics.top);
        ApplicationDelegate.Companion companion = ApplicationDelegate.Companion;
        // Corner radius is 3 dp converted to pixels through the application context.
        canvas.drawRoundRect(rect, DensityUtils.dp2px(companion.getApplication(), 3.0F), DensityUtils.dp2px(companion.getApplication(), 3.0F), paint);
        paint.setColor(this.fillColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0F);
        if (this.textSize != 0) {
            paint.setTextSize((float) this.textSize);
        }

        // The baseline is raised by the stroke width. Afterwards only the colour is restored;
        // style, stroke width and, if set, text size stay as this span left them.
        canvas.drawText(text, start, end, x + (float) this.horizontalPadding, (float) y - (float) this.strokeWidth, paint);
        paint.setColor(backUpStyle);
    }

    /**
     * textSize is marked as a pixel dimension (Dimension unit 1) and is passed straight to
     * setTextSize.
     */
    public RoundedBackgroundSpan(int strokeColor, int fillColor, int strokeWidth, @Dimension(
            unit = 1
    ) int textSize) {
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.strokeWidth = strokeWidth;
        this.textSize = textSize;
        this.horizontalPadding = this.strokeWidth / 2;
    }

    /**
     * Mask bit 4 defaults strokeWidth to 2, and bit 8 defaults textSize to 0, which keeps the
     * paint's size.
     */
    public RoundedBackgroundSpan(int strokeColor, int fillColor, int strokeWidth, int textSize, int mask, DefaultConstructorMarker marker) {
        this(strokeColor, fillColor, (mask & 4) != 0 ? 2 : strokeWidth, (mask & 8) != 0 ? 0 : textSize);
    }
}
