/*
 * Draws one tab of a horizontal timeline, made of a text label, a dot and left and right connector
 * lines. bind always calls resetStyle first and then adds the first-tab, last-tab and selected
 * styles on top. Because of this order, a recycled holder never keeps a previous position's hidden
 * lines, margin, bold text or checked state.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.databinding.ItemHomeGameTestV2TimePointCustomBinding

class CustomHomeGameTestV2TimePointViewHolder(val binding: ItemHomeGameTestV2TimePointCustomBinding)
    : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bind(
            data: String,
            isFirst: Boolean,
            isLast: Boolean,  // 表示是否是组件内部最后一个时间Tab
            isSelected: Boolean
    ) {
        binding.timePoint.text = data
        // This must run before the overrides below, since it restores every property they change.
        resetStyle()

        // A tab that is both first and last loses both lines and gets the 16dp left margin.
        if (isFirst) {
            applyEdgeStyle()
        }

        if (isLast) {
            hideRightLine()
        }

        if (isSelected) {
            setSelectedStyle()
        }
    }

    // 处理最后一个tab右边Line不展示的逻辑
    private fun hideRightLine() {
        // INVISIBLE, unlike GONE, keeps the line's space in the layout.
        binding.lineRight.visibility = View.INVISIBLE
    }

    // 设置选中状态的Tab样式
    private fun setSelectedStyle() {
        // Enabling the dot and checking the text switch them to their selected drawable and colour
        // states.
        binding.point.isEnabled = true
        binding.timePoint.isChecked = true
        binding.timePoint.textSize = 16f
        binding.timePoint.paint.isFakeBoldText = true

    }

    // 处理第一个tab的特殊样式
    private fun applyEdgeStyle() {
        binding.lineLeft.visibility = View.INVISIBLE

        // The margin is applied only when the parent uses margin layout params; otherwise nothing
        // changes.
        binding.root.updateLayoutParams {
            if (this is ViewGroup.MarginLayoutParams) {
                this.leftMargin = 16f.dpToPx()
            }
        }
    }

    // 重置样式为默认

    private fun resetStyle() {
        val context = binding.root.context

        // 默认显示左右Line
        binding.lineLeft.visibility = View.VISIBLE
        binding.lineLeft.setBackgroundColor(R.color.btn_gray_light.getColorByIdWithContext(context))

        binding.lineRight.visibility = View.VISIBLE
        binding.lineRight.setBackgroundColor(R.color.btn_gray_light.getColorByIdWithContext(context))

        // 默认设置Tab 为非选中模式
        binding.point.background = ContextCompat.getDrawable(context, com.gh.gamecenter.R.drawable.ic_home_game_test_v2_time_point_dot)
        // Unchecked and disabled states pick the unselected colour from the checkable selector set
        // below.
        binding.point.isEnabled = false

        binding.timePoint.isChecked = false

        // 默认设置为12sp, 非粗体
        binding.timePoint.textSize = 12f
        binding.timePoint.paint.isFakeBoldText = false

        // 设置默认的颜色
        val color = context.resources.getColorStateList(com.gh.gamecenter.R.color.colors_checkable_color_selector)
        binding.timePoint.setTextColor(color)

        // 还原leftMargin
        binding.root.updateLayoutParams {
            if (this is ViewGroup.MarginLayoutParams) {
                this.leftMargin = 0.0f.dpToPx()
            }
        }
    }
}
