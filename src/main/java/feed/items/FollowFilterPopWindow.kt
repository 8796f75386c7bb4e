/*
 * Shows a full-width dropdown of three follow-filter chips laid out in a flexbox, with the first
 * chip checked at start. Tapping a chip reports its index to the FilteredListener, moves the check
 * to that chip and closes the window. Tapping the background also closes it. Dark-mode styling is
 * set at construction and can be applied again with applyTheme.
 */
package feed.items

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.tracking.DarkModeManager
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setVisible
import com.gh.common.util.DisplayUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.LayoutForumActivityCategoryItemBinding
import com.gh.gamecenter.databinding.PopFollowFilterBinding
import com.google.android.flexbox.FlexboxLayout

class FollowFilterPopWindow(private val binding: PopFollowFilterBinding) : PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * A category's position here is the index passed to onFiltered: 0, 1 or 2.
     */
    private val categories = arrayListOf("全部", "关注的人", "关注的游戏")
    private var listener: FilteredListener? = null

    companion object {
        fun create(context: Context): FollowFilterPopWindow {
            val binding = PopFollowFilterBinding.inflate(LayoutInflater.from(context), null, false)
            return FollowFilterPopWindow(binding)
        }
    }

    init {
        // Outside-touchable and focusable let a tap outside or the back key dismiss the window.
        isOutsideTouchable = true
        isFocusable = true

        val params = binding.ivTopBackground.layoutParams as ViewGroup.MarginLayoutParams
        // The negative margin lifts the top image by 52dp plus the status bar height; at density 3
        // with a 72px status bar, that is −156 − 72 = −228px.
        params.topMargin = -dpToPxFloat(52f) - DisplayUtils.getStatusBarHeight(binding.root.context.resources)
        binding.ivTopBackground.layoutParams = params

        val inflater = LayoutInflater.from(binding.root.context)
        for ((index, value) in categories.withIndex()) {
            val item = LayoutForumActivityCategoryItemBinding.inflate(inflater)
            item.root.layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Each chip is 24dp tall with 8dp gaps above it and to its right.
                setMargins(0, dpToPxFloat(8f), dpToPxFloat(8f), 0)
                height = dpToPxFloat(24f)
            }
            item.textView.text = value
            // Only the first chip starts checked, and the listener is not called for this initial
            // state.
            item.textView.isChecked = (index == 0)
            item.root.setOnClickListener {
                selectCategory(index)
            }
            binding.fblFilter.addView(item.root)
        }

        binding.background.setOnClickListener {
            dismiss()
        }

        if (DarkModeManager.isSystemDarkMode(binding.root.context)) {
            binding.filterContainer.setBackgroundColor(
                getColorWithContext(R.color.ui_background, binding.root.context)
            )
            binding.ivTopBackground.setVisible(true)
        } else {
            binding.filterContainer.background = null
            binding.ivTopBackground.setVisible(false)
        }
    }

    fun applyTheme() {
        if (DarkModeManager.isSystemDarkMode(binding.root.context)) {
            binding.filterContainer.setBackgroundColor(
                getColorWithContext(R.color.ui_background, binding.root.context)
            )
            binding.ivTopBackground.setVisible(true)
        } else {
            binding.filterContainer.background = null
            binding.ivTopBackground.setVisible(false)
        }

        // 应用主题到过滤器项
        val context = binding.root.context
        // Only children that are CheckedTextView get the selector text colors and background;
        // other children are left unchanged.
        binding.fblFilter.children.forEach { child ->
            if (child is CheckedTextView) {
                val textColor: ColorStateList? = ContextCompat.getColorStateList(context, R.color.forum_category_selector)
                textColor?.let { child.setTextColor(it) }
                child.background = getDrawableWithContext(R.drawable.selector_bg_forum_activity_category, context)
            }
        }
    }

    fun setFilteredListener(listener: FilteredListener) {
        this.listener = listener
    }

    fun selectCategory(index: Int) {
        // The listener hears the index before the chips are updated and the window closes; without
        // a listener, the chips still update.
        listener?.onFiltered(index)
        binding.fblFilter.children.forEachIndexed { i, v ->
            (v as? CheckedTextView)?.isChecked = (i == index)
        }
        dismiss()
    }

    interface FilteredListener {
        fun onFiltered(index: Int)
    }
}
