/*
 * Single-selection list of community category titles. Items are diffed by equals, each row is a
 * TextView showing the title, and selectedPosition marks the one row drawn as selected. A click
 * marks the clicked view selected and stores its position. It then rebinds the previously selected
 * row so that row clears, and reports the clicked category through callback.
 */
package com.gh.gamecenter.qa.article.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemTopCommunityCategoryBinding;
import com.gh.gamecenter.qa.entity.TopCommunityCategory;

import org.jetbrains.annotations.NotNull;

public final class TopCommunityCategoryAdapter extends ListAdapter<TopCommunityCategory, TopCommunityCategoryAdapter.ArticleDetailTopCategoryViewHolder> {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final DiffUtil.ItemCallback<TopCommunityCategory> DIFF_CALLBACK = new DiffUtil.ItemCallback<TopCommunityCategory>() {
        @Override
        public boolean areContentsTheSame(@NotNull TopCommunityCategory oldItem, @NotNull TopCommunityCategory newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NotNull TopCommunityCategory oldItem, @NotNull TopCommunityCategory newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    @NotNull
    public final Function1<TopCommunityCategory, Unit> callback;
    /**
     * Adapter position of the selected row, -1 meaning none at construction. It is a plain index
     * that stays as set until the next click.
     */
    public int selectedPosition;

    public static final class ArticleDetailTopCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemTopCommunityCategoryBinding binding;

        public ArticleDetailTopCategoryViewHolder(@NotNull ItemTopCommunityCategoryBinding itemTopCommunityCategoryBinding) {
            super(itemTopCommunityCategoryBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemTopCommunityCategoryBinding, "binding");
            this.binding = itemTopCommunityCategoryBinding;
        }

        @NotNull
        public final ItemTopCommunityCategoryBinding getBinding() {
            return this.binding;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TopCommunityCategoryAdapter(@NotNull Function1<? super TopCommunityCategory, Unit> function1) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(function1, "callback");
        this.callback = (Function1<TopCommunityCategory, Unit>) function1;
        this.selectedPosition = -1;
    }

    public static final void onItemClick(ArticleDetailTopCategoryViewHolder articleDetailTopCategoryViewHolder, TopCommunityCategoryAdapter topCommunityCategoryAdapter, View view) {
        Intrinsics.checkNotNullParameter(articleDetailTopCategoryViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(topCommunityCategoryAdapter, "this$0");
        int bindingAdapterPosition = articleDetailTopCategoryViewHolder.getBindingAdapterPosition();
        // NO_POSITION is returned while the holder is not bound to a valid position, for example
        // during a pending removal. Such clicks are ignored.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            // The clicked view is shown as selected at once, without waiting for its own row to
            // rebind.
            view.setSelected(true);
            int previousPosition = topCommunityCategoryAdapter.selectedPosition;
            topCommunityCategoryAdapter.selectedPosition = bindingAdapterPosition;
            // Rebinding the old row makes onBindViewHolder compare it with the new
            // selectedPosition and clear it. For example, if row 2 is selected and row 5 is
            // clicked, row 5 is selected at once, selectedPosition becomes 5, and row 2 rebinds
            // unselected.
            topCommunityCategoryAdapter.notifyItemChanged(previousPosition);
            Function1<TopCommunityCategory, Unit> function1 = topCommunityCategoryAdapter.callback;
            TopCommunityCategory item = topCommunityCategoryAdapter.getItem(bindingAdapterPosition);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            function1.invoke(item);
        }
    }

    @Override
    @NotNull
    public ArticleDetailTopCategoryViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemTopCommunityCategoryBinding inflate = ItemTopCommunityCategoryBinding.inflate(ExtensionsKt.getLayoutInflater(viewGroup), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ArticleDetailTopCategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull ArticleDetailTopCategoryViewHolder articleDetailTopCategoryViewHolder, int position) {
        Intrinsics.checkNotNullParameter(articleDetailTopCategoryViewHolder, "holder");
        TextView root = articleDetailTopCategoryViewHolder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setText(getItem(position).getTitle());
        // The selected look comes only from selectedPosition, so a recycled view never keeps a
        // stale selection.
        root.setSelected(this.selectedPosition == position);
        // The listener reads the holder's position at click time rather than the position passed
        // at bind time, so it still finds the right item after rows move.
        root.setOnClickListener(view -> onItemClick(articleDetailTopCategoryViewHolder, this, view));
    }
}
