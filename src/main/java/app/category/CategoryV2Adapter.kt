/*
 * Shows the category sidebar as a list with one row per sidebar entry. The single row at
 * selectedIndex is highlighted with an indicator, bold primary-colored text and a surface
 * background, while other rows use tertiary text on the background color. A tap on an unselected
 * row reports to the view model through trackSidebarExposure and updateSidebarPosition. The
 * highlight itself moves only when setSelectedIndex is called, which records the new index and
 * passes both the old and the new index to v.
 */
package app.category

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.crash.ItemViewHolder
import app.tracking.getColorWithContext
import app.tracking.goneIf
import app.tracking.layoutInflaterOf
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.category2.CategoryV2ViewModel
import com.gh.gamecenter.databinding.CategoryV2ItemBinding
import com.gh.gamecenter.entity.SidebarsEntity

class CategoryV2Adapter(
    context: Context,
    private val viewModel: CategoryV2ViewModel,
    private val sidebars: List<SidebarsEntity.SidebarEntity>
) : BaseRecyclerAdapter<CategoryV2Adapter.CategoryV2ViewHolder>(context) {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex picks another; the value
     * is never checked against sidebars.size.
     */
    private var selectedIndex = 0

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(position: Int) {
        // Returning on an unchanged index skips both v calls, so setting the current index again
        // does nothing.
        if (selectedIndex == position) return

        val oldSelectedIndex = selectedIndex
        selectedIndex = position

        v(oldSelectedIndex)
        v(position)
    }

    override fun getItemCount(): Int {
        return sidebars.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryV2ViewHolder {
        // inflate through the binding's static inflate(LayoutInflater, ViewGroup, boolean)
        val binding = CategoryV2ItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflaterOf(parent), parent, false) as CategoryV2ItemBinding
        return CategoryV2ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryV2ViewHolder, position: Int) {
        val binding = holder.binding
        val sidebar = sidebars[position]

        binding.nameTv.text = sidebar.name
        // The recommend tag is hidden unless the entry is marked recommended.
        binding.recommendTag.goneIf(!sidebar.recommended)

        val context = mContext
        // Both branches set the indicator, text color, typeface and background, so a recycled row
        // that was selected before is fully restyled when bound to another position.
        if (position == selectedIndex) {
            binding.selectedIndicator.visibility = View.VISIBLE
            binding.nameTv.setTextColor(R.color.text_primary.getColorWithContext(context))
            binding.nameTv.setTypeface(null, Typeface.BOLD)
            binding.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(context))
        } else {
            binding.selectedIndicator.visibility = View.GONE
            binding.nameTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))
            binding.nameTv.setTypeface(null, Typeface.NORMAL)
            binding.root.setBackgroundColor(R.color.ui_background.getColorWithContext(context))
        }

        // The listener captures the position given at bind time, and a tap on the row that is
        // already selected is ignored.
        binding.root.setOnClickListener {
            if (position != selectedIndex) {
                viewModel.trackSidebarExposure()
                viewModel.updateSidebarPosition(position)
            }
        }
    }

    class CategoryV2ViewHolder(val binding: CategoryV2ItemBinding) :
        ItemViewHolder<Any>(binding.root)
}
