/*
 * Turns RecyclerView scroll callbacks, and page changes that the code starts, into ViewPager2 page
 * events sent to every registered callback. Each scroll event first recomputes the first visible
 * page and how far the list has moved past it. Then scrollState, dragStartPosition, target and
 * dispatchSelected decide which scrolled, selected and state events go out. A code-started change
 * selects its target up front, and lastSelected drops a repeated selection of the same page.
 */
package app.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the scroll events of a paged RecyclerView (one page a child, snapped) into
 * ViewPager2.OnPageChangeCallback events: scrolled, selected and scroll state.
 */
public final class PageScrollController extends RecyclerView.OnScrollListener {

    private final RecyclerView recyclerView;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private int scrollState = ViewPager2.SCROLL_STATE_IDLE;
    /**
     * The first visible page when a drag began; a drag that comes to rest on this page again
     * selects nothing.
     */
    private int dragStartPosition = RecyclerView.NO_POSITION;
    private int target = RecyclerView.NO_POSITION;
    /**
     * Set when a drag turns into a settle, so that the next onScrolled, or the stop, decides the
     * selected page.
     */
    private boolean dispatchSelected;
    private int lastSelected = RecyclerView.NO_POSITION;
    /**
     * These three hold the results of updateScrollValues: the first visible adapter position, the
     * fraction of it scrolled past, and the same distance in px.
     */
    private int position = RecyclerView.NO_POSITION;
    private float offset;
    private int offsetPx;

    public PageScrollController(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void addOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        registerOnPageChangeCallback(callback);
    }

    public void addPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        registerOnPageChangeCallback(callback);
    }

    /**
     * Drops every callback registered so far, so that only this one is left.
     */
    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.clear();
        registerOnPageChangeCallback(callback);
    }

    public int getScrollState() {
        return scrollState;
    }

    public boolean isIdle() {
        return scrollState == ViewPager2.SCROLL_STATE_IDLE;
    }

    /** The page position with the fraction scrolled past it, e.g. 2.5 halfway from page 2 to 3. */
    public double getCurrentPosition() {
        // Recomputed from the current layout so the value is current between scroll events; with
        // no laid-out page it is -1.0.
        updateScrollValues();
        return position + (double) offset;
    }

    /** After the list changes, the page it rests on is reported again. */
    public void onDataChanged() {
        // Clears the duplicate filter, so the next selection is sent even when it names the same
        // page.
        lastSelected = RecyclerView.NO_POSITION;
    }

    /** A page change that the code starts (not a drag): the target is selected at once. */
    public void notifyScrollToPage(int page, boolean smooth) {
        // Read before target is overwritten, so asking for the page already targeted sends no
        // second selection.
        boolean newTarget = target != page;
        target = page;
        if (smooth) {
            // A smooth change skips the drag state and goes straight to settling; an instant
            // change leaves the state as it is.
            dispatchStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
        }
        if (newTarget) {
            dispatchSelected(page);
        }
    }

    public void notifyPageSelected(int page) {
        dispatchSelected(page);
    }

    public void setCurrentItem(int item, boolean smooth) {
        notifyScrollToPage(item, smooth);
        if (smooth) {
            recyclerView.smoothScrollToPosition(item);
        } else {
            recyclerView.scrollToPosition(item);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Only the first drag event counts: it notes the start page and drops any target.
            if (scrollState != ViewPager2.SCROLL_STATE_DRAGGING) {
                updateScrollValues();
                dragStartPosition = position;
                target = RecyclerView.NO_POSITION;
                dispatchStateChanged(ViewPager2.SCROLL_STATE_DRAGGING);
            }
        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // A settle counts only after a drag; a code-started settle was already reported by
            // notifyScrollToPage.
            if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                dispatchSelected = true;
                dispatchStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
            }
        } else if (scrollState != ViewPager2.SCROLL_STATE_IDLE) {
            // The list stopped: report the page it rests on, then idle.
            updateScrollValues();
            if (position != RecyclerView.NO_POSITION) {
                // Resting exactly on a page sends a final zero offset; resting between pages sends
                // none.
                if (offsetPx == 0) {
                    dispatchScrolled(position, 0f, 0);
                }
                if (dispatchSelected || scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                    dispatchSelected = false;
                    // A drag that returns to its start page selects nothing.
                    if (position != dragStartPosition) {
                        dispatchSelected(position);
                    }
                }
            }
            dispatchStateChanged(ViewPager2.SCROLL_STATE_IDLE);
            resetState();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateScrollValues();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (dispatchSelected) {
            // A fling decides the page: forward scrolling selects the next one.
            dispatchSelected = false;
            boolean forward = (dx != 0 ? dx : dy) > 0;
            // For example, a forward drag from page 3 leaves page 3 first visible with offsetPx
            // 120, so the target is 4. A backward drag shows page 2 first with a non-zero offset,
            // so the target is 2.
            target = forward && offsetPx != 0 ? position + 1 : position;
            if (dragStartPosition != target) {
                dispatchSelected(target);
            }
        } else if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            // A scroll while idle, such as after scrollToPosition, selects the page that is now
            // first visible.
            dispatchSelected(position);
        }
        dispatchScrolled(position, offset, offsetPx);
        // The settle ends here once the target sits exactly at the start edge, so RecyclerView's
        // later idle event finds the state IDLE and does nothing.
        if ((position == target || target == RecyclerView.NO_POSITION) && offsetPx == 0
                && scrollState == ViewPager2.SCROLL_STATE_SETTLING) {
            dispatchStateChanged(ViewPager2.SCROLL_STATE_IDLE);
            resetState();
        }
    }

    private void updateScrollValues() {
        LinearLayoutManager layoutManager = getLayoutManager();
        position = layoutManager == null ? RecyclerView.NO_POSITION : layoutManager.findFirstVisibleItemPosition();
        View first = position == RecyclerView.NO_POSITION ? null : layoutManager.findViewByPosition(position);
        if (first == null) {
            position = RecyclerView.NO_POSITION;
            offset = 0f;
            offsetPx = 0;
            return;
        }
        int marginStart = 0, marginEnd = 0;
        ViewGroup.LayoutParams params = first.getLayoutParams();
        boolean horizontal = layoutManager.getOrientation() == RecyclerView.HORIZONTAL;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            marginStart = horizontal ? margins.leftMargin : margins.topMargin;
            marginEnd = horizontal ? margins.rightMargin : margins.bottomMargin;
        }
        // Margins count as part of the page, so the offset runs over the whole slot.
        int size = (horizontal ? first.getWidth() : first.getHeight()) + marginStart + marginEnd;
        int start = (horizontal ? first.getLeft() - recyclerView.getPaddingLeft() : first.getTop() - recyclerView.getPaddingTop()) - marginStart;
        // For example, a 1000 px slot whose left edge lies 250 px before the padding gives
        // offsetPx 250 and offset 0.25.
        offsetPx = -start;
        offset = size == 0 ? 0f : (float) offsetPx / size;
    }

    private void resetState() {
        scrollState = ViewPager2.SCROLL_STATE_IDLE;
        dragStartPosition = RecyclerView.NO_POSITION;
        target = RecyclerView.NO_POSITION;
        dispatchSelected = false;
    }

    private void dispatchStateChanged(int state) {
        // A repeated non-idle state is dropped; IDLE is always sent.
        if (scrollState == state && state != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        scrollState = state;
        // Loops over a copy, so a callback may register another one during the dispatch.
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelected(int page) {
        if (page == lastSelected) {
            return;
        }
        lastSelected = page;
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(page);
        }
    }

    private void dispatchScrolled(int page, float pageOffset, int pageOffsetPx) {
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrolled(page, pageOffset, pageOffsetPx);
        }
    }
}
