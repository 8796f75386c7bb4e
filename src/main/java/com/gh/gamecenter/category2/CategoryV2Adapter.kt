/*
 * Shows a list of sidebar entries, highlights one selected row and sends taps on other rows to the
 * view model. The adapter keeps the selected index itself. A click only calls the view model, and
 * the highlight moves only when setSelectedPosition runs, which rebinds the old and new rows.
 */
package com.gh.gamecenter.category2

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.CategoryV2ItemBinding
import com.gh.gamecenter.entity.SidebarsEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class CategoryV2Adapter(context: Context, private val mViewModel: CategoryV2ViewModel, private val mList: List<SidebarsEntity.SidebarEntity>) : BaseRecyclerAdapter<CategoryV2Adapter.CategoryV2ItemViewHolder>(context) {

    /**
     * Starts at 0, so the first row is highlighted before any selection is set.
     */
    private var selectedPosition = 0

    override fun getItemCount() = mList.size

    fun getSelectedPosition() = selectedPosition

    override fun onBindViewHolder(holder: CategoryV2ItemViewHolder, position: Int) {
        val binding = holder.binding
        val sidebar = mList[position]

        binding.title.text = sidebar.name
        binding.recommendTag.setViewGoneOrVisible(!sidebar.recommended)

        // Both branches set the indicator, text colour, typeface and background, so a recycled
        // view never keeps styling from its previous row.
        if (position == selectedPosition) {
            binding.selectedIndicator.visibility = View.VISIBLE
            binding.title.setTextColor(getColorByIdWithContext(2131100636, mContext))
            binding.title.setTypeface(null, Typeface.BOLD)
            binding.root.setBackgroundColor(getColorByIdWithContext(2131100687, mContext))
        } else {
            binding.selectedIndicator.visibility = View.GONE
            binding.title.setTextColor(getColorByIdWithContext(2131100642, mContext))
            binding.title.setTypeface(null, Typeface.NORMAL)
            binding.root.setBackgroundColor(getColorByIdWithContext(2131100675, mContext))
        }

        // The listener captures the position given at this bind, not the holder's current adapter
        // position.
        binding.root.setOnClickListener {
            // Tapping the row that is already selected does nothing, so neither tracking nor the
            // position update runs.
            if (position == selectedPosition) {
                return@setOnClickListener
            }
            mViewModel.trackSidebarExposure()
            mViewModel.updateSidebarPosition(position, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryV2ItemViewHolder {
        // The binding is created by looking up its static inflate method by name
        val binding = CategoryV2ItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.getLayoutInflater(), parent, false) as CategoryV2ItemBinding
        return CategoryV2ItemViewHolder(binding)
    }

    /**
     * If 0 is selected and 3 is passed, rows 0 and 3 are rebound. Passing 3 again returns early
     * without any notify.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) {
            return
        }
        val prePosition = selectedPosition
        selectedPosition = position

        notifyItemChanged(prePosition)
        notifyItemChanged(position)
    }

    class CategoryV2ItemViewHolder(val binding: CategoryV2ItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
