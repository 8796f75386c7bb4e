/*
 * Assigns every view field of a comment row from its layout by id: the text, like controls, time,
 * user icon, badges, name, author mark, quote block and the more and reply actions. All lookups
 * except the reply divider are required, so the row layout must contain each of those ids.
 * AnswerCommentViewHolder_ViewBinding builds on this constructor and then assigns the quote fields
 * again.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Typed lookups also check the view class, so a layout whose comment_like is not an ImageView
   * fails here rather than later on first use.
   */
  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    target.commentContentTv = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContentTv'", TextView.class);
    target.commentLikeIv = Utils.findRequiredViewAsType(source, R.id.comment_like, "field 'commentLikeIv'", ImageView.class);
    // The like container, author mark, badge, more and reply views are taken as plain Views and
    // are not type-checked.
    target.commentLikeContainer = Utils.findRequiredView(source, R.id.comment_like_container, "field 'commentLikeContainer'");
    target.commentLikeCountTv = Utils.findRequiredViewAsType(source, R.id.comment_like_count, "field 'commentLikeCountTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTimeTv'", TextView.class);
    target.commentUserIconDv = Utils.findRequiredViewAsType(source, R.id.comment_user_icon, "field 'commentUserIconDv'", SimpleDraweeView.class);
    // The user badge and the two other badge images must be SimpleDraweeView instances, because
    // their fields use that type.
    target.commentUserBadgeIv = Utils.findRequiredViewAsType(source, R.id.comment_user_badge, "field 'commentUserBadgeIv'", SimpleDraweeView.class);
    target.commentUserNameTv = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'commentUserNameTv'", TextView.class);
    target.commentAuthorTv = Utils.findRequiredView(source, R.id.comment_author, "field 'commentAuthorTv'");
    target.commentBadge = Utils.findRequiredView(source, R.id.comment_badge, "field 'commentBadge'");
    // The quote container is typed as a ViewGroup, so any layout class works under that id.
    target.quoteContainer = Utils.findRequiredViewAsType(source, R.id.comment_quote_container, "field 'quoteContainer'", ViewGroup.class);
    target.quoteAuthorTv = Utils.findRequiredViewAsType(source, R.id.comment_quote_author_tv, "field 'quoteAuthorTv'", TextView.class);
    target.quoteContentTv = Utils.findRequiredViewAsType(source, R.id.comment_quote_content_tv, "field 'quoteContentTv'", TextView.class);
    target.userBadgeSdv = Utils.findRequiredViewAsType(source, R.id.sdv_user_badge, "field 'userBadgeSdv'", SimpleDraweeView.class);
    target.badgeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_badge_name, "field 'badgeNameTv'", TextView.class);
    target.quoteAuthorBadgeSdv = Utils.findRequiredViewAsType(source, R.id.sdv_quote_author_badge, "field 'quoteAuthorBadgeSdv'", SimpleDraweeView.class);
    target.commentMore = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore'");
    target.commentReply = Utils.findRequiredView(source, R.id.comment_reply, "field 'commentReply'");
    // Only the reply divider is optional; findViewById leaves the field null when a layout lacks
    // this id, so users of replyLine must allow for null.
    target.replyLine = source.findViewById(R.id.reply_dividing_line);
  }

  @Override
  public void unbind() {
  }
}
