/*
 * Draws a pill-shaped progress bar split by a slanted gap into a left part and a right part, each
 * colored from resource ids chosen by two flags. onLayout turns the view size into drawing
 * positions. setState stores the flags and progress, resolves the colors and requests a redraw.
 * onDraw then paints either one rounded bar or the two slanted paths. The layout fields stay zero
 * until the first layout pass.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.utils.ExtensionsKt;

/**
 * 自定义斜切梯形进度条 View，绘制尺寸随视图宽高计算
 */

public final class TrapezoidProgressBar extends View {
    /**
     * The slanted split never reaches the rounded ends: progress maps linearly from 16% to 89% of
     * the width, e.g. on a 200 px wide view the split runs from x = 32 to x = 178.
     */
    public static final float LEFT_RATIO = 0.16F;
    public static final float RIGHT_RATIO = 0.89F;

    public final int activeColorId = R.color.progress_filled;   // 填充色
    public final int inactiveColorId = R.color.progress_unfilled; // 未填充色
    public final int activeHighlightColorId = R.color.progress_highlight;  // 填充高光色
    public final int inactiveHighlightColorId = R.color.progress_normal;  // 未填充高光色

    public final Paint leftPaint;
    public final Paint rightPaint;

    // 配置参数
    public final float cornerRadius;   // 圆角半径
    public final float slantAngle;     // 倾斜角度（弧度）
    public final float gapWidth;       // 间隙宽度

    // 动态视图尺寸
    public float viewHeight;
    public float viewWidth;
    public float startX;
    public float endX;
    /**
     * Horizontal run of a slanted edge over the full height, e.g. a 20 px tall view gives 20 /
     * tan(65°) ≈ 9.33 px.
     */
    public float slantOffset;

    // 状态控制
    public boolean isFilled;
    public boolean isHighlighted;

    // 动态颜色
    public int leftColor;
    public int rightColor;

    @FloatRange(from = 0.0, to = 1.0)
    public float progress;

    public TrapezoidProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 配置默认参数
        this.cornerRadius = ExtensionsKt.dpToPxWithContext(4F, context);
        this.slantAngle = (float) Math.toRadians(65.0);
        this.gapWidth = ExtensionsKt.dpToPxWithContext(4F, context);
        // Because isFilled is still false, a freshly built bar shows the unfilled color on the
        // left and the highlight color on the right until setState or updateColors runs.
        this.isHighlighted = true;

        // 初始化颜色状态
        this.leftColor = ExtensionsKt.getColorWithContext(this.isFilled ? activeColorId : inactiveColorId, context);
        this.rightColor = ExtensionsKt.getColorWithContext(this.isHighlighted ? activeHighlightColorId : inactiveHighlightColorId, context);
    }

    public TrapezoidProgressBar(Context context) {
        this(context, null, 0);
    }

    public TrapezoidProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 根据实际视图尺寸计算绘制参数
        this.viewHeight = (float) this.getHeight();
        this.viewWidth = (float) this.getWidth();
        this.startX = LEFT_RATIO * this.viewWidth;
        this.endX = RIGHT_RATIO * this.viewWidth;
        this.slantOffset = this.viewHeight / (float) Math.tan((double) this.slantAngle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 更新画笔颜色
        this.leftPaint.setColor(leftColor);
        this.rightPaint.setColor(rightColor);
        this.leftPaint.setStyle(Paint.Style.FILL);
        this.rightPaint.setStyle(Paint.Style.FILL);

        // 绘制逻辑
        if (this.getProgress() == 0.0F || this.getProgress() == 1.0F) {
            this.drawRoundRectBar(canvas);
        } else {
            this.drawSlantedBars(canvas);
        }
    }

    public final void drawRoundRectBar(Canvas canvas) {
        float radius = this.viewHeight / 2.0F;
        RectF rect = new RectF();
        rect.left = 0.0F;
        rect.right = this.viewWidth;
        rect.top = 0.0F;
        rect.bottom = this.viewHeight;

        // 根据进度选择画笔：进度为 0 使用右侧画笔，否则使用左侧画笔
        Paint paint = (this.progress == 0.0F) ? rightPaint : leftPaint;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public final void drawSlantedBars(Canvas canvas) {
        // Worked case: with startX 32, endX 178 and progress 0.5, splitX is 105; with slantOffset
        // 9.33 and a gap of 8 px, the right part starts at x ≈ 103.67 on the bottom edge.
        float splitX = this.startX + (this.endX - this.startX) * this.progress;
        // The right part's bottom starts at the left part's bottom corner (splitX - slantOffset)
        // plus gapWidth, which keeps both slanted edges parallel with a gap of gapWidth at every
        // height.
        float rightBoxLeftX = splitX - this.slantOffset + this.gapWidth;

        Path leftPath = this.createLeftPath(splitX);
        Path rightPath = this.createRightPath(rightBoxLeftX);

        canvas.drawPath(leftPath, leftPaint);
        canvas.drawPath(rightPath, rightPaint);
    }

    public final Path createLeftPath(float splitX) {
        Path path = new Path();
        float leftCornerStartX = splitX - this.cornerRadius;
        float leftBottomX = splitX - this.viewHeight / (float) Math.tan((double) this.slantAngle);
        // (cos, sin) of the angle is the direction of the slanted edge, so these offsets mark the
        // point one cornerRadius along the edge from a corner, where each quadratic curve ends.
        float controlOffsetX = this.cornerRadius * (float) Math.cos((double) this.slantAngle);
        float controlOffsetY = this.cornerRadius * (float) Math.sin((double) this.slantAngle);
        float arcRectFWidth = this.viewHeight;
        // This local shadows the field: it is half the height and sizes the semicircular left cap,
        // while this.cornerRadius still rounds the slanted corners.
        float cornerRadius = arcRectFWidth / 2.0F;

        // The outline goes around the corner at the top of the slant, down the slant, around its
        // bottom corner, left along the bottom edge and up the left cap; close then returns along
        // the top edge.
        path.moveTo(leftCornerStartX, 0.0F);
        path.quadTo(splitX, 0.0F, splitX - controlOffsetX, controlOffsetY);
        path.lineTo(leftBottomX + controlOffsetX, this.viewHeight - controlOffsetY);
        path.quadTo(leftBottomX, this.viewHeight, leftBottomX - controlOffsetX - this.cornerRadius, this.viewHeight);
        path.lineTo(cornerRadius, this.viewHeight);
        // Starting at 90° and sweeping 180° draws the left half-circle from the bottom point up to
        // the top point.
        path.arcTo(new RectF(0.0F, 0.0F, cornerRadius * 2, cornerRadius * 2), 90.0F, 180.0F, false);
        path.close();
        return path;
    }

    public final Path createRightPath(float splitX) {
        Path path = new Path();
        float rightTopX = this.viewHeight / (float) Math.tan((double) this.slantAngle) + splitX;
        float controlOffsetX = this.cornerRadius * (float) Math.cos((double) this.slantAngle);
        float controlOffsetY = this.cornerRadius * (float) Math.sin((double) this.slantAngle);
        float cornerRadius = this.viewHeight / 2.0F;

        path.moveTo(splitX + this.cornerRadius, this.viewHeight);
        path.quadTo(splitX, this.viewHeight, splitX + controlOffsetX, this.viewHeight - controlOffsetY);
        path.lineTo(rightTopX - controlOffsetX, controlOffsetY);
        path.quadTo(rightTopX, 0.0F, rightTopX + controlOffsetX + this.cornerRadius, 0.0F);
        path.lineTo(this.viewWidth - cornerRadius, 0.0F);
        // Sweeping 180° from 270° draws the right half-circle from the top point down to the
        // bottom, after which close runs back along the bottom edge to the start.
        path.arcTo(new RectF(this.viewWidth - 2 * cornerRadius, 0.0F, this.viewWidth, this.viewHeight), 270.0F, 180.0F, false);
        path.close();
        return path;
    }

    /**
     * 设置视图状态并更新绘制
     *
     * @param isFilled      设置状态为是否填充
     * @param isHighlighted 设置当前是否高亮
     * @param progress      进度值 (0-1)
     */
    public final void setState(boolean isFilled, boolean isHighlighted, @FloatRange(from = 0.0, to = 1.0) float progress) {
        this.isFilled = isFilled;
        this.isHighlighted = isHighlighted;
        // Colors are resolved before invalidate because onDraw only copies leftColor and
        // rightColor into the paints.
        this.setProgress(progress);
        this.updateColors();
        this.invalidate();
    }

    public final void updateColors() {
        // 左侧颜色根据填充状态更新
        int leftColorRes = this.isFilled ? activeColorId : inactiveColorId;
        leftColor = ExtensionsKt.getColorWithContext(leftColorRes, this.getContext());

        // 右侧颜色根据高光状态更新
        int rightColorRes = this.isHighlighted ? activeHighlightColorId : inactiveHighlightColorId;
        rightColor = ExtensionsKt.getColorWithContext(rightColorRes, this.getContext());
    }

    public final float getProgress() {
        return this.progress;
    }

    public final void setProgress(float value) {
        this.progress = value;
    }

}
