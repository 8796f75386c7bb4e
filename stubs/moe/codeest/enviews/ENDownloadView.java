// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews, not served): a view that shows a
// ring and, once started, a turning arc; state 0 is "ready", 1 is "running".
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentState;
    private float sweepStart;

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Starts the running animation (the callers' obfuscated name for start). */
    public void o() {
        currentState = 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        canvas.drawOval(oval, paint);
        if (currentState == 1) {
            paint.setColor(Color.WHITE);
            canvas.drawArc(oval, sweepStart, 90f, false, paint);
            sweepStart = (sweepStart + 10f) % 360f;
            if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
        }
    }
}
