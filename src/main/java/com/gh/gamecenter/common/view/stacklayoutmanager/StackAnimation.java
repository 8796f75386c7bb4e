package com.gh.gamecenter.common.view.stacklayoutmanager;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the items of a StackLayoutManager (scale, alpha, ...). Subclasses keep the
 * (Direction, int visibleCount) constructor: the manager builds them from their class.
 */
public abstract class StackAnimation {
    @NotNull
    protected final StackLayoutManager.Direction direction;
    protected final int visibleCount;

    public StackAnimation(@NotNull StackLayoutManager.Direction direction, int visibleCount) {
        this.direction = direction;
        this.visibleCount = visibleCount;
    }

    /**
     * itemView is the item at index position of the stack (0 = front); firstMovePercent (0..1) is
     * how far the front item has moved out.
     */
    public abstract void doAnimation(float firstMovePercent, @NotNull View itemView, int position);
}
