/*
 * Big-image viewer that lets a single finger drag the image vertically to dismiss it.
 * dispatchTouchEvent watches raw touch positions. When the image is panned to its top or bottom
 * edge, it passes offsets measured from the first move to onDrag, which moves and shrinks the view
 * and reports progress to a SwipeListener. On release, onTouchRelease either reports the end of
 * the swipe, once the view has moved far enough, or reports a progress value and animates back. A
 * second finger cancels the drag and restores the view. Every event still reaches the superclass,
 * so zooming and panning keep working.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;

import app.ui.widget.DragListenerHost;
import app.ui.widget.SwipeListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DraggableBigImageView extends BigImageView implements DragListenerHost {

   /**
    * Scale of the subsampling view recorded on a touch down; while it is exactly zero, move events
    * are not turned into drags.
    */
   public Float initialScale;
   /**
    * Signed touch slop captured when a drag begins; zero means no drag is in progress, which both
    * isDragging and onDrag rely on.
    */
   public float dragOffsetY;
   /**
    * Raw screen position of the first qualifying move rather than of the down event; zero means
    * unset, and onTouchRelease resets it.
    */
   public float downX;
   public float downY;
   public SwipeListener dragListener;
   /**
    * Both lazies are evaluated on first use; dismissEdge caches the height at that moment, which
    * is first needed on release, after layout.
    */
   public final Lazy<Integer> scaledTouchSlop;
   public final Lazy<Double> dismissEdge;
   public boolean isSingleTouch;


   public DraggableBigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.scaledTouchSlop = LazyKt.lazy(() -> ViewConfiguration.get(context).getScaledTouchSlop());
      // Dragging further than 12% of the height dismisses the image
      this.dismissEdge = LazyKt.lazy(() -> this.getHeight() * 0.12);
      this.isSingleTouch = true;
   }

   public DraggableBigImageView(Context context) {
      this(context, null, 0);
   }

   public DraggableBigImageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   private double getMDismissEdge() {
      return this.dismissEdge.getValue().doubleValue();
   }

   private int getMScaledTouchSlop() {
      return this.scaledTouchSlop.getValue().intValue();
   }

   private void setSingleTouch(boolean isSingleTouch) {
      this.isSingleTouch = isSingleTouch;
   }

   public final void onDrag(float dx, float dy) {
      // Start dragging only on a mostly vertical move past the touch slop
      if(this.dragOffsetY == 0.0F && Math.abs(dy) / (float)Math.sqrt(3.0) > Math.abs(dx)) {
         if(dy > this.getMScaledTouchSlop()) {
            this.dragOffsetY = (float)this.getMScaledTouchSlop();
         } else if(dy < -this.getMScaledTouchSlop()) {
            this.dragOffsetY = -((float)this.getMScaledTouchSlop());
         }
      }

      if(this.dragOffsetY != 0.0F) {
         float offsetY = dy - this.dragOffsetY;
         ViewParent parent = this.getParent();
         if(parent != null) {
            // Keeps the parent from taking over the gesture once the image is being dragged;
            // onTouchRelease lifts this again.
            parent.requestDisallowInterceptTouchEvent(true);
         }

         // Example: height 1000, slop 16 and dy 216 give offsetY 200, progress 0.2 and scale 0.8;
         // the scale never drops below 0.6, while the listener receives the uncapped progress up
         // to 1.
         float progress = Math.abs(Math.max(-1.0F, Math.min(1.0F, offsetY / (float)this.getHeight())));
         float scale = 1 - Math.min(0.4F, progress);
         this.setScaleX(scale);
         this.setScaleY(scale);
         this.setTranslationY(offsetY);
         // Horizontal movement follows the finger at half its distance.
         this.setTranslationX(dx / (float)2);
         SwipeListener listener = this.dragListener;
         if(listener != null) {
            listener.onSwipeProgress(progress);
         }

      }
   }

   @Override
   public void setDragListener(SwipeListener listener) {
      this.dragListener = listener;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      switch(event.getActionMasked()) {
      case 0:
         Float scale = this.initialScale;
         // The scale is read on a down only while no non-zero value is stored, so once captured it
         // is kept for later gestures.
         if(scale == null || scale.floatValue() == 0.0F) {
            SubsamplingScaleImageView ssiv = this.getSSIV();
            if(ssiv != null) {
               this.initialScale = Float.valueOf(ssiv.getScale());
            } else {
               this.initialScale = null;
            }
         }
         break;
      case 1:
      case 3:
         this.onTouchRelease();
         break;
      case 2:
         RectF panRemaining = new RectF();
         SubsamplingScaleImageView ssiv = this.getSSIV();
         if(ssiv != null) {
            ssiv.getPanRemaining(panRemaining);
         }

         boolean zeroScale = this.initialScale != null && this.initialScale.floatValue() == 0.0F;
         // Drag tracking needs one finger and an image that cannot pan further at its top or
         // bottom, so panning a zoomed image takes precedence over dragging.
         if(this.isSingleTouch && !zeroScale && (panRemaining.top == 0.0F || panRemaining.bottom == 0.0F)) {
            if(this.downX == 0.0F) {
               this.downX = event.getRawX();
            }

            if(this.downY == 0.0F) {
               this.downY = event.getRawY();
            }

            this.onDrag(event.getRawX() - this.downX, event.getRawY() - this.downY);
         }
         break;
      case 5:
         // A second finger turns drag tracking off until release and animates the view back to
         // rest over 200 ms.
         this.setSingleTouch(false);
         this.animate().translationX(0.0F).translationY(0.0F).scaleX(1.0F).scaleY(1.0F).setDuration(200L).start();
      }

      return super.dispatchTouchEvent(event);
   }

   /**
    * True from the moment a drag passes the slop until onTouchRelease clears the offset.
    */
   public final boolean isDragging() {
      return !(this.dragOffsetY == 0.0F);
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Cancels a running reset animation so it does not continue after the view leaves the
      // window.
      this.animate().cancel();
   }

   /**
    * All drag state is reset first so the next gesture starts fresh, and the outcome is then
    * decided by the current translation.
    */
   public final void onTouchRelease() {
      ViewParent parent = this.getParent();
      if(parent != null) {
         parent.requestDisallowInterceptTouchEvent(false);
      }

      this.setSingleTouch(true);
      this.dragOffsetY = 0.0F;
      this.downX = 0.0F;
      this.downY = 0.0F;
      // With height 1000 the edge is 120: a translation of 200 reports onSwipeEnd with the current
      // scale, while 80 reports onSwipeStart(0.08) and animates back; a view that never moved
      // returns early.
      if(Math.abs(this.getTranslationY()) > this.getMDismissEdge()) {
         SwipeListener listener = this.dragListener;
         if(listener != null) {
            listener.onSwipeEnd(this.getScaleX());
         }
      } else {
         float translationY = this.getTranslationY();
         if(translationY == 0.0F) {
            return;
         }

         // Progress keeps its sign, so an upward drag passes a negative value.
         float progress = Math.min(1.0F, translationY / (float)this.getHeight());
         SwipeListener listener = this.dragListener;
         if(listener != null) {
            listener.onSwipeStart(progress);
         }

         this.animate().translationX(0.0F).translationY(0.0F).scaleX(1.0F).scaleY(1.0F).setDuration(200L).start();
      }

   }
}
