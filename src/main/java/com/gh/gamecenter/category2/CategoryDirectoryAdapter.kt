/*
 * Shows top-level categories as rows, each with a title and a nested four-column grid of its
 * sub-categories filled by a SubCategoryAdapter. replaceData swaps the whole list.
 * refreshByParentId finds a row by id and sends a non-empty payload, so that row only re-notifies
 * its nested grid instead of rebinding.
 */
package com.gh.gamecenter.category2

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.CategoryDirectoryItemBinding
import com.gh.gamecenter.entity.CategoryEntity
import app.ui.widget.GridDividerItemDecoration
import app.tracking.layoutInflaterOf

class CategoryDirectoryAdapter(val listener: SearchCategoryPop.SearchCategoryPopListener) :
        RecyclerView.Adapter<CategoryDirectoryAdapter.CategoryDirectoryItemViewHolder>() {

    private val items = mutableListOf<CategoryEntity>()

    class CategoryDirectoryItemViewHolder(
            val listener: SearchCategoryPop.SearchCategoryPopListener,
            val binding: CategoryDirectoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // Created once per holder on first use, so a recycled holder keeps feeding the same nested
        // adapter.
        private val adapter: SubCategoryAdapter by lazy {
            SubCategoryAdapter(listener)
        }

        fun refreshAllItems() {
            // The empty-string payload is non-empty as a payload list, so the nested adapter takes
            // its own partial-bind path for every current item.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, "")
        }

        fun onBind(position: Int, item: CategoryEntity) {


            val context = binding.root.context
            binding.titleTv.text = item.name
            // Setup runs only on a holder's first bind; adding the divider decoration on each
            // rebind would stack its spacing.
            if (binding.recyclerView.adapter == null) {
                // Non-scrolling grid; the outer list handles scrolling
                binding.recyclerView.layoutManager = object: GridLayoutManager(context, 4) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                binding.recyclerView.adapter = adapter
                binding.recyclerView.addItemDecoration(GridDividerItemDecoration(context, 8, 8, R.color.transparent))
            }
            adapter.setItem(position, item)
        }
    }

    fun refreshByParentId(parentId: String) {
        // Gives -1 when no row has this id; with duplicate ids only the first row is refreshed.
        val position = items.indexOfFirst { it.id == parentId }
        if (position != -1) {
            notifyItemChanged(position, "")
        }
    }

    override fun onBindViewHolder(holder: CategoryDirectoryItemViewHolder, position: Int) {
        val currentItem = items[position]
        holder.onBind(position, currentItem)
    }

    override fun onBindViewHolder(holder: CategoryDirectoryItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, the base implementation falls through to the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial update: only refresh the nested sub-category items
            holder.refreshAllItems()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryDirectoryItemViewHolder {
        return CategoryDirectoryItemViewHolder(listener, CategoryDirectoryItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(newData: List<CategoryEntity>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
