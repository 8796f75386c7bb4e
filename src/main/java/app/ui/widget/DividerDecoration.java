/*
 * Draws a horizontal divider below RecyclerView items in a vertical list and decides, position by
 * position, which items get one. getItemOffsets reserves the divider's intrinsic height under an
 * item or reserves nothing, based on the flag fields. drawDividers calls the same method again for
 * each visible child and paints the drawable only into the strip that was reserved. The flags are
 * set through the constructors or setters and are read again on every layout and draw pass. The
 * mask-taking constructor works like Kotlin default arguments for the overloads.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

public final class DividerDecoration extends DividerItemDecoration {

    /**
     * Scratch rect that is filled with each child's decorated bounds in turn; it is allocated once
     * in the constructor and shared across children.
     */
    @NotNull
    public final Rect rect;
    /**
     * Flags read by getItemOffsets each time it runs. The setters only assign them and ask for no
     * relayout, so a change shows on the next layout pass.
     */
    public boolean hasTopEdge;
    public boolean hasBottomEdge;
    public boolean hasSideEdge;
    public boolean hasThirdEdge;
    public boolean skipSecondLast;
    public boolean showBetweenItemsOnly;

    /**
     * Clips to the padded area when the list clips to padding, so dividers don't draw under the
     * padding. Then, for each attached child, it places the divider at the child's decorated
     * bottom edge plus its translationY. Example: decorated bottom 300, translationY 4.6 (rounds
     * to 5), divider height 2 gives top 303 and bottom 305.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        c.save();
        int left;
        int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        int end = parent.getChildCount();

        for (int i = 0; i < end; ++i) {
            int bottom;
            int top;
            int bounds;
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.rect);
            bounds = this.rect.bottom + MathKt.roundToInt(child.getTranslationY());
            Rect itemOffsets = new Rect();
            Intrinsics.checkNotNull(child);
            // Offsets are recomputed here with a fresh zero Rect instead of being cached, so the
            // draw pass follows the same position and flag rules as layout. The throwaway State is
            // never read by getItemOffsets.
            this.getItemOffsets(itemOffsets, child, parent, new RecyclerView.State());
            // When no space was reserved, the bounds collapse to zero height at y 0, so the draw
            // call below paints nothing visible for that child.
            if (itemOffsets.bottom > 0) {
                Drawable divider = this.getDrawable();
                top = bounds - (divider != null ? divider.getIntrinsicHeight() : 0);
                bottom = bounds;
            } else {
                bottom = 0;
                top = 0;
            }
            Drawable divider = getDrawable();
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
            }

            divider = this.getDrawable();
            if (divider != null) {
                divider.draw(c);
            }
        }

        // Pairs with save() above so the padding clip does not leak into later drawing on the
        // canvas.
        c.restore();
    }

    public final void setSkipSecondLast(boolean skipSecondLast) {
        this.skipSecondLast = skipSecondLast;
    }

    public final void setShowBetweenItemsOnly(boolean showBetweenItemsOnly) {
        this.showBetweenItemsOnly = showBetweenItemsOnly;
    }

    /**
     * Applies one rule chain, first match wins. With showBetweenItemsOnly set, only adapter
     * position 0 gets a bottom inset, and every other rect is left as passed in. Otherwise:
     * position 0 gets none if any of top, side or third edge is set; position 1 gets none if side
     * or third is set; position 2 gets none if third is set; the second-last item gets none with
     * skipSecondLast; the last gets none with hasBottomEdge or skipSecondLast; every remaining
     * item gets the divider height. Example: 5 items with skipSecondLast gives positions 3 and 4
     * no inset.
     */
    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (this.showBetweenItemsOnly) {
            if (parent.getChildAdapterPosition(view) == 0) {
                Drawable divider = this.getDrawable();
                // Fails with a NullPointerException if no divider drawable has been set, here and
                // in the default branch below.
                Intrinsics.checkNotNull(divider);
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else if (parent.getChildAdapterPosition(view) == 0 && (this.hasTopEdge || this.hasSideEdge || this.hasThirdEdge)) {
            outRect.set(0, 0, 0, 0);
        } else if (parent.getChildAdapterPosition(view) == 1 && (this.hasSideEdge || this.hasThirdEdge)) {
            outRect.set(0, 0, 0, 0);
        } else if (parent.getChildAdapterPosition(view) == 2 && this.hasThirdEdge) {
            outRect.set(0, 0, 0, 0);
        } else {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            Intrinsics.checkNotNull(adapter);
            if (position == adapter.getItemCount() - 2 && this.skipSecondLast) {
                outRect.set(0, 0, 0, 0);
            } else {
                int lastPosition = parent.getChildAdapterPosition(view);
                adapter = parent.getAdapter();
                Intrinsics.checkNotNull(adapter);
                if (lastPosition == adapter.getItemCount() - 1 && (this.hasBottomEdge || this.skipSecondLast)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    Drawable divider = this.getDrawable();
                    Intrinsics.checkNotNull(divider);
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
            }
        }
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Replaces the base class's own drawing, since super is never called, and draws only when
        // a layout manager and a drawable are both present.
        if (parent.getLayoutManager() != null && this.getDrawable() != null) {
            this.drawDividers(c, parent);
        }

    }

    public final boolean getHasTopEdge() {
        return this.hasTopEdge;
    }

    public final boolean getHasThirdEdge() {
        return this.hasThirdEdge;
    }

    public final boolean getHasSideEdge() {
        return this.hasSideEdge;
    }

    public final boolean getHasBottomEdge() {
        return this.hasBottomEdge;
    }

    public final boolean getSkipSecondLast() {
        return this.skipSecondLast;
    }

    public final boolean getShowBetweenItemsOnly() {
        return this.showBetweenItemsOnly;
    }

    public final void setHasTopEdge(boolean hasTopEdge) {
        this.hasTopEdge = hasTopEdge;
    }

    public final void setHasThirdEdge(boolean hasThirdEdge) {
        this.hasThirdEdge = hasThirdEdge;
    }

    public final void setHasSideEdge(boolean hasSideEdge) {
        this.hasSideEdge = hasSideEdge;
    }

    public final void setHasBottomEdge(boolean hasBottomEdge) {
        this.hasBottomEdge = hasBottomEdge;
    }

    /**
     * Orientation 1 passed to the super constructor is DividerItemDecoration.VERTICAL, so dividers
     * run horizontally between rows.
     */
    @JvmOverloads
    public DividerDecoration(@NotNull Context context, boolean showBetweenItemsOnly, boolean hasTopEdge, boolean hasBottomEdge, boolean hasSideEdge, boolean skipSecondLast, boolean hasThirdEdge) {
        super(context, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        this.showBetweenItemsOnly = showBetweenItemsOnly;
        this.hasTopEdge = hasTopEdge;
        this.hasBottomEdge = hasBottomEdge;
        this.hasSideEdge = hasSideEdge;
        this.skipSecondLast = skipSecondLast;
        this.hasThirdEdge = hasThirdEdge;
        this.rect = new Rect();
    }

    @JvmOverloads
    public DividerDecoration(@NotNull Context context) {
        this(context, false, false, false, false, false, false, 126, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public DividerDecoration(@NotNull Context context, boolean showBetweenItemsOnly) {
        this(context, showBetweenItemsOnly, false, false, false, false, false, 124, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public DividerDecoration(@NotNull Context context, boolean showBetweenItemsOnly, boolean hasTopEdge) {
        this(context, showBetweenItemsOnly, hasTopEdge, false, false, false, false, 120, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public DividerDecoration(@NotNull Context context, boolean showBetweenItemsOnly, boolean hasTopEdge, boolean hasBottomEdge) {
        this(context, showBetweenItemsOnly, hasTopEdge, hasBottomEdge, false, false, false, 112, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public DividerDecoration(@NotNull Context context, boolean showBetweenItemsOnly, boolean hasTopEdge, boolean hasBottomEdge, boolean hasSideEdge) {
        this(context, showBetweenItemsOnly, hasTopEdge, hasBottomEdge, hasSideEdge, false, false, 96, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public DividerDecoration(@NotNull Context context, boolean showBetweenItemsOnly, boolean hasTopEdge, boolean hasBottomEdge, boolean hasSideEdge, boolean skipSecondLast) {
        this(context, showBetweenItemsOnly, hasTopEdge, hasBottomEdge, hasSideEdge, skipSecondLast, false, 64, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Each mask bit forces one flag to false: 2 showBetweenItemsOnly, 4 hasTopEdge, 8
     * hasBottomEdge, 16 hasSideEdge, 32 skipSecondLast, 64 hasThirdEdge. Example: 124 from the
     * two-argument overload keeps showBetweenItemsOnly and clears the rest.
     */
    public DividerDecoration(Context context, boolean showBetweenItemsOnly, boolean hasTopEdge, boolean hasBottomEdge, boolean hasSideEdge, boolean skipSecondLast, boolean hasThirdEdge, int mask, DefaultConstructorMarker marker) {
        this(context,
                (mask & 2) != 0 ? false : showBetweenItemsOnly,
                (mask & 4) != 0 ? false : hasTopEdge,
                (mask & 8) != 0 ? false : hasBottomEdge,
                (mask & 16) != 0 ? false : hasSideEdge,
                (mask & 32) != 0 ? false : skipSecondLast,
                (mask & 64) == 0 ? hasThirdEdge : false);
    }
}
