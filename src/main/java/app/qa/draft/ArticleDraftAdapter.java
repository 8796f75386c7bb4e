/*
 * Shows article drafts in a RecyclerView, followed by one loading footer row whenever the list has
 * items. Each draft row shows its title, or a placeholder when the title is empty, and its forum
 * as a styled label, or plain "no forum selected" text. Tapping a row hands the draft to
 * selectCallback. Tapping delete opens a warning dialog that carries a ConfirmDeleteAction, which
 * hands the draft to deleteCallback. The footer shows the adapter's loading, network-error and
 * finished state.
 */
package app.qa.draft;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.CommunityArticleDraftItemBinding;
import com.gh.gamecenter.feature.entity.ArticleDraftEntity;

import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ArticleDraftAdapter extends BaseListAdapter<ArticleDraftEntity> {
    @NotNull
    public final Function1<ArticleDraftEntity, Unit> deleteCallback;
    @NotNull
    public final Function1<ArticleDraftEntity, Unit> selectCallback;

    /** Hands the draft to the delete callback once the user confirms the dialog. */
    public static final class ConfirmDeleteAction extends Lambda<Unit> implements Function0<Unit> {
        public final ArticleDraftEntity entity;
        public final ArticleDraftAdapter adapter;

        public ConfirmDeleteAction(ArticleDraftAdapter adapter, ArticleDraftEntity entity) {
            // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments,
            // matching Function0.
            super(0);
            this.adapter = adapter;
            this.entity = entity;
        }

        @Override
        public Unit invoke() {
            this.adapter.deleteCallback.invoke(this.entity);
            return Unit.INSTANCE;
        }
    }

    public ArticleDraftAdapter(@NotNull Context context, @NotNull Function1<? super ArticleDraftEntity, Unit> deleteCallback, @NotNull Function1<? super ArticleDraftEntity, Unit> selectCallback) {
        super(context);
        // The unchecked casts hold because both calls in this class pass an ArticleDraftEntity,
        // which a callback accepting any supertype can take.
        this.deleteCallback = (Function1<ArticleDraftEntity, Unit>) deleteCallback;
        this.selectCallback = (Function1<ArticleDraftEntity, Unit>) selectCallback;
    }

    @Override
    public boolean areItemsTheSame(@NotNull ArticleDraftEntity oldItem, @NotNull ArticleDraftEntity newItem) {
        // Intrinsics.areEqual is null-safe equals(), so two entries count as the same item only
        // when the whole entities are equal.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NotNull ArticleDraftEntity oldItem, @NotNull ArticleDraftEntity newItem) {
        // A null or empty old id always gives false; otherwise the ids must match, e.g. "a1" and
        // "a1" give true.
        return !TextUtils.isEmpty(oldItem.getId()) && Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 101 is the type getItemViewType gives the last position; any other type inflates a draft
        // row wrapped through its view binding.
        if (viewType == 101) {
            View inflate = this.inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(inflate);
        }
        View inflate2 = this.inflater.inflate(R.layout.community_article_draft_item, parent, false);
        CommunityArticleDraftItemBinding bind = CommunityArticleDraftItemBinding.bind(inflate2);
        return new DraftViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // Draft rows sit at positions 0 to items.size() - 1, because the footer takes the last
        // position, so indexing items directly stays in range.
        if (viewHolder instanceof DraftViewHolder) {
            ArticleDraftEntity entity = this.items.get(position);
            DraftViewHolder draftViewHolder = (DraftViewHolder) viewHolder;
            TextView textView = draftViewHolder.getBinding().title;
            String title = entity.getTitle();
            if (title.length() == 0) {
                title = "（缺少标题）";
            }
            textView.setText(title);
            // A forum label needs both a non-empty id and a non-empty name. Each branch sets text,
            // size, padding, drawable and background, so a recycled row keeps none of the other
            // branch's styling.
            if ((entity.getCommunity().getId().length() > 0) && entity.getCommunity().getName().length() > 0) {
                TextView textView2 = draftViewHolder.getBinding().communityTitle;
                textView2.setText(entity.getCommunity().getName());
                textView2.setTextSize(11.0f);
                textView2.setPadding(ExtensionsKt.dpToPxFloat(10.0f), ExtensionsKt.dpToPxFloat(6.0f), ExtensionsKt.dpToPxFloat(10.0f), ExtensionsKt.dpToPxFloat(6.0f));
                com.gh.gamecenter.common.utils.ExtensionsKt.setDrawableStart(textView2, R.drawable.ic_forum_label);
                textView2.setBackground(ContextCompat.getDrawable(textView2.getContext(), R.drawable.bg_shape_f5_radius_999));
            } else {
                TextView textView3 = draftViewHolder.getBinding().communityTitle;
                textView3.setText("未选择论坛");
                textView3.setTextSize(12.0f);
                textView3.setPadding(0, ExtensionsKt.dpToPxFloat(6.0f), 0, ExtensionsKt.dpToPxFloat(6.0f));
                com.gh.gamecenter.common.utils.ExtensionsKt.clearCompoundDrawables(textView3);
                textView3.setBackgroundColor(ContextCompat.getColor(textView3.getContext(), R.color.transparent));
            }
            // Listeners are set again on every bind and capture this position's entity, so a
            // recycled row acts on the draft it now shows.
            draftViewHolder.getBinding().deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ArticleDraftAdapter.onDeleteClick(ArticleDraftAdapter.this, entity, view);
                }
            });
            draftViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ArticleDraftAdapter.onSelectClick(ArticleDraftAdapter.this, entity, view);
                }
            });
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            // The footer's padding is reset before its state is applied on each bind.
            footerViewHolder.resetPadding();
            footerViewHolder.showState(isLoading, isNetworkError(), isOver);
        }
    }

    public static final void onDeleteClick(ArticleDraftAdapter adapter, ArticleDraftEntity entity, View view) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context mContext = adapter.mContext;
        // The cancel label comes with no handler; the DialogConfig and the remaining arguments are
        // passed as fixed values.
        dialogHelper.buildAlertDialog(mContext, "警告", "确定要删除帖子草稿吗？删除之后不可恢复", "确定", "取消", new ConfirmDeleteAction(adapter, entity), null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
    }

    public static final void onSelectClick(ArticleDraftAdapter adapter, ArticleDraftEntity entity, View view) {
        // Selection needs no confirmation and goes straight to the callback.
        adapter.selectCallback.invoke(entity);
    }

    @Override
    public int getItemCount() {
        List<ArticleDraftEntity> data = this.items;
        // one extra row for the footer when there is data
        return (data == null || data.isEmpty()) ? 0 : this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 101: footer row, 100: draft row
        return position == getItemCount() - 1 ? 101 : 100;
    }
}
