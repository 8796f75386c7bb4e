/*
 * Extends the comment-fragment binding by requiring two more views, the content container and the
 * link text, after the parent has bound its own.
 */
package com.gh.gamecenter.qa.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class NewCommentConversationFragment_ViewBinding extends NewCommentFragment_ViewBinding {
    public NewCommentConversationFragment_ViewBinding(NewCommentConversationFragment target, View source) {
        super(target, source);
        target.commentContainer = Utils.findRequiredView(source, R.id.answer_comment_content_container, "field 'commentContainer'");
        target.linkTv = Utils.findRequiredViewAsType(source, R.id.link_tv, "field 'linkTv'", TextView.class);
    }
}
