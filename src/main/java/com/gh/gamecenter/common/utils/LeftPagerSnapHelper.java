/*
 * Snaps a horizontal or vertical list so the chosen item's start lands offset pixels from the
 * list's start edge rather than flush against it. findSnapView picks the first visible item when
 * at least half of it is still on screen, and otherwise the next one. calculateDistanceToFinalSnap
 * turns that item's decorated start minus offset into a scroll distance. Each orientation helper
 * is created on first use and reused afterwards.
 */
package com.gh.gamecenter.common.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 手动指定左padding
 */
public class LeftPagerSnapHelper extends PagerSnapHelper {
    @Nullable
    public OrientationHelper verticalHelper, horizontalHelper;

    /**
     * Pixels kept between the list's start edge and the snapped item's start.
     */
    public int offset = 0; // 吸附偏移量

    public LeftPagerSnapHelper() {
    }

    public LeftPagerSnapHelper(int offset) {
        this.offset = offset;
    }

    /**
     * 指定坐标偏移口径
     */
    public final int calculateStartOffset(@NonNull View targetView, OrientationHelper helper) {
        // Example: an item starting at 120 px with offset 40 yields 80, so scrolling by 80 leaves
        // it 40 px from the edge. A negative result scrolls backwards.
        return helper.getDecoratedStart(targetView) - offset;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager manager, @NonNull View targetView) {
        // Index 0 holds the x distance and index 1 the y distance. An axis the layout manager
        // cannot scroll stays 0.
        int[] out = new int[2];

        if (manager.canScrollHorizontally()) {
            out[0] = calculateStartOffset(targetView, getHorizontalHelper(manager));
        }

        if (manager.canScrollVertically()) {
            out[1] = calculateStartOffset(targetView, getVerticalHelper(manager));
        }

        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager manager) {
        OrientationHelper helper;

        if (manager.canScrollHorizontally()) {
            helper = getHorizontalHelper(manager);
        } else {
            helper = getVerticalHelper(manager);
        }

        // 这里用 find FirstVisible 代替 satisifying 时机
        if (manager instanceof LinearLayoutManager layoutManager) {
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePos == RecyclerView.NO_POSITION) return null;

            // 最后一个元素完全可见时不处理
            if (layoutManager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) return null;

            View firstVisibleView = manager.findViewByPosition(firstVisiblePos);
            // Example: a 300 px item whose end sits at 160 has 160 >= 150, so it is kept. With its
            // end at 140, the view at the next position is returned instead.
            if (helper.getDecoratedEnd(firstVisibleView) >= helper.getDecoratedMeasurement(firstVisibleView) / 2 &&
                    helper.getDecoratedEnd(firstVisibleView) > 0) {
                // 第一个可见元素至少一半仍在显示区域内，返回它
                return firstVisibleView;
            } else {
                // 返回第二个页面
                return manager.findViewByPosition(firstVisiblePos + 1);
            }
        }

        // Layout managers other than LinearLayoutManager get no snap view.
        return null;
    }

    @NonNull
    public final OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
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
