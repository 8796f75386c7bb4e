/*
 * Draws a horizontal dashed line through the vertical centre of the view, where each dash is a
 * small rounded rectangle stamped along the line by a PathDashPathEffect. Colour, thickness, dash
 * length, gap and corner radius come from XML attributes with dp defaults. initPaint builds the
 * paint from those values, and setDashLineColor rebuilds it and redraws.
 */
package com.gh.gamecenter.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.R;

public final class DashLineView extends View {

   public Paint paint;
   public Path path;
   public int dashLineColor;
   public int strokeWidth;
   public int dashWidth;
   public int dashGap;
   public int cornerRadius;


   /**
    * Fields get defaults first and initAttrs then overrides them; initPaint has to run last
    * because it reads the final values.
    */
   public DashLineView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.dashLineColor = ExtensionsKt.getColorWithContext(R.color.dash_line, context);
      this.strokeWidth = ExtensionsKt.dpToPx(1.0F);
      this.dashWidth = ExtensionsKt.dpToPx(4.0F);
      this.dashGap = ExtensionsKt.dpToPx(4.0F);
      this.cornerRadius = ExtensionsKt.dpToPx(0.5F);
      this.initAttrs(context, attrs);
      this.initPaint();
   }

   public DashLineView(Context context) {
      this(context, null);
   }

   public final void initPaint() {
      // In the layout editor no paint or path is created, so onDraw draws nothing there.
      if(!this.isInEditMode()) {
         this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         this.paint.setStyle(Paint.Style.STROKE);
         this.path = new Path();
         // A single dash is a rounded rectangle repeated along the line
         RectF dashRect = new RectF(0.0F, 0.0F, (float)this.dashWidth, (float)this.strokeWidth);
         if(this.path != null) {
            int radius = this.cornerRadius;
            this.path.addRoundRect(dashRect, (float)radius, (float)radius, Path.Direction.CW);
         }

         if(this.paint != null) {
            this.paint.setColor(this.dashLineColor);
         }

         if(this.paint != null) {
            this.paint.setStrokeWidth((float)this.strokeWidth);
         }

         if(this.paint != null) {
            // The advance is dashWidth + dashGap, so 4dp dashes with 4dp gaps start a new stamp
            // every 8dp; TRANSLATE moves each stamp along the line without rotating it.
            this.paint.setPathEffect(new PathDashPathEffect(this.path, (float)(this.dashWidth + this.dashGap), 0.0F, PathDashPathEffect.Style.TRANSLATE));
         }

      }
   }

   /**
    * Each attribute falls back to the same default the constructor set, so a missing attribute
    * leaves that value as it was; dimensions are rounded to whole pixels.
    */
   public final void initAttrs(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
      this.dashLineColor = array.getColor(R.styleable.DashLineView_dashLineColor, ExtensionsKt.getColorWithContext(R.color.dash_line, context));
      this.strokeWidth = array.getDimensionPixelSize(R.styleable.DashLineView_strokeWidth, ExtensionsKt.dpToPx(1.0F));
      this.dashWidth = array.getDimensionPixelSize(R.styleable.DashLineView_dashWidth, ExtensionsKt.dpToPx(4.0F));
      this.dashGap = array.getDimensionPixelSize(R.styleable.DashLineView_dashGap, ExtensionsKt.dpToPx(4.0F));
      this.cornerRadius = array.getDimensionPixelSize(R.styleable.DashLineView_cornerRadius, ExtensionsKt.dpToPx(0.5F));
      array.recycle();
   }

   @Override
   @SuppressLint({"DrawAllocation"})
   public void onDraw(Canvas canvas) {
      float height = (float)this.getHeight();
      float centerY = height / 2.0F;
      // The path that held the dash shape is reused here for the line and rebuilt on every draw,
      // so it follows the current width and height.
      if(this.path != null) {
         this.path.reset();
      }

      if(this.path != null) {
         this.path.moveTo(0.0F, centerY);
      }

      if(this.path != null) {
         this.path.lineTo((float)this.getWidth(), centerY);
      }

      if(this.path != null && this.paint != null) {
         canvas.drawPath(this.path, this.paint);
      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
   }

   /**
    * Rebuilds the paint, path and effect from the current fields, and invalidate then schedules a
    * redraw in the new colour.
    */
   public final void setDashLineColor(int dashLineColor) {
      this.dashLineColor = dashLineColor;
      this.initPaint();
      this.invalidate();
   }
}
