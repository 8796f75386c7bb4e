/*
 * Draws a run of text with a left-to-right fade, replacing the plain text but keeping its width.
 * draw paints the text through a LinearGradient. The gradient starts at the span color, or at the
 * paint color when color is 0. It ends 10 pixels before the text's end, at the paint color with
 * alpha 1, which is nearly transparent. getSize reports the unmodified text width.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.graphics.ColorUtils;

public final class GradientTextSpan extends ReplacementSpan {

    public int color;

    public GradientTextSpan(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    @Override 
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        LinearGradient gradient = new LinearGradient(x, 0.0f, (x + ((float) ((int) paint.measureText(charSequence, start, end)))) - 10.0f, 0.0f,
                this.color == 0 ? paint.getColor() : this.color, ColorUtils.setAlphaComponent(paint.getColor(), 1), Shader.TileMode.CLAMP);
        if (charSequence == null) {
            charSequence = "";
        }
        // The shader is cleared right after drawing because the Paint is shared and would
        // otherwise tint the text that follows. CLAMP holds the end color past the gradient, so
        // the last 10 pixels stay faded.
        paint.setShader(gradient);
        canvas.drawText(charSequence, start, end, x, y, paint);
        paint.setShader(null);
    }

    @Override 
    public int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The width equals the plain text width, so layout is the same as without the span. The
        // font metrics are filled in from the paint.
        if (fontMetricsInt != null) {
            paint.getFontMetricsInt(fontMetricsInt);
        }
        return (int) paint.measureText(charSequence, start, end);
    }
}
