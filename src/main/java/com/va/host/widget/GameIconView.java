/*
 * Shows an image clipped to a rounded square whose corner radius is a quarter of the view's width,
 * outlines that shape with a 1-pixel stroke, and paints overlay drawables on top. onSizeChanged
 * rebuilds the bounding rect, the corner radii, the outline path and the shape appearance model
 * for each new size, and onDraw then reads them. Drawing order is the image, then the stroke, then
 * the list overlays in insertion order, then the single launch overlay. The setters for overlays
 * ignore duplicates and no-op changes, and post an invalidate only when something actually
 * changes.
 */
package com.va.host.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.RoundRectImageView;

import app.extensions.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameIconView extends ShapeableImageView {
   @NotNull
   public static final GameIconView.Companion Companion = new GameIconView.Companion((DefaultConstructorMarker)null);
   private static final float CornerSizeRate = 0.25F;
   private static final int color = Color.parseColor("#1a000000");
   @NotNull
   private final Paint paint;
   @NotNull
   private List<Drawable> subscriptDrawableList;
   @NotNull
   private final Paint strokePaint;
   @NotNull
   private float[] corners;
   @NotNull
   private Path path;
   @NotNull
   private RectF viewBound;
   /**
    * One dp in pixels, computed once at construction.
    */
   private final float DP_1;
   @Nullable
   private Drawable vaLaunchSubscriptDrawable;

   @JvmOverloads
   public GameIconView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.paint = new Paint();
      this.paint.setAntiAlias(true);
      this.DP_1 = ExtensionsKt.dpToPx(1.0F);
      this.corners = new float[8];
      Paint paint = new Paint();
      paint.setColor(RoundRectImageView.Companion.getColor());
      paint.setStrokeWidth(1.0F);
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      // Outline paint, stroked along the path built in onSizeChanged.
      this.strokePaint = paint;
      this.path = new Path();
      this.viewBound = new RectF();
      this.subscriptDrawableList = new ArrayList<>();
   }

   // Fills in default values for the arguments flagged in mask.
   public GameIconView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; for example
      // mask 6 keeps only the context.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @JvmOverloads
   public GameIconView(@NotNull Context context, @Nullable AttributeSet attrs) {
      // Mask 4 keeps attrs and defaults defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public GameIconView(@NotNull Context context) {
      // Mask 6 defaults both attrs and defStyleAttr.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public final float getDP_1() {
      return this.DP_1;
   }

   @NotNull
   public final Paint getPaint() {
      return this.paint;
   }

   @NotNull
   public final float[] getCorners() {
      // Returns the field itself, so edits reach the view directly, but onSizeChanged overwrites
      // every entry with the computed radius.
      return this.corners;
   }

   public final void setCorners(@NotNull float[] corners) {
      // Does not rebuild the path or redraw; the new array takes effect at the next onSizeChanged,
      // and its length decides whether the outline is drawn.
      this.corners = corners;
   }

   public final void setVaLaunchSubscript(@Nullable Drawable drawable) {
      // The comparison is null-aware, so passing null removes the launch overlay and passing the
      // same drawable again does nothing.
      if (!Intrinsics.areEqual(this.vaLaunchSubscriptDrawable, drawable)) {
         this.vaLaunchSubscriptDrawable = drawable;
         this.postInvalidate();
      }

   }

   public final void addSubscript(@NotNull Drawable drawable) {
      // contains uses equals, so an equal drawable already in the list is not added twice and
      // causes no redraw.
      if (!this.subscriptDrawableList.contains(drawable)) {
         this.subscriptDrawableList.add(drawable);
         this.postInvalidate();
      }

   }

   public final void removeSubscript(@NotNull Drawable drawable) {
      if (this.subscriptDrawableList.contains(drawable)) {
         this.subscriptDrawableList.remove(drawable);
         this.postInvalidate();
      }

   }

   public final void clearSubScripts() {
      if (!this.subscriptDrawableList.isEmpty()) {
         this.subscriptDrawableList.clear();
         this.postInvalidate();
      }

   }

   @Override
   public void onDraw(@NotNull Canvas canvas) {
      // The superclass paints the clipped image first, so the stroke and overlays land above it.
      super.onDraw(canvas);
      int width = this.getMeasuredWidth();
      int height = this.getMeasuredHeight();
      // Before the first measure the size is 0 and nothing extra is drawn.
      if (width > 0 && height > 0) {
         Path path = this.path;
         // Stroked only when corners is non-empty, matching onSizeChanged, which adds the round
         // rect to the path only in that case.
         if (this.corners.length != 0) {
            canvas.drawPath(path, this.strokePaint);
         }

         for (Drawable drawable : this.subscriptDrawableList) {
            // Bounds are reset on every draw, so each overlay is stretched over the whole view and
            // follows size changes without extra bookkeeping.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
         }

         Drawable drawable = this.vaLaunchSubscriptDrawable;
         if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
         }
      }

   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // A quarter of the width; for a 96-pixel-wide view the radius is 24 pixels, used for both
      // the path and the shape model.
      float cornerSize = (float)this.getWidth() * 0.25F;
      if (!(this.viewBound.right == (float)this.getWidth())) {
         this.viewBound.right = (float)this.getWidth();
      }

      if (!(this.viewBound.bottom == (float)this.getHeight())) {
         this.viewBound.bottom = (float)this.getHeight();
      }

      // Every corner gets the same radius.
      for (int index = 0; index < this.corners.length; index++) {
         this.corners[index] = cornerSize;
      }

      Path path = this.path;
      // Clears the outline for the previous size before it is rebuilt.
      path.reset();
      if (!(this.corners.length == 0)) {
         path.addRoundRect(this.viewBound, this.corners, Path.Direction.CW);
      }

      path.close();
      // Gives the image clip the same radius as the stroked path, so the outline follows the
      // clipped edge.
      this.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(cornerSize).build());
   }

   public static final class Companion {
      private Companion() {
      }

      public final int getColor() {
         return GameIconView.color;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
