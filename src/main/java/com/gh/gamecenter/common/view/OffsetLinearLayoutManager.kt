/*
 * Works out a vertical scroll offset from item heights measured at layout time. onLayoutCompleted
 * stores each child's height plus vertical margins in offsets, keyed by adapter position.
 * computeVerticalScrollOffset adds the stored values for every position above the first visible
 * item, then adds that item's own shift and top margin. Positions never laid out add 0.
 */
package com.gh.gamecenter.common.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OffsetLinearLayoutManager(context: Context?) : ScrollableLinearLayoutManager(context) {

    /**
     * Entries are overwritten on each layout pass and never removed, so heights from earlier
     * passes persist.
     */
    val offsets = linkedMapOf<Int, Int>()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return if (childCount == 0) {
            0
        } else try {
            val index = findFirstVisibleItemPosition()
            val firstVisibleItem = findViewByPosition(index)
            // Example: the first visible item is at index 3, y = -40, topMargin 8, and the stored
            // heights are 100, 120 and 100, giving 40 + 8 + 320 = 368.
            val firstItemDecorationOffset = -(firstVisibleItem?.y ?: 0).toInt()
            val firstItemLayoutMarginTopOffset = (firstVisibleItem?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            var offset = firstItemDecorationOffset + firstItemLayoutMarginTopOffset
            for (i in 0 until index) {
                offset += offsets[i] ?: 0
            }
            offset
        } catch (e: Exception) {
            0
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        // Stores each laid-out child's height including vertical margins. The key is the child's
        // adapter position, as computeVerticalScrollOffset sums them.
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (child.layoutParams is ViewGroup.MarginLayoutParams) {
                offsets[getPosition(child)] = child.height + (child.layoutParams as ViewGroup.MarginLayoutParams).topMargin + (child.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            } else {
                offsets[getPosition(child)] = child.height
            }
        }
    }
}
