/*
 * Binds a list of video drafts to RecyclerView rows and adds one footer row after the data, which
 * shows loading, more or retry state from the view model. Each draft row shows a title and a forum
 * label. Tapping the row hands the draft to selectCallback. Tapping its delete button opens a
 * confirmation dialog that carries a DeleteDraftAction, and that action asks PrivoRioViewModel to
 * delete the draft. showPopupMenu offers the same delete through a one-item popup. The view model
 * is shared with the footer for retry and with the delete actions, which read viewModel and
 * draftBoxTitle directly.
 */
package com.gh.gamecenter.video.videomanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.CommunityPrivoRioItemBinding;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.common.util.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import popup.OptionPopupWindow;

public final class PrivoRioAdapter extends ListAdapter<PrivoRioEntity> {
    @NotNull
    public final String draftBoxTitle;
    @NotNull
    public final String entrance;
    @NotNull
    public final Function1<PrivoRioEntity, Unit> selectCallback;
    @NotNull
    public final PrivoRioViewModel viewModel;

    public PrivoRioAdapter(@NotNull Context context, @NotNull PrivoRioViewModel mViewModel, @NotNull String mEntrance, @NotNull Function1<? super PrivoRioEntity, Unit> selectCallback) {
        super(context);
        this.viewModel = mViewModel;
        this.entrance = mEntrance;
        this.selectCallback = (Function1<PrivoRioEntity, Unit>) selectCallback;
        // Fixed label that both delete actions send with every delete analytics event.
        this.draftBoxTitle = "草稿箱";
    }

    @Override
    public boolean areItemsTheSame(@Nullable PrivoRioEntity oldItem, @Nullable PrivoRioEntity newItem) {
        String str;
        if (oldItem != null) {
            str = oldItem.getId();
        } else {
            str = null;
        }
        // Two drafts are the same item when their ids are equal; a null item counts as a null id,
        // so two null items also match.
        return Intrinsics.areEqual(str, newItem != null ? newItem.getId() : null);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 101) and every other position is a draft (type
        // 100). With 3 drafts getItemCount is 4, so position 3 is the footer; with no data the
        // count is 0 and no position is asked for.
        return position == getItemCount() + -1 ? 101 : 100;
    }

    @Override
    public int getItemCount() {
        // one extra row for the footer when there is any data
        return this.dataList.size() > 0 ? this.dataList.size() + 1 : 0;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 101 must match the footer type from getItemViewType; any other type builds a draft row.
        if (viewType == 101) {
            View view = this.layoutInflater.inflate(R.layout.simple_text_footer_item, parent, false);
            return new FooterViewHolder(view);
        }
        View view2 = this.layoutInflater.inflate(R.layout.community_video_draft_item, parent, false);
        CommunityPrivoRioItemBinding bind = CommunityPrivoRioItemBinding.bind(view2);
        return new PrivoRioViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PrivoRioViewHolder) {
            // position indexes dataList directly, which holds because the footer, at index
            // dataList.size(), never reaches this branch.
            PrivoRioEntity entity = this.dataList.get(position);
            ((PrivoRioViewHolder) holder).getBinding().articleDraftTitle.setText(entity.getTitle().length() == 0 ? "（缺少标题）" : entity.getTitle());
            // Both branches set text size, padding, start drawable and background, because a
            // recycled row keeps whatever style its previous draft left. A draft with an empty
            // forum id or no game gets the plain no-forum style.
            if (entity.getForumId().length() == 0 || entity.getGame() == null) {
                TextView forumTextView = ((PrivoRioViewHolder) holder).getBinding().articleDraftCommunityName;
                forumTextView.setText("未选择论坛");
                forumTextView.setTextSize(12.0f);
                forumTextView.setPadding(0, ExtensionsKt.dpToPx(6.0f), 0, ExtensionsKt.dpToPx(6.0f));
                ExtensionsKt.clearCompoundDrawables(forumTextView);
                forumTextView.setBackgroundColor(ContextCompat.getColor(forumTextView.getContext(), com.gh.gamecenter.R.color.transparent));
            } else {
                TextView forumTextView2 = ((PrivoRioViewHolder) holder).getBinding().articleDraftCommunityName;
                GameEntity game = entity.getGame();
                forumTextView2.setText(game != null ? game.getName() : null);
                forumTextView2.setTextSize(11.0f);
                forumTextView2.setPadding(ExtensionsKt.dpToPx(10.0f), ExtensionsKt.dpToPx(6.0f), ExtensionsKt.dpToPx(10.0f), ExtensionsKt.dpToPx(6.0f));
                ExtensionsKt.setDrawableStart(forumTextView2, R.drawable.ic_forum_label, null, null, 6, null);
                forumTextView2.setBackground(ContextCompat.getDrawable(forumTextView2.getContext(), R.drawable.bg_corners13_ffebe2));
            }
            // The lambdas capture this row's entity, so rebinding a recycled holder replaces both
            // listeners with ones for the new draft.
            holder.itemView.setOnClickListener(view -> onItemClick(this, entity, view));
            ((PrivoRioViewHolder) holder).getBinding().articleDraftDelete.setOnClickListener(view -> onDeleteClick(this, entity, view));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindWithRetry(this.viewModel, this.hasMore, this.isLoadingMore, this.hasError);
        }
    }

    /**
     * Hands the tapped draft to selectCallback, which the hosting fragment supplies.
     */
    public static final void onItemClick(PrivoRioAdapter adapter, PrivoRioEntity entity, View it) {
        Function1<PrivoRioEntity, Unit> function1 = adapter.selectCallback;
        function1.invoke(entity);
    }

    /**
     * Does not delete by itself: it shows a confirmation dialog and passes it a DeleteDraftAction,
     * whose invoke performs the delete and the analytics call.
     */
    public static final void onDeleteClick(PrivoRioAdapter adapter, PrivoRioEntity entity, View it) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = adapter.mContext;
        dialogHelper.showDialog(context, "删除草稿", "确定要删除视频草稿吗？删除之后不可恢复", "确定删除", "暂时不了", new DeleteDraftAction(adapter, entity), null, false, "", "");
    }

    public final void showPopupMenu(View contentView, PrivoRioEntity entity) {
        LayoutInflater layoutInflater = LayoutInflater.from(contentView.getContext());
        final View contentView2 = layoutInflater.inflate(R.layout.layout_popup_container, (ViewGroup) null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the popup sizes
        // to its single option.
        final OptionPopupWindow popupWindow = new OptionPopupWindow(contentView2, -2, -2);
        LinearLayout linearLayout = (LinearLayout) contentView2.findViewById(R.id.container);
        View childView = layoutInflater.inflate(R.layout.layout_popup_option_item, linearLayout, false);
        linearLayout.addView(childView);
        ((TextView) childView.findViewById(R.id.hint_text)).setText("删除");
        // The popup window is captured so the click can dismiss it after opening the dialog.
        childView.setOnClickListener(view -> onPopupDeleteClick(this, popupWindow, entity, view));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        ExtensionsKt.showPopupWindow(popupWindow, contentView);
    }

    public static final void onPopupDeleteClick(PrivoRioAdapter adapter, OptionPopupWindow popupWindow, PrivoRioEntity entity, View it) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = adapter.mContext;
        dialogHelper.showDialog(context, "删除草稿", "确定要删除视频草稿吗？删除之后不可恢复", "确定删除", "暂时不了", new DeleteDraftPopupAction(adapter, entity), null, false, "", "");
        // The popup is dismissed after the dialog is requested, so only the dialog stays on
        // screen.
        popupWindow.dismiss();
    }
}
