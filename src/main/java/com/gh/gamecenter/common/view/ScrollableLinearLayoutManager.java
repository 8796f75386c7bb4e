package com.gh.gamecenter.common.view;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * Linear layout manager whose vertical and horizontal scrolling can each be switched off at run
 * time. Both flags start true. Each canScroll check requires both its flag and the parent's own
 * answer, so a vertical manager still never scrolls horizontally.
 */
public class ScrollableLinearLayoutManager extends FixLinearLayoutManager {
    public boolean verticalScrollEnabled;
    public boolean horizontalScrollEnabled;

    public ScrollableLinearLayoutManager(@Nullable Context context) {
        super(context);
        this.verticalScrollEnabled = true;
        this.horizontalScrollEnabled = true;
    }

    @Override
    public boolean canScrollHorizontally() {
        // When the flag is false, RecyclerView treats this axis as not scrollable, which stops
        // touch scrolling on it. The flag is read on each check, so a change applies immediately.
        return this.horizontalScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return this.verticalScrollEnabled && super.canScrollVertically();
    }

    public final boolean getHorizontalScrollEnabled() {
        return this.horizontalScrollEnabled;
    }

    public final boolean getVerticalScrollEnabled() {
        return this.verticalScrollEnabled;
    }

    public final void setHorizontalScrollEnabled(boolean horizontalScrollEnabled) {
        this.horizontalScrollEnabled = horizontalScrollEnabled;
    }

    public final void setVerticalScrollEnabled(boolean verticalScrollEnabled) {
        this.verticalScrollEnabled = verticalScrollEnabled;
    }
}
