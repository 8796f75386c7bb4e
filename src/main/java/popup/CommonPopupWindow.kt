/*
 * Base for small popup menus: a subclass supplies its rows through getOptions, and populate turns
 * each into an inflated text row inside the shared container. populate also makes the window
 * focusable and fixes the container width at 128dp, so it is the step that builds the menu after
 * construction. A tap on any row goes through optionClick, which dismisses the window before
 * running that row's action.
 */
package popup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.ui.widget.DrawablePopupWindow
import com.gh.gamecenter.common.databinding.LayoutPopupContainerBinding
import com.gh.gamecenter.databinding.LayoutPopupReserveReminderOptionItemBinding
import app.utils.DensityUtils

abstract class CommonPopupWindow(
    protected val binding: LayoutPopupContainerBinding
) : DrawablePopupWindow(
    binding.root,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    protected val inflater: LayoutInflater = LayoutInflater.from(binding.root.context)

    abstract fun getOptions(): List<ViewData>
    fun populate() {
        isFocusable = true
        binding.container.updateLayoutParams {
            width = DensityUtils.dip2px(128F)
        }
        // Rows are added in the order getOptions returns them.
        for ((textId, click) in getOptions()) {
            addOption(textId, click)
        }
    }

    data class ViewData(
        val textResId: Int,
        val click: () -> Unit,
    )

    fun addOption(textId: Int, click: () -> Unit): TextView {
        val optionBinding = LayoutPopupReserveReminderOptionItemBinding.inflate(
            inflater, binding.container, false
        )
        optionBinding.rootTextView.setText(textId)
        binding.container.addView(optionBinding.root)
        optionBinding.root.setOnClickListener {
            optionClick(click)
        }
        return optionBinding.root
    }

    /**
     * Dismissing first means the action runs with the menu already closed.
     */
    private fun optionClick(click: () -> Unit) {
        dismiss()
        click()
    }

}
