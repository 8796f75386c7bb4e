/*
 * Sets RecyclerView item offsets so gaps between items use the spacing values and the outer sides
 * of edge items use the edge values. getItemOffsets works out, per layout manager type, a span
 * count and a position in a row-by-column grid, and setOffsets turns these into the four sides of
 * outRect. Grid, staggered grid and linear managers go through setOffsets; any other manager, or
 * none, gets the plain spacing on all sides. The fields are public vars that are read on every
 * getItemOffsets call.
 */
package padding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PaddingDecoration : RecyclerView.ItemDecoration {
    var spacingLeft: Int = 0
    var spacingRight: Int = 0
    var spacingTop: Int = 0
    var spacingBottom: Int = 0

    var edgeLeft: Int = 0
    var edgeRight: Int = 0
    var edgeTop: Int = 0
    var edgeBottom: Int = 0

    /**
     * One value for all four spacing sides; every edge value stays 0.
     */
    constructor(spacing: Int = 0) {
        spacingLeft = spacing
        spacingRight = spacing
        spacingTop = spacing
        spacingBottom = spacing
    }

    constructor(spacingLeft: Int = 0, spacingRight: Int = 0, spacingTop: Int = 0, spacingBottom: Int = 0) {
        this.spacingLeft = spacingLeft
        this.spacingRight = spacingRight
        this.spacingTop = spacingTop
        this.spacingBottom = spacingBottom
    }

    /**
     * Edge values default to 0, so outer sides get no offset unless they are given.
     */
    constructor(spacingLeft: Int = 0, spacingRight: Int = 0,
                spacingTop: Int = 0, spacingBottom: Int = 0,
                edgeLeft: Int = 0, edgeRight: Int = 0,
                edgeTop: Int = 0, edgeBottom: Int = 0) {

        this.spacingLeft = spacingLeft
        this.spacingRight = spacingRight
        this.spacingTop = spacingTop
        this.spacingBottom = spacingBottom
        this.edgeLeft = edgeLeft
        this.edgeRight = edgeRight
        this.edgeTop = edgeTop
        this.edgeBottom = edgeBottom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // Must be checked before LinearLayoutManager, because GridLayoutManager extends it and
        // would otherwise be laid out as a single column.
        if (layoutManager is GridLayoutManager) {
            // 方向
            val vertical = layoutManager.orientation == RecyclerView.VERTICAL
            val spanCount = layoutManager.spanCount
            val itemCount = layoutManager.itemCount
            val position = parent.getChildAdapterPosition(view)
            val lookup = layoutManager.spanSizeLookup
            // With the default lookup every item takes one span, so the adapter position maps
            // straight to a row and column.
            if (lookup is GridLayoutManager.DefaultSpanSizeLookup) {
                setOffsets(outRect, spanCount, itemCount, position, vertical)
            } else {
                // Sums the span sizes of all items, which setOffsets then receives as the item
                // count; this loops over every item on each call.
                var spanGroupCount = 0
                for (i in 0 until itemCount) {
                    spanGroupCount += lookup.getSpanSize(i)
                }
                // 累加前面的 spanSize 得到目前的索引
                var spanIndex = 0
                for (i in 0 until position) {
                    spanIndex += lookup.getSpanSize(i)
                }
                // 得到本身的列
                var column = spanIndex % spanCount

                // 刚好占满一行
                if (column + lookup.getSpanSize(position) == spanCount) {
                    // Example with spanCount 3 and span sizes 3,1,1,1: item 0 has spanIndex 0 and
                    // fills the row, so column becomes 1 and setOffsets(1, 6, 0) gives it
                    // edgeLeft, edgeRight and edgeTop.
                    column += 1
                } else {
                    // Item 1 of that example has spanIndex 3 and does not end its row, so column
                    // becomes 3 and setOffsets(3, 6, 3) puts it in row 1 of 2, column 0: edgeLeft,
                    // spacingRight, spacingTop and edgeBottom.
                    column = spanCount
                }
                // 设置偏移
                setOffsets(outRect, column, spanGroupCount, spanIndex, vertical)
            }
            return
        }

        if (layoutManager is StaggeredGridLayoutManager) {
            // The span index sets the column, so the column rules follow the span the item was
            // placed in.
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val vertical = layoutManager.orientation == RecyclerView.VERTICAL
            //当前列数
            val spanIndex = params.spanIndex
            //列数
            val spanCount = layoutManager.spanCount
            //总数
            val itemCount = layoutManager.itemCount
            val row = parent.getChildAdapterPosition(view) / spanCount
            // Example: spanCount 2, adapter position 5 placed in span 0 gives row 2 and position
            // 4, so setOffsets sees column 0 and applies edgeLeft, although 5 % 2 would be 1.
            setOffsets(outRect, spanCount, itemCount, row * spanCount + spanIndex, vertical)
            return
        }

        if (layoutManager is LinearLayoutManager) {
            val vertical = layoutManager.orientation == RecyclerView.VERTICAL
            val itemCount = layoutManager.itemCount
            val position = parent.getChildAdapterPosition(view)
            // A span count of 1 puts every item in column 0, which is also the last column: when
            // vertical, each item gets edgeLeft and edgeRight, only the first gets edgeTop and
            // only the last gets edgeBottom.
            setOffsets(outRect, 1, itemCount, position, vertical)
        }
        else {
            // No position rules apply here, so edge values are unused.
            outRect.left = spacingLeft
            outRect.bottom = spacingBottom
            outRect.top = spacingTop
            outRect.right = spacingRight
        }
    }

    /**
     * spanCount must be above zero, or the division throws ArithmeticException. The row count
     * rounds up: itemCount 7 with spanCount 3 gives 3 rows, so position 6 is row 2, column 0, the
     * last row.
     */
    fun setOffsets(outRect: Rect, spanCount: Int, itemCount: Int, position: Int, vertical: Boolean) {
        // 总行数 数量/列数 不能整除则加一
        val numOfLastRow = itemCount / spanCount + (if (itemCount % spanCount == 0) 0 else 1)
        // 第几行
        val numOfRow = position / spanCount
        // 第几列
        val numOfColumn = position % spanCount

        // Horizontally rows run along x: first row takes edgeLeft, last edgeRight; span 0
        // takes edgeTop and the last span edgeBottom.
        if (vertical) {
            // 第一列 使用EdgePadding
            if(numOfColumn == 0) {
                outRect.left = edgeLeft
            }else {
                outRect.left = spacingLeft
            }
            // 最后一列
            if (numOfColumn == spanCount - 1) {
                outRect.right = edgeRight
            }else {
                outRect.right = spacingRight
            }

            // 第一行
            if (numOfRow == 0) {
                outRect.top = edgeTop
            }else {
                outRect.top = spacingTop
            }

            // 最后一行
            if (numOfRow == numOfLastRow - 1) {
                outRect.bottom = edgeBottom
            }else {
                outRect.bottom = spacingBottom
            }
        }else {
            //第一行
            if(numOfRow == 0) {
                outRect.left = edgeLeft
            }else {
                outRect.left = spacingLeft
            }

            // Example: spanCount 2 and itemCount 5 give 3 rows along x; position 4 is row 2 and
            // takes edgeRight, while positions 0 and 1 take edgeLeft.
            if(numOfRow == numOfLastRow - 1) {
                outRect.right = edgeRight
            }else {
                outRect.right = spacingRight
            }

            if(numOfColumn == 0) {
                outRect.top = edgeTop
            }else {
                outRect.top = spacingTop
            }

            if(numOfColumn == spanCount -1) {
                outRect.bottom = edgeBottom
            }else {
                outRect.bottom = spacingBottom
            }
        }
    }
}
