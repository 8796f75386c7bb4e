/*
 * Fills MessageCenterFragment's two hint views, indicator line and two tab labels from its root
 * view, and nulls them on unbind.
 */
package com.gh.gamecenter.message;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  @UiThread
  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    // Each typed lookup fails with an exception if the id is missing or the view is of another
    // type.
    target.mMessageCommentHint = Utils.findRequiredViewAsType(source, R.id.message_comment_hint, "field 'mMessageCommentHint'", TextView.class);
    // The kefu hint and slide line are fetched without a type check and stored as plain View.
    target.mMessageKefuHint = Utils.findRequiredView(source, R.id.message_kefu_hint, "field 'mMessageKefuHint'");
    target.mMessageSlideLine = Utils.findRequiredView(source, R.id.message_slide_line, "field 'mMessageSlideLine'");
    target.mMessageCommentTv = Utils.findRequiredViewAsType(source, R.id.message_comment_tv, "field 'mMessageCommentTv'", CheckedTextView.class);
    target.mMessageKefuTv = Utils.findRequiredViewAsType(source, R.id.message_kefu_tv, "field 'mMessageKefuTv'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageCommentHint = null;
    target.mMessageKefuHint = null;
    target.mMessageSlideLine = null;
    target.mMessageCommentTv = null;
    target.mMessageKefuTv = null;
  }

}
