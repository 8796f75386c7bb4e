/*
 * Styles one timeline node. bind first resets every view to the unselected look, then layers the
 * edge and selection changes on top, so a recycled holder keeps nothing from its last row. The
 * first node hides its left line and gets a 16dp left margin. The last node hides its right line.
 * The selected node enables the dot, checks the text, and enlarges and bolds it.
 */
package home.testv2

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemHomeGameTestV2TimePointBinding

/**
 * 时间点简单的ViewHolder
 */
class TimePointViewHolder(val binding: ItemHomeGameTestV2TimePointBinding) : ItemViewHolder<Any>(binding.root) {

    fun bind(data: String, isFirst: Boolean, isLast: Boolean, isSelected: Boolean) {
        // 设置显示文本
        binding.timePoint.text = data

        // 重置到默认状态
        applyDefaultStyle()

        // 处理首项和末项
        if (isFirst) hideLeftLine()
        if (isLast) hideRightLine()

        // 应用选中样式
        if (isSelected) setSelectedStyle()
    }

    /**
     * Setting the margin back to 0 here is what removes the first-node margin when this holder is
     * reused for a later row.
     */
    private fun applyDefaultStyle() {
        val context = binding.root.context
        binding.lineLeft.visibility = View.VISIBLE
        binding.lineLeft.setBackgroundColor(getColorWithContext(R.color.btn_gray_light, context))
        binding.lineRight.visibility = View.VISIBLE
        binding.lineRight.setBackgroundColor(getColorWithContext(R.color.btn_gray_light, context))
        binding.point.isEnabled = false
        binding.point.background =
            ContextCompat.getDrawable(context, R.drawable.ic_home_game_test_v2_time_point_dot)
        binding.timePoint.isChecked = false
        binding.timePoint.textSize = 12f
        binding.timePoint.paint.isFakeBoldText = false
        binding.timePoint.setTextColor(context.resources.getColorStateList(R.color.line_axis_text_selector))

        // 重置边距到默认状态
        binding.root.updateLayoutParams {
            (this as? ViewGroup.MarginLayoutParams)?.leftMargin = 0f.dpToPxFloat()
        }
    }

    private fun hideLeftLine() {
        // INVISIBLE keeps the line's layout space, so the node's width does not change when the
        // line is hidden.
        binding.lineLeft.visibility = View.INVISIBLE

        // 为首个节点添加左边距
        binding.root.updateLayoutParams {
            (this as? ViewGroup.MarginLayoutParams)?.leftMargin = 16f.dpToPxFloat()
        }
    }

    private fun hideRightLine() {
        binding.lineRight.visibility = View.INVISIBLE
    }

    private fun setSelectedStyle() {
        // Only state flags and text size change here. The text color comes from the color selector
        // set in applyDefaultStyle, which reacts to the checked state.
        binding.point.isEnabled = true
        binding.timePoint.isChecked = true
        binding.timePoint.textSize = 16f
        binding.timePoint.paint.isFakeBoldText = true
    }

}
