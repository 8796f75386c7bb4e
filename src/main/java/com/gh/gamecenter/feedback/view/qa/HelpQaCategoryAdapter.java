/*
 * Shows help categories as a vertical list; each row holds the category icon, its name and a
 * nested two-column grid of that category's entries. updateCategories replaces the row list as a
 * whole. On every bind, onBindViewHolder builds a fresh HelpQaAdapter for the nested grid and
 * passes it the collectionId this adapter was created with. A row's "more" button opens the
 * category detail screen through CollectionRouterService and records the click with
 * AnalyticsTracker.
 */
package com.gh.gamecenter.feedback.view.qa;

import helper.AnalyticsTracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration;
import com.gh.gamecenter.feedback.databinding.HelpQaCategoryItemBinding;
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import provider.CollectionRouterService;

import com.therouter.TheRouter;

public final class HelpQaCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Forwarded to each nested HelpQaAdapter; null or empty is passed on unchanged.
     */
    @Nullable
    public final String collectionId;
    @NotNull
    public final Context context;
    /**
     * Backing list for the rows; getCategories returns this same list, so edits made through it
     * are not reported to the RecyclerView.
     */
    @NotNull
    public final ArrayList<HelpCategoryEntity> categories = new ArrayList<>();

    public HelpQaCategoryAdapter(@NotNull Context context, @Nullable String collectionId) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.collectionId = collectionId;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final ArrayList<HelpCategoryEntity> getCategories() {
        return this.categories;
    }

    /**
     * Copies the given items into the backing list, so later changes to the caller's list do not
     * show up here; an empty list clears all rows. notifyDataSetChanged rebinds every row because
     * no item diffing is done.
     */
    public final void updateCategories(@NotNull List<HelpCategoryEntity> updateData) {
        Intrinsics.checkNotNullParameter(updateData, "updateData");
        this.categories.clear();
        this.categories.addAll(updateData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // onCreateViewHolder only creates HelpQaCategoryViewHolder, so this check passes for every
        // row this adapter makes.
        if (viewHolder instanceof HelpQaCategoryViewHolder) {
            Intrinsics.checkNotNullExpressionValue(this.categories.get(position), "get(...)");
            HelpCategoryEntity it = this.categories.get(position);
            HelpQaCategoryViewHolder helpQaCategoryViewHolder = (HelpQaCategoryViewHolder) viewHolder;
            ImageUtils.display(helpQaCategoryViewHolder.getBinding().icon, it.getIcon());
            helpQaCategoryViewHolder.getBinding().name.setText(it.getName());
            RecyclerView recyclerView = helpQaCategoryViewHolder.getBinding().recyclerView;
            // A new layout manager, and below a new adapter, are set on each bind so the nested
            // grid shows the category now bound to this recycled row.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            // Decorations stay on the view when it is recycled, so the spacing is added only the
            // first time; without this check, each rebind would stack another spacing decoration.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacingItemColorDecoration(recyclerView.getContext(), 28, 0, R.color.transparent));
            }
            Context context2 = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            recyclerView.setAdapter(new HelpQaAdapter(context2, it, this.collectionId));
            HelpQaCategoryAdapter adapter = this;
            // The listener captures this row's category, so it is set again on each bind.
            helpQaCategoryViewHolder.getBinding().more.setOnClickListener(view -> onMoreClick(adapter, it, view));
        }
    }

    public static final void onMoreClick(HelpQaCategoryAdapter helpQaCategoryAdapter, HelpCategoryEntity helpCategoryEntity, View view) {
        Intrinsics.checkNotNullParameter(helpQaCategoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(helpCategoryEntity, "$helpCategoryEntity");
        CollectionRouterService it = (CollectionRouterService) TheRouter.get(CollectionRouterService.class);
        // When the router service is unavailable nothing opens, but the click is still tracked
        // below.
        if (it != null) {
            it.startQaCategoryDetail(helpQaCategoryAdapter.context, helpCategoryEntity.getName(), helpCategoryEntity.getId());
        }
        CharSequence collectionId = helpQaCategoryAdapter.collectionId;
        if (collectionId == null || collectionId.length() == 0) {
            new StringBuilder().append("点击更多+").append(helpCategoryEntity.getName());
        } else {
            new StringBuilder().append("点击更多+").append(helpCategoryEntity.getName());
        }
        AnalyticsTracker.INSTANCE.trackHelpCategoryMoreClick(helpCategoryEntity.getId(), helpCategoryEntity.getName());
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with the parent so it gets the right layout params, but it is not
        // attached; RecyclerView attaches it itself.
        HelpQaCategoryItemBinding it = HelpQaCategoryItemBinding.bind(LayoutInflater.from(this.context).inflate(com.gh.gamecenter.R.layout.help_qa_category_item, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(it, "bind(...)");
        return new HelpQaCategoryViewHolder(it);
    }

    public static final class HelpQaCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final HelpQaCategoryItemBinding binding;

        @NotNull
        public final HelpQaCategoryItemBinding getBinding() {
            return this.binding;
        }

        public HelpQaCategoryViewHolder(@NotNull HelpQaCategoryItemBinding helpQaCategoryItemBinding) {
            super(helpQaCategoryItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(helpQaCategoryItemBinding, "binding");
            this.binding = helpQaCategoryItemBinding;
        }
    }
}
