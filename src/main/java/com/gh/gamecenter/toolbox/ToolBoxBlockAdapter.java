/*
 * Shows tool box categories as rows, each holding a nested two-column grid of tools that starts
 * collapsed to four entries and can expand to the full list. setDataList either replaces the rows
 * at once or diffs them on a background executor and applies the result on the UI executor.
 * pendingDataList ensures that only the most recent request is applied. updateRecentUsed edits the
 * shown list in place to keep a 最近使用 category as the first row. Expand state is stored on each
 * ToolBoxBlockEntity, so it survives holder reuse and rebinding.
 */
package com.gh.gamecenter.toolbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ToolboxBlockItemBinding;
import com.gh.gamecenter.entity.ToolBoxBlockEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public final class ToolBoxBlockAdapter extends BaseRecyclerAdapter<ToolBoxBlockAdapter.ToolBoxBlockViewHolder> {
    public final ToolBoxViewModel viewModel;
    /**
     * Rows currently shown. setDataList installs a fresh ArrayList copy, while updateRecentUsed
     * inserts into or edits this list directly.
     */
    public List<ToolBoxBlockEntity> dataList = new ArrayList<>();
    /**
     * The list passed to the latest setDataList call. A background diff result is applied only if
     * its list is still this same reference, so results from superseded calls are dropped.
     */
    private List<ToolBoxBlockEntity> pendingDataList;

    public ToolBoxBlockAdapter(Context context, ToolBoxViewModel mViewModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        this.viewModel = mViewModel;
    }

    /**
     * Inner class because bind needs the outer adapter's viewModel to build the nested tool
     * adapter. That nested adapter is created once per holder and reused whenever the holder is
     * rebound to another category.
     */
    public final class ToolBoxBlockViewHolder extends BaseRecyclerViewHolder<ToolBoxBlockEntity> {
        public @Nullable ToolBoxItemAdapter itemAdapter;
        public final ToolboxBlockItemBinding binding;

        public ToolBoxBlockViewHolder(ToolboxBlockItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ToolboxBlockItemBinding getBinding() {
            return binding;
        }

        /**
         * Flips the entity's expanded flag and then feeds the nested grid either every tool or the
         * first four. It then updates the label and arrow to match the new flag.
         */
        public static final void onExpandClick$lambda$1(ToolBoxBlockEntity toolBoxBlockEntity, ToolBoxBlockViewHolder this$0, View view) {
            Intrinsics.checkNotNullParameter(toolBoxBlockEntity, "$toolBoxBlockEntity");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            toolBoxBlockEntity.setExpanded(!toolBoxBlockEntity.isExpanded());
            if (toolBoxBlockEntity.isExpanded()) {
                ToolBoxItemAdapter toolBoxItemAdapter = this$0.itemAdapter;
                if (toolBoxItemAdapter != null) {
                    // Mask 2 makes skipDiff take its default of false, so the nested adapter may
                    // animate the growth with a background diff.
                    ToolBoxItemAdapter.setDataListWithDefaults(toolBoxItemAdapter, toolBoxBlockEntity.getToolBoxList(), false, 2, null);
                }
            } else {
                ToolBoxItemAdapter toolBoxItemAdapter2 = this$0.itemAdapter;
                if (toolBoxItemAdapter2 != null) {
                    ToolBoxItemAdapter.setDataListWithDefaults(toolBoxItemAdapter2, CollectionsKt.take(toolBoxBlockEntity.getToolBoxList(), 4), false, 2, null);
                }
            }
            this$0.updateExpandState(toolBoxBlockEntity.isExpanded());
        }

        /**
         * Colours are applied on every bind, so rebinding after a theme switch repaints the title,
         * label and divider.
         */
        public final void bind(ToolBoxBlockEntity toolBoxBlockEntity) {
            Intrinsics.checkNotNullParameter(toolBoxBlockEntity, "toolBoxBlockEntity");
            Context context = binding.getRoot().getContext();
            final View divider = binding.divider;
            Intrinsics.checkNotNull(context);
            divider.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100679, context));
            binding.titleTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context));
            binding.expandTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100642, context));
            binding.titleTv.setText(toolBoxBlockEntity.getCategoryName());
            final LinearLayout expandContainer = binding.expandContainer;
            Intrinsics.checkNotNullExpressionValue(expandContainer, "expandContainer");
            // With fewer than five tools, take(4) already shows everything, so the expand row is
            // hidden. For example, 4 tools hides it and 5 shows it.
            ExtensionsKt.setViewGoneOrVisible(expandContainer, toolBoxBlockEntity.getToolBoxList().size() < 5);
            // The listener is replaced on every bind, so it captures the entity bound now rather
            // than one from an earlier position.
            binding.expandContainer.setOnClickListener(view -> onExpandClick$lambda$1(toolBoxBlockEntity, this, view));
            // A reused holder keeps its nested adapter and only swaps its data. A new holder
            // builds the adapter, layout manager and wiring exactly once, in the else branch.
            if (this.itemAdapter != null) {
                if (toolBoxBlockEntity.isExpanded()) {
                    ToolBoxItemAdapter toolBoxItemAdapter = this.itemAdapter;
                    if (toolBoxItemAdapter != null) {
                        ToolBoxItemAdapter.setDataListWithDefaults(toolBoxItemAdapter, toolBoxBlockEntity.getToolBoxList(), false, 2, null);
                    }
                } else {
                    ToolBoxItemAdapter toolBoxItemAdapter2 = this.itemAdapter;
                    if (toolBoxItemAdapter2 != null) {
                        // The collapsed view shows at most four tools, which is two rows of the
                        // two-column grid.
                        ToolBoxItemAdapter.setDataListWithDefaults(toolBoxItemAdapter2, CollectionsKt.take(toolBoxBlockEntity.getToolBoxList(), 4), false, 2, null);
                    }
                }
                updateExpandState(toolBoxBlockEntity.isExpanded());
            } else {
                this.itemAdapter = new ToolBoxItemAdapter(context, true, viewModel);
                ToolBoxItemAdapter.setDataListWithDefaults(itemAdapter, toolBoxBlockEntity.isExpanded() ? toolBoxBlockEntity.getToolBoxList() : CollectionsKt.take(toolBoxBlockEntity.getToolBoxList(), 4), false, 2, null);
                updateExpandState(toolBoxBlockEntity.isExpanded());
                // Two columns per row, so the collapsed limit of four fills exactly two rows.
                binding.toolboxRv.setLayoutManager(new GridLayoutManager(context, 2));
                binding.toolboxRv.setAdapter(itemAdapter);
            }
        }

        /**
         * The pivot is placed at the arrow's centre before rotating, and 180 degrees flips it when
         * expanded. Before the first layout the width and height are 0, so the pivot is then at
         * the top-left corner.
         */
        public final void updateExpandState(boolean isExpanded) {
            binding.expandTv.setText(isExpanded ? "收起" : "展开全部");
            ImageView arrow = binding.expandIv;
            arrow.setPivotX(arrow.getWidth() / 2.0f);
            arrow.setPivotY(arrow.getHeight() / 2.0f);
            arrow.setRotation(isExpanded ? 180.0f : 0.0f);
        }
    }

    /**
     * Static accessor that the diff callback uses to read the current rows.
     */
    public static final List getDataList(ToolBoxBlockAdapter adapter) {
        return adapter.dataList;
    }

    public static final ToolBoxViewModel getViewModel(ToolBoxBlockAdapter adapter) {
        return adapter.viewModel;
    }

    @Override
    public ToolBoxBlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ToolboxBlockItemBinding inflate = ToolboxBlockItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ToolBoxBlockViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ToolBoxBlockViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(dataList.get(position));
        View divider = holder.getBinding().divider;
        Intrinsics.checkNotNullExpressionValue(divider, "divider");
        // The divider is gone after the last row and after the 最近使用 row, and visible everywhere
        // else.
        ExtensionsKt.setViewGoneOrVisible(divider, position == getItemCount() - 1 || Intrinsics.areEqual(dataList.get(position).getCategoryName(), "最近使用"));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Runs on the background executor. The callback's constructor snapshots the current rows here,
     * the diff is computed against that snapshot, and applying the result is posted to the UI
     * executor.
     */
    public static final void setDataList$lambda$3$lambda$2(ToolBoxBlockAdapter this$0, List dataList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dataList, "$dataList");
        ToolBoxBlockAdapter$setDataList$1$diffResult$1 callback = new ToolBoxBlockAdapter$setDataList$1$diffResult$1(this$0, dataList);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(...)");
        JsonUtils.uiExecutor().execute(() -> {
            // Reference comparison: if setDataList ran again after this task started, the newer
            // call owns the update and this result is discarded.
            if (this$0.pendingDataList != dataList) {
                return;
            }
            // The diff only fits the list it was computed from; if updateRecentUsed changed the
            // list meanwhile, everything is refreshed instead.
            boolean unchanged = callback.oldDataList.equals(this$0.dataList);
            // The caller's list is copied, so later changes the caller makes to it do not alter
            // the rows shown.
            this$0.dataList = new ArrayList(dataList);
            if (unchanged) {
                // The list is replaced before dispatching, so rebinds triggered by the dispatch
                // read rows that match the counts the diff reports.
                diffResult.dispatchUpdatesTo(this$0);
            } else {
                this$0.notifyDataSetChanged();
            }
        });
    }

    /**
     * Setting pendingDataList first makes even the immediate path invalidate any diff still
     * running. A diff is used only when the new list is non-empty and at least as long as the
     * current one. For example, 3 rows to 5 is diffed in the background, while 5 to 3, or anything
     * to empty, is replaced at once with a full refresh.
     */
    public final void setDataList(List<ToolBoxBlockEntity> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.pendingDataList = dataList;
        if (!dataList.isEmpty() && this.dataList.size() <= dataList.size()) {
            JsonUtils.backgroundExecutor().execute(() -> setDataList$lambda$3$lambda$2(this, dataList));
        } else {
            this.dataList = new ArrayList(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when either list is empty, so an empty history neither adds a 最近使用 row nor
     * clears an existing one. If row 0 is already that category, its tools are swapped and only
     * row 0 is redrawn. Otherwise a new category is inserted at index 0 and every row is
     * refreshed.
     */
    public final void updateRecentUsed(List<ToolBoxEntity> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        if (!this.dataList.isEmpty() && !dataList.isEmpty()) {
            if (Intrinsics.areEqual(this.dataList.get(0).getCategoryName(), "最近使用")) {
                this.dataList.get(0).setToolBoxList(dataList);
                notifyItemChanged(0);
            } else {
                // Inserts straight into the shown list without going through setDataList.
                this.dataList.add(0, new ToolBoxBlockEntity(null, "最近使用", 0, dataList, false, 21, null));
                notifyDataSetChanged();
            }
        }
    }
}
