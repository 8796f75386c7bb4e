/*
 * Adapts two list snapshots to DiffUtil.Callback so DiffUtil.calculateDiff can compare them. List
 * sizes come straight from the two lists, and both item comparisons are delegated to the owning
 * DiffUtilAdapter's areItemsTheSame and areContentsTheSame hooks.
 */
package app.paging;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import app.tracking.ExtensionsKt;

public final class DiffCallback<DataType> extends DiffUtil.Callback {
    public final DiffUtilAdapter<DataType> adapter;

    public final ArrayList<DataType> originData;

    public final ArrayList<DataType> updateData;

    public DiffCallback(ArrayList<DataType> originData,
            ArrayList<DataType> updateData, DiffUtilAdapter<DataType> adapter) {
        this.originData = originData;
        this.updateData = updateData;
        this.adapter = adapter;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items are fetched through getOrNull and passed to the adapter hook, which takes nullable
        // arguments.
        DataType oldItem = ExtensionsKt.getOrNull(this.originData, oldItemPosition);
        DataType newItem = ExtensionsKt.getOrNull(this.updateData, newItemPosition);
        return this.adapter.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DataType oldItem = ExtensionsKt.getOrNull(this.originData, oldItemPosition);
        DataType newItem = ExtensionsKt.getOrNull(this.updateData, newItemPosition);
        return this.adapter.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public int getNewListSize() {
        return this.updateData.size();
    }

    @Override
    public int getOldListSize() {
        return this.originData.size();
    }
}
