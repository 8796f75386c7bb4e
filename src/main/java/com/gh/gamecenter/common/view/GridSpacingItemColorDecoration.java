/*
 * Grid decoration that spaces items by a column gap and a row gap and paints those gaps in one
 * colour. getItemOffsets splits the row gap between the top and bottom of each item, dropping it
 * on the first and last rows. It spreads the column gap so that every column gives up the same
 * width. onDraw then fills the gaps below and to the right of each visible child with
 * dividerPaint. The row checks only answer true for a GridLayoutManager.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 彩色间隔
 */
public class GridSpacingItemColorDecoration extends RecyclerView.ItemDecoration {
    public int columnSpacing;
    public int rowSpacing;

    public int topOffset;
    public int bottomOffset;

    public Paint dividerPaint;

    /**
     * Uses the same dp spacing for columns and rows. color is a colour resource id.
     */
    public GridSpacingItemColorDecoration(Context context, int spacing, @ColorRes int color) {
        this(context, spacing, spacing, color);
    }

    public GridSpacingItemColorDecoration(Context context, int columnSpacing, int rowSpacing, @ColorRes int color) {
        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, color));

        // Spacings arrive in dp and are stored in px from here on.
        this.columnSpacing = dpToPx(context, columnSpacing);

        this.rowSpacing = dpToPx(context, rowSpacing);

        // 上下平分
        this.topOffset = this.rowSpacing / 2;
        // The bottom takes the remainder so an odd gap loses nothing: 15 px splits into 7 above
        // and 8 below.
        this.bottomOffset = this.rowSpacing - topOffset;
    }

    public final int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final int getSpanCount2(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // -1 is returned for any layout manager that is neither GridLayoutManager nor
        // StaggeredGridLayoutManager.
        int spanCount2 = -1;
        if (layoutManager instanceof GridLayoutManager) {

            spanCount2 = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount2 = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount2;
    }

    public final boolean isInLastRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Example with 3 columns: 10 items give 9, so only position 9 is in the last row. 9
            // items also give 9, which equals the count, so positions 6 to 8 count as the last
            // row.
            int lastRowCount = childCount - childCount % spanCount;
            if (lastRowCount == childCount) {//如果最后一行（包括最后一个元素）是满的全部的列数
                return itemPosition >= lastRowCount - spanCount;//如果是最后一行（包括最后一个元素）
            }
            return itemPosition >= lastRowCount;//如果不想等 说明最后一行是不满的，
        }
        return false;
    }

    public final boolean isInFirstRow(RecyclerView parent, int itemPosition, int spanCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return itemPosition < spanCount;
        }
        return false;
    }

    public final boolean isEndOfRow(RecyclerView parent, int itemPosition, int spanCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Example with 3 columns: positions 2, 5 and 8 give 0 and end their rows.
            int rowIndex = (itemPosition + 1) % spanCount;// 项目位于一行中的索引
            //如果是行中最后一个
            if (rowIndex == 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int spanCount = getSpanCount2(parent);
        final int position = parent.getChildAdapterPosition(view);
        final int childCount = parent.getAdapter().getItemCount();
        // With spanCount 1, every item is column 0 and both side offsets come out 0.
        final int column = position % spanCount;// 列索引  range zero to (getSpanCount - 1)

        // item 列方向两边都只需要一半的空间
        // 行方向添加各自的间隔
        outRect.top = isInFirstRow(parent, position, spanCount) ? 0 : topOffset;
        outRect.bottom = isInLastRow(parent, position, spanCount, childCount) ? 0 : bottomOffset;
        // Example with a 30 px gap and 3 columns: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. Each item gives up 20 px and neighbours end up 30
        // px apart.
        outRect.left = (column * columnSpacing) / spanCount;
        outRect.right = columnSpacing - ((column + 1) * columnSpacing) / spanCount;

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Row strips are painted before column strips.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int itemCount = parent.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            // Here the child index i stands in for the item position, and the visible child count
            // for the item count. The row checks therefore refer to the children currently
            // attached.
            if (isInLastRow(parent, i, getSpanCount2(parent), itemCount)) {
                continue;
            }
            final View item = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item.getLayoutParams();
            int left = item.getLeft() - params.leftMargin;
            // A strip that is not at the end of its row extends by columnSpacing, so it also
            // covers the crossing with the column gap to its right.
            int right = !isEndOfRow(parent, i, getSpanCount2(parent)) ? item.getRight() + params.rightMargin + columnSpacing : item.getRight() + params.rightMargin;
            int top = item.getBottom() + params.bottomMargin;
            int bottom = top + rowSpacing;

            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    //绘制分割线（垂直）
    public final void drawVertical(Canvas c, RecyclerView parent) {
        int itemCount = parent.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            // The last child in a row and the last visible child get no column strip on their
            // right.
            if (isEndOfRow(parent, i, getSpanCount2(parent)) || i == itemCount - 1) {
                continue;
            }
            final View item = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item.getLayoutParams();
            int topProgress = item.getTop() - params.topMargin;
            int bottomProgress = item.getBottom() + params.bottomMargin;
            int left = item.getRight() + params.rightMargin;
            int right = left + columnSpacing;
            c.drawRect(left, topProgress, right, bottomProgress, dividerPaint);

        }
    }
}
