/*
 * Fades the children out at the left and right edges. dispatchDraw draws them into an offscreen
 * layer, then covers it with a horizontal alpha gradient that runs transparent, opaque, opaque,
 * transparent. The gradient is drawn with DST_IN, which scales the drawn pixels by the gradient's
 * alpha.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose content fades out towards its left and right edges over fadeSizePx.
 */
public class FadingEdgeLayout extends FrameLayout {

    private final Paint fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int fadeSizePx;

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadeSizePx = (int) (24 * context.getResources().getDisplayMetrics().density);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // When the width is no more than two fade widths, the two ramps would meet or cross, so
        // the content is drawn without fading.
        if (width <= 2 * fadeSizePx || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The layer confines DST_IN to the children, not to what lies behind the view.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        // For example, width 720 and fade 72 give 0.1, so alpha ramps up over pixels 0 to 72 and
        // down over 648 to 720.
        float edge = (float) fadeSizePx / width;
        fadePaint.setShader(new LinearGradient(0, 0, width, 0,
                new int[]{0x00000000, 0xff000000, 0xff000000, 0x00000000},
                new float[]{0f, edge, 1f - edge, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, fadePaint);
        canvas.restoreToCount(layer);
    }
}
