/*
 * Shows comments under an answer or a community article in a RecyclerView, followed by one footer
 * row that reports loading, error, empty or end-of-list state. getItemCount and getItemViewType
 * agree that the last position is the footer; onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills either a comment row or the footer. Comment rows route taps to liking, to
 * an options menu chosen by whether articleId is set, and to the author's home page. The footer
 * reads the loadFailed and loadOver flags and the list kept by ListAdapter.
 */
package com.gh.gamecenter.qa.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.util.CommentHelper;
import app.analytics.CommentUtils;
import app.analytics.GameRouter;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.OnCommentCallBackListener;
import com.gh.gamecenter.adapter.viewholder.AnswerCommentViewHolder;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.entity.CommentParentEntity;

public class CommentAdapter extends ListAdapter<CommentEntity> {

    /**
     * An empty answerId picks the article entrance label, while a non-empty articleId picks the
     * article options menu; both ids go to likeComment as given.
     */
    private String answerId;
    private String communityId;
    private String articleId;
    /**
     * Passed unchanged to CommentHelper when a row's content is tapped.
     */
    private boolean replyEnabled;
    private OnCommentCallBackListener callBackListener;
    /**
     * Forwarded with every user-home navigation from a row.
     */
    private String pageTitle;

    public CommentAdapter(Context context, String articleId, String communityId, String answerId, boolean replyEnabled, OnCommentCallBackListener listener, String pageTitle) {
        super(context);
        this.pageTitle = pageTitle;
        this.answerId = answerId;
        this.articleId = articleId;
        this.communityId = communityId;
        this.replyEnabled = replyEnabled;
        this.callBackListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 14: footer view type
        if (viewType == 14) {
            View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(view);
        }

        View view = inflater.inflate(R.layout.comment_item, parent, false);
        return new AnswerCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AnswerCommentViewHolder) {
            bindAnswerComment((AnswerCommentViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // last position is the footer (14), the rest are comments (100)
        if (position == getItemCount() - 1) {
            return 14;
        }
        return 100;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows and so no footer; otherwise one extra row is added,
        // e.g. 3 comments give 4 rows with the footer at position 3.
        return list != null && !list.isEmpty() ? list.size() + 1 : 0;
    }

    private void bindAnswerComment(AnswerCommentViewHolder holder, int position) {
        // position is always below list.size() here, because the last position is taken by the
        // footer.
        CommentEntity data = list.get(position);

        // Visibility is reset on every bind because recycled holders keep what an earlier row left
        // set.
        holder.commentLine.setVisibility(View.GONE);
        holder.commentLineBottom.setVisibility(View.VISIBLE);

        CommentUtils.setCommentUserView(context, holder, data);

        CommentUtils.setCommentTime(holder.commentTimeTv, data.getTime());
        holder.commentContentTv.setText(data.getContent());
        CommentParentEntity parent = data.getParentUser();
        // The quote block shows only for a parent with a non-empty name; otherwise it is hidden so
        // a recycled row does not keep an old quote.
        if (parent != null && !TextUtils.isEmpty(parent.getName())) {
            holder.quoteContainer.setVisibility(View.VISIBLE);
            holder.quoteAuthorTv.setText(String.format("@%s", parent.getName()));
            String content;
            // An inactive parent shows a hint string instead of its comment text, in the lighter
            // colour.
            if (parent.getActive()) {
                content = parent.getComment();
                holder.quoteContentTv.setTextColor(context.getResources().getColor(R.color.text_5d5d5d));
            } else {
                content = context.getString(R.string.comment_hide_hint);
                holder.quoteContentTv.setTextColor(context.getResources().getColor(R.color.text_d5d5d5));
            }
            holder.quoteContentTv.setText(content);
        } else {
            holder.quoteContainer.setVisibility(View.GONE);
        }

        // Listeners are set anew on each bind and capture this row's data, replacing those left by
        // the holder's previous item.
        holder.commentLikeIv.setOnClickListener(v -> onLikeClick(data, holder, v));

        holder.contentContainer.setOnClickListener(v -> onReplyClick(data, v));

        // An empty or null answerId labels the entry as article comment management; any other
        // value labels it as answer comment management.
        String entrance = TextUtils.isEmpty(answerId) ? "社区文章详情-评论管理" : "回答详情-评论管理";
        holder.commentUserIconDv.setOnClickListener(v -> onUserIconClick(data, entrance, v));

        holder.commentUserNameTv.setOnClickListener(v -> onUserNameClick(data, entrance, v));

        // Any non-zero priority, positive or negative, shows the badge.
        if (data.getPriority() != 0) {
            holder.commentBadge.setVisibility(View.VISIBLE);
        } else {
            holder.commentBadge.setVisibility(View.GONE);
        }
    }

    private void onLikeClick(CommentEntity data, AnswerCommentViewHolder holder, View view) {
        // The row's like count and icon views are passed so that likeComment can work on this
        // row's widgets.
        CommentUtils.likeComment(context, answerId, articleId, communityId, data, holder.commentLikeCountTv, holder.commentLikeIv, null);
    }

    private void onReplyClick(CommentEntity data, View view) {
        // articleId takes precedence: if both articleId and answerId are set, the article menu is
        // used.
        if (!TextUtils.isEmpty(articleId)) {
            CommentHelper.showCommunityArticleCommentOptions(context, data, replyEnabled, articleId, communityId, callBackListener);
        } else {
            CommentHelper.showAnswerCommentOptions(context, data, replyEnabled, answerId, callBackListener);
        }
    }

    private void onUserIconClick(CommentEntity data, String entrance, View view) {
        // Requires data.getUser() to be non-null.
        GameRouter.openUserHome(context, data.getUser().getId(), pageTitle, entrance);
    }

    private void onUserNameClick(CommentEntity data, String entrance, View view) {
        GameRouter.openUserHome(context, data.getUser().getId(), pageTitle, entrance);
    }

    private void bindFooter(FooterViewHolder holder) {
        // A failure wins over the loading and finished states: the spinner is hidden and a network
        // error hint is shown.
        if (loadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText(R.string.loading_error_network);
        } else if (!loadOver) {
            holder.hint.setText(R.string.loading);
            holder.loading.setVisibility(View.VISIBLE);
        } else {
            if (list.size() == 0) { // 列表数据为空
                holder.loading.setVisibility(View.GONE);
                holder.hint.setText(R.string.comment_empty);
            } else {
                holder.hint.setText(R.string.comment_nomore);
                holder.loading.setVisibility(View.GONE);
            }
        }
    }
}
