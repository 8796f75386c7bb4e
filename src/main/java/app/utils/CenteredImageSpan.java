/*
 * An ImageSpan that centres its drawable on the middle of the text's ascent-to-descent box rather
 * than sitting it on the baseline. getSize rewrites the line's font metrics so the line spans the
 * drawable's height around that middle, and it returns the drawable's right bound as the advance.
 * draw computes the same middle from the baseline and translates the canvas so the drawable's
 * centre meets it.
 */
package app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int height = drawable.getBounds().bottom - drawable.getBounds().top;
        // The text middle is the baseline plus descent, minus half the font height. For example,
        // y=100, ascent=-30 and descent=8 give 108-19=89; a 20-pixel drawable is then drawn from
        // 79.
        int centerY = y + fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2;

        int transY = centerY - (height / 2);

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // The same middle, measured from the baseline: ascent=-30 and descent=8 give
            // -30+19=-11, so a 20-pixel drawable sets ascent to -21 and bottom to 0.
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2 + 1;
            fm.descent = fm.bottom;
        }
        // rect.right, not the bounds' width, so a non-zero left bound adds to the advance.
        return rect.right;
    }
}
