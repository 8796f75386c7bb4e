/*
 * Replacement span that draws its text with a horizontal fade. The fade runs from textColor, or
 * from the paint's own color when textColor is 0, to that paint color at alpha 1. getSize reports
 * the plain measured width, so the space given in layout matches the drawn width. The gradient
 * shader is set on the shared paint only for the drawText call and cleared afterwards.
 */
package com.lg.common.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GradientAlphaTextSpan extends ReplacementSpan {
  /**
   * Start color of the fade; 0 means use the paint's color.
   */
  private int textColor;

  @Override
  public int getSize(@NonNull final Paint paint, @Nullable final CharSequence text, final int start,
      final int end, @Nullable final Paint.FontMetricsInt fontMetricsInt) {
    Intrinsics.checkNotNullParameter(paint, "paint");
    // Uses the plain measured width and fills fontMetricsInt from the paint, so line height follows
    // the paint.
    if (fontMetricsInt != null) {
      paint.getFontMetricsInt(fontMetricsInt);
    }
    return (int) paint.measureText(text, start, end);
  }

  @Override
  public void draw(@NonNull final Canvas canvas, @Nullable final CharSequence text, final int start,
      final int end, final float x, final int top, final int y, final int bottom,
      @NonNull final Paint paint) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    Intrinsics.checkNotNullParameter(paint, "paint");
    int startColor = this.textColor;
    if(startColor == 0) {
      startColor = paint.getColor();
    }
    // Alpha 1 out of 255 makes the end color an almost fully transparent copy of the paint color.
    int endColor = ColorUtils.setAlphaComponent(paint.getColor(), 1);
    int widths = (int) paint.measureText(text, start, end);
    // The gradient runs from x to x + width - 10, and CLAMP holds the end color beyond that.
    // Example: width 100 drawn at x 20 fades from 20 to 110, and the last 10 px stay at the end
    // color.
    final Shader shader = (Shader) new LinearGradient(x, 0, x + widths - 10, 0, startColor, endColor, Shader.TileMode.CLAMP);
    paint.setShader(shader);
    canvas.drawText(text != null ? text : "", start, end, x, y, paint);
    // Clearing the shader keeps the gradient off any other text drawn later with the same paint.
    paint.setShader(null);
  }

  public final int getTextColor() {
    return textColor;
  }

  public final void setTextColor(int textColor) {
    this.textColor = textColor;
  }


  public GradientAlphaTextSpan(int textColor) {
    super();
    this.textColor = textColor;
  }
}
