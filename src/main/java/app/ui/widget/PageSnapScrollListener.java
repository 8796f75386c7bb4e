/*
 * Tracks the current page of a RecyclerView pager and drives scrolls to a page, reporting to a
 * PageScrollController. ViewPager2 callbacks keep currentPage in step. When scrolling goes idle,
 * updateCurrentPage asks the SnapHelper which view is snapped and reports it through
 * notifyPageSelected if it differs. scrollToPage clamps the target, records it, notifies the
 * controller and then jumps or smooth-scrolls. dataObserver forwards every adapter change to the
 * controller's onDataChanged once the caller registers it on the adapter via getDataObserver.
 */
package app.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class PageSnapScrollListener extends ViewPager2.OnPageChangeCallback {

    /**
     * Index of the last selected or requested page, starting at 0. It is written by onPageSelected
     * and scrollToPageInternal.
     */
    public int currentPage;
    @NotNull
    public final RecyclerView recyclerView;
    @NotNull
    public final SnapHelper snapHelper;
    @NotNull
    public final PageScrollController scrollListener;

    public PageSnapScrollListener(@NotNull RecyclerView recyclerView, @NotNull SnapHelper snapHelper, @NotNull PageScrollController scrollEventListener) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
        Intrinsics.checkNotNullParameter(scrollEventListener, "scrollEventListener");
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
        this.scrollListener = scrollEventListener;
        // Every adapter change reaches onDataChanged, because range changes, inserts, removals and moves all
        // route through onChanged.
        this.dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                getScrollEventListener(PageSnapScrollListener.this).onDataChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                this.onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                this.onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                this.onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                this.onChanged();
            }
        };
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ViewPager2's idle state has the same value, 0, as RecyclerView.SCROLL_STATE_IDLE.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCurrentPage();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (this.currentPage != position) {
            this.currentPage = position;
        }
    }

    /**
     * Static accessor through which the anonymous observer reaches the controller.
     */
    public static final PageScrollController getScrollEventListener(PageSnapScrollListener $receiver) {
        return $receiver.scrollListener;
    }

    /**
     * Mask bit 2 means animated was omitted and defaults to true.
     */
    public static void scrollToPageAnimated$default(PageSnapScrollListener listener, int page, boolean animated, int mask, Object marker) {
        listener.scrollToPageAnimated(page, (mask & 2) != 0 ? true : animated);
    }

    @NotNull
    public final RecyclerView.AdapterDataObserver dataObserver;

    public final int getCurrentPage() {
        return this.currentPage;
    }

    @NotNull
    public final RecyclerView.AdapterDataObserver getDataObserver() {
        return this.dataObserver;
    }

    public final void scrollToPage(int page) {
        this.scrollToPageAnimated(page, true);
    }

    public final void scrollToPageAnimated(int page, boolean animated) {
        this.scrollToPageInternal(page, animated);
    }

    public final void scrollToPageInternal(int page, boolean animated) {
        final Ref.IntRef currentItem = new Ref.IntRef();
        currentItem.element = page;
        RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            if (itemCount <= 0) {
                return;
            }

            // Clamps the target into the adapter's range: -2 becomes 0, and 10 with 4 items
            // becomes 3.
            currentItem.element = (int) Math.max(currentItem.element, 0.0D);
            currentItem.element = (int) Math.min(currentItem.element, adapter.getItemCount() - 1);
            // Requesting the current page does nothing when the controller is idle or the scroll
            // is animated. A non-animated request for the current page during a scroll still goes
            // on, so the view snaps straight to it.
            if (currentItem.element == this.currentPage && this.scrollListener.isIdle()) {
                return;
            }

            if (currentItem.element == this.currentPage && animated) {
                return;
            }

            // Starting point for the distance check: the previous page, or the controller's live
            // fractional position while a scroll is under way.
            double currentPageFloat = (double) this.currentPage;
            // Recorded before scrolling starts, so the later onPageSelected for the same position
            // leaves it unchanged.
            this.currentPage = currentItem.element;
            if (!this.scrollListener.isIdle()) {
                currentPageFloat = this.scrollListener.getCurrentPosition();
            }

            this.scrollListener.notifyScrollToPage(currentItem.element, animated);
            if (!animated) {
                this.recyclerView.scrollToPosition(currentItem.element);
                return;
            }

            // Targets more than 3 pages away first jump instantly to 3 pages short, then
            // smooth-scroll on a later frame via post so the jump is laid out first. Example: from
            // 0 to 10 it jumps to 7 and then glides to 10; from 10 to 2 it jumps to 5.
            if (Math.abs((double) currentItem.element - currentPageFloat) > (double) 3.0F) {
                final int idle = currentItem.element > currentPageFloat ? currentItem.element - 3 : currentItem.element + 3;
                this.recyclerView.scrollToPosition(idle);
                this.recyclerView.post(new Runnable() {
                    public final void run() {
                        PageSnapScrollListener.this.recyclerView.smoothScrollToPosition(currentItem.element);
                    }
                });
            } else {
                this.recyclerView.smoothScrollToPosition(currentItem.element);
            }
        }

    }

    /**
     * Reports the snapped position only when it differs from currentPage and the controller's
     * scroll state is idle. currentPage itself is not changed here.
     */
    public final void updateCurrentPage() {
        View snapView = this.snapHelper.findSnapView(this.recyclerView.getLayoutManager());
        if (snapView != null) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int position = layoutManager.getPosition(snapView);
                if (position != this.currentPage && this.scrollListener.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    this.scrollListener.notifyPageSelected(position);
                }
            }
        }
    }
}
