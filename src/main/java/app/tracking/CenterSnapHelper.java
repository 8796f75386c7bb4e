/*
 * Snaps a RecyclerView so the chosen item's start lands a fixed number of pixels from the list's
 * start edge. findSnapView picks the first visible item or the one after it.
 * calculateDistanceToFinalSnap returns how far to scroll on each axis to place that item. Both use
 * orientation helpers that are created on first use and then cached.
 */
package app.tracking;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class CenterSnapHelper extends PagerSnapHelper {

    @Nullable
    public OrientationHelper horizontalHelper;

    @Nullable
    public OrientationHelper verticalHelper;

    /**
     * Pixel position, measured from the start edge, where a snapped item's start should land. A
     * value of 0 aligns it with the edge.
     */
    public int offset = 0;

    public CenterSnapHelper() {
    }

    public CenterSnapHelper(int offset) {
        this.offset = offset;
    }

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

    public final int distanceToCenter(@NonNull View targetView, OrientationHelper helper) {
        // The value comes from the child's decorated start, not its center. With a start of 150
        // and an offset of 40, the list must scroll 110 pixels.
        final int childCenter = helper.getDecoratedStart(targetView);
        return childCenter - offset;
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // An axis that cannot scroll keeps 0, so only the scrolling direction moves.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        }

        return out;

    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper;
        if (layoutManager.canScrollHorizontally()) {
            helper = getHorizontalHelper(layoutManager);
        } else {
            helper = getVerticalHelper(layoutManager);
        }

        // Only LinearLayoutManager is handled. Any other manager gets null, and a null snap view
        // means no snapping happens.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // A position of -1 means no item is visible, as in an empty list.
            if (firstVisibleItemPosition == -1) {
                return null;
            }
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Once the last item is fully shown, no snap target is returned, so the list can rest
            // at its end instead of being pulled back to the offset.
            if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                return null;
            }
            View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
            // The first item is kept when its getDecoratedEnd value is positive and at least half its getDecoratedMeasurement value.
            // For example, with getDecoratedMeasurement at 200, a getDecoratedEnd of 120 keeps it and a d of 80 picks the next item,
            // which may be null.
            if (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2 && helper.getDecoratedEnd(view) > 0) {
                return view;
            } else {
                return layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
            }
        } else {
            return null;
        }

    }

}
