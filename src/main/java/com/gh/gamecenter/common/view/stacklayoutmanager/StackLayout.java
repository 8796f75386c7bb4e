package com.gh.gamecenter.common.view.stacklayoutmanager;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Places the items of a StackLayoutManager. Subclasses keep the (Direction, int visibleCount)
 * constructor: the manager builds them from their class.
 */
public abstract class StackLayout {
    @NotNull
    protected final StackLayoutManager.Direction direction;
    protected final int visibleCount;

    public StackLayout(@NotNull StackLayoutManager.Direction direction, int visibleCount) {
        this.direction = direction;
        this.visibleCount = visibleCount;
    }

    /**
     * Lays out itemView (already added and measured), the item at index position of the stack
     * (0 = front); firstMovePercent (0..1) is how far the front item has moved out.
     */
    public abstract void doLayout(@NotNull StackLayoutManager manager, float firstMovePercent, @NotNull View itemView, int position);
}
