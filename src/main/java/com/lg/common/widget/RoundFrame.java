/*
 * Draws a one-pixel, translucent stroke along a rounded rectangle that covers the whole view. The
 * constructor reads the corner radius from the RoundImageView cornerSize attribute, with a default
 * of 8. onSizeChanged builds a Path over the current bounds, using that radius for every corner,
 * and onDraw strokes it with strokePaint. Nothing is drawn until the first size change, because
 * path starts as null and corners starts empty.
 */
package com.lg.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.extensions.ExtensionsKt;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundFrame extends View {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Exposed through Companion.getColor. The stroke paint below reads RoundRectImageView's
     * constant instead, which is parsed from the same literal.
     */
    private static final int color = Color.parseColor("#1a000000");

    @NotNull
    private final Paint paint = new Paint();

    private float cornerSize;
    /**
     * One dp converted to pixels once at construction. It is exposed only through getDP_1.
     */
    private final float DP_1;

    @NotNull
    private float[] corners;

    @Nullable
    private Path path;

    @Nullable
    private RectF viewBound;

    @NotNull
    private final Paint strokePaint;

    public static final class Companion {
        private Companion() {
        }

        public final int getColor() {
            return RoundFrame.color;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @JvmOverloads
    public RoundFrame(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public final float getCornerSize() {
        return this.cornerSize;
    }

    @NotNull
    public final float[] getCorners() {
        return this.corners;
    }

    public final float getDP_1() {
        return this.DP_1;
    }

    @NotNull
    public final Paint getPaint() {
        return this.paint;
    }

    @Nullable
    public final RectF getViewBound() {
        return this.viewBound;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        // Before the first size change there is no path and corners is empty, so nothing is
        // stroked.
        if (path == null || this.corners.length <= 0) {
            return;
        }
        canvas.drawPath(path, this.strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF currentBound = this.viewBound;
        // Rebuild the outline only when the size differs from the cached bounds
        if (currentBound == null || !(currentBound.right == getWidth() && this.viewBound.bottom == getHeight())) {
            int width = getWidth();
            this.viewBound = new RectF(0, 0, width, getHeight());
            // For example, a 100x40 view with cornerSize 8 gets the bound (0,0,100,40) and eight
            // radii of 8.
            this.corners = new float[]{this.cornerSize, this.cornerSize, this.cornerSize, this.cornerSize, this.cornerSize, this.cornerSize, this.cornerSize, this.cornerSize};
            Path path = new Path();
            // corners was just filled with eight entries, so the round rect is always added here.
            if (true ^ (this.corners.length == 0)) {
                RectF bound = this.viewBound;
                path.addRoundRect(bound, this.corners, Path.Direction.CW);
            }
            this.path = path;
            path.close();
        }
    }

    public final void setCornerSize(float cornerSize) {
        // Only the field changes. The path picks up the new radius at the next rebuild, which
        // happens only when the size differs from viewBound.
        this.cornerSize = cornerSize;
    }

    public final void setCorners(@NotNull float[] corners) {
        // Drawing uses path, not this array. Until a rebuild, the new array only affects the empty
        // check in onDraw.
        this.corners = corners;
    }

    public final void setViewBound(@Nullable RectF viewBound) {
        this.viewBound = viewBound;
    }

    public /* synthetic */ RoundFrame(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0.
        // The one-argument constructor passes 6, which gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public RoundFrame(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public RoundFrame(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.cornerSize = 8.0f;
        this.paint.setAntiAlias(true);
        Resources.Theme theme = context.getTheme();
        int[] RoundImageView = R.styleable.RoundImageView;
        // The TypedArray is recycled in finally, so it is released even if getDimension throws.
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, RoundImageView, 0, 0);
        try {
            // getDimension returns pixels for a set attribute. When the attribute is unset, the
            // fallback 8 is used as raw pixels, not scaled.
            this.cornerSize = obtainStyledAttributes.getDimension(R.styleable.RoundImageView_cornerSize, 8.0f);
        } finally {
            obtainStyledAttributes.recycle();
        }
        this.DP_1 = ExtensionsKt.dpToPx(1.0f);
        this.corners = new float[0];
        Paint paint = new Paint();
        paint.setColor(RoundRectImageView.Companion.getColor());
        // The stroke is one raw pixel wide, not DP_1.
        paint.setStrokeWidth(1.0f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
    }
}
