/*
 * Binds one point of a timeline row: its label, a dot, and the connector lines on the left and
 * right. bindData always calls resetState first. The hide and highlight steps only move views away
 * from the default, so a recycled holder would otherwise carry over the previous point's look.
 * After the reset, the flags are applied in order: left line, right line, selection.
 */
package app.home.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemHomeGameTestV2TimePointCustomBinding
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext

class TimePointViewHolder(
    val binding: ItemHomeGameTestV2TimePointCustomBinding
) : ItemViewHolder<Any>(binding.root) {
    fun bindData(data: String, hideLeft: Boolean, hideRight: Boolean, selected: Boolean) {
        binding.timePoint.text = data
        resetState()
        if (hideLeft)
            hideLeftLine()
        if (hideRight)
            hideRightLine()
        if (selected)
            highlightSelected()
    }

    fun resetState() {
        val context = binding.root.context
        binding.lineLeft.visibility = View.VISIBLE
        binding.lineLeft.setBackgroundColor(getColorWithContext(R.color.btn_gray_light, context))
        binding.lineRight.visibility = View.VISIBLE
        binding.lineRight.setBackgroundColor(getColorWithContext(R.color.btn_gray_light, context))
        // A disabled dot and an unchecked label make the selector colors show the unselected
        // state. highlightSelected flips both flags.
        binding.point.isEnabled = false
        binding.point.background =
            ContextCompat.getDrawable(context, R.drawable.ic_home_game_test_v2_time_point_dot)
        binding.timePoint.isChecked = false
        binding.timePoint.textSize = 12f
        binding.timePoint.paint.isFakeBoldText = false
        val stateList: ColorStateList = context.resources.
        getColorStateList(R.color.line_axis_text_selector)
        binding.timePoint.setTextColor(stateList)

        // The left margin is reset to 0 here because hideLeftLine sets it to 16dp for the first
        // point.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            (this as? ViewGroup.MarginLayoutParams)?.also {
                it.leftMargin = dpToPxFloat(0f)
            }
        }
    }

    fun hideLeftLine() {
        // INVISIBLE keeps the line's space, so the dot and label stay where they would be with the
        // line shown.
        binding.lineLeft.visibility = View.INVISIBLE
        binding.root.layoutParams = binding.root.layoutParams.apply {
            (this as? ViewGroup.MarginLayoutParams)?.also {
                it.leftMargin = dpToPxFloat(16f)
            }
        }
    }

    fun hideRightLine() {
        binding.lineRight.visibility = View.INVISIBLE
    }

    fun highlightSelected() {
        binding.point.isEnabled = true
        binding.timePoint.isChecked = true
        // The size grows from the reset 12f to 16f with fake bold. The text color follows the
        // checked state through the selector set in resetState.
        binding.timePoint.textSize = 16f
        binding.timePoint.paint.isFakeBoldText = true
    }
}
