package com.gh.gamecenter.common.view.cropbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gh.common.util.DisplayUtils;

/**
 * The crop box drawn over the image being cropped: everything outside the box (a circle or a
 * rectangle, see CropBoxStyle) is dimmed and the box gets a white border. While the image is being
 * dragged, guide lines split the box in thirds.
 */
public class CropBoxView extends View {

    public int padding;
    public CropBoxStyle style = CropBoxStyle.Circle.INSTANCE;
    public boolean dragging;

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Path maskPath = new Path();

    public CropBoxView(Context context) {
        this(context, null);
    }

    public CropBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same dimming and border as CropImageBorderView.
        maskPaint.setARGB(80, 0, 0, 0);
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(DisplayUtils.dip2px(0.5f));
    }

    public void setCropParams(int padding, CropBoxStyle style) {
        this.padding = padding;
        this.style = style;
        invalidate();
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF box = style.computeRect(getWidth(), getHeight(), padding);
        boolean circle = style instanceof CropBoxStyle.Circle;

        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circle) {
            maskPath.addOval(box, Path.Direction.CW);
        } else {
            maskPath.addRect(box, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);

        if (circle) {
            canvas.drawOval(box, borderPaint);
        } else {
            canvas.drawRect(box, borderPaint);
        }

        if (dragging) {
            float thirdWidth = box.width() / 3;
            float thirdHeight = box.height() / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(box.left + thirdWidth * i, box.top, box.left + thirdWidth * i, box.bottom, borderPaint);
                canvas.drawLine(box.left, box.top + thirdHeight * i, box.right, box.top + thirdHeight * i, borderPaint);
            }
        }
    }
}
