/*
 * Gives RecyclerView items a fixed left, top, right and bottom inset in pixels, and zeroes that
 * inset for chosen adapter positions. getItemOffsets checks the boolean flags in a fixed priority:
 * firstOnly first, then the first and second positions, then the last one. Every flag and size is
 * a public mutable field with a matching setter, so getItemOffsets uses whatever the fields hold
 * when it next runs.
 */
package com.gh.gamecenter.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Zeroes the inset of adapter position 0.
     */
    public boolean excludeFirst;
    /**
     * Zeroes the inset of the adapter's final position.
     */
    public boolean excludeLast;
    /**
     * Zeroes the inset of positions 0 and 1 together, so position 0 is cleared even when
     * excludeFirst is false.
     */
    public boolean excludeSecond;
    // 为 true 时只给第一项设置间距
    public boolean firstOnly;
    /**
     * Inset sizes in pixels, as the constructors' Dimension unit marks them, applied as-is with no
     * conversion.
     */
    public int bottom;
    public int left;
    public int right;
    public int top;

    public SpacingItemDecoration() {
        // With all flags off and all sizes 0, every item gets an empty inset until the setters
        // change it.
        this(false, false, false, false, 0, 0, 0, 0);
    }

    /** The form with right and bottom left at their default 0. */
    public SpacingItemDecoration(boolean firstOnly, boolean excludeFirst, boolean excludeLast, boolean excludeSecond, @Dimension(unit = 1) int left, @Dimension(unit = 1) int top) {
        this(firstOnly, excludeFirst, excludeLast, excludeSecond, left, top, 0, 0);
    }

    public SpacingItemDecoration(boolean firstOnly, boolean excludeFirst, boolean excludeLast, boolean excludeSecond, @Dimension(unit = 1) int left, @Dimension(unit = 1) int top, @Dimension(unit = 1) int right, @Dimension(unit = 1) int bottom) {
        this.firstOnly = firstOnly;
        this.excludeFirst = excludeFirst;
        this.excludeLast = excludeLast;
        this.excludeSecond = excludeSecond;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final int getLeft() {
        return this.left;
    }

    public final boolean getExcludeFirst() {
        return this.excludeFirst;
    }

    public final boolean getExcludeSecond() {
        return this.excludeSecond;
    }

    public final boolean getExcludeLast() {
        return this.excludeLast;
    }

    public final boolean getFirstOnly() {
        return this.firstOnly;
    }

    public final int getRight() {
        return this.right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // firstOnly wins over all exclusion flags: position 0 gets the full inset, and any other
        // position leaves outRect untouched.
        if (this.firstOnly) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(this.left, this.top, this.right, this.bottom);
            }

        } else if (parent.getChildAdapterPosition(view) == 0 && (this.excludeFirst || this.excludeSecond)) {
            // Example: with excludeSecond true and excludeFirst false, position 0 still lands
            // here, position 1 takes the next branch, and position 2 onward gets the full inset.
            outRect.set(0, 0, 0, 0);
        } else if (parent.getChildAdapterPosition(view) == 1 && this.excludeSecond) {
            outRect.set(0, 0, 0, 0);
        } else {
            int adapterPosition = parent.getChildAdapterPosition(view);

            // The adapter's current item count decides which position is last, so after items are
            // appended the former last item gets the full inset the next time it is queried.
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapterPosition == adapter.getItemCount() - 1 && this.excludeLast) {
                outRect.set(0, 0, 0, 0);
            } else {
                // Middle items, and the last one when excludeLast is false, get the full inset.
                outRect.set(this.left, this.top, this.right, this.bottom);
            }

        }
    }

    public final int getTop() {
        return this.top;
    }

    /**
     * Each setter changes its field only and does not request a new layout, so existing items keep
     * their offsets until RecyclerView queries them again.
     */
    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public final void setLeft(int left) {
        this.left = left;
    }

    public final void setExcludeFirst(boolean excludeFirst) {
        this.excludeFirst = excludeFirst;
    }

    public final void setExcludeSecond(boolean excludeSecond) {
        this.excludeSecond = excludeSecond;
    }

    public final void setExcludeLast(boolean excludeLast) {
        this.excludeLast = excludeLast;
    }

    public final void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    public final void setTop(int top) {
        this.top = top;
    }
}
