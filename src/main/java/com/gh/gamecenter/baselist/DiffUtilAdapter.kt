/*
 * Keeps a RecyclerView adapter's items in step with new lists, using DiffUtil when the new list is
 * at least as long as the current one. Each updateList call takes a generation number. The diff
 * runs on ListExecutor's single worker thread, and its result is applied on the main executor only
 * if no later call has happened since. Subclasses can override the two comparison hooks, which
 * default to equality.
 */
package com.gh.gamecenter.baselist

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter

abstract class DiffUtilAdapter<DataType>(context: Context): BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    protected var items = ArrayList<DataType>()

    private var updateGeneration = 0

    fun updateList(list: List<DataType>?) {
        // Every call bumps the counter, including the empty and shorter-list paths, so a diff
        // still in flight from an earlier call is dropped when it posts back.
        val generation = ++updateGeneration
        if (list.isNullOrEmpty()) {
            this.items.clear()
            notifyDataSetChanged()
            return
        }

        // Copying the caller's list keeps later changes to that list out of what is diffed and
        // stored.
        val newItems = ArrayList(list)

        // A shorter list replaces the old one without diffing
        if (this.items.size > list.size) {
            // For example, 5 current items and a 3-item list take this path, while a 3-to-5 update
            // goes through the diff.
            this.items = newItems
            notifyDataSetChanged()
            return
        }

        // The diff is computed off the main thread and applied back on it
        val oldItems = ArrayList(this.items)
        ListExecutor.workerExecutor.execute {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldItems.size

                override fun getNewListSize() = newItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = when {
                    // oldItems is a snapshot taken on the main thread before the diff started;
                    // out-of-range positions count as different.
                    oldItemPosition >= oldItems.size -> false
                    newItemPosition >= newItems.size -> false
                    else -> this@DiffUtilAdapter.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = when {
                    oldItemPosition >= oldItems.size -> false
                    newItemPosition >= newItems.size -> false
                    else -> this@DiffUtilAdapter.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
                }
            })

            ListExecutor.mainExecutor.execute {
                // A newer updateList call has superseded this diff, and applying it would
                // overwrite newer items.
                if (generation != updateGeneration) return@execute
                // Items are swapped before dispatching, so the adapter already reports the new
                // list when RecyclerView handles the updates.
                items = newItems
                result?.dispatchUpdatesTo(this)
                    ?: notifyDataSetChanged()
            }
        }

    }

    /**
     * The default identity test is equality; an override lets DiffUtil match changed entries as
     * the same item.
     */
    protected open fun areItemsTheSame(oldItem: DataType, newItem: DataType): Boolean {
        return oldItem == newItem
    }

    protected open fun areContentsTheSame(oldItem: DataType, newItem: DataType): Boolean {
        return oldItem == newItem
    }
}
