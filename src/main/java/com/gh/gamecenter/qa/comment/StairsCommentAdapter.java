/*
 * RecyclerView adapter for a list of comments followed by one footer row. getItemCount adds the
 * footer slot only when the list has entries, getItemViewType gives that last slot the footer
 * type, and onCreateViewHolder inflates either a loading footer or a stairs comment item.
 * onBindViewHolder passes each comment row the view model, entrance, author flag and both
 * listeners as they are at bind time. bindFooter chooses the footer's hint and spinner from the
 * inherited network-error and end-of-list flags. The setters change values that only rows bound
 * afterwards pick up.
 */
package com.gh.gamecenter.qa.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callback.CommentCallBackListener;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.StairsCommentItemBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;

import app.comment2.CommentActionListener;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StairsCommentAdapter extends ListAdapter<CommentEntity> {

    @NotNull
    public CommentCallBackListener mCommentCallBackListener;

    @Nullable
    public CommentActionListener extraCallback;

    @NotNull
    public String mEntrance;
    /**
     * Forwarded unchanged to each comment row's bind.
     */
    public boolean authorFlag;

    @NotNull
    public NewCommentViewModel mViewModel;

    // Default-arguments constructor: bit 0x10 of the mask leaves the action listener null.
    public StairsCommentAdapter(Context context, NewCommentViewModel viewModel, boolean authorFlag,
            CommentCallBackListener callBackListener, CommentActionListener actionListener, String entrance,
            int mask, DefaultConstructorMarker marker) {
        this(context, viewModel, authorFlag, callBackListener, (mask & 0x10) != 0 ? null : actionListener, entrance);
    }

    /**
     * The context goes only to the superclass; every other argument is stored for use when rows
     * are bound.
     */
    public StairsCommentAdapter(@NotNull Context context, @NotNull NewCommentViewModel mViewModel, boolean authorFlag, @NotNull CommentCallBackListener mCommentCallBackListener, @Nullable CommentActionListener extraCallback, @NotNull String mEntrance) {
        super(context);
        this.mViewModel = mViewModel;
        this.authorFlag = authorFlag;
        this.mCommentCallBackListener = mCommentCallBackListener;
        this.extraCallback = extraCallback;
        this.mEntrance = mEntrance;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so no footer appears. Otherwise the footer adds one:
        // 3 comments give 4 rows, positions 0 to 2 for comments and 3 for the footer.
        List<CommentEntity> list = this.entityList;
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return this.entityList.size() + 1;
    }

    // The last position is the footer (view type 14).
    @Override
    public int getItemViewType(int position) {
        // Compares against the live count, so the footer always moves to the new last position as
        // the list grows.
        return position == getItemCount() - 1 ? 14 : 100;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.p(viewHolder, "holder");
        if (viewHolder instanceof StairsCommentViewHolder) {
            // Comment rows occupy positions 0 to size-1, ahead of the footer, so the position
            // indexes entityList directly.
            CommentEntity commentEntity = this.entityList.get(position);
            StairsCommentViewHolder stairsCommentViewHolder = (StairsCommentViewHolder) viewHolder;
            NewCommentViewModel viewModel = this.mViewModel;
            Intrinsics.checkNotNull(commentEntity);
            stairsCommentViewHolder.bind(stairsCommentViewHolder, viewModel, commentEntity, this.mEntrance, this.authorFlag, this.extraCallback, this.mCommentCallBackListener);
        } else if (viewHolder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) viewHolder);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.p(viewGroup, "parent");
        // Every type other than 14 is inflated as a comment row.
        if (viewType == 14) {
            View inflate = this.layoutInflater.inflate(R.layout.footer_answer_loading, viewGroup, false);
            return new FooterViewHolder(inflate);
        }
        StairsCommentItemBinding binding = StairsCommentItemBinding.bind(this.layoutInflater.inflate(R.layout.stairs_comment_item, viewGroup, false));
        Intrinsics.o(binding, "bind(...)");
        // Each new holder receives the entrance current at creation and false; the entrance is
        // also passed again on every bind.
        return new StairsCommentViewHolder(binding, this.mEntrance, false, 4, null);
    }

    public final void bindFooter(FooterViewHolder footerViewHolder) {
        // The checks are ordered by priority: network error, then still loading, then empty list,
        // then no more items. Example: isOver true with 5 comments and no error leaves the no-more
        // text and a hidden spinner.
        if (this.isNetworkError) {
            footerViewHolder.getLoadingBar().setVisibility(8);
            footerViewHolder.getHintView().setText(R.string.loading_error_network);
        } else if (!this.isOver) {
            // Still loading: the hint is set to that resource and the spinner is shown.
            footerViewHolder.getHintView().setText(2131886658);
            footerViewHolder.getLoadingBar().setVisibility(0);
        } else if (this.entityList.size() == 0) {
            footerViewHolder.getLoadingBar().setVisibility(8);
            footerViewHolder.getHintView().setText(R.string.comment_empty);
        } else {
            footerViewHolder.getHintView().setText(R.string.comment_nomore);
            footerViewHolder.getLoadingBar().setVisibility(8);
        }
    }

    @NotNull
    public final CommentCallBackListener getCallbackListener() {
        return this.mCommentCallBackListener;
    }

    /**
     * Rows already on screen keep the old listener until they are bound again, because
     * onBindViewHolder reads the field at bind time.
     */
    public final void setCallbackListener(@NotNull CommentCallBackListener listener) {
        Intrinsics.p(listener, "<set-?>");
        this.mCommentCallBackListener = listener;
    }

    @Nullable
    public final CommentActionListener getExtraCallback() {
        return this.extraCallback;
    }

    public final void setExtraCallback(@Nullable CommentActionListener listener) {
        this.extraCallback = listener;
    }

    @NotNull
    public final String getEntrance() {
        return this.mEntrance;
    }

    /**
     * Affects later binds; holders already created keep the entrance they were given in
     * onCreateViewHolder.
     */
    public final void setEntrance(@NotNull String entrance) {
        Intrinsics.p(entrance, "<set-?>");
        this.mEntrance = entrance;
    }

    public final boolean getAuthorFlag() {
        return this.authorFlag;
    }

    public final void setAuthorFlag(boolean authorFlag) {
        this.authorFlag = authorFlag;
    }

    @NotNull
    public final NewCommentViewModel getViewModel() {
        return this.mViewModel;
    }

    public final void setViewModel(@NotNull NewCommentViewModel viewModel) {
        Intrinsics.p(viewModel, "<set-?>");
        this.mViewModel = viewModel;
    }

}
