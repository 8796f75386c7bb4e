/*
 * Adds pixel padding around RecyclerView items, with switches that drop it for certain positions.
 * getItemOffsets decides by adapter position. In custom mode only the first item is padded.
 * Otherwise the first, second or last item can get zero offsets, and every other item gets the
 * four padding values. The flags and paddings are public and mutable and are read each time
 * offsets are computed.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    public int paddingBottom;
    public int paddingLeft;
    public int paddingTop;

    public int paddingRight;


    /**
     * Zeroes the first item's offsets; secondItemEdgeSkipped does the same for that item.
     */
    public boolean firstItemEdgeSkipped;

    public boolean lastItemEdgeSkipped;
    /**
     * Zeroes the offsets of both the first and the second item.
     */
    public boolean secondItemEdgeSkipped;
    /**
     * When true, only position 0 is padded, and the three skip flags are not consulted.
     */
    public boolean customPaddingEnabled;

    public PaddingItemDecoration(boolean customPaddingEnabled, boolean firstItemEdgeSkipped,
                           boolean lastItemEdgeSkipped, boolean secondItemEdgeSkipped,
                           @Dimension(unit = 1) int paddingLeftPx, @Dimension(unit = 1) int paddingTopPx, @Dimension(unit = 1) int paddingRightPx, @Dimension(unit = 1) int paddingBottomPx) {
        this.customPaddingEnabled = customPaddingEnabled;
        this.firstItemEdgeSkipped = firstItemEdgeSkipped;
        this.lastItemEdgeSkipped = lastItemEdgeSkipped;
        this.secondItemEdgeSkipped = secondItemEdgeSkipped;
        this.paddingLeft = paddingLeftPx;
        this.paddingTop = paddingTopPx;
        this.paddingRight = paddingRightPx;
        this.paddingBottom = paddingBottomPx;
    }

    public PaddingItemDecoration() {
        // All flags are off and all padding is zero, so every item gets empty offsets.
        this(false, false, false, false, 0,0,0,0);
    }

    public final int getPaddingBottom() {
        return this.paddingBottom;
    }

    public final int getPaddingLeft() {
        return this.paddingLeft;
    }

    public final int getPaddingTop() {
        return this.paddingTop;
    }

    public final int getPaddingRight() {
        return this.paddingRight;
    }

    public final boolean isCustomPaddingEnabled() {
        return this.customPaddingEnabled;
    }

    public final boolean isFirstItemEdgeSkipped() {
        return this.firstItemEdgeSkipped;
    }

    public final boolean isLastItemEdgeSkipped() {
        return this.lastItemEdgeSkipped;
    }

    public final boolean isSecondItemEdgeSkipped() {
        return this.secondItemEdgeSkipped;
    }

    public final void setPaddingBottom(int paddingBottomPx) {
        this.paddingBottom = paddingBottomPx;
    }

    public final void setPaddingLeft(int paddingLeftPx) {
        this.paddingLeft = paddingLeftPx;
    }

    public final void setPaddingTop(int paddingTopPx) {
        this.paddingTop = paddingTopPx;
    }

    public final void setCustomPaddingEnabled(boolean customPaddingEnabled) {
        this.customPaddingEnabled = customPaddingEnabled;
    }

    public final void setFirstItemEdgeSkipped(boolean firstItemEdgeSkipped) {
        this.firstItemEdgeSkipped = firstItemEdgeSkipped;
    }

    public final void setLastItemEdgeSkipped(boolean lastItemEdgeSkipped) {
        this.lastItemEdgeSkipped = lastItemEdgeSkipped;
    }

    public final void setPaddingRight(int paddingRightPx) {
        this.paddingRight = paddingRightPx;
    }

    public final void setSecondItemEdgeSkipped(boolean secondItemEdgeSkipped) {
        this.secondItemEdgeSkipped = secondItemEdgeSkipped;
    }

    @Override
    public void getItemOffsets(@NotNull final Rect outRect, @NotNull final View view,@NotNull final RecyclerView parent,@NotNull final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // In custom mode outRect is not written for items after the first, so they keep whatever
        // offsets it arrived with.
        if (this.customPaddingEnabled) {
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.set(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);

        } else if (parent.getChildAdapterPosition(view) == 0 && (firstItemEdgeSkipped || secondItemEdgeSkipped)) {
            // Checks run in order and the first match wins, so in a one-item list with only
            // lastItemEdgeSkipped set, position 0 fails this test and still gets no offsets from
            // the last-item test.
            outRect.set(0, 0, 0, 0 );
        } else if (parent.getChildAdapterPosition(view) == 1 && secondItemEdgeSkipped) {

            outRect.set(0, 0, 0, 0 );
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1
                 && lastItemEdgeSkipped) {
            // A view with no adapter position (-1) falls through to padding, except when the
            // adapter count is 0, where -1 equals count - 1.
            outRect.set(0, 0, 0, 0  );
        } else {
            outRect.set(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        }
    }

    // Bits set in dpValue select the default for the matching argument.
    public PaddingItemDecoration(final boolean customPaddingEnabled, final boolean firstItemEdgeSkipped,
                                 final boolean lastItemEdgeSkipped, final boolean secondItemEdgeSkipped,
                                 final int paddingLeft, final int paddingTop, final int paddingRight, final int paddingBottom,
                                 final int dpValue, final DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 reset the four flags to false, and bits 16 to 128 reset left, top,
        // right and bottom padding to 0; a mask of 255 gives the same result as the no-argument
        // constructor.
        this((dpValue & 1) != 0 ? false : customPaddingEnabled, (dpValue & 2) != 0 ? false : firstItemEdgeSkipped,
                (dpValue & 4) != 0 ? false : lastItemEdgeSkipped, (dpValue & 8) != 0 ? false : secondItemEdgeSkipped,
                (dpValue & 16) != 0 ? 0 : paddingLeft, (dpValue & 32) != 0 ? 0 : paddingTop,
                (dpValue & 64) != 0 ? 0 : paddingRight, (dpValue & 128) != 0 ? 0 : paddingBottom);
    }

}
