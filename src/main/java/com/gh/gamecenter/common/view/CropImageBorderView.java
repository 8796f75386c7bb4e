/*
 * Draws the overlay for an image cropper: a translucent dark mask around a centred box, a thin
 * white outline on the box and short white L-shaped marks at its four corners. The box geometry is
 * recomputed on every draw from the view size and from the padding and ratio given to
 * setCropParams, so it follows size changes without extra calls. The cropWidth and offsetY fields
 * are written in onDraw and only hold meaningful values after a draw.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.gh.common.util.DisplayUtils;

/**
 * 裁剪图片边框
 */
public class CropImageBorderView extends View {

    /**
     * 裁剪左右间距
     */
    public int cropPadding;

    /**
     * 裁剪框上下间距
     */
    public int offsetY;

    /**
     * 裁剪框宽度
     */
    public int cropWidth;

    /**
     * 边框宽度
     */
    public int strokeWidth = 1;

    /**
     * 裁剪框宽高比例
     */
    public float aspectRatio = 1f;

    /**
     * 遮罩画笔
     */
    public Paint maskPaint;

    /**
     * 边框画笔
     */
    public Paint borderPaint;

    /**
     * 四角画笔
     */
    public Paint cornerPaint;

    public CropImageBorderView(Context context) {
        this(context, null);
    }

    public CropImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
                .getDisplayMetrics());

        maskPaint = new Paint();
        // Alpha 80 of 255 gives a black tint of roughly 31 percent opacity.
        maskPaint.setARGB(80, 0, 0, 0);
        maskPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(DisplayUtils.dip2px(0.5f));

        cornerPaint = new Paint();
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.WHITE);
    }

    /**
     * 设置裁剪参数
     */
    public void setCropParams(int padding, float aspectRatio) {
        // Only stores the values; they are used on the next onDraw, so a change made after the
        // view is drawn shows once the view is invalidated.
        this.cropPadding = padding;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算中央裁剪区域的位置和尺寸
        cropWidth = getWidth() - cropPadding * 2;
        // The box height is cropWidth times aspectRatio. E.g. a 1080×1920 view with 48 px padding
        // and ratio 1 gives cropWidth 984 and offsetY (1920 − 984) / 2 = 468, so the box spans x
        // 48..1032 and y 468..1452.
        offsetY = (getHeight() - ((int) (cropWidth * aspectRatio))) / 2;

        // 绘制遮罩
        canvas.drawRect(0, 0, cropPadding, getHeight() - offsetY, maskPaint); // 左侧遮罩
        // With the left strip above, the four strips tile everything outside the box in a
        // pinwheel: left covers the left column down to the box bottom, right covers the right
        // column from the box top, top covers the band right of the left column, and bottom covers
        // the band left of the right column. None of them overlap, so the mask has one even shade.
        canvas.drawRect(getWidth() - cropPadding, offsetY, getWidth(), getHeight(), maskPaint); // 右侧遮罩
        canvas.drawRect(cropPadding, 0, getWidth(), offsetY, maskPaint); // 上部遮罩
        canvas.drawRect(0, getHeight() - offsetY, getWidth() - cropPadding, getHeight(), maskPaint); // 下部遮罩

        // 绘制边框
        canvas.drawRect(cropPadding, offsetY, cropPadding + cropWidth, getHeight() - offsetY, borderPaint); // 边框

        // 绘制四个角
        canvas.drawRect(cropPadding - DisplayUtils.dip2px(1f), offsetY - DisplayUtils.dip2px(1f), cropPadding + DisplayUtils.dip2px(16f), offsetY + DisplayUtils.dip2px(1f), cornerPaint);
        // Each corner is an L of two white bars, each 2 dp thick, straddling the border line and
        // reaching from 1 dp outside the box to 16 dp inside it. This is the top-left vertical
        // bar; its horizontal partner is drawn just above.
        canvas.drawRect(cropPadding - DisplayUtils.dip2px(1f), offsetY - DisplayUtils.dip2px(1f), cropPadding + DisplayUtils.dip2px(1f), offsetY + DisplayUtils.dip2px(16f), cornerPaint);

        // Top-right pair: the horizontal bar ends at the box's right edge, while the vertical bar
        // straddles that edge by 1 dp on each side.
        canvas.drawRect(cropPadding + cropWidth - DisplayUtils.dip2px(16f), offsetY - DisplayUtils.dip2px(1f), cropPadding + cropWidth, offsetY + DisplayUtils.dip2px(1f), cornerPaint);
        canvas.drawRect(cropPadding + cropWidth - DisplayUtils.dip2px(1f), offsetY - DisplayUtils.dip2px(1f), cropPadding + cropWidth + DisplayUtils.dip2px(1f), offsetY + DisplayUtils.dip2px(16f), cornerPaint);

        // Bottom-left pair, mirrored from the top: the vertical bar runs upward from the box
        // bottom.
        canvas.drawRect(cropPadding - DisplayUtils.dip2px(1f), getHeight() - offsetY - DisplayUtils.dip2px(16f), cropPadding + DisplayUtils.dip2px(1f), getHeight() - offsetY - DisplayUtils.dip2px(1f), cornerPaint);
        canvas.drawRect(cropPadding - DisplayUtils.dip2px(1f), getHeight() - offsetY - DisplayUtils.dip2px(1f), cropPadding + DisplayUtils.dip2px(16f), getHeight() - offsetY + DisplayUtils.dip2px(1f), cornerPaint);

        // Bottom-right pair, built the same way as the bottom-left one but anchored on the box's
        // right edge.
        canvas.drawRect(cropPadding + cropWidth - DisplayUtils.dip2px(16f), getHeight() - offsetY - DisplayUtils.dip2px(1f), cropPadding + cropWidth, getHeight() - offsetY + DisplayUtils.dip2px(1f), cornerPaint);
        canvas.drawRect(cropPadding + cropWidth - DisplayUtils.dip2px(1f), getHeight() - offsetY - DisplayUtils.dip2px(16f), cropPadding + cropWidth + DisplayUtils.dip2px(1f), getHeight() - offsetY + DisplayUtils.dip2px(1f), cornerPaint);
    }
}
