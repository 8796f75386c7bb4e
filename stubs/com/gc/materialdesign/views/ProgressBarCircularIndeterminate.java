// Stand-in for MaterialDesign's ProgressBarCircularIndeterminate (com.gc.materialdesign, not
// served): a plain view that draws a turning arc while it is shown.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBarCircularIndeterminate extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float start;

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The arc color is fixed here, unlike the library's view, which reads it from a background
        // attribute in the layout.
        paint.setColor(Color.rgb(0x1B, 0x8A, 0xF3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, start, 270f, false, paint);
        start = (start + 8f) % 360f;
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
