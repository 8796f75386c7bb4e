/*
 * Gives this scroll view priority over its nested scrolling child when content moves up (dy > 0).
 * Its own ancestors pre-scroll first, then this view takes what is left, up to its scroll limit,
 * and only the remainder reaches the child. For dy <= 0 nothing is consumed here, so the child
 * scrolls first.
 */
package com.gh.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

class ParentPriorityNestedScrollView : NestedScrollView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0) {
            // 向下滑，先由父布局滑动
            super.onNestedPreScroll(target, dx, dy, consumed, type)

            val remainScrollY = dy - consumed[1]
            if (remainScrollY > 0) {
                // Remaining scroll room. With a range of 2000, height 800 and scrollY 1000 it is
                // 200, so a remainder of 300 scrolls this view by 200 and leaves 100 for the
                // child.
                val maxScroll = getVerticalScrollRange() - height - scrollY
                val realScrollY = remainScrollY.coerceAtMost(maxScroll)
                // 未全部消化，由当前布局继续消化
                scrollBy(0, realScrollY)

                consumed[1] += realScrollY
            }
        }
    }

    private fun getVerticalScrollRange(): Int {
        val childCount = childCount
        val parentSpace = height - paddingBottom - paddingTop
        if (childCount == 0) {
            return parentSpace
        }

        val child: View = getChildAt(0)
        val lp = child.layoutParams as FrameLayout.LayoutParams
        var scrollRange = child.bottom + lp.bottomMargin
        val scrollY = scrollY
        // The deepest in-bounds scroll offset; a scrollY outside 0 to this value widens the range
        // by the overshoot.
        val overScrollBottom = kotlin.math.max(0.0, (scrollRange - parentSpace).toDouble()).toInt()

        if (scrollY < 0) {
            scrollRange -= scrollY
        } else if (scrollY > overScrollBottom) {
            scrollRange += scrollY - overScrollBottom
        }

        return scrollRange
    }

}
