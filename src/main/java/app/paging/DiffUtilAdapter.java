/*
 * Applies a new item list to a RecyclerView adapter by computing a DiffUtil diff off the main
 * thread and then dispatching the change notifications. updateData snapshots the current and new
 * lists and marks the new snapshot as pendingData. It then runs computeDiff on the comparator
 * executor, which hands the result to the task pool for dispatchDiffResult. A result is applied
 * only if its snapshot is still pendingData, so only the latest submission lands. Both equality
 * hooks default to null-safe equals.
 */
package app.paging;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import com.therouter.TheRouter;

import app.bridge2.ChannelInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ToastUtils2;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiffUtilAdapter<DataType> extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    @NotNull
    public ArrayList<DataType> data;

    // The list of the latest submitted update; results for older submissions are dropped.
    @Nullable
    private volatile ArrayList<DataType> pendingData;

    @NotNull
    public final ArrayList<DataType> getData() {
        return this.data;
    }

    public final void setData(@NotNull ArrayList<DataType> arrayList) {
        this.data = arrayList;
    }

    public DiffUtilAdapter(@NotNull Context context) {
        super(context);

        this.data = new ArrayList<>();
    }

    public boolean areItemsTheSame(@Nullable DataType oldItem, @Nullable DataType newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areContentsTheSame(@Nullable DataType oldItem, @Nullable DataType newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateData(@Nullable List<? extends DataType> updateData) {
        // Null or empty input clears at once and drops pendingData, so a diff still running for an
        // earlier submission is discarded.
        if (updateData == null || updateData.isEmpty()) {
            this.pendingData = null;
            this.data.clear();
            notifyDataSetChanged();
            return;
        }
        // The snapshots let the comparator thread read lists that later edits to data or to the
        // caller's list cannot change.
        final ArrayList originCopy = new ArrayList(this.data);
        final ArrayList updateCopy = new ArrayList(updateData);
        this.pendingData = updateCopy;

        try {
            ListExecutors.getComparatorExecutor().execute(() -> {
                computeDiff(originCopy, updateCopy, this);
            });
        } catch (IndexOutOfBoundsException e) {
            ChannelInfo channelBridge = TheRouter.get(ChannelInfo.class);
            if (Intrinsics.areEqual(channelBridge != null ? channelBridge.getChannel() : null, "GH_TEST3")) {
                ToastUtils2.show("DiffUtilAdapter 遇到数组越界异常，请检查");
            }
            this.data = updateCopy;
            notifyDataSetChanged();
        }
    }

    // 在后台线程计算差异，再回到任务线程分发结果
    public static final void computeDiff(ArrayList originData, ArrayList updateDataCopy, DiffUtilAdapter adapter) {
        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new DiffCallback(originData, updateDataCopy, adapter));

        ListExecutors.getTaskPool().execute(() -> {
            dispatchDiffResult(adapter, updateDataCopy, diffResult);
        });
    }

    public static final void dispatchDiffResult(DiffUtilAdapter adapter, ArrayList updateDataCopy, DiffUtil.DiffResult diffResult) {
        // Reference check, not equals: submit A then B, and A's result arriving after B was
        // recorded is dropped.
        if (adapter.pendingData != updateDataCopy) {
            return;
        }
        // data is swapped before dispatch, so the item counts the adapter reports match the
        // changes being notified.
        adapter.data = updateDataCopy;
        diffResult.dispatchUpdatesTo(adapter);
    }
}
