/*
 * Keeps every RecyclerView child of this LinearLayout scrolling continuously by posting a
 * self-repeating runnable to a main-thread Handler every 10 ms. The loop runs only while both
 * isAttached and isResumed are true. Window attach and detach, and the onResume and onPause
 * lifecycle callbacks, set those flags and start or stop the loop. AutoScroller holds the view
 * weakly and reposts itself after each step. ScrollTouchListener is registered on each
 * RecyclerView child at attach time and claims touch events once a list is being dragged.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class CustomAutoScrollRecyclerViewContainerView extends LinearLayout implements DefaultLifecycleObserver {

   /**
    * Delay in milliseconds between scroll steps; the start and repost calls use the same 10 ms
    * value as a literal.
    */
   public static final long SCROLL_INTERVAL = 10L;
   /**
    * Set by onResume and cleared by onPause; together with isAttached it decides whether
    * startIfReady starts the loop.
    */
   public boolean isResumed;
   public boolean isAttached;
   public RecyclerView.OnItemTouchListener touchListener;
   /**
    * Main-looper handler shared with AutoScroller, so removing its callbacks here also stops the
    * repeating chain.
    */
   public final Handler handler;
   public final AutoScroller scrollRunnable;


   public CustomAutoScrollRecyclerViewContainerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.handler = new Handler(Looper.getMainLooper());
      this.scrollRunnable = new AutoScroller(this, this.handler);
   }

   /**
    * Clears every pending callback and message on the handler, which drops the next queued
    * AutoScroller run and so ends the loop.
    */
   public final void stopAutoScroll() {
      this.handler.removeCallbacksAndMessages(null);
   }

   /**
    * Clearing before posting keeps at most one AutoScroller chain pending, so repeated starts do
    * not stack chains that would each scroll on every tick.
    */
   public final void startAutoScroll() {
      this.handler.removeCallbacksAndMessages(null);
      this.handler.postDelayed(this.scrollRunnable, 10L);
   }

   public final void startIfReady() {
      if(this.isResumed && this.isAttached) {
         this.startAutoScroll();
      }

   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // One listener instance is created lazily and shared by all RecyclerView children; only
      // children present at attach time receive it.
      if(this.touchListener == null) {
         this.touchListener = new ScrollTouchListener();
      }

      for(int i = 0; i < this.getChildCount(); i++) {
         View child = this.getChildAt(i);
         if(child instanceof RecyclerView) {
            RecyclerView.OnItemTouchListener listener = this.touchListener;
            if(listener != null) {
               // Remove first so the listener is never registered twice
               ((RecyclerView)child).removeOnItemTouchListener(listener);
               ((RecyclerView)child).addOnItemTouchListener(listener);
            }
         }
      }

      // Set after the listeners are in place; scrolling then starts only if onResume has already
      // run.
      this.isAttached = true;
      this.startIfReady();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.isAttached = false;
      this.stopAutoScroll();
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      this.isResumed = false;
      this.stopAutoScroll();
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      this.isResumed = true;
      // Resuming before attach only records the flag, and onAttachedToWindow starts the loop
      // later.
      if(this.isAttached) {
         this.startAutoScroll();
      }

   }

   /**
    * Performs one scroll step per run and reposts itself; once the weak reference is cleared
    * nothing is reposted and the chain ends.
    */
   public static final class AutoScroller implements Runnable {

      public final Handler handler;
      public final int scrollStep;
      public final WeakReference<CustomAutoScrollRecyclerViewContainerView> viewRef;


      public AutoScroller(CustomAutoScrollRecyclerViewContainerView view, Handler handler) {
         this.handler = handler;
         String model = Build.MODEL;
         Locale locale = Locale.getDefault();
         String lowerModel = model.toLowerCase(locale);
         // Devices whose model is "mumu" scroll by 1 pixel per tick, others by 2
         if("mumu".equals(lowerModel)) {
            this.scrollStep = 1;
         } else {
            this.scrollStep = 2;
         }

         this.viewRef = new WeakReference<>(view);
      }

      @Override
      public void run() {
         CustomAutoScrollRecyclerViewContainerView view = this.viewRef.get();
         if(view != null) {
            for(int i = 0; i < view.getChildCount(); i++) {
               View child = view.getChildAt(i);
               if(child instanceof RecyclerView) {
                  int step = this.scrollStep;
                  // The same step is applied on both axes; RecyclerView only moves along the
                  // directions its layout manager can scroll.
                  child.scrollBy(step, step);
               }
            }

            this.handler.postDelayed(this, 10L);
         }
      }
   }

   /**
    * Returning true from onInterceptTouchEvent while dragging hands the rest of the gesture to the
    * empty onTouchEvent instead of to the item views.
    */
   public static final class ScrollTouchListener implements RecyclerView.OnItemTouchListener {

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
         // Intercept while the list is being dragged
         return rv.getScrollState() == 1;
      }

      @Override
      public void onTouchEvent(RecyclerView rv, MotionEvent e) {
      }
   }
}
