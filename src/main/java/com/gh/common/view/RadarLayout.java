/*
 * Draws count circles centred in the view. Each grows from zero to half the shorter side over one
 * three-second cycle while its alpha falls from 255 to 0. The waves are evenly spaced in phase,
 * and onDraw keeps requesting frames from start until stop.
 */
package com.gh.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar waves around the centre while searching: a number of circles grow from the centre and
 * fade, one after another, until stopped.
 */
public class RadarLayout extends View {

    private static final long WAVE_DURATION = 3000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private int count = 4;
    private boolean useRing;
    private boolean started;
    private long startTime;

    public RadarLayout(Context context) {
        this(context, null);
    }

    public RadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Rings (outlines) instead of filled circles.
     */
    public void setUseRing(boolean useRing) {
        this.useRing = useRing;
    }

    public void start() {
        started = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stopped view or a count of zero or less draws nothing and schedules no further frame.
        if (!started || count <= 0) return;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        paint.setColor(color);
        paint.setStyle(useRing ? Paint.Style.STROKE : Paint.Style.FILL);
        // The stroke width matters only for rings: 2dp in pixels.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        for (int i = 0; i < count; i++) {
            // Phase of wave i, shifted by i/count of a cycle. With count 4 at elapsed 0 the
            // fractions are 0, 0.25, 0.5 and 0.75, so the wave at 0.25 has a quarter of the radius
            // and alpha 191.
            float fraction = ((elapsed + i * WAVE_DURATION / count) % WAVE_DURATION) / (float) WAVE_DURATION;
            paint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        // Requests the next frame, so the waves move for as long as started is true; after stop
        // the next onDraw returns before reaching this.
        postInvalidateOnAnimation();
    }
}
