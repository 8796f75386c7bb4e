/*
 * Snaps a RecyclerView to pages of spanCount items by aligning the chosen child's start with the
 * start of the list's padded area. A scroll listener added on attach records whether the last
 * horizontal scroll moved backward. That flag changes which child counts as nearest, and it sets
 * the direction of the one-pixel correction used in reversed horizontal layouts. In a layout that
 * is not reversed, a forward fling moves the target on by one page of spanCount positions.
 */
package com.gh.gamecenter.game.vertical;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PageSnapHelper extends SnapHelper {
    @Nullable
    public OrientationHelper verticalHelper;
    @Nullable
    public OrientationHelper horizontalHelper;
    /**
     * Set from each scroll event's dx: true only while the latest horizontal delta was negative,
     * and a purely vertical scroll resets it to false.
     */
    public boolean scrollingBackward = false;
    public int spanCount;
    /**
     * Fixed at construction and read only by calculateDistanceToFinalSnap; findTargetSnapPosition
     * detects reversal from the layout manager instead.
     */
    public final boolean reverseLayout;

    public PageSnapHelper(int spanCount, boolean reverseLayout) {
        super();
        this.spanCount = spanCount;
        this.reverseLayout = reverseLayout;
    }

    /**
     * Created on the first call for the given layout manager and cached, so later calls return
     * that helper whatever manager they pass; getVerticalHelper works the same way.
     */
    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * Static setter that also returns the value it stored.
     */
    public static boolean setScrollingBackward(PageSnapHelper helper, boolean scrollingBackward) {
        helper.scrollingBackward = scrollingBackward;
        return scrollingBackward;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {

        // A null argument only detaches through the base class; each non-null attach adds one more
        // scroll listener.
        super.attachToRecyclerView(recyclerView);
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                setScrollingBackward(PageSnapHelper.this, dx < 0);
            }
        });
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Example in a reversed layout: a distance of 40 becomes 41 while scrolling backward
            // and 39 while scrolling forward; a distance of 0 stays 0, so an already aligned child
            // does not move.
            out[0] = this.getDistance(targetView, this.getHorizontalHelper(layoutManager));
            if (reverseLayout && out[0] != 0) {
                out[0] = out[0] + (scrollingBackward ? 1 : -1);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            // The vertical distance gets no correction, even in a reversed layout.
            out[1] = this.getDistance(targetView, this.getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {

        // Vertical scrolling takes priority when both axes scroll; with neither there is no snap
        // view.
        if (layoutManager.canScrollVertically()) {
            return this.findNearestChild(layoutManager, this.getVerticalHelper(layoutManager));
        } else {
            return layoutManager.canScrollHorizontally() ? this.findNearestChild(layoutManager, this.getHorizontalHelper(layoutManager)) : null;
        }
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        // Returns -1 for no target when the adapter is empty, no child is visible or the nearest
        // child has no position.
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        View currentView = null;
        if (layoutManager.canScrollVertically()) {
            currentView = this.findNearestChild(layoutManager, this.getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            currentView = this.findNearestChild(layoutManager, this.getHorizontalHelper(layoutManager));
        }
        if (currentView == null) {
            return -1;
        }

        int res = layoutManager.getPosition(currentView);
        if (res == -1) {
            return -1;
        }

        // Only the velocity on the axis the manager scrolls counts; zero velocity is treated as
        // not forward and keeps the current position.
        boolean forwardDirection = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        boolean reverseLayout = false;
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            // A scroll vector toward the last item that points in a negative direction marks the
            // layout as reversed, independently of the reverseLayout field.
            PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null && (vectorForEnd.x < 0.0F || vectorForEnd.y < 0.0F)) {
                reverseLayout = true;
            }
        }

        // Example with spanCount 3 and nearest position 6: a forward fling targets 9 in a normal
        // layout and 5 in a reversed one; otherwise 6 is kept.
        if (reverseLayout) {
            if (forwardDirection) {
                --res;
            }
        } else if (forwardDirection) {
            res = res + spanCount;
        }
        return res;
    }

    /**
     * Signed distance from the child's decorated start to the padded start edge; the snap scroll
     * moves by this amount.
     */
    public final int getDistance(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @Nullable
    public final View findNearestChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        int childCount = layoutManager.getChildCount();
        View nearestChild = null;
        if (childCount == 0) {
            return null;
        }
        int distance = Integer.MAX_VALUE;

        // Scrolling forward, the child whose start is closest to zero on either side wins;
        // scrolling backward the signed start is compared, e.g. starts -200 and 10 pick 10 forward
        // but -200 backward; on a tie the earlier child is kept.
        for (int index = 0; index < childCount; ++index) {
            View child = layoutManager.getChildAt(index);
            int childDistance;
            if (scrollingBackward) {
                childDistance = helper.getDecoratedStart(child);
            } else {
                childDistance = Math.abs(helper.getDecoratedStart(child));
            }

            if (childDistance < distance) {
                nearestChild = child;
                distance = childDistance;
            }
        }
        return nearestChild;
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
