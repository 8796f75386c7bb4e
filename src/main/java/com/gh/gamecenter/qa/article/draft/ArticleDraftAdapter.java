/*
 * Shows saved article drafts with a trailing footer row and routes taps to two callbacks supplied
 * by the owner. Tapping a row passes its draft to selectCallback. Tapping its delete button opens
 * a confirmation dialog whose confirm action, DeleteConfirmAction, passes the draft to
 * deleteCallback. Item data lives in the inherited mItems list, and getItemCount, getItemViewType
 * and onCreateViewHolder together make the last position the footer and map every earlier position
 * one-to-one to mItems. The footer shows the inherited hasMore and isLoadFailed flags.
 */
package com.gh.gamecenter.qa.article.draft;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.CommunityArticleDraftItemBinding;
import com.gh.gamecenter.feature.entity.ArticleDraftEntity;

import dialog.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ArticleDraftAdapter extends ListAdapter<ArticleDraftEntity> {

    /**
     * Called with the draft only after the user confirms deletion; the adapter itself does not
     * remove the item from mItems.
     */
    @NotNull
    public final Function1<ArticleDraftEntity, Unit> deleteCallback;

    /**
     * Called with the draft whose row was tapped.
     */
    @NotNull
    public final Function1<ArticleDraftEntity, Unit> selectCallback;

    public ArticleDraftAdapter(@NotNull Context context, @NotNull Function1<? super ArticleDraftEntity, Unit> deleteCallback, @NotNull Function1<? super ArticleDraftEntity, Unit> selectCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deleteCallback, "deleteCallback");
        Intrinsics.checkNotNullParameter(selectCallback, "selectCallback");
        this.deleteCallback = (Function1<ArticleDraftEntity, Unit>) deleteCallback;
        this.selectCallback = (Function1<ArticleDraftEntity, Unit>) selectCallback;
    }

    // One extra row for the footer when there are items
    @Override
    public int getItemCount() {
        return (this.mItems == null || this.mItems.isEmpty()) ? 0 : this.mItems.size() + 1;
    }

    /**
     * The last position is the footer (type 101) and all others are draft rows (type 100). With 3
     * drafts, getItemCount is 4, positions 0 to 2 are drafts and position 3 is the footer. With no
     * drafts the count is 0, so no footer is shown either.
     */
    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 101 : 100;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ArticleDraftViewHolder) {
            // Indexing mItems by position works because only positions before the footer are
            // created as ArticleDraftViewHolder.
            ArticleDraftEntity entity = this.mItems.get(position);
            ArticleDraftViewHolder viewHolder = (ArticleDraftViewHolder) holder;
            // An empty title is shown as a placeholder text instead of a blank line.
            viewHolder.getBinding().title.setText(entity.getTitle().length() == 0 ? "（缺少标题）" : entity.getTitle());
            // The forum label needs both a non-empty id and a non-empty name, otherwise a fallback
            // text is shown. Each branch sets text, size, padding, drawable and background so a
            // recycled view never keeps the other branch's styling.
            if (!entity.getCommunity().getId().isEmpty() && !entity.getCommunity().getName().isEmpty()) {
                TextView textView = viewHolder.getBinding().communityTitle;
                textView.setText(entity.getCommunity().getName());
                textView.setTextSize(11.0f);
                textView.setPadding(ExtensionsKt.dpToPx(10.0f), ExtensionsKt.dpToPx(6.0f), ExtensionsKt.dpToPx(10.0f), ExtensionsKt.dpToPx(6.0f));
                Intrinsics.checkNotNull(textView);
                ExtensionsKt.setCompoundDrawables(textView, R.drawable.ic_forum_label, null, null, 6, null);
                textView.setBackground(ContextCompat.getDrawable(textView.getContext(), 2131231117));
            } else {
                TextView textView2 = viewHolder.getBinding().communityTitle;
                textView2.setText("未选择论坛");
                textView2.setTextSize(12.0f);
                textView2.setPadding(0, ExtensionsKt.dpToPx(6.0f), 0, ExtensionsKt.dpToPx(6.0f));
                Intrinsics.checkNotNull(textView2);
                ExtensionsKt.clearCompoundDrawables(textView2);
                textView2.setBackgroundColor(ContextCompat.getColor(textView2.getContext(), com.gh.gamecenter.R.color.transparent));
            }
            // Listeners are reattached on every bind so they capture this position's draft rather
            // than one from an earlier binding of the recycled view.
            viewHolder.getBinding().deleteBtn.setOnClickListener(v -> {
                confirmDelete(this, entity, v);
            });
            holder.itemView.setOnClickListener(v -> {
                onItemClick(this, entity, v);
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).resetPadding();
            ((FooterViewHolder) holder).showState(this.hasMore, isEmptyResult(), this.isLoadFailed);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolderT;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 101 from getItemViewType gets a footer holder; any other type is inflated as a
        // draft row wrapped in its view binding.
        if (viewType == 101) {
            LayoutInflater layoutInflater = this.mInflater;
            View view = layoutInflater.inflate(2131559630, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            viewHolderT = new FooterViewHolder(view);
        } else {
            LayoutInflater layoutInflater2 = this.mInflater;
            View view2 = layoutInflater2.inflate(R.layout.community_article_draft_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view2, "inflate(...)");
            CommunityArticleDraftItemBinding communityArticleDraftItemBinding = CommunityArticleDraftItemBinding.bind(view2);
            Intrinsics.checkNotNullExpressionValue(communityArticleDraftItemBinding, "bind(...)");
            viewHolderT = new ArticleDraftViewHolder(communityArticleDraftItemBinding);
        }
        return viewHolderT;
    }

    /**
     * Opens a confirm dialog whose confirm action runs deleteCallback with this draft through
     * DeleteConfirmAction; the adapter is passed in explicitly because the method is static.
     */
    public static final void confirmDelete(ArticleDraftAdapter adapter, final ArticleDraftEntity entity, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = adapter.mContext;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        DialogHelper.showConfirmDialog$default(dialogHelper, context, "警告", "确定要删除帖子草稿吗？删除之后不可恢复", "确定", "取消", new DeleteConfirmAction(adapter, entity), null, null, null, new DialogHelper.DialogOptions(null, false, true, true, false, 0, 51, null), null, false, null, null, 15808, null);
    }

    /**
     * Forwards the tapped draft to selectCallback; the clicked view is not used.
     */
    public static final void onItemClick(ArticleDraftAdapter adapter, ArticleDraftEntity entity, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.selectCallback.invoke(entity);
    }

    /**
     * Rows count as the same item only when the two drafts are equal by equals.
     */
    @Override
    public boolean areItemsTheSame(@NotNull ArticleDraftEntity oldItem, @NotNull ArticleDraftEntity newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * Contents match only when both drafts share the same id and the old id is non-empty, so two
     * drafts with empty ids are never treated as matching.
     */
    @Override
    public boolean areContentsTheSame(@NotNull ArticleDraftEntity oldItem, @NotNull ArticleDraftEntity newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return !TextUtils.isEmpty(oldItem.getId()) && Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
