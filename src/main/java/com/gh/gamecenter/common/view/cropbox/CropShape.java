/*
 * Strategy for drawing a crop box outline and fill inside a given rectangle, with a rectangular
 * and a circular implementation.
 */
package com.gh.gamecenter.common.view.cropbox;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 裁剪框形状策略接口
 */
public interface CropShape {
    final class RectShape implements CropShape {

        @Override
        public void drawFill(RectF rectF, Canvas canvas, Paint paint) {
            canvas.drawRect(rectF, paint);
        }

        @Override
        public void drawStroke(RectF rectF, Canvas canvas, Paint paint) {
            // Insets left and right by half the stroke width so the stroke stays within the
            // rectangle's width; top and bottom are not adjusted.
            RectF adjustedRect = new RectF(
                    rectF.left + paint.getStrokeWidth() / 2,
                    rectF.top,
                    rectF.right - paint.getStrokeWidth() / 2,
                    rectF.bottom
            );
            canvas.drawRect(adjustedRect, paint);
        }
    }

    final class CircleShape implements CropShape {

        @Override
        public void drawFill(RectF rectF, Canvas canvas, Paint paint) {
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            // The radius comes from the width only, so the circle matches the rectangle only when
            // it is square.
            float radius = rectF.width() / 2;
            canvas.drawCircle(centerX, centerY, radius, paint);
        }

        @Override
        public void drawStroke(RectF rectF, Canvas canvas, Paint paint) {
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            // Subtracting the stroke width keeps the stroke inside: width 1000 and stroke 4 give
            // radius 498, so the stroke covers 496 to 500 from the center.
            float radius = (rectF.width() - paint.getStrokeWidth()) / 2;
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    void drawFill(RectF rectF, Canvas canvas, Paint paint);

    void drawStroke(RectF rectF, Canvas canvas, Paint paint);
}
