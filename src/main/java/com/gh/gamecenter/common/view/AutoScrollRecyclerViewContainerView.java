/*
 * Keeps every RecyclerView child of this LinearLayout scrolling on its own. AutoScrollTask posts
 * itself every 10 ms and moves each such child a few pixels while the view is both running and
 * scrollEnabled. Attaching to the window, or an ON_RESUME from a registered Lifecycle, starts the
 * loop. Detaching or ON_PAUSE stops it by clearing running and removing the queued task. On
 * attach, one shared TouchListener is added to each RecyclerView child; it takes over a gesture
 * while the user is dragging.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;

import androidx.core.view.ViewGroupKt;

public final class AutoScrollRecyclerViewContainerView extends LinearLayout implements LifecycleObserver {
    public static final long scrollDelay = 10L;
    public static final Companion Companion = new Companion();
    public boolean scrollEnabled;
    public boolean running;
    /**
     * The task is posted and removed by identity, so pauseScrolling cancels only the task
     * currently stored in this field.
     */
    public AutoScrollTask autoScrollTask;
    public RecyclerView.OnItemTouchListener touchListener;

    public static final boolean isScrollEnabled(AutoScrollRecyclerViewContainerView view) {
        return view.scrollEnabled;
    }

    public static final boolean isRunning(AutoScrollRecyclerViewContainerView view) {
        return view.running;
    }

    /**
     * 设置该值为 null 会移除自动滚动
     */
    public final AutoScrollTask getAutoScrollTask() {
        return this.autoScrollTask;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is created once and reused, so the remove-then-add below matches the same
        // instance on every reattach.
        if (this.touchListener == null) {
            this.touchListener = new TouchListener();
        }

        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext(); ) {
            View child = iterator.next();
            if (child instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) child;
                // 先移除再添加，避免重复添加监听
                recyclerView.removeOnItemTouchListener(this.touchListener);
                recyclerView.addOnItemTouchListener(this.touchListener);
            }
        }

        this.resumeScrolling();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.pauseScrolling();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void pauseScrolling() {
        this.running = false;
        this.removeCallbacks(this.autoScrollTask);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resumeScrolling() {
        // Acting only when not running keeps a repeated attach or resume from queuing a second
        // chain of the task, which would double the scroll speed.
        if (!this.running) {
            if (this.running) {
                this.pauseScrolling();
            }

            this.scrollEnabled = true;
            this.running = true;
            // The first tick comes 10 ms later; from then on the task reposts itself.
            this.postDelayed(this.autoScrollTask, 10L);
        }
    }

    public final void setAutoScrollTask(AutoScrollTask autoScrollTask) {
        this.autoScrollTask = autoScrollTask;
    }

    /**
     * Registers this view for the ON_PAUSE and ON_RESUME handlers above, so scrolling follows the
     * host's lifecycle as well as window attachment.
     */
    public final void setLifeCycleOwner(Lifecycle lifeCycleOwner) {
        lifeCycleOwner.addObserver(this);
    }

    public AutoScrollRecyclerViewContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.autoScrollTask = new AutoScrollTask(this);
    }

    public static final class AutoScrollTask implements Runnable {
        public final int speed;
        /**
         * The weak reference keeps a queued task from holding the view alive; once the view is
         * collected, the loop ends on the next tick.
         */
        public final WeakReference<AutoScrollRecyclerViewContainerView> viewRef;

        @Override
        public void run() {
            WeakReference<AutoScrollRecyclerViewContainerView> ref = this.viewRef;
            AutoScrollRecyclerViewContainerView list = ref != null ? ref.get() : null;
            if (list != null && AutoScrollRecyclerViewContainerView.isRunning(list) && AutoScrollRecyclerViewContainerView.isScrollEnabled(list)) {
                for (Iterator<View> iterator = ViewGroupKt.getChildren(list).iterator(); iterator.hasNext(); ) {
                    View child = iterator.next();
                    if (child instanceof RecyclerView) {
                        // Both deltas equal speed, so whichever axis the list can scroll advances.
                        // With speed 2 and a 10 ms delay, that is at most about 200 px per second.
                        child.scrollBy(this.speed, this.speed);
                    }
                }

                // Reposts whatever task the view holds now, so a task swapped in through
                // setAutoScrollTask takes over on the next tick. The chain stops once running or
                // scrollEnabled is false.
                list.postDelayed(list.getAutoScrollTask(), 10L);
            }
        }

        public AutoScrollTask(AutoScrollRecyclerViewContainerView view) {
            String model = Build.MODEL;
            Locale locale = Locale.getDefault();
            String lowerModel = model.toLowerCase(locale);
            // MuMu 模拟器上每次只滚动 1 像素
            this.speed = lowerModel.equals("mumu") ? 1 : 2;
            this.viewRef = new WeakReference<>(view);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public static final class TouchListener implements RecyclerView.OnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // State 1 is RecyclerView.SCROLL_STATE_DRAGGING. Claiming the gesture then sends its
            // remaining events to the empty onTouchEvent, so neither the item views nor the list's
            // own drag handling receive them.
            return rv.getScrollState() == 1;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
