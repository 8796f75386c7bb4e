/*
 * Spaces the cells of a grid RecyclerView and paints divider bars in those gaps. The constructor
 * turns the dp sizes into pixels. getItemOffsets splits the divider width among the columns and
 * divides the divider height between adjacent rows, leaving no space above the first row or below
 * the last. onDraw then paints a bar under each child outside the last row and one to the right of
 * each child outside the last column. The row and column tests only hold for GridLayoutManager;
 * with other managers they return false.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    public int bottomInset;
    public int dividerHeight;
    public Paint dividerLinePaint;
    public int dividerWidth;
    /**
     * Space above each row after the first; together with bottomInset it adds up to dividerHeight
     * between two rows.
     */
    public int topInset;

    public GridDividerItemDecoration(Context context, int dpValue, @ColorRes int color) {
        this(context, dpValue, dpValue, color);
    }

    public final int dpToPx(Context context, float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 1 dp at density 2.75
        // gives 3.25 and so 3.
        return (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void drawHorizontalDividers(Canvas canvas, RecyclerView recyclerView) {
        int childCount;
        int i;
        childCount = recyclerView.getChildCount();
        for (i = 0; i < childCount; i++) {
            if (!isLastRow(recyclerView, i, getSpanCount(recyclerView), childCount)) {
                View childAt = recyclerView.getChildAt(i);
                ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int left = childAt.getLeft() - marginLayoutParams.leftMargin;
                // Away from the last column the bar is extended by dividerWidth to fill the
                // crossing with the vertical divider.
                int right = !isLastColumn(recyclerView, i, getSpanCount(recyclerView)) ?
                        childAt.getRight() + marginLayoutParams.rightMargin + this.dividerWidth :
                        childAt.getRight() + marginLayoutParams.rightMargin;
                int bottom = childAt.getBottom() + marginLayoutParams.bottomMargin;
                canvas.drawRect(left, bottom, right, bottom + this.dividerHeight, this.dividerLinePaint);
            }
        }
    }

    public final void drawVerticalDividers(Canvas canvas, RecyclerView recyclerView) {
        int childCount;
        int i;
        int top;
        childCount = recyclerView.getChildCount();
        i = 0;
        while (i < childCount) {
            // The last child is skipped even when its row is not full, so no bar is drawn after
            // the final cell.
            if (!isLastColumn(recyclerView, i, getSpanCount(recyclerView)) && i != childCount - 1) {
                View childAt = recyclerView.getChildAt(i);
                ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                top = childAt.getTop() - marginLayoutParams.topMargin;
                int bottom = childAt.getBottom() + marginLayoutParams.bottomMargin;
                int right = childAt.getRight() + marginLayoutParams.rightMargin;
                canvas.drawRect(right, top, this.dividerWidth + right, bottom, this.dividerLinePaint);
            }
            i++;
        }
    }

    public final int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // -1 means the manager is neither grid type.
        return (layoutManager instanceof GridLayoutManager) ? ((GridLayoutManager)layoutManager).getSpanCount() :
                (layoutManager instanceof StaggeredGridLayoutManager) ?
                        ((StaggeredGridLayoutManager)layoutManager).getSpanCount() : -1;
    }

    public final boolean isFirstRow(RecyclerView recyclerView, int itemPosition, int spanCount) {
        return recyclerView.getLayoutManager() instanceof GridLayoutManager && 
                itemPosition < spanCount;
    }

    public final boolean isLastColumn(RecyclerView recyclerView, int itemPosition, int spanCount) {
        return recyclerView.getLayoutManager() instanceof GridLayoutManager && 
                (itemPosition + 1) % spanCount == 0;
    }

    public final boolean isLastRow(RecyclerView recyclerView, int itemPosition, int spanCount, int childCount) {
        int lastRowStartIndex;
        boolean isGridLayout;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // The last row's start comes from the remainder: with 7 children and 3 columns it
            // starts at 6; with 6 children the remainder is 0, so the last full row starts at 3.
            lastRowStartIndex = childCount - childCount % spanCount;
            if (lastRowStartIndex == childCount) {
                return itemPosition >= lastRowStartIndex - spanCount;
            }
            isGridLayout = itemPosition >= lastRowStartIndex;
        } else {
            isGridLayout = false;
        }
        return isGridLayout;
    }
    
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int spanCount = getSpanCount(recyclerView);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerView.getAdapter().getItemCount();
        // Column index of the item within its row.
        int i = childAdapterPosition % spanCount;
        rect.top = !isFirstRow(recyclerView, childAdapterPosition, spanCount) ? this.topInset : 0;
        rect.bottom = !isLastRow(recyclerView, childAdapterPosition, spanCount, itemCount) ? this.bottomInset : 0;
        // Each column gives up part of dividerWidth on its sides so every cell loses the same
        // width and each gap totals dividerWidth. With 3 columns and 30 px, column 0 gets left 0
        // and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0, so each gap is 20 +
        // 10 = 30.
        rect.left = (this.dividerWidth * i) / spanCount;
        rect.right = this.dividerWidth - (((i + 1) * this.dividerWidth) / spanCount);
    }

    @Override 
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        drawHorizontalDividers(canvas, recyclerView);
        drawVerticalDividers(canvas, recyclerView);
    }

    public GridDividerItemDecoration(Context context, int dpValue, int dpValue2, @ColorRes int color) {
        this.dividerLinePaint = new Paint();
        this.dividerLinePaint.setColor(ContextCompat.getColor(context, color));
        this.dividerWidth = dpToPx(context, dpValue);
        this.dividerHeight = dpToPx(context, dpValue2);
        // Integer division puts the odd pixel below: a height of 5 gives top 2 and bottom 3.
        this.topInset = this.dividerHeight / 2;
        this.bottomInset = this.dividerHeight - this.topInset;
    }
}
