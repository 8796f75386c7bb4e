package com.gh.gamecenter.common.view.stacklayoutmanager;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * A stack of items: the item at the first visible position lies in front, up to visibleCount - 1
 * items lie behind it. Scrolling toward the stack's direction by the item offset (the scroll
 * distance of one item; the list's width or height when unset) moves the front item out and the
 * next one forward; when scrolling stops the stack settles on the nearest item. The StackLayout
 * places each item and the StackAnimation draws it; the item spacing is the gap the layout keeps
 * between stacked items.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    /** The way the front item moves out. */
    public enum Direction {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    @NotNull
    private final Direction direction;
    private final int visibleCount;
    @NotNull
    private final StackAnimation animation;
    @NotNull
    private final StackLayout layout;
    private int itemOffset;
    private int itemSpacing;
    private int scrollOffset;
    @Nullable
    private RecyclerView recyclerView;

    public StackLayoutManager(@NotNull Direction direction, int visibleCount, @NotNull Class<? extends StackAnimation> animation,
            @NotNull Class<? extends StackLayout> layout) {
        this.direction = direction;
        this.visibleCount = visibleCount;
        try {
            this.animation = animation.getConstructor(Direction.class, int.class).newInstance(direction, visibleCount);
            this.layout = layout.getConstructor(Direction.class, int.class).newInstance(direction, visibleCount);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("StackAnimation / StackLayout need a (Direction, int) constructor", e);
        }
    }

    @NotNull
    public Direction getDirection() {
        return direction;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    /** The scroll distance of one item, in px (0: the list's width or height). */
    public void setItemOffset(int itemOffset) {
        this.itemOffset = itemOffset;
        requestLayout();
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    /** The gap between stacked items, in px. */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
        requestLayout();
    }

    public int getFirstVisibleItemPosition() {
        int step = step();
        return step == 0 ? 0 : scrollOffset / step;
    }

    private boolean isHorizontal() {
        return direction == Direction.LEFT_TO_RIGHT || direction == Direction.RIGHT_TO_LEFT;
    }

    // A positive scroll advances for RIGHT_TO_LEFT / BOTTOM_TO_TOP, a negative one for the others.
    private int sign() {
        return direction == Direction.RIGHT_TO_LEFT || direction == Direction.BOTTOM_TO_TOP ? 1 : -1;
    }

    private int step() {
        if (itemOffset > 0) {
            return itemOffset;
        }
        return isHorizontal() ? getWidth() : getHeight();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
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
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + sign() * delta, maxOffset(state.getItemCount())));
        int consumed = (target - scrollOffset) * sign();
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = Math.max(0, position) * step();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int target = Math.max(0, Math.min(position * step(), maxOffset(state.getItemCount())));
        smoothScrollBy(recyclerView, target - scrollOffset);
    }

    private void smoothScrollBy(RecyclerView view, int offset) {
        if (isHorizontal()) {
            view.smoothScrollBy(offset * sign(), 0);
        } else {
            view.smoothScrollBy(0, offset * sign());
        }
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
        int step = step();
        int rest = step == 0 ? 0 : scrollOffset % step;
        if (state == RecyclerView.SCROLL_STATE_IDLE && rest != 0 && recyclerView != null) {
            smoothScrollBy(recyclerView, rest < step / 2 ? -rest : step - rest);
        }
    }

    private int maxOffset(int itemCount) {
        return Math.max(0, itemCount - 1) * step();
    }

    // Adds the items farthest first, so the front one is drawn on top.
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int step = step();
        if (step > 0) {
            int first = scrollOffset / step;
            float percent = (scrollOffset % step) / (float) step;
            int count = Math.min(visibleCount, getItemCount() - first);
            for (int i = count - 1; i >= 0; i--) {
                View child = recycler.getViewForPosition(first + i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                layout.doLayout(this, percent, child, i);
                animation.doAnimation(percent, child, i);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}
