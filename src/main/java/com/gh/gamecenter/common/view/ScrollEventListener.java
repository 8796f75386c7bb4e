package com.gh.gamecenter.common.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the scroll events of a paged RecyclerView (a LinearLayoutManager and a snap helper) into
 * ViewPager2's page callbacks: scroll state, page scrolled and page selected, the way ViewPager2
 * reports them for its own inner RecyclerView.
 */
public final class ScrollEventListener extends RecyclerView.OnScrollListener {
    private static final int NO_POSITION = RecyclerView.NO_POSITION;

    // What moves the list: nothing, the user's finger, or a scroll the code asked for.
    private static final int STATE_IDLE = 0;
    private static final int STATE_MANUAL_DRAG = 1;
    private static final int STATE_SMOOTH_SCROLL = 2;
    private static final int STATE_IMMEDIATE_SCROLL = 3;

    private final RecyclerView recyclerView;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();

    private int adapterState;
    private int scrollState;
    private int scrollPosition;
    private float scrollOffset;
    private int scrollOffsetPx;
    private int dragStartPosition;
    private int target;
    private boolean dispatchSelected;
    private boolean scrollHappened;
    private boolean dataSetChangeHappened;

    public ScrollEventListener(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        resetState();
    }

    public void addPageCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // The user starts a drag.
        if ((adapterState != STATE_MANUAL_DRAG || scrollState != ViewPager2.SCROLL_STATE_DRAGGING)
                && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            startDrag();
            return;
        }
        // The drag is released and the list snaps to a page.
        if (adapterState == STATE_MANUAL_DRAG && newState == RecyclerView.SCROLL_STATE_SETTLING) {
            if (scrollHappened) {
                dispatchStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
                dispatchSelected = true;
            }
            return;
        }
        // The drag or its snap has come to rest.
        if (adapterState == STATE_MANUAL_DRAG && newState == RecyclerView.SCROLL_STATE_IDLE) {
            boolean dispatchIdle = false;
            updateScrollEventValues();
            if (!scrollHappened) {
                if (scrollPosition != NO_POSITION) {
                    dispatchScrolled(scrollPosition, 0f, 0);
                }
                dispatchIdle = true;
            } else if (scrollOffsetPx == 0) {
                dispatchIdle = true;
                if (dragStartPosition != scrollPosition) {
                    dispatchSelected(scrollPosition);
                }
            }
            if (dispatchIdle) {
                dispatchStateChanged(ViewPager2.SCROLL_STATE_IDLE);
                resetState();
            }
        }
        // A smooth scroll the data change cut short ends where it stopped.
        if (adapterState == STATE_SMOOTH_SCROLL && newState == RecyclerView.SCROLL_STATE_IDLE && dataSetChangeHappened) {
            updateScrollEventValues();
            if (scrollOffsetPx == 0) {
                if (target != scrollPosition) {
                    dispatchSelected(scrollPosition == NO_POSITION ? 0 : scrollPosition);
                }
                dispatchStateChanged(ViewPager2.SCROLL_STATE_IDLE);
                resetState();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        scrollHappened = true;
        updateScrollEventValues();
        if (dispatchSelected) {
            // The page the released drag settles on.
            dispatchSelected = false;
            boolean scrollingForward = dx > 0 || (dx == 0 && dy > 0);
            target = scrollingForward && scrollOffsetPx != 0 ? scrollPosition + 1 : scrollPosition;
            if (dragStartPosition != target) {
                dispatchSelected(target);
            }
        } else if (adapterState == STATE_IDLE) {
            // A scroll nobody announced, e.g. the first layout.
            dispatchSelected(scrollPosition == NO_POSITION ? 0 : scrollPosition);
        }
        dispatchScrolled(scrollPosition == NO_POSITION ? 0 : scrollPosition, scrollOffset, scrollOffsetPx);
        if ((scrollPosition == target || target == NO_POSITION) && scrollOffsetPx == 0
                && scrollState != ViewPager2.SCROLL_STATE_DRAGGING) {
            dispatchStateChanged(ViewPager2.SCROLL_STATE_IDLE);
            resetState();
        }
    }

    /** The code is about to scroll to target, smoothly or at once. */
    public void notifyProgrammaticScroll(int target, boolean smooth) {
        adapterState = smooth ? STATE_SMOOTH_SCROLL : STATE_IMMEDIATE_SCROLL;
        boolean hasNewTarget = this.target != target;
        this.target = target;
        dispatchStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
        if (hasNewTarget) {
            dispatchSelected(target);
        }
    }

    /** The adapter's data changed while a scroll may be running. */
    public void notifyDataSetChangeHappened() {
        dataSetChangeHappened = true;
    }

    public int getScrollState() {
        return scrollState;
    }

    public boolean isIdle() {
        return scrollState == ViewPager2.SCROLL_STATE_IDLE;
    }

    /** The first visible page plus how far it has scrolled out, e.g. 2.5 halfway from page 2 to 3. */
    public double getRelativeScrollPosition() {
        updateScrollEventValues();
        return scrollPosition + (double) scrollOffset;
    }

    public void dispatchSelected(int target) {
        for (ViewPager2.OnPageChangeCallback callback : callbacks) {
            callback.onPageSelected(target);
        }
    }

    private void startDrag() {
        adapterState = STATE_MANUAL_DRAG;
        if (target != NO_POSITION) {
            // A drag that interrupts a settling scroll starts from that scroll's target.
            dragStartPosition = target;
            target = NO_POSITION;
        } else if (dragStartPosition == NO_POSITION) {
            dragStartPosition = firstVisiblePosition();
        }
        dispatchStateChanged(ViewPager2.SCROLL_STATE_DRAGGING);
    }

    private void updateScrollEventValues() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        scrollPosition = firstVisiblePosition();
        View firstView = scrollPosition == NO_POSITION || manager == null ? null : manager.findViewByPosition(scrollPosition);
        if (firstView == null) {
            scrollPosition = NO_POSITION;
            scrollOffset = 0f;
            scrollOffsetPx = 0;
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) firstView.getLayoutParams();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        int start;
        int size;
        if (horizontal) {
            start = firstView.getLeft() - manager.getLeftDecorationWidth(firstView) - params.leftMargin;
            size = firstView.getWidth() + manager.getLeftDecorationWidth(firstView) + manager.getRightDecorationWidth(firstView)
                    + params.leftMargin + params.rightMargin;
        } else {
            start = firstView.getTop() - manager.getTopDecorationHeight(firstView) - params.topMargin;
            size = firstView.getHeight() + manager.getTopDecorationHeight(firstView) + manager.getBottomDecorationHeight(firstView)
                    + params.topMargin + params.bottomMargin;
        }
        scrollOffsetPx = -start;
        scrollOffset = size == 0 ? 0f : (float) scrollOffsetPx / size;
    }

    private int firstVisiblePosition() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : NO_POSITION;
    }

    private void dispatchStateChanged(int state) {
        // An immediate scroll reports only its settling and idle ends, never a second idle.
        if (adapterState == STATE_IMMEDIATE_SCROLL && scrollState == ViewPager2.SCROLL_STATE_IDLE
                && state == ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (ViewPager2.OnPageChangeCallback callback : callbacks) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchScrolled(int position, float offset, int offsetPx) {
        for (ViewPager2.OnPageChangeCallback callback : callbacks) {
            callback.onPageScrolled(position, offset, offsetPx);
        }
    }

    private void resetState() {
        adapterState = STATE_IDLE;
        scrollState = ViewPager2.SCROLL_STATE_IDLE;
        scrollPosition = NO_POSITION;
        scrollOffset = 0f;
        scrollOffsetPx = 0;
        dragStartPosition = NO_POSITION;
        target = NO_POSITION;
        dispatchSelected = false;
        scrollHappened = false;
        dataSetChangeHappened = false;
    }
}
