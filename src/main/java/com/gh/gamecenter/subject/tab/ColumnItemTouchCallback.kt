/*
 * Lets the user long-press and drag items of the fragment's followAdapterOf list in any direction,
 * with swiping turned off. Each move swaps two entries in a copy of the list and submits it, and a
 * pending flag refuses further moves until that diff is committed or the drag ends.
 */
package com.gh.gamecenter.subject.tab

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class ColumnItemTouchCallback(private val fragment: SubjectTabFragment) : ItemTouchHelper.Callback() {
    /**
     * True from a submitted swap until the submitList commit callback or clearView resets it.
     */
    private var diffPending = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        diffPending = false
    }
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP + ItemTouchHelper.DOWN + ItemTouchHelper.START + ItemTouchHelper.END, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (diffPending) return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false

        // currentList cannot be modified, and a new list instance is needed for the adapter to
        // diff against.
        val list = fragment.followAdapterOf.currentList.toMutableList()
        Collections.swap(list, from, to)
        diffPending = true
        fragment.followAdapterOf.submitList(list) { diffPending = false }

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
