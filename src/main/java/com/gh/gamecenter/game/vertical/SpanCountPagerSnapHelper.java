/*
 * Snaps a RecyclerView one page of spanCount items at a time by aligning a start-most child with
 * the start edge. A scroll listener added on attach records whether the last horizontal scroll
 * went backward. findClosestChild uses that flag to pick a child, findSnapView and
 * findTargetSnapPosition build on that pick, and calculateDistanceToFinalSnap turns the chosen
 * view into a scroll distance.
 */
package com.gh.gamecenter.game.vertical;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SpanCountPagerSnapHelper extends PagerSnapHelper {

    @Nullable
    public OrientationHelper verticalHelper;

    @Nullable
    public OrientationHelper horizontalHelper;

    /**
     * Items per page; a forward fling advances the target position by this many.
     */
    public int spanCount;
    /**
     * When true, nonzero horizontal snap distances are nudged by one pixel.
     */
    public final boolean reversed;
    /**
     * Rewritten from the sign of dx on every scroll callback, so a purely vertical scroll (dx 0)
     * resets it to false.
     */
    public boolean scrollingBackward = false;

    public SpanCountPagerSnapHelper(int spanCount, boolean reversed) {
        this.spanCount = spanCount;
        this.reversed = reversed;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The superclass installs the fling hooks and throws IllegalStateException if a fling
        // listener is already set; a null argument only detaches, so no direction listener is
        // added.
        super.attachToRecyclerView(recyclerView);
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollingBackward = dx < 0;
            }
        });
    }

    public final int distanceToStart(View targetView, OrientationHelper helper) {
        // Positive when the view starts after the padded start edge, negative when it is partly
        // scrolled past it.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @Nullable
    public final View findClosestChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int startest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int start;
            // Backward, the signed start wins when most negative, i.e. the child furthest past the
            // edge. Forward, the absolute start picks the child nearest the edge. With starts -40
            // and 30, forward picks the 30 child and backward the -40 child; ties keep the earlier
            // child.
            if (scrollingBackward) {
                start = helper.getDecoratedStart(child);
            } else {
                start = Math.abs(helper.getDecoratedStart(child));
            }
            if (start < startest) {
                startest = start;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
            // Forward scrolling turns 120 into 119; backward scrolling turns it into 121.
            if (reversed && out[0] != 0) {
                out[0] = scrollingBackward ? out[0] + 1 : out[0] - 1;
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical is checked first, so a layout manager scrolling both ways snaps vertically; one
        // scrolling neither way has no snap view.
        if (layoutManager.canScrollVertically()) {
            return findClosestChild(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findClosestChild(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager,
                                      int velocityX, int velocityY) {

        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        View mStartMostChildView = null;
        if (layoutManager.canScrollVertically()) {
            mStartMostChildView = findClosestChild(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            mStartMostChildView = findClosestChild(layoutManager, getHorizontalHelper(layoutManager));
        }

        if (mStartMostChildView == null) {
            return RecyclerView.NO_POSITION;
        }
        final int centerPosition = layoutManager.getPosition(mStartMostChildView);
        if (centerPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        final boolean forwardDirection;
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }

        boolean reverseLayout = false;
        // A negative component in the scroll vector toward the last item means positions grow
        // toward smaller coordinates, which is treated as a reverse layout.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                    (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }

        // A forward fling moves a whole page of spanCount items
        if (reverseLayout) {
            // In a normal layout with start-most position 6 and spanCount 3, a forward fling
            // targets 9 and any other fling stays at 6. A reverse layout moves forward by one
            // position only.
            return forwardDirection ? centerPosition - 1 : centerPosition;
        } else {
            return forwardDirection ? centerPosition + spanCount : centerPosition;
        }
    }

    @NonNull
    public final OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        // Created on first use and reused by later calls.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @NonNull
    public final OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }
}
