/*
 * Supplies DiffUtil with the tool grid adapter's current tools and an incoming list. Unlike the
 * block callback it keeps no snapshot: the old side is read live from the adapter on every call.
 * The adapter's list must therefore stay the same while the background diff runs, or the old size
 * and the old items could disagree.
 */
package com.gh.gamecenter.toolbox;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import java.util.List;

public final class ToolBoxItemAdapter$setDataList$1$diffResult$1 extends DiffUtil.Callback {
    public final List<ToolBoxEntity> $dataList;
    public final ToolBoxItemAdapter this$0;

    public ToolBoxItemAdapter$setDataList$1$diffResult$1(ToolBoxItemAdapter toolBoxItemAdapter, List<ToolBoxEntity> list) {
        this.$dataList = list;
        this.this$0 = toolBoxItemAdapter;
    }

    @Override
    public int getOldListSize() {
        return ToolBoxItemAdapter.getDataList(this.this$0).size();
    }

    @Override
    public int getNewListSize() {
        return this.$dataList.size();
    }

    @Override
    public boolean areItemsTheSame(int i2, int i3) {
        // A single equals check serves for both identity and contents, so an edited tool is
        // reported as removed and reinserted rather than changed.
        return Intrinsics.areEqual(ExtensionsKt.getListItemSafely(ToolBoxItemAdapter.getDataList(this.this$0), i2), ExtensionsKt.getListItemSafely(this.$dataList, i3));
    }

    @Override
    public boolean areContentsTheSame(int i2, int i3) {
        return areItemsTheSame(i2, i3);
    }
}
