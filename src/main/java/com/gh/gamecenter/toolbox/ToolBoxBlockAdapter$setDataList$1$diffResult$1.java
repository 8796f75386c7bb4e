/*
 * Supplies DiffUtil with the block adapter's current category list and an incoming one, so that
 * only the rows that differ are animated. The constructor snapshots the adapter's list into its
 * own ArrayList. The old side of the comparison therefore stays fixed even if the adapter's list
 * is edited while the diff is being computed.
 */
package com.gh.gamecenter.toolbox;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.ToolBoxBlockEntity;

import java.util.ArrayList;
import java.util.List;

public final class ToolBoxBlockAdapter$setDataList$1$diffResult$1 extends DiffUtil.Callback {
    public final List<ToolBoxBlockEntity> $dataList;
    public final ToolBoxBlockAdapter this$0;
    public final List<ToolBoxBlockEntity> oldDataList;

    public ToolBoxBlockAdapter$setDataList$1$diffResult$1(ToolBoxBlockAdapter toolBoxBlockAdapter, List<ToolBoxBlockEntity> list) {
        this.$dataList = list;
        this.this$0 = toolBoxBlockAdapter;
        this.oldDataList = new ArrayList<>(ToolBoxBlockAdapter.getDataList(toolBoxBlockAdapter));
    }

    @Override
    public int getOldListSize() {
        // This reads a copy taken when the callback was created, so it gives the list as it stood
        // before the background task executes.
        return this.oldDataList.size();
    }

    @Override
    public int getNewListSize() {
        return this.$dataList.size();
    }

    @Override
    public boolean areItemsTheSame(int i2, int i3) {
        // Identity and contents use the same equals check, so a category whose fields changed
        // counts as a removal plus an insertion rather than an in-place change.
        return Intrinsics.areEqual(ExtensionsKt.getListItemSafely(this.oldDataList, i2), ExtensionsKt.getListItemSafely(this.$dataList, i3));
    }

    @Override
    public boolean areContentsTheSame(int i2, int i3) {
        return areItemsTheSame(i2, i3);
    }
}
