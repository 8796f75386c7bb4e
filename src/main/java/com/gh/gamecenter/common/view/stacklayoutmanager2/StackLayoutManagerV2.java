package com.gh.gamecenter.common.view.stacklayoutmanager2;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * A horizontal stack of fixed-size items: the item at the current position lies in front at the
 * left, the next ones lie behind it, spread over the rest of the width. Scrolling by one item width
 * moves the front item out to the left and the next one forward; the offset fraction (0..1) is how
 * far that move has gone; when scrolling stops the stack settles on the nearest item. The animation
 * draws each laid-out item for the current state.
 */
public class StackLayoutManagerV2 extends RecyclerView.LayoutManager {

    /** Told of each change of the current position and of scrolls stopped at either end. */
    public interface StackChangeListener {
        void onOverScroll(boolean isOverScroll);

        void onPositionChanged(int position);
    }

    private static final int VISIBLE_COUNT = 3;

    private final int itemWidth;
    private final int itemHeight;
    @Nullable
    private final LayoutAnimation animation;
    @Nullable
    private StackChangeListener stackChangeListener;
    private int scrollOffset;
    private int lastPosition = -1;
    @Nullable
    private RecyclerView recyclerView;

    /** Item width and height in dp. */
    public StackLayoutManagerV2(int itemWidthDp, int itemHeightDp, @Nullable LayoutAnimation animation) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.itemWidth = (int) (itemWidthDp * density + 0.5f);
        this.itemHeight = (int) (itemHeightDp * density + 0.5f);
        this.animation = animation;
    }

    public void setStackChangeListener(@Nullable StackChangeListener listener) {
        this.stackChangeListener = listener;
    }

    public int getVisibleCount() {
        return VISIBLE_COUNT;
    }

    /** The adapter position of the front item. */
    public int getCurrentPosition() {
        return scrollOffset / itemWidth;
    }

    /** How far the front item has moved out, 0 (in place) to 1 (gone). */
    public float getOffsetFraction() {
        return (scrollOffset % itemWidth) / (float) itemWidth;
    }

    public int firstVisiblePosition() {
        return getCurrentPosition();
    }

    /** The items laid out from the front one on (fewer than the visible count near the end). */
    public int visibleItemCount() {
        return Math.max(0, Math.min(VISIBLE_COUNT, getItemCount() - getCurrentPosition()));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(itemWidth, itemHeight);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        scrollOffset = Math.min(scrollOffset, maxOffset(state.getItemCount()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dx, maxOffset(state.getItemCount())));
        int consumed = target - scrollOffset;
        if (stackChangeListener != null) {
            stackChangeListener.onOverScroll(consumed != dx);
        }
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = Math.max(0, position) * itemWidth;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(Math.max(0, position) * itemWidth - scrollOffset, 0);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        int rest = scrollOffset % itemWidth;
        if (state == RecyclerView.SCROLL_STATE_IDLE && rest != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy(rest < itemWidth / 2 ? -rest : itemWidth - rest, 0);
        }
    }

    private int maxOffset(int itemCount) {
        return Math.max(0, itemCount - 1) * itemWidth;
    }

    // Lays the items out farthest first, so the front one is drawn on top.
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int current = getCurrentPosition();
        float fraction = getOffsetFraction();
        int count = visibleItemCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int room = getWidth() - getPaddingLeft() - getPaddingRight() - itemWidth;
        int spacing = VISIBLE_COUNT > 1 ? Math.max(0, room) / (VISIBLE_COUNT - 1) : 0;
        for (int i = count - 1; i >= 0; i--) {
            int position = current + i;
            View child = recycler.getViewForPosition(position);
            addView(child);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            measureChildWithMargins(child, 0, 0);
            int x = i == 0 ? left - (int) (fraction * itemWidth) : left + (int) ((i - fraction) * spacing);
            layoutDecoratedWithMargins(child, x, top, x + itemWidth, top + itemHeight);
            if (animation != null) {
                animation.transformItem(child, position, this);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
        if (current != lastPosition) {
            lastPosition = current;
            if (stackChangeListener != null) {
                stackChangeListener.onPositionChanged(current);
            }
        }
    }
}
