// Stand-in for SmartRefreshLayout 1.x ArrowDrawable (com.scwang.smartrefresh.layout, not served):
// a downward arrow in one colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float w = r.width();
        float h = r.height();
        float stroke = Math.max(1f, w / 12f);
        path.reset();
        path.moveTo(r.left + w / 2 - stroke / 2, r.top);
        path.lineTo(r.left + w / 2 + stroke / 2, r.top);
        path.lineTo(r.left + w / 2 + stroke / 2, r.top + h * 0.7f);
        path.lineTo(r.left + w * 0.85f, r.top + h * 0.45f);
        path.lineTo(r.left + w * 0.85f + stroke, r.top + h * 0.55f);
        path.lineTo(r.left + w / 2, r.bottom);
        path.lineTo(r.left + w * 0.15f - stroke, r.top + h * 0.55f);
        path.lineTo(r.left + w * 0.15f, r.top + h * 0.45f);
        path.lineTo(r.left + w / 2 - stroke / 2, r.top + h * 0.7f);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
