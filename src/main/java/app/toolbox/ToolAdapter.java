/*
 * Renders one list of tools and opens the chosen tool on click. Each click is recorded through
 * ToolBoxViewModel.saveHistory before navigating. setItems picks among a full refresh when the
 * system dark mode has changed, a rebind when the list is equal, a background diff via
 * ToolDiffCallback, and a direct replace. darkMode remembers the mode last applied so colours are
 * rebound once the system mode changes. The static helpers with a mask argument fill in defaults
 * for omitted parameters.
 */
package app.toolbox;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import app.analytics.GameRouter;
import app.crash.ItemViewHolder;
import app.paging.ListExecutors;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemToolboxBinding;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;


import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ToolAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    @NotNull
    public final ToolBoxViewModel viewModel;
    public final boolean showDivider;
    @NotNull
    public List<ToolBoxEntity> items;

    /**
     * Set from the system mode at construction and updated only by the dark-mode branch of
     * setItems.
     */
    public boolean darkMode;

    public static final class ToolViewHolder extends ItemViewHolder<ToolBoxEntity> {
        @NotNull
        public final ItemToolboxBinding binding;

        public ToolViewHolder(@NotNull ItemToolboxBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final ItemToolboxBinding getBinding() {
            return this.binding;
        }
    }

    public ToolAdapter(@NotNull Context context, boolean showDivider, @NotNull ToolBoxViewModel viewModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "mViewModel");

        this.showDivider = showDivider;
        this.viewModel = viewModel;
        this.items = new ArrayList();
        this.darkMode = DarkModeManager.INSTANCE.isSystemDarkMode(context);
    }

    /**
     * Bit 2 of mask marks showDivider as omitted, which makes it false. For example, mask 2 with
     * showDivider true still yields false.
     */
    public ToolAdapter(Context context, boolean showDivider, ToolBoxViewModel viewModel, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? false : showDivider, viewModel);
    }

    public static final List<ToolBoxEntity> itemsOf(ToolAdapter adapter) {
        return adapter.items;
    }

    @NotNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemToolboxBinding itemToolboxBinding = ItemToolboxBinding.bind(this.mLayoutInflater.inflate(R.layout.item_toolbox, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(itemToolboxBinding, "bind(...)");
        return new ToolViewHolder(itemToolboxBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ToolViewHolder, so the type check passes for every
        // holder this adapter makes.
        if (holder instanceof ToolViewHolder) {
            ToolBoxEntity toolBoxEntity = items.get(position);

            bindItem((ToolViewHolder) holder, toolBoxEntity);
        }
    }

    /**
     * History is saved before navigating, so a click is recorded whichever branch opens the tool.
     * A null link becomes empty and goes to the WebActivity branch. Non-web links are routed
     * through GameRouter.openLink with the source "工具箱".
     */
    public static final void onItemClick(ToolAdapter toolAdapter, ToolBoxEntity toolBoxEntity, View view) {
        Intrinsics.checkNotNullParameter(toolAdapter, "this$0");
        Intrinsics.checkNotNullParameter(toolBoxEntity, "$toolBoxEntity");
        toolAdapter.viewModel.saveHistory(toolBoxEntity);
        LinkEntity linkEntity = toolBoxEntity.toLinkEntity();
        if (Intrinsics.areEqual(linkEntity.getType(), "web")) {
            String link = linkEntity.getLink();
            if (link == null) {
                link = "";
            }
            // Only web links containing the article path open NewsDetailActivity. For example, a
            // last segment "abc.html" gives the id "abc", and a segment without ".html" is used as
            // it stands.
            if (link.length() > 0 && link.contains("www.toolnews.example/article/")) {
                // The id runs from one past the index lastIndexOf returns for "/" to the end of the
                // link, minus a trailing ".html".
                String substring = link.substring(link.lastIndexOf("/") + 1);
                if (substring.endsWith(".html")) substring = substring.substring(0, substring.length() - ".html".length());
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                Intent intent = NewsDetailActivity.getIntentById(toolAdapter.mContext, substring, "工具箱列表");
                Intrinsics.checkNotNullExpressionValue(intent, "getIntentById(...)");
                toolAdapter.mContext.startActivity(intent);
            } else {
                toolAdapter.mContext.startActivity(WebActivity.buildToolBoxIntent(toolAdapter.mContext, toolBoxEntity, false));
            }
        } else {
            Context context = toolAdapter.mContext;
            Intrinsics.checkNotNullExpressionValue(context, "mContext");
            GameRouter.openLink(context, linkEntity, "工具箱", "");
        }

    }

    /**
     * Bit 2 of mask marks immediate as omitted, which makes it false. For example,
     * setItemsDefault(a, list, true, 2, null) calls setItems(list, false). Every caller in
     * BlockAdapter passes mask 2, so those always take the diff path for non-empty lists.
     */
    public static void setItemsDefault(ToolAdapter adapter, List list, boolean immediate, int mask, Object marker) {
        adapter.setItems(list, (mask & 2) != 0 ? false : immediate);
    }

    /**
     * Every view property is set again on each bind, including colours and the click listener,
     * because holders are recycled between tools.
     */
    public final void bindItem(ToolViewHolder holder, ToolBoxEntity toolBoxEntity) {
        ItemToolboxBinding binding = holder.getBinding();
        View divider = binding.dividerView;
        Context context = this.mContext;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        divider.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, context));

        binding.titleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, this.mContext));

        binding.desTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, this.mContext));

        holder.getBinding().desTv.setText(toolBoxEntity.getDes());
        holder.getBinding().titleTv.setText(toolBoxEntity.getName());
        ImageUtils.loadImage(holder.getBinding().thumbView, toolBoxEntity.getIcon());
        View dividerView = holder.getBinding().dividerView;
        Intrinsics.checkNotNullExpressionValue(dividerView, "divider");
        // The divider depends only on the showDivider value given at construction, not on the
        // item's position.
        ExtensionsKt.setVisible(dividerView, showDivider);

        // The listener captures the entity bound now, so a recycled holder opens its current tool.
        holder.getBinding().getRoot().setOnClickListener(view -> onItemClick(this, toolBoxEntity, view));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The dark-mode check comes first, so a theme change always forces all rows to rebind and pick
     * up new colours, even if a diff would find no change.
     */
    public final void setItems(@NotNull List<ToolBoxEntity> dataList, boolean immediate) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");

        boolean isDarkMode = DarkModeManager.INSTANCE.isSystemDarkMode(mContext);
        if (darkMode != isDarkMode) {
            items = dataList;
            notifyItemRangeChanged(0, getItemCount());
            darkMode = DarkModeManager.INSTANCE.isSystemDarkMode(mContext);

        } else if (Intrinsics.areEqual(items, dataList)) {
            // An equal list yields no diff changes, so the rows are rebound explicitly to refresh
            // them.
            notifyItemRangeChanged(0, getItemCount());
        } else if (!dataList.isEmpty() && !immediate) {
            // items is replaced with a copy only after the diff finishes, so ToolDiffCallback
            // reads the old list from the adapter while it compares.
            ListExecutors.getComparatorExecutor().execute(() -> {
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ToolDiffCallback(ToolAdapter.this, dataList));
                Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(...)");

                ListExecutors.getTaskPool().execute(() -> {
                    items = new ArrayList<>(dataList);
                    diffResult.dispatchUpdatesTo(ToolAdapter.this);
                });
                
            });
        } else {
            // Reached for an empty list or when immediate is true. The adapter keeps the caller's
            // list object, not a copy.
            this.items = dataList;
            notifyDataSetChanged();
        } 
    }
}
