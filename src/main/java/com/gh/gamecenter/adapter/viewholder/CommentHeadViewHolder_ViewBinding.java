/*
 * Assigns CommentHeadViewHolder's divider line and title label from the header view by id.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class CommentHeadViewHolder_ViewBinding implements Unbinder {
  public CommentHeadViewHolder_ViewBinding(CommentHeadViewHolder target, View source) {
    // The divider is taken as a plain View because it is only shown or hidden, and its type is
    // never checked.
    target.commentHeadLine = Utils.findRequiredView(source, R.id.comment_head_line, "field 'commentHeadLine'");
    target.commentHeadTitleTv = Utils.findRequiredViewAsType(source, R.id.comment_head_title, "field 'commentHeadTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
