/*
 * Adapts two list snapshots to DiffUtil, handing both the identity and the content comparison of
 * each position pair to the owning DiffFragmentStateAdapter.
 */
package app.fragments;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DiffCallback extends DiffUtil.Callback {

    /**
     * The raw ArrayList types mean elements reach the adapter as Object. The lists are only read
     * here.
     */
    public final ArrayList oldList;
    public final ArrayList newList;
    public final DiffFragmentStateAdapter adapter;

    public DiffCallback(ArrayList oldList, ArrayList newList, DiffFragmentStateAdapter adapter) {
        this.oldList = oldList;
        this.newList = newList;
        this.adapter = adapter;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // getOrNull yields null for an out-of-range position, so isContentSame and isItemSame must
        // accept null.
        Object oldItem = CollectionsKt.getOrNull(oldList, oldPosition);
        Object newItem = CollectionsKt.getOrNull(newList, newPosition);
        return adapter.isContentSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = CollectionsKt.getOrNull(oldList, oldPosition);
        Object newItem = CollectionsKt.getOrNull(newList, newPosition);
        return adapter.isItemSame(oldItem, newItem);
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
