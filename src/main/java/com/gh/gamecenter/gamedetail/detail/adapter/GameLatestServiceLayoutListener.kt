/*
 * Runs once after a schedule row's layout, measuring its text at natural width and either
 * selecting it with left alignment when it overflows or aligning it right.
 */
package com.gh.gamecenter.gamedetail.detail.adapter

import android.view.Gravity
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class GameLatestServiceLayoutListener(private val holder: RecyclerView.ViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Throws if given any other holder type.
        holder as GameLatestServiceAdapter.GameLatestServiceViewHolder
        holder.binding.tvContext.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val tvContent = holder.binding.tvContext
        // Zero measure specs are unspecified, so measuredWidth becomes the text's full
        // unconstrained width, which is compared against the laid-out width.
        tvContent.measure(0, 0)

        // Text wider than the view is selected (to scroll) and aligned left
        if (tvContent.measuredWidth > tvContent.width){
            tvContent.isSelected = true
            tvContent.gravity = (Gravity.LEFT)
        } else {
            tvContent.gravity = (Gravity.RIGHT)
        }
    }
}
