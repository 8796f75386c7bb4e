/*
 * Draws the image through ShapeableImageView, then strokes a one-pixel translucent outline along a
 * rounded rectangle that fills the view. onSizeChanged updates the cached bound and resolves each
 * corner size of the ShapeAppearanceModel against it. It copies those sizes into the eight-entry
 * corners array only when all four match, then rebuilds the reused Path, which onDraw strokes.
 * When the corner sizes differ, the array keeps its previous contents: all zeros at first, which
 * gives a square outline.
 */
package com.lg.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nRoundRectImageView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RoundRectImageView.kt\ncom/lg/common/widget/RoundRectImageView\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,94:1\n13424#2,3:95\n*S KotlinDebug\n*F\n+ 1 RoundRectImageView.kt\ncom/lg/common/widget/RoundRectImageView\n*L\n60#1:95,3\n*E\n")
public final class RoundRectImageView extends ShapeableImageView {

    @NotNull
    public static final Companion Companion = new Companion(null);
    private static final int color = Color.parseColor("#1a000000");

    @NotNull
    private float[] corners;

    @NotNull
    private Path path;

    @NotNull
    private final Paint strokePaint;

    @NotNull
    private RectF viewBound;

    public static final class Companion {
        private Companion() {
        }

        public final int getColor() {
            return RoundRectImageView.color;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @JvmOverloads
    public RoundRectImageView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @NotNull
    public final float[] getCorners() {
        return this.corners;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        boolean empty = true;
        // The stroke is skipped only when corners is empty. With the default eight zeros it draws
        // a square outline once onSizeChanged has filled the path.
        if (this.corners.length != 0) {
            empty = false;
        }
        if (true ^ empty) {
            canvas.drawPath(path, this.strokePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF bound = this.viewBound;
        // The bound is updated before the corner sizes are resolved, because sizes relative to the
        // view depend on these dimensions.
        if (!(bound.right == getWidth())) {
            bound.right = getWidth();
        }
        if (!(bound.bottom == getHeight())) {
            bound.bottom = getHeight();
        }
        float topLeftCornerSize = getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(bound);
        float topRightCornerSize = getShapeAppearanceModel().getTopRightCornerSize().getCornerSize(bound);
        float bottomRightCornerSize = getShapeAppearanceModel().getBottomRightCornerSize().getCornerSize(bound);
        float bottomLeftCornerSize = getShapeAppearanceModel().getBottomLeftCornerSize().getCornerSize(bound);
        // The shape's radii are copied only when all four corners are equal
        if (topLeftCornerSize == topRightCornerSize) {
            if (topLeftCornerSize == bottomRightCornerSize && topLeftCornerSize == bottomLeftCornerSize) {
                // Since all four sizes are equal here, every entry gets the same value. For
                // example, uniform 12px corners give eight 12s. Indices past 7 are left untouched.
                for (int index = 0; index < this.corners.length; index++) {
                    switch (index) {
                        case 0:
                        case 1:
                            this.corners[index] = topLeftCornerSize;
                            break;
                        case 2:
                        case 3:
                            this.corners[index] = topRightCornerSize;
                            break;
                        case 4:
                        case 5:
                            this.corners[index] = bottomRightCornerSize;
                            break;
                        case 6:
                        case 7:
                            this.corners[index] = bottomLeftCornerSize;
                            break;
                    }
                }
            }
        }
        Path path = this.path;
        // Reset clears the previous outline, so repeated resizes do not stack shapes in the path.
        path.reset();
        if (!(this.corners.length == 0)) {
            path.addRoundRect(this.viewBound, this.corners, Path.Direction.CW);
        }
        path.close();
    }

    public final void setCorners(@NotNull float[] corners) {
        // Replaces the array reference. It is used at the next onSizeChanged, where equal shape
        // corners overwrite the entries.
        this.corners = corners;
    }

    public /* synthetic */ RoundRectImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask nulls attributeSet and bit 4 zeroes defStyleAttr. The one-argument
        // constructor passes 6.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public RoundRectImageView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public RoundRectImageView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.corners = new float[8];
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(1.0f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
        this.path = new Path();
        this.viewBound = new RectF();
    }
}
