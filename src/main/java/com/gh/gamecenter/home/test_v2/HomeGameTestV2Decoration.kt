/*
 * Sizes and pads each card of a RecyclerView grid laid out in groups of SPAN_COUNT items. outRect
 * stays at zero; instead, each offset pass rewrites the view's own width and padding.
 */
package com.gh.gamecenter.home.test_v2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.common.util.DisplayUtils

class HomeGameTestV2Decoration : RecyclerView.ItemDecoration() {

    private val itemWidth = DisplayUtils.getScreenWidth() - dpToPx(32f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)

        // The last column holds the final itemCount % 3 items, or 3 when the count divides evenly.
        // With 7 items only position 6 qualifies; with 6 items, positions 3 to 5 do.
        val isLastColumn = itemCount - itemPosition <= if (itemCount % SPAN_COUNT == 0) SPAN_COUNT else itemCount % SPAN_COUNT

        view.layoutParams.apply {
            // Both branches leave itemWidth - 40dp for content once horizontal padding is taken
            // off: 8dp plus 32dp here, 24dp plus 16dp otherwise.
            width = itemWidth - if (isLastColumn) dpToPx(8f) else dpToPx(24f)
        }.also {
            view.layoutParams = it
        }

        val normalPadding = dpToPx(16f)
        if (isLastColumn) {
            view.setPadding(normalPadding, 0, normalPadding, dpToPx(12f))
        } else {
            view.setPadding(normalPadding, 0, 0, dpToPx(12f))
        }
    }

    companion object {
        const val SPAN_COUNT = 3
    }

}
