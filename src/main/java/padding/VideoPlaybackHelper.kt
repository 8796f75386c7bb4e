package padding

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration of a horizontal list: [spacing] px before the first item, between items and
 * after the last one, each gap filled with [color].
 */
class VideoPlaybackHelper private constructor(private val spacing: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        // Each item takes half of the gap on either side; the first and last take the whole outer gap.
        outRect.left = if (position == 0) spacing else spacing / 2
        outRect.right = if (position == itemCount - 1) spacing else spacing / 2
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == Color.TRANSPARENT) return
        val top = parent.paddingTop.toFloat()
        val bottom = (parent.height - parent.paddingBottom).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - params.leftMargin - parent.layoutManager!!.getLeftDecorationWidth(child)
            val right = child.right + params.rightMargin + parent.layoutManager!!.getRightDecorationWidth(child)
            c.drawRect(left.toFloat(), top, (child.left - params.leftMargin).toFloat(), bottom, paint)
            c.drawRect((child.right + params.rightMargin).toFloat(), top, right.toFloat(), bottom, paint)
        }
    }

    class Builder(private val context: Context) {
        private var spacing = 0
        private var color = Color.TRANSPARENT

        fun setSpacing(spacing: Int): Builder {
            this.spacing = spacing
            return this
        }

        fun setColor(color: Int): Builder {
            this.color = color
            return this
        }

        fun build(): VideoPlaybackHelper = VideoPlaybackHelper(spacing, color)
    }
}
