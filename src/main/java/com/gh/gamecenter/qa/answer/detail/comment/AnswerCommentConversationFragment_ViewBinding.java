/*
 * Binds the conversation fragment's own mCommentContainer after the parent binding has set the
 * inherited fields. findRequiredView throws when the layout lacks this id, so the conversation
 * layout must contain it.
 */
package com.gh.gamecenter.qa.answer.detail.comment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class AnswerCommentConversationFragment_ViewBinding extends AnswerCommentFragment_ViewBinding {
    private AnswerCommentConversationFragment target;

    @UiThread
    public AnswerCommentConversationFragment_ViewBinding(AnswerCommentConversationFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mCommentContainer = Utils.findRequiredView(source, R.id.answer_comment_content_container, "field 'mCommentContainer'");
    }
}
