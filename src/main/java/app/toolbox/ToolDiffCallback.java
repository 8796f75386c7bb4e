/*
 * Supplies DiffUtil with the old and new tool lists for ToolAdapter.setItems. The old side is read
 * from the adapter's items on every call rather than snapshotted. Identity and content are both
 * decided by equals on the two entries.
 */
package app.toolbox;

import androidx.recyclerview.widget.DiffUtil;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.entity.ToolBoxEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ToolDiffCallback extends DiffUtil.Callback {
    public final ToolAdapter adapter;
    public final List<ToolBoxEntity> newList;

    public ToolDiffCallback(ToolAdapter adapter, List<ToolBoxEntity> newList) {

        this.adapter = adapter;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // The size is read from the adapter's current list each time DiffUtil asks. setItems swaps
        // that list only after the diff finishes.
        return ToolAdapter.itemsOf(adapter).size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Entries count as the same only when equal, so a changed tool is treated as removed and
        // inserted rather than updated in place.
        return Intrinsics.areEqual(ExtensionsKt.getOrNull(ToolAdapter.itemsOf(adapter), oldItemPosition),
                ExtensionsKt.getOrNull(newList, newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);

    }
}
