/*
 * Feeds a RecyclerView with one row per comment plus a trailing footer row that reports load
 * state. Row type is decided by position alone: the last position is the footer (type 14) and
 * every other position is a comment (type 100). onCreateViewHolder and onBindViewHolder dispatch
 * on that type and on the holder class. Comment rows wire like, options and user-home clicks to
 * CommentUtils and GameRouter, passing the answer id, the reply listener and the replyEnabled flag
 * given at construction.
 */
package com.gh.gamecenter.qa.answer.detail.comment;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.CommentUtils;
import app.analytics.GameRouter;
import com.gh.gamecenter.R;
import app.adapter3.ReplyListener;
import com.gh.gamecenter.adapter.viewholder.AnswerCommentViewHolder;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.feature.entity.CommentEntity;

public class AnswerCommentAdapter extends ListAdapter<CommentEntity> {
    private String answerId;
    /**
     * Passed inverted to CommentUtils.showCommentOptions on each row click.
     */
    private boolean replyEnabled;
    private ReplyListener commentCallBack;

    public AnswerCommentAdapter(Context context, String answerId, boolean replyEnabled, ReplyListener commentCallBack) {
        super(context);
        this.answerId = answerId;
        this.replyEnabled = replyEnabled;
        this.commentCallBack = commentCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 14) {
            View view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.answer_comment_item, parent, false);
            return new AnswerCommentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AnswerCommentViewHolder) {
            bindCommentItem((AnswerCommentViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 comments the count is 4, so positions 0–2 are comments and position 3 is
        // the footer.
        return position == getItemCount() - 1 ? 14 : 100;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero items, so no footer row appears until at least one
        // comment exists.
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size() + 1;
    }

    private void bindCommentItem(AnswerCommentViewHolder holder, int position) {
        CommentEntity commentEntity = dataList.get(position);

        // Both divider lines and the quote block are set on every bind, because holders are
        // recycled and would otherwise keep a previous row's state.
        holder.commentLine.setVisibility(View.GONE);
        holder.commentLineBottom.setVisibility(View.VISIBLE);
        CommentUtils.setCommentUserView(mContext, holder, commentEntity);
        CommentUtils.setCommentTime(holder.timeView, commentEntity.getTime());
        holder.contentView.setText(commentEntity.getContent());

        // The quote block is shown only when the parent user has a non-empty name; it then shows
        // "@name" and the parent comment's text.
        if (commentEntity.getParentUser() != null && !TextUtils.isEmpty(commentEntity.getParentUser().getName())) {
            holder.quoteContainer.setVisibility(View.VISIBLE);

            holder.quoteAuthorView.setText(String.format("@%s", commentEntity.getParentUser().getName()));
            holder.quoteContentView.setText(commentEntity.getParentUser().getComment());
        } else {
            holder.quoteContainer.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind so that each lambda captures the entity currently
        // at this position.
        holder.likeIcon.setOnClickListener(v -> CommentUtils.likeComment(mContext, answerId, commentEntity,
                holder.likeCountView, holder.likeIcon, null));

        holder.itemView.setOnClickListener(v -> CommentUtils.showCommentOptions(commentEntity, mContext, commentCallBack,
                null, !replyEnabled, answerId));

        // The avatar and the name both open the same user page with the same source label.
        holder.userIconView.setOnClickListener(v -> GameRouter.openUserHome(mContext, commentEntity.getUser().getId(),
                "回答详情-评论管理"
        ));

        holder.userNameView.setOnClickListener(v -> GameRouter.openUserHome(mContext, commentEntity.getUser().getId(),
                "回答详情-评论管理"
        ));
    }

    private void bindFooter(final FooterViewHolder holder) {
        // Checks run in priority order: a failed load wins over loading, and loading wins over the
        // empty and no-more messages.
        if (isLoadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText(R.string.loading_error_network);
        } else if (!isLoadOver) {
            holder.hint.setText(R.string.loading);
            holder.loading.setVisibility(View.VISIBLE);
        } else if (dataList.size() == 0) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText(R.string.comment_empty);
        } else {
            holder.hint.setText(R.string.comment_nomore);
            holder.loading.setVisibility(View.GONE);
        }
    }
}
