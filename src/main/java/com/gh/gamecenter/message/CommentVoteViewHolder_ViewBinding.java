/*
 * Fills the four view fields of a CommentVoteViewHolder from a root view, failing with an
 * exception if an id is missing or the view has another type, and nulls them on unbind.
 */
package com.gh.gamecenter.message;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class CommentVoteViewHolder_ViewBinding implements Unbinder {
  private CommentVoteViewHolder target;

  @UiThread
  public CommentVoteViewHolder_ViewBinding(CommentVoteViewHolder target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.message_comment_user_icon, "field 'userIcon'", SimpleDraweeView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.comment_like_count, "field 'likeCountTv'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.message_comment_time, "field 'commentTime'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.message_comment_content, "field 'commentContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentVoteViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the views.
    target.userIcon = null;
    target.likeCountTv = null;
    target.commentTime = null;
    target.commentContent = null;
  }
}
