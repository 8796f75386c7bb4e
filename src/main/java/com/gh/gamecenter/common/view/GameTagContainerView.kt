package com.gh.gamecenter.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The row of a game's tags. A tag that does not fit whole in the row's width is hidden, and so is
 * every tag after it.
 */
class GameTagContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var overflow = false
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) continue
            overflow = overflow || child.right > width - paddingRight
            if (overflow) child.visibility = View.GONE
        }
    }
}
