package com.gh.gamecenter.common.view.stacklayoutmanager2;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Draws one laid-out item of a StackLayoutManagerV2 (alpha, scale, ...) for the manager's current
 * position and offset fraction; position is the item's adapter position.
 */
public interface LayoutAnimation {
    void transformItem(@NotNull View child, int position, @NotNull StackLayoutManagerV2 layoutManager);
}
