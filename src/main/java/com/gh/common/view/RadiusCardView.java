/*
 * Draws a CardView clipped to a rounded rectangle in which each of the four corners has its own
 * radius. The constructor zeroes the card's uniform radius, reads the four radii in pixels from
 * the RadiusCardView attributes and sets a plain ColorDrawable background, so the clip in onDraw
 * is what shapes the corners. Each draw rebuilds the clip path from the current drawing rectangle
 * and radius fields before the card paints. setRadius passes its arguments through
 * DisplayUtils.dpToPx and invalidates, while the single-corner setters store values as given and
 * do not request a redraw.
 */
package com.gh.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;

public final class RadiusCardView extends CardView {

    /**
     * Corner radii in pixels, read on every onDraw; a value of zero gives a square corner.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zeroes CardView's own uniform corner radius so it does not round the corners on top of
        // the per-corner clip.
        setRadius(0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        // These are positional indexes into the RadiusCardView styleable array: 2 and 3 feed the
        // top corners, 0 and 1 the bottom ones, and a missing attribute gives 0.
        topLeftRadius = typedArray.getDimensionPixelSize(2, 0);
        topRightRadius = typedArray.getDimensionPixelSize(3, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(0, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(1, 0);
        setBackground(new ColorDrawable());
        // Returns the TypedArray for reuse, so no read may follow this call.
        typedArray.recycle();
    }

    public final void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Unlike the single-corner setters, these values pass through DisplayUtils.dpToPx before
        // they are stored.
        this.topLeftRadius = DisplayUtils.dpToPx(topLeft);
        this.topRightRadius = DisplayUtils.dpToPx(topRight);
        this.bottomLeftRadius = DisplayUtils.dpToPx(bottomLeft);
        this.bottomRightRadius = DisplayUtils.dpToPx(bottomRight);
        invalidate();
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // getDrawingRect includes the scroll offsets, so the clip follows the visible area.
        getDrawingRect(rect);
        return new RectF(rect);
    }

    // 按四个角的半径裁剪绘制区域
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();

        RectF rectF = getRectF();
        float[] radii = new float[8];
        // addRoundRect takes x/y radius pairs clockwise from top-left, so bottom-right fills slots
        // 4-5 before bottom-left fills 6-7; equal pairs give circular corners.
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        if (canvas != null) {
            // Intersects with the current clip, so super.onDraw below can only paint inside the
            // rounded shape.
            canvas.clipPath(path, Region.Op.INTERSECT);
        }

        super.onDraw(canvas);
    }

    public final float getTopLeftRadius() {
        return topLeftRadius;
    }

    /**
     * Stores the value as given, with no conversion and no invalidate, so invalidate() must be
     * called to show the change; the other corner setters below behave the same way.
     */
    public final void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public final float getTopRightRadius() {
        return topRightRadius;
    }

    public final void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
    }

    public final float getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public final void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final float getBottomRightRadius() {
        return bottomRightRadius;
    }

    public final void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }
}
