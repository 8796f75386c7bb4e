/*
 * Supplies DiffUtil with the old and new block lists for BlockAdapter.setBlocks. The old list is
 * snapshotted when the callback is built, and setBlocks later compares that snapshot with the
 * adapter's current blocks to decide whether the diff still applies. Both identity and content are
 * decided by equals on the two entries.
 */
package app.toolbox;

import androidx.recyclerview.widget.DiffUtil;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.entity.ToolBoxBlockEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BlockDiffCallback extends DiffUtil.Callback {
    public final List<ToolBoxBlockEntity> newList;
    public final BlockAdapter adapter;
    /**
     * A copy taken in the constructor, which runs on the comparator executor in setBlocks, so
     * later changes to the adapter's list do not shift the old side during the diff.
     */
    public final List<ToolBoxBlockEntity> oldList;

    public BlockDiffCallback(BlockAdapter adapter, List<ToolBoxBlockEntity> newList) {

        this.adapter = adapter;
        this.newList = newList;
        this.oldList = new ArrayList<>(BlockAdapter.blocksOf(adapter));
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items are the same only when the two entries are equal, so any change to a block makes
        // DiffUtil treat it as a removal plus an insertion rather than an in-place update.
        return Intrinsics.areEqual(ExtensionsKt.getOrNull(oldList, oldItemPosition),
                ExtensionsKt.getOrNull(newList, newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);

    }
}
