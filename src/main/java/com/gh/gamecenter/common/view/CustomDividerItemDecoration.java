/*
 * Vertical-list divider decoration whose flags decide which items get a divider below them.
 * getItemOffsets reserves a bottom gap equal to the divider drawable's intrinsic height, or no gap
 * when a flag hides that position. drawVertical asks getItemOffsets again for each visible child,
 * so the drawn dividers match the reserved gaps. The flags are public fields with setters and are
 * read on each layout and draw pass. The overloads that take fewer flags leave the rest false.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.math.MathKt;

import kotlin.jvm.JvmOverloads;

/**
 * headerDivider 开启时只在起始位置显示 divider，默认关闭
 * topDivider 在 headerDivider 不开启的情况下，隐藏起始位置的 divider，默认关闭
 * lastDivider 隐藏结束位置的 divider，默认关闭
 * secondDivider 隐藏前两个位置的 divider，默认关闭
 * penultimateDivider 隐藏最后两个位置的 divider，默认关闭
 * thirdDivider 隐藏前三个位置的 divider，默认关闭
 */
public final class CustomDividerItemDecoration extends DividerItemDecoration {
    public boolean headerDivider;
    public boolean topDivider;
    public boolean lastDivider;
    public boolean secondDivider;
    public boolean penultimateDivider;
    public boolean thirdDivider;
    /**
     * Reused rectangle that receives each child's decorated bounds while drawing, so no Rect is
     * allocated per child for that step.
     */
    @NotNull
    public final Rect decorationBounds;

    @JvmOverloads
    public CustomDividerItemDecoration(@NotNull Context context, boolean headerDivider, boolean topDivider, boolean lastDivider, boolean secondDivider, boolean penultimateDivider, boolean thirdDivider) {
        // The divider drawable comes from DividerItemDecoration, and only the vertical orientation
        // is handled here.
        super(context, DividerItemDecoration.VERTICAL);
        this.headerDivider = headerDivider;
        this.topDivider = topDivider;
        this.lastDivider = lastDivider;
        this.secondDivider = secondDivider;
        this.penultimateDivider = penultimateDivider;
        this.thirdDivider = thirdDivider;
        this.decorationBounds = new Rect();
    }

    // mask 中置位的参数使用默认值 false
    public CustomDividerItemDecoration(Context context, boolean headerDivider, boolean topDivider, boolean lastDivider, boolean secondDivider, boolean penultimateDivider, boolean thirdDivider, int mask, DefaultConstructorMarker marker) {
        // Bit 0x2 maps to headerDivider, 0x4 to topDivider, and so on up to 0x40 for thirdDivider.
        // Example: mask 124 sets 0x4 through 0x40, so only headerDivider keeps the value passed
        // in.
        this(context, (mask & 2) != 0 ? false : headerDivider, (mask & 4) != 0 ? false : topDivider, (mask & 8) != 0 ? false : lastDivider,
                (mask & 0x10) != 0 ? false : secondDivider, (mask & 0x20) != 0 ? false : penultimateDivider, (mask & 0x40) == 0 ? thirdDivider : false);
    }

    public final boolean getHeaderDivider() {
        return headerDivider;
    }

    public final void setHeaderDivider(boolean headerDivider) {
        this.headerDivider = headerDivider;
    }

    public final boolean getTopDivider() {
        return topDivider;
    }

    public final void setTopDivider(boolean topDivider) {
        this.topDivider = topDivider;
    }

    public final boolean getLastDivider() {
        return lastDivider;
    }

    public final void setLastDivider(boolean lastDivider) {
        this.lastDivider = lastDivider;
    }

    public final boolean getSecondDivider() {
        return secondDivider;
    }

    public final void setSecondDivider(boolean secondDivider) {
        this.secondDivider = secondDivider;
    }

    public final boolean getPenultimateDivider() {
        return penultimateDivider;
    }

    public final void setPenultimateDivider(boolean penultimateDivider) {
        this.penultimateDivider = penultimateDivider;
    }

    public final boolean getThirdDivider() {
        return thirdDivider;
    }

    public final void setThirdDivider(boolean thirdDivider) {
        this.thirdDivider = thirdDivider;
    }

    @JvmOverloads
    public CustomDividerItemDecoration(@NotNull Context context) {
        // Mask 126 sets every flag bit, so all six flags end up false.
        this(context, false, false, false, false, false, false, 126, null);
    }

    @JvmOverloads
    public CustomDividerItemDecoration(@NotNull Context context, boolean headerDivider) {
        this(context, headerDivider, false, false, false, false, false, 124, null);
    }

    @JvmOverloads
    public CustomDividerItemDecoration(@NotNull Context context, boolean headerDivider, boolean topDivider) {
        this(context, headerDivider, topDivider, false, false, false, false, 120, null);
    }

    @JvmOverloads
    public CustomDividerItemDecoration(@NotNull Context context, boolean headerDivider, boolean topDivider, boolean lastDivider) {
        this(context, headerDivider, topDivider, lastDivider, false, false, false, 112, null);
    }

    @JvmOverloads
    public CustomDividerItemDecoration(@NotNull Context context, boolean headerDivider, boolean topDivider, boolean lastDivider, boolean secondDivider) {
        this(context, headerDivider, topDivider, lastDivider, secondDivider, false, false, 96, null);
    }

    @JvmOverloads
    public CustomDividerItemDecoration(@NotNull Context context, boolean headerDivider, boolean topDivider, boolean lastDivider, boolean secondDivider, boolean penultimateDivider) {
        // Mask 64 only forces thirdDivider to false.
        this(context, headerDivider, topDivider, lastDivider, secondDivider, penultimateDivider, false, 64, null);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // With headerDivider on, only adapter position 0 gets a bottom gap. Every other item keeps
        // the zeroed rectangle it was given and so gets no divider; the other flags are ignored.
        if (headerDivider) {
            if (parent.getChildAdapterPosition(view) == 0) {
                Drawable drawable = getDrawable();
                Intrinsics.checkNotNull(drawable);
                outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
            }
        } else {
            // The checks run top to bottom and the first match wins. secondDivider and
            // thirdDivider also clear position 0, and position 1 as well, while penultimateDivider
            // also clears the last position. Example: with 5 items and penultimateDivider set,
            // positions 3 and 4 get no gap while 0 to 2 get one.
            if (parent.getChildAdapterPosition(view) == 0 && (topDivider || secondDivider || thirdDivider)) {
                outRect.set(0, 0, 0, 0);
            } else if (parent.getChildAdapterPosition(view) == 1 && (secondDivider || thirdDivider)) {
                outRect.set(0, 0, 0, 0);
            } else if (parent.getChildAdapterPosition(view) == 2 && thirdDivider) {
                outRect.set(0, 0, 0, 0);
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 2 && penultimateDivider) {
                outRect.set(0, 0, 0, 0);
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1 && (lastDivider || penultimateDivider)) {
                outRect.set(0, 0, 0, 0);
            } else {
                Drawable drawable = getDrawable();
                Intrinsics.checkNotNull(drawable);
                outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
            }
        }
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Nothing is drawn until a layout manager is attached and a drawable is available.
        if (parent.getLayoutManager() != null && getDrawable() != null) {
            drawVertical(c, parent);
        }
    }

    public final void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        canvas.save();
        int left;
        int right;
        // With clipToPadding on, dividers span only the padded width and drawing is clipped to the
        // padded area. Otherwise they run across the full width.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            left = 0;
            right = recyclerView.getWidth();
        }
        int childCount = recyclerView.getChildCount();
        int i = 0;
        while (i < childCount) {
            int top4;
            int bottom3;
            View child = recyclerView.getChildAt(i);
            recyclerView.getDecoratedBoundsWithMargins(child, decorationBounds);
            // Adding the child's translationY keeps the divider attached to an item that is being
            // moved by an animation.
            int bottom2 = decorationBounds.bottom + MathKt.roundToInt(child.getTranslationY());

            Rect decoration = new Rect();
            Intrinsics.checkNotNull(child);
            // A zeroed Rect is passed so the offsets come out exactly as reserved for this child.
            // A positive bottom means this position shows a divider.
            getItemOffsets(decoration, child, recyclerView, new RecyclerView.State());
            if (decoration.bottom > 0) {
                Drawable drawable = getDrawable();
                // The divider fills the last intrinsic-height pixels of the decorated bounds,
                // which is the gap reserved below the item. Example: a decorated bottom of 500 and
                // a height of 2 give bounds from 498 to 500.
                top4 = bottom2 - (drawable != null ? drawable.getIntrinsicHeight() : 0);
                bottom3 = bottom2;
            } else {
                // Hidden positions get zero-height bounds, so the draw call below has an empty
                // area to paint.
                top4 = 0;
                bottom3 = 0;
            }

            Drawable drawable = getDrawable();
            if (drawable != null) {
                drawable.setBounds(left, top4, right, bottom3);
            }
            Drawable drawableToDraw = getDrawable();
            if (drawableToDraw != null) {
                drawableToDraw.draw(canvas);
            }

            i++;
        }
        // Restoring removes the padding clip set above.
        canvas.restore();
    }
}
