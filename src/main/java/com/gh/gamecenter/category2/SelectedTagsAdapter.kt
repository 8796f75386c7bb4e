/*
 * Shows the chosen category tags as a list of clickable chips, each showing its category name
 * (empty when null), and hands the tapped row's SelectedTags to the click callback. Whole lists
 * are submitted through ListAdapter, which compares old and new rows with ItemDiffCallback and
 * then binds only the rows that changed.
 */
package com.gh.gamecenter.category2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.RecyclerCategorySelectedTagBinding

/**
 * The callback receives the exact item that was bound to the tapped row, captured when the row was
 * bound.
 */
class SelectedTagsAdapter(val click: (CategoryV2ViewModel.SelectedTags) -> Unit) : ListAdapter<CategoryV2ViewModel.SelectedTags, SelectedTagsAdapter.SelectedTagViewHolder>(ItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedTagViewHolder {
        return SelectedTagViewHolder(RecyclerCategorySelectedTagBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: SelectedTagViewHolder, position: Int) {
        val item = getItem(position)
        // The binding's root view is used directly as the text view, so the name is set on it
        // without looking up a child view.
        holder.binding.root.setText(item.category.name.orEmpty())
        holder.itemView.setOnClickListener { click(item) }
    }

    class SelectedTagViewHolder(val binding: RecyclerCategorySelectedTagBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemDiffCallback : DiffUtil.ItemCallback<CategoryV2ViewModel.SelectedTags>() {
        override fun areItemsTheSame(oldItem: CategoryV2ViewModel.SelectedTags,
                                     newItem: CategoryV2ViewModel.SelectedTags): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CategoryV2ViewModel.SelectedTags,
                                        newItem: CategoryV2ViewModel.SelectedTags): Boolean {
            return oldItem.category.id == newItem.category.id
        }

    }
}
