/*
 * Shows a horizontal row of single-choice text filters and reports the user's choice through a
 * callback. setFilters must run first: it stores the selection, falling back to the first entry,
 * and keeps the listener. It also installs a horizontal layout manager, the adapter and a spacing
 * decoration. Each row decides whether it is checked by comparing its text with the view's
 * selectedFilter. Clicks and setFilter both change that field and rebind every row, but only
 * clicks call the listener.
 */
package com.gh.gamecenter.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.dpToPxFloat
import com.gh.gamecenter.common.utils.getColorWithContext
import com.gh.gamecenter.common.utils.layoutInflaterOf
import com.gh.common.util.DisplayUtils
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.databinding.ItemLineAxisFilterBinding
import com.gh.gamecenter.common.databinding.ViewLineAxisFilterBinding
import padding.VideoPlaybackHelper

class LineAxisFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: ViewLineAxisFilterBinding? = null

    private var selectedFilter: String = ""
    private var filterListener: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_line_axis_filter, this, true)
            .apply {
                binding = ViewLineAxisFilterBinding.bind(this)
            }
    }

    fun setFilters(
        filterList: ArrayList<String>,
        selectedFilter: String?,
        filterListener: ((String) -> Unit)?
    ) {
        // An empty list returns before anything is stored, so the earlier selection, listener and
        // adapter stay in place.
        if (filterList.isEmpty()) return
        // A null selection picks the first entry; a non-null value that matches no entry leaves
        // every row unchecked.
        this.selectedFilter = selectedFilter ?: filterList[0]
        this.filterListener = filterListener

        binding?.list?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = FilterAdapter(filterList)

            // 将除去各项宽度后的剩余宽度平均分配为间距
            val totalWidth = 56f.dpToPxFloat() * filterList.size
            val freeWidth = DisplayUtils.getScreenWidth() - totalWidth

            addItemDecoration(
                VideoPlaybackHelper.Builder(context)
                    .setSpacing(freeWidth / (filterList.size + 1))
                    .setColor(R.color.click.getColorWithContext(context))
                    .build()
            )
        }
    }

    fun resetAdapter() {
        // Clears cached row views from the pool, then reports every current item, from 0 to
        // itemCount, as removed.
        binding?.list?.recycledViewPool?.clear()
        binding?.list?.adapter?.notifyItemRangeRemoved(0, binding?.list?.adapter?.itemCount!!)
    }

    fun setFilter(filter: String) {
        // A repeated value returns without rebinding; unlike a click, this path never calls
        // filterListener.
        if (selectedFilter == filter) return
        selectedFilter = filter
        binding?.list?.adapter?.notifyDataSetChanged()
    }

    /**
     * Inner, so rows read and write the enclosing view's selectedFilter; matching is by string
     * equality, so duplicate labels are checked together.
     */
    private inner class FilterAdapter(private val filterList: ArrayList<String>) : RecyclerView.Adapter<FilterViewHolder>() {

        override fun getItemCount() = filterList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FilterViewHolder(ItemLineAxisFilterBinding.inflate(parent.layoutInflaterOf(), parent, false))

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            val filterText = filterList[position]
            val binding = holder.binding

            binding.label.setText(filterText)
            binding.label.setTextColor(ContextCompat.getColorStateList(context, R.color.ui_strong_t))
            binding.root.isChecked = selectedFilter == filterText

            val params = binding.checkIcon.layoutParams as ViewGroup.MarginLayoutParams
            // The check icon sits 1dp above the bottom when its row is selected and 4dp above it
            // otherwise.
            params.setMargins(0, 0, 0, if (selectedFilter == filterText) 1f.dpToPxFloat() else 4f.dpToPxFloat())
            binding.checkIcon.layoutParams = params

            binding.root.setOnClickListener {
                // Repeat clicks are ignored; a new choice is stored, passed to the listener, then
                // all rows rebind so the previous row loses its check.
                if (selectedFilter == filterText) return@setOnClickListener
                selectedFilter = filterText
                filterListener?.invoke(selectedFilter)
                notifyDataSetChanged()
            }
        }
    }

    private class FilterViewHolder(var binding: ItemLineAxisFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
