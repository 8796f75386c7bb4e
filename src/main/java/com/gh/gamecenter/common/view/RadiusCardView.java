/*
 * CardView whose content is clipped to a rounded rectangle with a separate radius per corner. The
 * constructor turns off CardView's own single radius and reads the four radii from XML. setRadii
 * or setRadiusDp change them and invalidate. onDraw clips the canvas to a path built from the
 * current values before letting CardView draw.
 */
package com.gh.gamecenter.common.view;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.utils.ExtensionsKt;

/**
 * 自定义 CardView，支持每个角独立设置圆角半径
 */
public class RadiusCardView extends CardView {
    /**
     * Corner radii in pixels; 0 gives a square corner.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    public RadiusCardView(@NotNull Context context) {
        this(context, null);
    }

    public RadiusCardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusCardView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ✅ 关闭系统圆角
        setRadius(0);

        // getDimensionPixelSize converts each XML dimension to whole pixels, defaulting to 0 when
        // the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        topLeftRadius = ta.getDimensionPixelSize(R.styleable.RadiusCardView_topLeftRadius, 0);
        topRightRadius = ta.getDimensionPixelSize(R.styleable.RadiusCardView_topRightRadius, 0);
        bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.RadiusCardView_bottomLeftRadius, 0);
        bottomRightRadius = ta.getDimensionPixelSize(R.styleable.RadiusCardView_bottomRightRadius, 0);
        setBackground(new ColorDrawable());
        ta.recycle();
    }
    /**
     * getDrawingRect includes the scroll offset, so the clip follows scrolled content.
     */
    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    /**
     * Converts each dp value to pixels before storing, so callers can work in layout units. The
     * argument order is left-top, right-top, left-bottom, right-bottom.
     */
    public final void setRadiusDp(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        setRadii(
                ExtensionsKt.dpToPxFloat(leftTop),
                ExtensionsKt.dpToPxFloat(rightTop),
                ExtensionsKt.dpToPxFloat(leftBottom),
                ExtensionsKt.dpToPxFloat(rightBottom)
        );
    }

    /**
     * Sets all four corners and requests a redraw in one step.
     */
    public final void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
        invalidate();
    }

    public final float getBottomLeftRadius() {
        return this.bottomLeftRadius;
    }

    public final float getBottomRightRadius() {
        return this.bottomRightRadius;
    }

    public final float getTopLeftRadius() {
        return this.topLeftRadius;
    }

    public final float getTopRightRadius() {
        return this.topRightRadius;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // The path and rect are allocated on each draw, which is why the lint warning is
        // suppressed.
        Path path = new Path();
        RectF rectF = this.getRectF();
        // Order expected by addRoundRect: top-left, top-right, bottom-right, bottom-left
        float[] radii = new float[]{this.topLeftRadius, this.topLeftRadius, this.topRightRadius, this.topRightRadius,
                this.bottomRightRadius, this.bottomRightRadius, this.bottomLeftRadius,
                this.bottomLeftRadius};
        // Each corner's value is given twice, as its x and y radius, so every corner is a circular
        // arc.
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // The clip is applied before super.onDraw, so what CardView draws here is cut to the
        // rounded shape. INTERSECT keeps any clip already on the canvas.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    /**
     * Unlike setRadii, the single-corner setters do not invalidate, so a new value shows only at
     * the next redraw.
     */
    public final void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    public final void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public final void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
    }
}
