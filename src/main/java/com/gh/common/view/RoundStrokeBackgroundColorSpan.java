/*
 * Replaces a text range with the same text drawn inside a stroked rounded rectangle. getSize
 * reserves the text width, measured at textSize, plus one stroke width. draw strokes the box in
 * strokeColor with 3 dp corners, then fills the text in textColor. The shared Paint's color and
 * text size are put back before draw returns.
 */
package com.gh.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.utils.DensityUtils;
import com.fenrovio.assistant.HaloApp;

public final class RoundStrokeBackgroundColorSpan extends ReplacementSpan {
    private final int strokeColor;
    private final int textColor;
    private final int strokeWidth;
    private final int textSize;
    /**
     * Insets the box by half the stroke so that the stroke's outer edge starts at x; this is
     * integer division, so a width of 3 gives 1.
     */
    private int halfStrokeWidth;

    public RoundStrokeBackgroundColorSpan(int strokeColor, int textColor, int strokeWidth, int textSize) {
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.strokeWidth = strokeWidth;
        this.textSize = textSize;
        this.halfStrokeWidth = strokeWidth / 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originColor = paint.getColor();
        float originSize = paint.getTextSize();

        // 绘制圆角描边
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // The metrics are taken before textSize is applied, so the box height follows the
        // surrounding text while its width follows textSize.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // A textSize of 0 keeps the paint's current size.
        if (textSize != 0) {
            paint.setTextSize(textSize);
        }
        int textGap = (int) paint.measureText(text, start, end);

        // 还原原始属性
        paint.setTextSize(originSize);

        // Example: x 10, strokeWidth 4 and a measured width of 40 give a box from 12 to 52, whose
        // stroke then spans 10 to 54.
        RectF rect = new RectF(x + halfStrokeWidth, top + halfStrokeWidth,
                x + textGap + halfStrokeWidth, top + fontMetrics.bottom - fontMetrics.top);
        HaloApp app = HaloApp.getInstance();
        app.getApplication();
        // Both corner radii are 3 dp, converted with the application instance as the context.
        float cornerRadius = DensityUtils.dpToPx(app, 3f);
        HaloApp app1 = HaloApp.getInstance();
        app1.getApplication();
        canvas.drawRoundRect(rect, cornerRadius, DensityUtils.dpToPx(app1, 3f), paint);

        // 绘制文字
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        if (textSize != 0) {
            paint.setTextSize(textSize);
        }
        // The text starts inside the stroke, and its baseline is raised by one stroke width.
        canvas.drawText(text, start, end, x + halfStrokeWidth, (float) y - strokeWidth, paint);
        paint.setColor(originColor);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reported width is measured at textSize and includes the stroke; fm is left unchanged.
        float originSize = paint.getTextSize();
        if (textSize != 0) {
            paint.setTextSize(textSize);
        }
        int width = (int) paint.measureText(text, start, end);
        paint.setTextSize(originSize);
        // Matches draw: 40 px of text with a 4 px stroke reserves 44 px, the full outer width of
        // the stroked box.
        return width + strokeWidth;
    }
}
