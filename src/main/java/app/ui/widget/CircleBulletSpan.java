/*
 * Draws a filled circle bullet in the leading margin of the line where a span starts, and reserves
 * indent space for it. getLeadingMargin reports the indent the layout leaves free, and
 * drawLeadingMargin paints the circle into that space. While drawing, it switches the shared Paint
 * to fill style and the span color, then restores both. On hardware-accelerated canvases a circle
 * path built once at the origin is cached in circlePath and translated into place; otherwise the
 * circle is drawn directly.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircleBulletSpan implements LeadingMarginSpan {

    @NotNull
    public static final Companion companion = new Companion(null);

    public final int gapWidth;
    public final int color;

    public final int radius;
    /**
     * Built on the first hardware-accelerated draw and reused after that; it stays valid because
     * radius is final.
     */
    @Nullable
    public Path circlePath;

    /**
     * Defaults used by the mask constructor, which repeats these values as literals, so changing
     * one here alone has no effect.
     */
    public static final int DEFAULT_RADIUS = 4;
    /**
     * A color of 0 means the paint's own color is kept when drawing.
     */
    public static final int DEFAULT_COLOR = 0;
    public static final int DEFAULT_GAP_WIDTH = 2;

    public CircleBulletSpan(final int radius, final int gapWidth, final int color) {
        this.radius = radius;
        this.gapWidth = gapWidth;
        this.color = color;
    }

    // Bits set in dpValue select the default for the matching argument.
    public CircleBulletSpan(final int radius, final int gapWidth, final int color,
                            final int dpValue, final DefaultConstructorMarker marker) {
        // Bit 1 picks radius 4, bit 2 gap 2 and bit 4 color 0; a mask of 5, for example, keeps
        // only the given gapWidth.
        this((dpValue & 1) != 0 ? 4 : radius, (dpValue & 2) != 0 ? 2 : gapWidth,
                (dpValue & 4) != 0 ? 0 : color);
    }


    public final int getColor() {
        return this.color;
    }

    public final int getGapWidth() {
        return this.gapWidth;
    }

    public final int getRadius() {
        return this.radius;
    }

    @Override 
    public void drawLeadingMargin(@NotNull final Canvas canvas, @NotNull final Paint paint, final int leftLinePos, final int rightLinePos,
                                  final int topLinePos, final int baselineLinePos, final int bottomLinePos, @NotNull final CharSequence charSequence,
                                  final int startOffset, final int endOffset, final boolean firstLine, @Nullable final Layout layout) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Only the line where this span starts gets a bullet, so a span wrapping over several
        // lines draws one circle. The cast assumes the text is a Spanned.
        if (((Spanned)charSequence).getSpanStart(this) == startOffset) {
            float centerY;
            // Style and color are saved because the Paint is shared with text drawing and must be
            // put back after the bullet.
            Paint.Style originalStyle = paint.getStyle();
            int newPaintColor = paint.getColor();
            paint.setStyle(Paint.Style.FILL);
            // A color of 0 leaves the paint's current color, so the bullet matches the text.
            if (color != 0)
                paint.setColor(color);


            // With a layout the center sits two radii above the baseline of the line holding the
            // span start, e.g. baseline 40 and radius 4 give centerY 32; without one it falls
            // halfway between the line's top and bottom.
            if (layout != null) {
                int layoutLine = layout.getLineForOffset(startOffset);
                int baseline = layout.getLineBaseline(layoutLine);
                centerY = (float)baseline - (float)(this.radius * 2);
            } else {
                centerY = ((float) (topLinePos + bottomLinePos)) / 2.0F;
            }

            final float centerX = ((float) leftLinePos) + (rightLinePos * radius);
            final float circleOffset = centerX + this.gapWidth / 2;

            // The cached path is centered on the origin, so translating the canvas moves it to the
            // bullet center; save and restore keep that translation from affecting later drawing.
            if (canvas.isHardwareAccelerated()) {
                if (circlePath == null) {
                    circlePath = new Path();
                    Path p = this.circlePath;
                    Intrinsics.checkNotNull(p);
                    p.addCircle(0.0f, 0.0f, (float)this.radius, Path.Direction.CW);
                }

                canvas.save();
                canvas.translate(circleOffset, centerY);
                Path path = this.circlePath;
                Intrinsics.checkNotNull(path);
                canvas.drawPath(path, paint);
                canvas.restore();
            } else
                canvas.drawCircle(circleOffset, centerY, (float)this.radius, paint);


            paint.setStyle(originalStyle);
            paint.setColor(newPaintColor);
        }
    }

    @Override 
    public int getLeadingMargin(boolean firstLine) {
        // The indent covers the circle's diameter plus the gap; the defaults give 4 * 2 + 2 = 10
        // pixels.
        return (2 * radius) + this.gapWidth;
    }

    public CircleBulletSpan() {
        // Mask 7 sets all three default bits, so the zero arguments are ignored and the result is
        // radius 4, gap 2 and color 0.
        this(0, 0, 0, 7, null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
