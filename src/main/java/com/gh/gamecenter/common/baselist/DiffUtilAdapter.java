/*
 * Holds a RecyclerView adapter's data and updates it with DiffUtil off the main thread. submitList
 * snapshots the current and new lists, records the new copy as pendingData and hands both to a
 * light IO executor. calculateDiff runs DiffUtil there, comparing through the overridable
 * isItemSame and isContentSame, then posts to the main executor. There dispatchDiffResult swaps in
 * the new list and dispatches changes only if that copy is still the pending one. A null or empty
 * submission clears the data at once with a full refresh.
 */
package com.gh.gamecenter.common.baselist;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import core.AppExecutors;

import app.bridge2.ChannelInfo;

import com.therouter.TheRouter;

import toast.ToastUtils;

/**
 * 使用DiffUtil的Adapter
 * 子类重写 isItemSame / isContentSame 即可自定义数据是否变化的比较
 */
public abstract class DiffUtilAdapter<DataType> extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    @NonNull
    public ArrayList<DataType> data = new ArrayList<>();

    // The list of the latest submission; results of older submissions are dropped.
    @Nullable
    private ArrayList<DataType> pendingData;

    public DiffUtilAdapter(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("StaticFieldLeak")
    public final void submitList(@Nullable List<? extends DataType> submitData) {
        // Null or empty input skips diffing; clearing pendingData also causes any diff still
        // running for an earlier list to be discarded when it returns.
        if (submitData == null || submitData.isEmpty()) {
            this.pendingData = null;
            this.data.clear();
            notifyDataSetChanged();
            return;
        }

        // Both lists are copied so the background diff reads fixed snapshots even if data or the
        // caller's list change meanwhile.
        final ArrayList<DataType> originData = new ArrayList<>(this.data);
        final ArrayList<DataType> updateDataCopy = new ArrayList<>(submitData);
        this.pendingData = updateDataCopy;
        try {
            // 在后台线程计算差异，再切回主线程更新数据
            AppExecutors.lightWeightIoExecutor().execute(() -> calculateDiff(originData, updateDataCopy, this));
        } catch (IndexOutOfBoundsException e) {
            ChannelInfo followManager = TheRouter.get(ChannelInfo.class);
            if (Objects.equals(followManager != null ? followManager.getChannel() : null, "GH_TEST3")) {
                ToastUtils.showToast("DiffUtilAdapter 遇到数组越界异常，请检查");
            }
            // If scheduling the diff throws, the new list is applied directly with a full refresh
            // instead of a diff.
            this.data = updateDataCopy;
            notifyDataSetChanged();
        }
    }

    private static void calculateDiff(final ArrayList<?> originData, final ArrayList<?> updateDataCopy, final DiffUtilAdapter adapter) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return originData.size();
            }

            @Override
            public int getNewListSize() {
                return updateDataCopy.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldData = ExtensionsKt.getListItemSafely(originData, oldItemPosition);
                Object updateData = ExtensionsKt.getListItemSafely(updateDataCopy, newItemPosition);

                return adapter.isItemSame(oldData, updateData);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldData = ExtensionsKt.getListItemSafely(originData, oldItemPosition);
                Object updateData = ExtensionsKt.getListItemSafely(updateDataCopy, newItemPosition);

                return adapter.isContentSame(oldData, updateData);
            }
        });

        AppExecutors.mainExecutor().execute(() -> dispatchDiffResult(adapter, updateDataCopy, diffResult));
    }

    private static void dispatchDiffResult(DiffUtilAdapter adapter, ArrayList<?> updateDataCopy, DiffUtil.DiffResult diffResult) {
        // Identity check: if submitList ran again, or cleared, after this diff started,
        // pendingData no longer points to this copy and the result is dropped; e.g. submit A then
        // B, A's result arrives with pendingData == B and is ignored.
        if (adapter.pendingData != updateDataCopy) {
            return;
        }
        // The new list must be in place before dispatching, because the notifications make
        // RecyclerView read item counts and bind rows from data.
        adapter.setData(updateDataCopy);
        diffResult.dispatchUpdatesTo(adapter);
    }

    /**
     * Default compares with equals, so items match only when equal; overriding with an id
     * comparison lets DiffUtil report a content change instead of a removal plus an insertion.
     */
    public boolean isItemSame(@Nullable DataType oldItem, @Nullable DataType newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public boolean isContentSame(@Nullable DataType oldItem, @Nullable DataType newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @NonNull
    public final ArrayList<DataType> getData() {
        return this.data;
    }

    public final void setData(@NonNull ArrayList<DataType> data) {
        this.data = data;
    }
}
