/*
 * Resolves the views of a comment row once, when the holder is created, and exposes them as public
 * fields. Adapters then fill and reuse the same holder without repeating lookups. Subclasses such
 * as AnswerCommentViewHolder pass their own root view to this constructor and get the same fields.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;

public class CommentViewHolder extends BaseRecyclerViewHolder {

    public TextView contentView;
    public ImageView likeIcon;
    public View likeContainer;
    public TextView likeCountView;
    public TextView timeView;
    public SimpleDraweeView userIconView, userBadgeView;
    public TextView userNameView;
    public View authorView,authorBadgeView;
    public ViewGroup quoteContainer;
    public TextView quoteAuthorView, quoteContentView;
    public SimpleDraweeView badgeIconView, quoteBadgeView;
    public TextView badgeNameView;
    public View moreView;
    public TextView replyView;
    @Nullable
    public View dividingLineView;

    /**
     * findViewById returns null for an id that is not in the inflated layout. Every field can be
     * null for a layout that lacks that view, not only dividingLineView, so callers check before
     * use.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);

        contentView = itemView.findViewById(R.id.comment_content);
        likeIcon = itemView.findViewById(R.id.comment_like);
        likeContainer = itemView.findViewById(R.id.comment_like_container);
        likeCountView = itemView.findViewById(R.id.comment_like_count);
        timeView = itemView.findViewById(R.id.comment_time);
        userIconView = itemView.findViewById(R.id.comment_user_icon);
        userBadgeView = itemView.findViewById(R.id.comment_user_badge);
        userNameView = itemView.findViewById(R.id.comment_user_name);
        authorView = itemView.findViewById(R.id.comment_author);
        authorBadgeView = itemView.findViewById(R.id.comment_badge);

        // These quote and badge lookups depend on the row layout in the same way, so rows without
        // a quote block leave them null.
        quoteContainer = itemView.findViewById(R.id.comment_quote_container);
        quoteAuthorView = itemView.findViewById(R.id.comment_quote_author_tv);
        quoteContentView = itemView.findViewById(R.id.comment_quote_content_tv);
        badgeIconView = itemView.findViewById(R.id.sdv_user_badge);
        badgeNameView = itemView.findViewById(R.id.tv_badge_name);
        quoteBadgeView = itemView.findViewById(R.id.sdv_quote_author_badge);

        // The action views come last; replyView is typed as TextView so an adapter can set its
        // text directly.
        moreView = itemView.findViewById(R.id.comment_more);
        replyView = itemView.findViewById(R.id.comment_reply);
        dividingLineView = itemView.findViewById(R.id.reply_dividing_line);
    }
}
