package com.gh.gamecenter.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

/**
 * Binds MessageCenterFragment's hints, slide line and tab labels by id.
 */
public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  @UiThread
  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    target.mMessageCommentHint = Utils.a(source, R.id.message_comment_hint, "field 'mMessageCommentHint'", TextView.class);
    // The kefu hint and the slide line get no class argument, which matches their plain View field
    // types.
    target.mMessageKefuHint = Utils.a(source, R.id.message_kefu_hint, "field 'mMessageKefuHint'");
    target.mMessageSlideLine = Utils.a(source, R.id.message_slide_line, "field 'mMessageSlideLine'");
    target.mMessageCommentTv = Utils.a(source, R.id.message_comment_tv, "field 'mMessageCommentTv'", CheckedTextView.class);
    target.mMessageKefuTv = Utils.a(source, R.id.message_kefu_tv, "field 'mMessageKefuTv'", CheckedTextView.class);
  }

}
