/*
 * Adapts a list of comments for a RecyclerView, adding one footer row after them. Comment rows are
 * bound by StairsCommentViewHolder.bindData, which receives the view model, entrance, reply flag
 * and both listeners held here. The footer text follows the isNetworkError and isLoading flags of
 * BaseListAdapter. Setters let the owner replace these values later, and a change reaches only
 * rows bound after it.
 */
package app.comment2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.StairsCommentItemBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.comment.NewCommentViewModel;

import java.util.List;

import app.adapter3.ReplyListener;
import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentAdapter2 extends BaseListAdapter<CommentEntity> {
    public boolean isReply;
    @NotNull
    public ReplyListener mCommentCallBackListener;
    @Nullable
    public CommentActionListener listener;
    @NotNull
    public NewCommentViewModel mViewModel;
    @NotNull
    public String mEntrance;

    // Default-argument constructor: bit 0x10 of the mask means the listener was left out
    public CommentAdapter2(Context context, NewCommentViewModel newCommentViewModel, boolean isReply, ReplyListener replyListener, CommentActionListener commentActionListener, String entrance, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored. With bit 0x10 set, null is passed even if a non-null
        // listener was given, so mask 0x10 with a listener still yields no listener.
        this(context, newCommentViewModel, isReply, replyListener, (mask & 0x10) != 0 ? null : commentActionListener, entrance);
    }

    @NotNull
    public final ReplyListener getCallbackListener() {
        return this.mCommentCallBackListener;
    }

    @Nullable
    public final CommentActionListener getListener() {
        return this.listener;
    }

    @NotNull
    public final String getEntrance() {
        return this.mEntrance;
    }

    public final boolean isReply() {
        return this.isReply;
    }

    @NotNull
    public final NewCommentViewModel getViewModel() {
        return this.mViewModel;
    }

    public final void setCallbackListener(@NotNull ReplyListener replyListener) {
        Intrinsics.checkNotNullParameter(replyListener, "<set-?>");
        this.mCommentCallBackListener = replyListener;
    }

    public final void setListener(@Nullable CommentActionListener commentActionListener) {
        this.listener = commentActionListener;
    }

    public final void setEntrance(@NotNull String entrance) {
        Intrinsics.checkNotNullParameter(entrance, "<set-?>");
        this.mEntrance = entrance;
    }

    public final void setReply(boolean isReply) {
        this.isReply = isReply;
    }

    public final void setViewModel(@NotNull NewCommentViewModel newCommentViewModel) {
        Intrinsics.checkNotNullParameter(newCommentViewModel, "<set-?>");
        this.mViewModel = newCommentViewModel;
    }

    /**
     * Each argument except the action listener is checked and throws if null.
     */
    public CommentAdapter2(@NotNull Context context, @NotNull NewCommentViewModel newCommentViewModel, boolean isReply, @NotNull ReplyListener replyListener, @Nullable CommentActionListener commentActionListener, @NotNull String entrance) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(newCommentViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(replyListener, "mCommentCallBackListener");
        Intrinsics.checkNotNullParameter(entrance, "mEntrance");
        this.mViewModel = newCommentViewModel;
        this.isReply = isReply;
        this.mCommentCallBackListener = replyListener;
        this.listener = commentActionListener;
        this.mEntrance = entrance;
    }

    @Override
    public int getItemCount() {
        List<CommentEntity> items = this.items;
        // The footer is counted only when there are items. Three comments give four positions: 0
        // to 2 are comments and 3 is the footer. A null or empty list gives 0, so not even the
        // footer appears.
        return items != null && !items.isEmpty() ? this.items.size() + 1 : 0;
    }

    // The last position holds the footer
    @Override
    public int getItemViewType(int position) {
        // 14 and 100 are the view types that onCreateViewHolder branches on. With a count of 4,
        // only position 3 returns 14.
        return position == getItemCount() - 1 ? 14 : 100;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 14) {
            View itemView = this.inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(itemView);
        }
        StairsCommentItemBinding bind = StairsCommentItemBinding.bind(this.inflater.inflate(R.layout.stairs_comment_item, parent, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        // The holder always gets false here. The isReply field reaches rows through bindData
        // instead.
        return new StairsCommentViewHolder(bind, this.mEntrance, false);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Dispatch is by holder class. items.get(position) is only reached for comment rows, so
        // position stays below items.size().
        if (viewHolder instanceof StairsCommentViewHolder) {
            CommentEntity commentEntity = this.items.get(position);
            StairsCommentViewHolder stairsCommentViewHolder = (StairsCommentViewHolder) viewHolder;
            NewCommentViewModel newCommentViewModel = this.mViewModel;
            Intrinsics.checkNotNull(commentEntity);
            // The current field values are read at each bind, so a value changed through a setter
            // shows up as rows are rebound.
            stairsCommentViewHolder.bindData(stairsCommentViewHolder, newCommentViewModel, commentEntity, this.mEntrance, this.isReply, this.listener, this.mCommentCallBackListener);
        } else if (viewHolder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) viewHolder);
        }
    }

    /**
     * The checks run in order: a network error wins over loading, loading wins over an empty list,
     * and otherwise the no-more-comments text is shown. The loading bar is visible only in the
     * loading case.
     */
    public final void bindFooter(FooterViewHolder progressStateView) {
        if (this.isNetworkError) {
            progressStateView.getLoadingBar().setVisibility(View.GONE);
            progressStateView.getHintView().setText(R.string.loading_error_network);
        } else if (this.isLoading) {
            progressStateView.getHintView().setText(R.string.loading);
            progressStateView.getLoadingBar().setVisibility(View.VISIBLE);
        } else if (this.items.size() == 0) {
            progressStateView.getLoadingBar().setVisibility(View.GONE);
            progressStateView.getHintView().setText(R.string.comment_empty);
        } else {
            progressStateView.getHintView().setText(R.string.comment_nomore);
            progressStateView.getLoadingBar().setVisibility(View.GONE);
        }
    }
}
