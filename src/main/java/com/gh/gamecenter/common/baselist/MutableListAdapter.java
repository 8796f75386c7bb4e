package com.gh.gamecenter.common.baselist;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class MutableListAdapter<DataType> extends ListAdapter<DataType> {
    public MutableListAdapter(@NotNull Context mContext) {
        super(mContext);
    }

    /**
     * Accepts a list of a subtype, and the same list object goes to setListData.
     */
    public final void submitList(@NotNull List<? extends DataType> dataList) {
        setListData((List<DataType>) dataList);
    }
}
