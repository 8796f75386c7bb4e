/*
 * Keeps track of the selected page of a RecyclerView through a ScrollEventListener and reacts to
 * ViewPager2-style page callbacks. currentPage holds the selected page: moveToPage sets it before
 * starting a scroll, and onPageSelected updates it from callbacks. When the scroll state turns
 * idle, dispatchPageSettled asks the SnapHelper which view it snaps to. If that view's position
 * differs from currentPage, the listener dispatches a selection. adapterDataObserver only forwards
 * data changes to the listener and works only once the caller registers it on the adapter.
 */
package com.gh.gamecenter.common.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

/**
 * 适配 RecyclerView 的 Pager
 */
public final class PageControllerAdapter extends ViewPager2.OnPageChangeCallback {
    
    @NotNull
    public final RecyclerView recyclerView;
    @NotNull
    public final SnapHelper snapHelper;
    @NotNull
    public final ScrollEventListener scrollEventListener;
    @NotNull
    public final RecyclerView.AdapterDataObserver adapterDataObserver;
    
    public PageControllerAdapter(@NotNull RecyclerView recyclerView, @NotNull SnapHelper snapHelper, @NotNull ScrollEventListener scrollEventListener) {
        super();
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
        Intrinsics.checkNotNullParameter(scrollEventListener, "scrollEventListener");
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
        this.scrollEventListener = scrollEventListener;
        // Range changes and moves are routed through onChanged, so the listener sees each of them
        // as a whole data-set change.
        this.adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                PageControllerAdapter.getScrollEventListener(PageControllerAdapter.this).notifyDataSetChangeHappened();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                this.onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                this.onChanged();
            }
        };
    }
    
    public int currentPage = 0;

    public static final ScrollEventListener getScrollEventListener(PageControllerAdapter adapter) {
        return adapter.scrollEventListener;
    }
    
    public final int getCurrentPage() {
        return this.currentPage;
    }
    
    @NotNull
    public final RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return this.adapterDataObserver;
    }
    
    public final void smoothScrollToPage(int position) {
        scrollToPage(position, true);
    }
    
    public final void scrollToPage(int position, boolean smoothScroll) {
        moveToPage(position, smoothScroll);
    }
    
    public final void moveToPage(int page, boolean smoothScroll) {
        // The target is held in an IntRef so the lambda posted below can read the clamped value.
        final Ref.IntRef currentItem = new Ref.IntRef();
        currentItem.element = page;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            /// just return, not expecting any item so can't scroll to any
            return;
        }
        /// clamp the target page into the adapter range
        currentItem.element = Math.max(currentItem.element, 0);
        // Example: with 5 items, a request for page 9 becomes 4 and a request for page -2 becomes
        // 0.
        currentItem.element = Math.min(currentItem.element, adapter.getItemCount() - 1);
        // A request for the current page is dropped when the listener is idle, and smooth requests
        // for it are always dropped. A non-smooth request for the current page during a scroll
        // still goes through.
        if (currentItem.element == currentPage && scrollEventListener.isIdle()) return;
        if (currentItem.element == currentPage && smoothScroll) return;
        double previousPage = currentPage;
        currentPage = currentItem.element;
        // While a scroll is in progress, the distance is measured from the listener's relative
        // scroll position instead of the last selected page.
        if (!scrollEventListener.isIdle()) previousPage = scrollEventListener.getRelativeScrollPosition();

        // The listener hears about the programmatic scroll before the RecyclerView starts moving.
        scrollEventListener.notifyProgrammaticScroll(currentItem.element, smoothScroll);
        if (!smoothScroll) {
            recyclerView.scrollToPosition(currentItem.element);
        } else if (Math.abs(currentItem.element - previousPage) > 3) {
            recyclerView.scrollToPosition(currentItem.element > previousPage ? currentItem.element - 3 : currentItem.element + 3);
            /// post to smooth scroll to the target
            recyclerView.post(() -> recyclerView.smoothScrollToPosition(currentItem.element));
        } else {
            recyclerView.smoothScrollToPosition(currentItem.element);
        }
    }
    
    /// update page, send event for page selected
    public final void dispatchPageSettled() {
        // No snap view means nothing is dispatched.
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snapView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int newSelectedPage = layoutManager.getPosition(snapView);
            // currentPage is not changed here; it only changes through moveToPage or
            // onPageSelected.
            if (newSelectedPage != currentPage && scrollEventListener.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) scrollEventListener.dispatchSelected(newSelectedPage);
        }
    }
    
    /// listen to SCROLL_STATE_IDLE event to find the page selection after snap to nearest page happen and ignore other state transition
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) dispatchPageSettled();
    }
    
    @Override
    public void onPageSelected(int position) {
        // currentPage follows the position reported through this callback.
        if (currentPage != position) currentPage = position;
    }
}
