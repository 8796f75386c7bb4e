/*
 * Shows the toolbox as a vertical list of category blocks, each holding a nested two-column grid
 * of tools driven by ToolAdapter. setBlocks replaces the whole block list, diffing on a background
 * executor when it can and falling back to a full refresh otherwise. prependHistory adds or
 * refreshes the "最近使用" history block at position 0 without a fetch. Each BlockViewHolder keeps its
 * own nested adapter across rebinds and only swaps its items. Expand state lives on the block
 * entity, so collapsed blocks show the first 4 tools and expanded ones show all.
 */
package app.toolbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import app.crash.ItemViewHolder;
import app.paging.ListExecutors;
import app.tracking.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.databinding.ToolboxBlockItemBinding;
import com.gh.gamecenter.entity.ToolBoxBlockEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both blocks and pendingBlocks are read and written from the executor callbacks in setBlocks and
 * from prependHistory on the caller's thread.
 */
public final class BlockAdapter extends BaseRecyclerAdapter<BlockAdapter.BlockViewHolder> {
    @NotNull
    public final ToolBoxViewModel viewModel;
    @NotNull
    public List<ToolBoxBlockEntity> blocks;
    /**
     * The list most recently handed to setBlocks, used as a token so that only the newest call's
     * diff result is applied. Comparison is by reference, so passing the same list object twice
     * counts as one call.
     */
    private List<ToolBoxBlockEntity> pendingBlocks;

    /**
     * The view model is not used by this adapter itself; bind passes it on to each nested
     * ToolAdapter so tool clicks can save history.
     */
    public BlockAdapter(@NotNull Context context, @NotNull ToolBoxViewModel viewModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(
                viewModel, "mViewModel");
        this.viewModel = viewModel;
        this.blocks = new ArrayList();
    }

    /**
     * Static accessor that BlockDiffCallback uses to copy the current, old list when a diff is
     * set up.
     */
    public static final List<ToolBoxBlockEntity> blocksOf(BlockAdapter adapter) {
        return adapter.blocks;
    }

    @NotNull
    @Override
    public BlockViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ToolboxBlockItemBinding inflate = ToolboxBlockItemBinding.inflate(mLayoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BlockViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull BlockViewHolder blockViewHolder, int i) {
        Intrinsics.checkNotNullParameter(blockViewHolder, "holder");
        blockViewHolder.bind(this.blocks.get(i));
        View dividerView = blockViewHolder.getBinding().divider;
        Intrinsics.checkNotNullExpressionValue(dividerView, "divider");
        ExtensionsKt.setVisible(dividerView, i == getItemCount() - 1 || Intrinsics.areEqual(this.blocks.get(i).getCategoryName(), "最近使用"));
    }

    @Override
    public int getItemCount() {
        return this.blocks.size();
    }

    /**
     * A diff is only computed when the new list is non-empty and at least as long as the current
     * one. Otherwise the list is swapped and fully refreshed at once. For example, going from 5
     * blocks to 3 takes the direct path, while 3 to 5 is diffed.
     */
    public final void setBlocks(@NotNull List<ToolBoxBlockEntity> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.pendingBlocks = dataList;
        if (!dataList.isEmpty() && this.blocks.size() <= dataList.size()) {
            // The diff runs on the comparator executor, and applying it is posted on to the task
            // pool. blocks is replaced only in that second step, so the adapter keeps showing the
            // old list while the diff runs.
            ListExecutors.getComparatorExecutor().execute(() -> {
                BlockDiffCallback callback = new BlockDiffCallback(BlockAdapter.this, dataList);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
                Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(...)");
                ListExecutors.getTaskPool().execute(() -> {
                    // A newer list set meanwhile wins.
                    if (pendingBlocks != dataList) {
                        return;
                    }
                    // The diff only fits the list it was computed from; if prependHistory changed
                    // the blocks meanwhile, everything is refreshed instead.
                    boolean unchanged = callback.oldList.equals(blocks);
                    // The adapter keeps its own copy, so prependHistory's insert at index 0 does
                    // not alter the list the caller passed in.
                    blocks = new ArrayList<>(dataList);
                    if (unchanged) {
                        diffResult.dispatchUpdatesTo(BlockAdapter.this);
                    } else {
                        notifyDataSetChanged();
                    }
                });
                
            });
        } else {
            // An empty list also lands here and clears every block immediately.
            this.blocks = new ArrayList<>(dataList);
            notifyDataSetChanged();
        } 
    }

    /**
     * Nothing happens when there are no blocks yet or the history is empty, so a history block
     * already shown keeps its old tools. If block 0 is already the history block, its tool list is
     * replaced in place and only that row is rebound. Otherwise a new history block is inserted in
     * front, and every row is refreshed because positions shift.
     */
    public final void prependHistory(@NotNull List<ToolBoxEntity> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        if (!this.blocks.isEmpty() && !dataList.isEmpty()) {
            if (Intrinsics.areEqual(this.blocks.get(0).getCategoryName(), "最近使用")) {
                this.blocks.get(0).setToolboxList(dataList);
                notifyItemChanged(0);
            } else {
                // The history block is created with expand set to false, so it starts collapsed
                // like the one built by ToolBoxViewModel.prependHistoryBlock.
                this.blocks.add(0, new ToolBoxBlockEntity("", "最近使用", 0, dataList, false));
                notifyDataSetChanged();
            } 
        } 
    }

    /**
     * An inner class, so bind can reach the outer adapter's viewModel when it creates the nested
     * adapter.
     */
    public final class BlockViewHolder extends ItemViewHolder<ToolBoxBlockEntity> {
        @NotNull
        public final ToolboxBlockItemBinding binding;
        /**
         * Created on this holder's first bind and reused afterwards. Later binds, including binds
         * to a different block, only replace its items.
         */
        @Nullable
        public ToolAdapter nestedAdapter;

        public BlockViewHolder(@NotNull ToolboxBlockItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }


        /**
         * Flips the expand flag and shows either the whole tool list or the list passed through
         * CollectionsKt.take with 4. The flag is stored on the entity, so it survives rebinding to another
         * holder.
         */
        public static final void onExpandClick(ToolBoxBlockEntity toolBoxBlockEntity, BlockViewHolder blockViewHolder, View view) {
            Intrinsics.checkNotNullParameter(toolBoxBlockEntity, "$toolBoxBlockEntity");
            Intrinsics.checkNotNullParameter(blockViewHolder, "this$0");
            toolBoxBlockEntity.setExpand(!toolBoxBlockEntity.isExpand());
            if (toolBoxBlockEntity.isExpand()) {
                ToolAdapter toolAdapter = blockViewHolder.nestedAdapter;
                if (toolAdapter != null) {
                    ToolAdapter.setItemsDefault(toolAdapter, toolBoxBlockEntity.getToolboxList(), false, 2, null);
                }
            } else {
                ToolAdapter toolAdapter = blockViewHolder.nestedAdapter;
                if (toolAdapter != null) {
                    ToolAdapter.setItemsDefault(toolAdapter, CollectionsKt.take(toolBoxBlockEntity.getToolboxList(), 4), false, 2, null);
                }
            }

            blockViewHolder.updateExpandState(toolBoxBlockEntity.isExpand());
        }

        /**
         * Colours are applied again on every bind, so a recycled row picks up the current theme
         * colours for the divider, title and expand label.
         */
        public final void bind(@NotNull ToolBoxBlockEntity toolBoxBlockEntity) {
            Intrinsics.checkNotNullParameter(toolBoxBlockEntity, "toolBoxBlockEntity");
            Context context = this.binding.getRoot().getContext();
            View view = this.binding.divider;
            Intrinsics.checkNotNull(context);
            view.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, context));

            binding.titleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));

            binding.expandTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));

            this.binding.titleTv.setText(toolBoxBlockEntity.getCategoryName());
            LinearLayout linearLayout = this.binding.expandContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "expandContainer");
            ExtensionsKt.setVisible(linearLayout, toolBoxBlockEntity.getToolboxList().size() < 5);
            // The listener is set again on each bind so it captures the entity now shown. A
            // listener from an earlier bind would toggle the wrong block.
            this.binding.expandContainer.setOnClickListener(v -> onExpandClick(toolBoxBlockEntity, this, v));
            // First bind: builds the nested adapter with dividers on, fills it, attaches it with a
            // 2-column grid and sets the arrow. Later binds skip the adapter and layout setup and
            // only refill the items and arrow.
            if (this.nestedAdapter == null) {
                nestedAdapter = new ToolAdapter(context, true, BlockAdapter.this.viewModel);
                ToolAdapter toolAdapter = this.nestedAdapter;
                if (toolAdapter != null) {
                    ToolAdapter.setItemsDefault(toolAdapter, toolBoxBlockEntity.isExpand() ? toolBoxBlockEntity.getToolboxList() : CollectionsKt.take(toolBoxBlockEntity.getToolboxList(), 4), false, 2, null);
                }

                this.binding.toolboxRv.setLayoutManager(new GridLayoutManager(context, 2));
                this.binding.toolboxRv.setAdapter(this.nestedAdapter);
                updateExpandState(toolBoxBlockEntity.isExpand());
            } else {
                if (toolBoxBlockEntity.isExpand()) {
                    ToolAdapter toolAdapter = this.nestedAdapter;
                    if (toolAdapter != null) {
                        ToolAdapter.setItemsDefault(toolAdapter, toolBoxBlockEntity.getToolboxList(), false, 2, null);
                    }
                } else {
                    ToolAdapter toolAdapter = this.nestedAdapter;
                    if (toolAdapter != null) {
                        ToolAdapter.setItemsDefault(toolAdapter, CollectionsKt.take(toolBoxBlockEntity.getToolboxList(), 4), false, 2, null);
                    }
                }

                updateExpandState(toolBoxBlockEntity.isExpand());
            }
        }

        @NotNull
        public final ToolboxBlockItemBinding getBinding() {
            return this.binding;
        }

        /**
         * The pivot is set to the icon's centre so the 180-degree turn flips the arrow in place
         * rather than swinging it around a corner. The label switches to "收起" when expanded and to
         * "展开全部" when collapsed.
         */
        public final void updateExpandState(boolean expand) {
            this.binding.expandTv.setText(expand ? "收起" : "展开全部");
            ImageView imageView = this.binding.expandIv;
            imageView.setPivotX(imageView.getWidth() / 2.0F);
            imageView.setPivotY(imageView.getHeight() / 2.0F);
            imageView.setRotation(expand ? 180.0F : 0.0F);
        }
    }
}
