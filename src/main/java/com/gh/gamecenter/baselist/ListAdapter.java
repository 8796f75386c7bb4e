/*
 * Keeps a RecyclerView adapter's item list and load flags in step with data that callers push in.
 * updateList either swaps the list and refreshes everything at once, or snapshots the old list,
 * diffs it against the new one on ListExecutor's worker executor and applies the result on its
 * main executor. An integer version is bumped by every updateList call and by the INIT status, so
 * only the newest pending diff can land and a slow diff of old data never overwrites newer
 * contents. setLoadStatus maps a LoadStatus onto three boolean flags that subclasses read, mostly
 * to drive a footer row.
 */
package com.gh.gamecenter.baselist;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<DataType> extends BaseRecyclerAdapter {

    protected List<DataType> dataList = new ArrayList<>();
    /**
     * Generation counter: each diff captures it, and the main executor compares it again before
     * applying, so any later updateList or INIT status makes older diffs drop their result.
     */
    private int listVersion;
    /**
     * setLoadStatus sets at most one of these three flags: LIST_LOADED clears all of them, and
     * statuses its switch does not list leave them as they were.
     */
    protected boolean isLoading;
    protected boolean isLoadOver;
    protected boolean isLoadFailed;

    public ListAdapter(Context context) {
        super(context);
    }

    protected void updateList(final List<DataType> newList) {
        // Bumped before choosing a branch, so even the synchronous null and shrink paths below
        // invalidate a diff still running for an earlier call.
        final int version = ++listVersion;
        if (newList == null) {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        if (dataList != null && dataList.size() > newList.size()) {
            // 新数据比当前数据少时直接整体刷新
            dataList = new ArrayList<>(newList);
            notifyDataSetChanged();
            return;
        }
        // 在后台计算差异，再回到主线程应用
        final List<DataType> oldList = dataList == null ? new ArrayList<>() : new ArrayList<>(dataList);
        ListExecutor.getWorkerExecutor().execute(() -> diffAndDispatch(oldList, newList, version));
    }

    /**
     * Compares oldList, a snapshot of dataList, with newList. Positions past the end of either list
     * compare as false. The result is applied on the main executor unless the list changed since.
     */
    private void diffAndDispatch(List<DataType> oldList, List<DataType> newList, int version) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                if (oldItemPosition >= oldList.size()) {
                    return false;
                }
                if (newItemPosition >= newList.size()) {
                    return false;
                }
                final DataType oldItem = ExtensionsKt.safelyGet(oldList, oldItemPosition);
                final DataType newItem = ExtensionsKt.safelyGet(newList, newItemPosition);
                return ListAdapter.this.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                if (oldItemPosition >= oldList.size()) {
                    return false;
                }
                if (newItemPosition >= newList.size()) {
                    return false;
                }
                final DataType oldItem = ExtensionsKt.safelyGet(oldList, oldItemPosition);
                final DataType newItem = ExtensionsKt.safelyGet(newList, newItemPosition);
                return ListAdapter.this.areContentsTheSame(oldItem, newItem);
            }
        });
        // If version no longer matches, a newer updateList or an INIT status has already replaced
        // or cleared dataList, so this result is discarded instead of being dispatched on top of
        // it.
        ListExecutor.getMainExecutor().execute(() -> {
            if (version == listVersion) {
                applyDiff(newList, result);
            }
        });
    }

    /**
     * Both defaults compare references, so two equal but distinct objects show up as a removal
     * plus an insertion; subclasses override them to match by key and by content.
     */
    protected boolean areItemsTheSame(DataType oldItem, DataType newItem) {
        return oldItem == newItem;
    }

    protected boolean areContentsTheSame(DataType oldItem, DataType newItem) {
        return oldItem == newItem;
    }

    private void applyDiff(List<DataType> newList, DiffUtil.DiffResult result) {
        dataList = new ArrayList<>(newList);
        result.dispatchUpdatesTo(this);
    }

    public boolean isLoadFailed() {
        return isLoadFailed;
    }

    public void setLoadStatus(LoadStatus loadStatus) {
        switch (loadStatus) {
            case LIST_LOADING:
                isLoadFailed = false;
                isLoadOver = false;
                isLoading = true;
                break;
            case LIST_LOADED:
                isLoadFailed = false;
                isLoadOver = false;
                isLoading = false;
                break;
            case LIST_OVER:
                isLoadOver = true;
                isLoadFailed = false;
                isLoading = false;
                break;
            case LIST_FAILED:
                isLoadOver = false;
                isLoadFailed = true;
                isLoading = false;
                break;
            case INIT_OVER:
                isLoadOver = true;
                isLoadFailed = false;
                isLoading = false;
                break;
            case INIT:
                // INIT bumps the version to discard pending diffs, clears the list in place and
                // refreshes everything, so it returns before the footer update below.
                listVersion++;
                if (dataList != null) {
                    dataList.clear();
                }
                isLoadFailed = false;
                isLoadOver = false;
                isLoading = true;
                notifyDataSetChanged();
                return;
        }
        // Targets the last adapter position, e.g. item count 21 refreshes position 20; nothing is
        // refreshed while the adapter is empty or for LIST_LOADED.
        if (getItemCount() > 0 && loadStatus != LoadStatus.LIST_LOADED) {
            //更新footer
            this.notifyItemChanged(getItemCount() - 1);
        }
    }

    public List<DataType> getData() {
        return dataList;
    }
}
