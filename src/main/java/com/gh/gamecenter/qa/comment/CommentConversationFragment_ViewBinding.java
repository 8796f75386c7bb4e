/*
 * Binds the conversation fragment's two extra views after the parent binding has bound the shared
 * comment list views, writing them straight into the fragment's fields.
 */
package com.gh.gamecenter.qa.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class CommentConversationFragment_ViewBinding extends CommentFragment_ViewBinding {
  private CommentConversationFragment target;

  public CommentConversationFragment_ViewBinding(CommentConversationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the container id is missing from source, naming the field in the message.
    target.commentContainer = Utils.findRequiredView(source, R.id.answer_comment_content_container, "field 'commentContainer'");
    target.linkTv = Utils.b(source, R.id.link_tv, "field 'linkTv'", TextView.class);
  }
}
