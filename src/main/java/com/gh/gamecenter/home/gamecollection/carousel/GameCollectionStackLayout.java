package com.gh.gamecenter.home.gamecollection.carousel;

import android.view.View;

import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayout;
import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;

import org.jetbrains.annotations.NotNull;

/**
 * The game-collection carousel's stack: the front card at the start side (the left for
 * RIGHT_TO_LEFT), moving out by its own size; each card behind it one item spacing further in,
 * moving up as the front card leaves.
 */
public class GameCollectionStackLayout extends StackLayout {

    public GameCollectionStackLayout(@NotNull StackLayoutManager.Direction direction, int visibleCount) {
        super(direction, visibleCount);
    }

    @Override
    public void doLayout(@NotNull StackLayoutManager manager, float firstMovePercent, @NotNull View itemView, int position) {
        int width = manager.getDecoratedMeasuredWidth(itemView);
        int height = manager.getDecoratedMeasuredHeight(itemView);
        boolean horizontal = direction == StackLayoutManager.Direction.RIGHT_TO_LEFT || direction == StackLayoutManager.Direction.LEFT_TO_RIGHT;
        // The distance from the start side: the front card goes out, the others move up.
        float shift = position == 0
                ? -firstMovePercent * (horizontal ? width : height)
                : (position - firstMovePercent) * manager.getItemSpacing();
        int left;
        int top;
        if (horizontal) {
            top = manager.getPaddingTop();
            left = direction == StackLayoutManager.Direction.RIGHT_TO_LEFT
                    ? manager.getPaddingLeft() + (int) shift
                    : manager.getWidth() - manager.getPaddingRight() - width - (int) shift;
        } else {
            left = manager.getPaddingLeft();
            top = direction == StackLayoutManager.Direction.BOTTOM_TO_TOP
                    ? manager.getPaddingTop() + (int) shift
                    : manager.getHeight() - manager.getPaddingBottom() - height - (int) shift;
        }
        manager.layoutDecoratedWithMargins(itemView, left, top, left + width, top + height);
    }
}
