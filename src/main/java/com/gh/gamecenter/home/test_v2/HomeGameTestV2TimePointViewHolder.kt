/*
 * Draws one time point: its label, a dot and the lines on either side. bind always resets the
 * views to the default style first and then layers the first, last and selected overrides on top,
 * because a recycled holder still carries whatever an earlier row set. Without that reset, hidden
 * lines, the 16dp margin or the selected style would stay on unrelated rows.
 */
package com.gh.gamecenter.home.test_v2

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.databinding.ItemHomeGameTestV2TimePointBinding

class HomeGameTestV2TimePointViewHolder(
    val binding: ItemHomeGameTestV2TimePointBinding
) : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bind(
        data: String,
        isFirst: Boolean,
        isLast: Boolean,
        isSelected: Boolean
    ) {
        binding.timePoint.text = data

        applyDefaultStyle()
        if (isFirst) {
            hideLeftLine()
        }

        if (isLast) {
            hideRightLine()
        }

        if (isSelected) {
            applySelectedStyle()
        }
    }

    fun applyDefaultStyle() {
        val context = binding.root.context

        binding.lineLeft.isVisible = true
        binding.lineLeft.setBackgroundColor(
            getColorByIdWithContext(R.color.btn_gray_light, context)
        )

        binding.lineRight.isVisible = true
        binding.lineRight.setBackgroundColor(
            getColorByIdWithContext(R.color.btn_gray_light, context)
        )

        // The dot's enabled state and the label's checked state are the two flags
        // applySelectedStyle flips, so both are reset here.
        binding.point.isEnabled = false
        binding.point.background = ContextCompat.getDrawable(
            context,
            com.gh.gamecenter.R.drawable.ic_home_game_test_v2_time_point_dot
        )

        binding.timePoint.isChecked = false

        // Text size is in sp: 12 for plain rows, 16 for the selected one.
        binding.timePoint.textSize = 12F

        binding.timePoint.paint.isFakeBoldText = false

        // The text color follows the checked state, so timePoint.isChecked is what switches it.
        val colorStateList = context.resources.getColorStateList(
            R.color.home_game_test_v2_time_point_selector_text_color,
        )
        binding.timePoint.setTextColor(colorStateList)

        // Only margin layout params are changed, others are left as they are; this undoes the 16dp
        // left margin hideLeftLine gives the first row.
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            (this as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = 0F.dpToPx()
            }
        }
    }

    fun applySelectedStyle() {
        binding.point.isEnabled = true
        binding.timePoint.isChecked = true
        binding.timePoint.textSize = 16F
        binding.timePoint.paint.isFakeBoldText = true
    }

    fun hideLeftLine() {
        // Invisible rather than gone, so the line keeps its space and the dot does not shift.
        binding.lineLeft.isInvisible = true

        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            (this as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = 16F.dpToPx()
            }
        }
    }

    fun hideRightLine() {
        binding.lineRight.isInvisible = true
    }

}
