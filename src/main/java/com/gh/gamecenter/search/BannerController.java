/*
 * Drives an endlessly looping ViewPager2 banner with a timed auto-advance and a scaled page
 * indicator. submitData installs the lazily built adapter, loads the items, jumps to a middle
 * start page and sizes the indicator. A main-thread Handler runs autoScrollTask every 3.5 seconds.
 * startAutoScroll arms it only when the adapter reports hasItems, the lifecycle is resumed and the
 * hosting RecyclerView is idle, while pause, detach and outer scroll gestures cancel it. Page
 * callbacks map virtual pager positions back to real indices for the indicator and restart the
 * timer after each page change.
 */
package com.gh.gamecenter.search;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.common.view.ScaleIndicatorView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class BannerController<T, VH extends RecyclerView.ViewHolder> implements DefaultLifecycleObserver {

    @NotNull
    private final ViewPager2 viewPager;

    @NotNull
    private final ScaleIndicatorView indicator;

    @NotNull
    private final Handler handler;

    /**
     * The adapter is built on the first getAdapter call, so the factory runs at most once and not
     * during construction.
     */
    @NotNull
    private final Lazy<BaseBannerAdapter<T, VH>> adapterLazy;

    /**
     * Listens to the outer RecyclerView that hosts the banner, so dragging or flinging that list
     * pauses auto-scroll.
     */
    @NotNull
    private final RecyclerView.OnScrollListener scrollListener;
    /**
     * True while the outer list's scroll state is not idle; while it is set, startAutoScroll does
     * nothing.
     */
    private boolean userScrolling;
    /**
     * Set between onResume and onPause; auto-scroll is armed only while it is true.
     */
    private boolean resumed;
    /**
     * Set by attachRecyclerView and cleared by detachRecyclerView; onResume restarts auto-scroll
     * only when it is true.
     */
    private boolean attached;

    @NotNull
    private final Runnable autoScrollTask;

    public BannerController(@NotNull ViewPager2 banner, @NotNull ScaleIndicatorView indicator, @NotNull Function0<? extends BaseBannerAdapter<T, VH>> createAdapter) {
        super();
        this.viewPager = banner;
        this.indicator = indicator;
        this.handler = new Handler(Looper.getMainLooper());
        this.adapterLazy = LazyKt.lazy(() -> createAdapter.invoke());
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so idle re-arms the timer and any
                // dragging or settling state cancels it.
                userScrolling = newState != 0;
                if (newState == 0) {
                    startAutoScroll();
                } else {
                    stopAutoScroll();
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll event with no vertical movement also re-arms the timer, and
                // startAutoScroll still checks userScrolling first.
                if (dy == 0) {
                    startAutoScroll();
                }
            }
        };
        banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Pager positions are virtual, so they are reduced to a real index before reaching
                // the indicator; for example, position 1073741821 with 4 items gives page 1.
                BannerController.this.indicator.onPageScrolled(getAdapter().toRealPosition(position), positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection, whether automatic or swiped, restarts the 3.5 s countdown from
                // zero.
                startAutoScroll();
            }
        });
        this.autoScrollTask = new Runnable() {
            @Override
            public void run() {
                // Each run advances one page with animation and reposts itself; once the next
                // position would reach the item count, as on the last page of a non-looping
                // adapter, nothing is reposted and the chain ends.
                int currentItem = viewPager.getCurrentItem();
                RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
                int itemCount = adapter != null ? adapter.getItemCount() : 0;
                int nextItem = currentItem + 1;
                if (nextItem < itemCount) {
                    viewPager.setCurrentItem(nextItem, true);
                    handler.postDelayed(this, 3500L);
                }
            }
        };
    }

    private final BaseBannerAdapter<T, VH> getAdapter() {
        return adapterLazy.getValue();
    }

    /**
     * 设置新数据
     */
    public final void submitData(@NotNull List<? extends T> data) {
        // Cancels any pending advance before the data and position change under it.
        handler.removeCallbacksAndMessages(null);
        // The adapter is installed only once, so later calls reuse the same instance.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(getAdapter());
        }
        getAdapter().setItems(data);
        // Without looping items, the pager stays where setItems left it and the indicator is not
        // resized.
        if (getAdapter().hasItems()) {
            // Jumps without animation to a middle page aligned to real index 0, which leaves about
            // a billion pages of room in each direction.
            viewPager.setCurrentItem(getAdapter().getStartPosition(), false);
            indicator.setPageSize(data.size());
            indicator.refresh();
        }
    }

    /**
     * 释放资源
     */
    public final void release() {
        // Drops every pending post on this private handler, which stops the auto-scroll chain.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 关联 RecyclerView
     */
    public final void attachRecyclerView(@Nullable RecyclerView recyclerView) {
        // Set even when recyclerView is null, so lifecycle-driven auto-scroll works without an
        // outer list.
        attached = true;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * 解除关联 RecyclerView
     */
    public final void detachRecyclerView(@Nullable RecyclerView recyclerView) {
        attached = false;
        stopAutoScroll();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * 停止自动滚动
     */
    public final void stopAutoScroll() {
        // Because the handler is private, the only messages it holds are autoScrollTask posts.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 开始自动滚动
     */
    public final void startAutoScroll() {
        // Removing the task before posting keeps a single pending task when scroll, page and
        // resume events all call in.
        if (getAdapter().hasItems() && resumed && !userScrolling) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 3500L);
        }
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        release();
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        resumed = false;
        stopAutoScroll();
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        resumed = true;
        if (attached) {
            startAutoScroll();
        }
    }

    // ================= Adapter 基类 =================

    /**
     * 无限循环 Banner 适配器
     *  [T] 数据类型
     *  [VH] ViewHolder 类型
     */
    public static abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        @NotNull
        private final ArrayList<T> items = new ArrayList<>();

        public BaseBannerAdapter() {
            super();
        }

        /**
         * 子类实现：是否需要开启无限循环
         */
        public boolean hasItems() {
            // Subclasses can raise this threshold, and getItemCount, toRealPosition and
            // getStartPosition all switch between looping and plain mode on its result.
            return getRealCount() > 0;
        }

        public final int getRealCount() {
            return items.size();
        }

        /**
         * 设置数据（子类可以直接使用）
         */
        @SuppressLint("NotifyDataSetChanged")
        public final void setItems(@Nullable List<? extends T> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            // A full refresh is used because the whole virtual range changes.
            notifyDataSetChanged();
        }

        public final int toRealPosition(int realPosition) {
            // Despite its name, the parameter is the virtual pager position; it is reduced modulo
            // the real count only in looping mode.
            return hasItems() ? realPosition % getRealCount() : realPosition;
        }

        public final int getStartPosition() {
            // 1073741823 is Integer.MAX_VALUE / 2, and subtracting its remainder lands on a
            // multiple of the real count; with 4 items, 1073741823 % 4 = 3, so the start is
            // 1073741820, which maps to index 0.
            return hasItems() ? 1073741823 - 1073741823 % getRealCount() : 0;
        }

        public final T getItem(int position) {
            return items.get(toRealPosition(position));
        }

        @Override
        public final int getItemCount() {
            // Looping mode reports Integer.MAX_VALUE virtual pages; otherwise the plain size is
            // returned, so the pager stops at both ends.
            return hasItems() ? Integer.MAX_VALUE : getRealCount();
        }
    }
}
