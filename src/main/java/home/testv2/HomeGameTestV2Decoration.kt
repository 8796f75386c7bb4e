/*
 * Sets each child's width and padding from the total item count instead of filling outRect.
 * Children in the final group of up to three items are wider and padded on both sides. All other
 * children are narrower and padded only on the left.
 */
package home.testv2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.tracking.dpToPxFloat
import com.gh.common.util.DisplayUtils

class HomeGameTestV2Decoration : RecyclerView.ItemDecoration() {

    companion object {
        const val SPAN_COUNT = 3
    }

    private val itemWidth = (DisplayUtils.getScreenWidth() - dpToPxFloat(32f))

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val count = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        val remaining = count % SPAN_COUNT
        // The final group holds count % 3 items, or 3 when that is zero. With 7 items only
        // position 6 qualifies; with 6 items, positions 3 to 5 do.
        val isLastRow = count - position <= if (remaining == 0) SPAN_COUNT else remaining

        view.updateLayoutParams<ViewGroup.LayoutParams> {
            width = itemWidth - if (isLastRow) dpToPxFloat(8f) else dpToPxFloat(24f)
        }

        val horizontal = dpToPxFloat(16f)
        if (isLastRow) {
            view.setPadding(horizontal, 0, horizontal, dpToPxFloat(12f))
        } else {
            view.setPadding(horizontal, 0, 0, dpToPxFloat(12f))
        }
    }

}
