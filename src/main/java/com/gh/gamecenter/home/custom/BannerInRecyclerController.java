/*
 * Advances a banner by calling nextPage every 3500 ms on the main thread, but only while the owner
 * is resumed, the banner is attached, the list is not being scrolled and the owner is not
 * destroyed. attach and detach register the scroll listener and set the attached flag, and
 * lifecycle callbacks set the resumed and destroyed flags. Each state change either clears every
 * pending message or restarts one timer chain through maybeStartAutoScroll. The timer runnable
 * advances the page and schedules itself again, so the chain continues until something clears the
 * handler.
 */
package com.gh.gamecenter.home.custom;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class BannerInRecyclerController implements DefaultLifecycleObserver {
    public final @NotNull Function0<Unit> nextPage;
    /**
     * Every post goes through this private main-thread handler, so
     * removeCallbacksAndMessages(null) clears the timer and any pending onPageSelected posts
     * together.
     */
    public final @NotNull Handler handler;
    public boolean isResumed;
    public boolean isScrolling;
    public boolean isAttached;
    /**
     * Never reset once set, so a destroyed owner blocks all later restarts.
     */
    public boolean isDestroyed;
    public final @NotNull RecyclerView.OnScrollListener scrollListener;
    public final @NotNull Runnable autoScrollRunnable;

    /**
     * 首页分区可滑动横幅滚动控制器
     * @param nextPage 滚动到下一页的操作
     */
    public BannerInRecyclerController(@NotNull Function0<Unit> nextPage) {
        Intrinsics.checkNotNullParameter(nextPage, "nextPage");

        this.nextPage = nextPage;
        this.handler = new Handler(Looper.getMainLooper());
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Dragging or settling stops the timer. Returning to idle restarts a full interval
                // instead of resuming the old one.
                isScrolling = (newState != RecyclerView.SCROLL_STATE_IDLE);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    maybeStartAutoScroll();
                } else {
                    stopAutoScroll();
                }
            }
        };
        this.autoScrollRunnable = () -> {
            nextPage.invoke();
            scheduleNext();
        };
    }

    public final void scheduleNext() {
        this.handler.postDelayed(this.autoScrollRunnable, 3500);
    }

    public final void stopAutoScroll() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void maybeStartAutoScroll() {
        // isAttached is not checked here. onResume and onPageSelected check it themselves, and the
        // scroll listener is removed on detach.
        if (isResumed && !isScrolling && !isDestroyed) {
            // Clearing first keeps at most one pending run; without it, repeated calls would stack
            // timers and advance several pages per interval.
            handler.removeCallbacksAndMessages(null);
            scheduleNext();
        }
    }

    public final void attach(@Nullable RecyclerView recyclerView) {
        this.isAttached = true;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        // Starts only if the owner is already resumed; otherwise onResume starts the timer later.
        maybeStartAutoScroll();
    }

    public final void detach(@Nullable RecyclerView recyclerView) {
        this.isAttached = false;
        stopAutoScroll();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        isResumed = true;
        if (isAttached) {
            maybeStartAutoScroll();
        }
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        isResumed = false;
        stopAutoScroll();
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        isDestroyed = true;
        // Clears the handler in the same way as stopAutoScroll, and the destroyed flag stops any
        // later call from restarting it.
        cancelAutoScroll();
    }

    /**
     * A page was selected, by hand or by the timer: the next advance waits a full interval again.
     * Posted, so a selection made inside the timer's own run replaces the run it schedules.
     */
    public final void onPageSelected() {
        handler.post(() -> {
            if (isAttached) {
                maybeStartAutoScroll();
            }
        });
    }

    public final void cancelAutoScroll() {
        this.handler.removeCallbacksAndMessages(null);
    }
}
