/*
 * Fills the six view fields of a CommentNormalViewHolder from a root view and clears them again on
 * unbind.
 */
package com.gh.gamecenter.message;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class CommentNormalViewHolder_ViewBinding implements Unbinder {
  private CommentNormalViewHolder target;

  @UiThread
  public CommentNormalViewHolder_ViewBinding(CommentNormalViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing under source or the view has
    // another type, so the layout must contain all six views.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.message_comment_user_icon, "field 'userIcon'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.message_comment_user_name, "field 'userName'", TextView.class);
    target.requestControl = Utils.findRequiredViewAsType(source, R.id.message_comment_request_control, "field 'requestControl'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.message_comment_content, "field 'commentContent'", TextView.class);
    target.commentAnswer = Utils.findRequiredViewAsType(source, R.id.message_comment_answer, "field 'commentAnswer'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.message_comment_time, "field 'commentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentNormalViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.userIcon = null;
    target.userName = null;
    target.requestControl = null;
    target.commentContent = null;
    target.commentAnswer = null;
    target.commentTime = null;
  }
}
