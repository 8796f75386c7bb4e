/*
 * Connects AnswerViewHolder's seven view fields to the views of an inflated row, and later
 * releases them. The constructor looks up each view by id with Butterknife's
 * findRequiredViewAsType, which throws an exception naming the field when a view is absent or of
 * another type. unbind nulls the same seven fields and may run only once.
 */
package com.gh.gamecenter.ask.questionsdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class AnswerViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null marks the binding as cleared.
     */
    private AnswerViewHolder target;

    @UiThread
    public AnswerViewHolder_ViewBinding(AnswerViewHolder target, View source) {
        this.target = target;

        target.mUsericon = Utils.findRequiredViewAsType(source, R.id.ask_answer_item_usericon, "field 'mUsericon'", SimpleDraweeView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.ask_answer_item_username, "field 'mUsername'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.ask_answer_item_content, "field 'mContent'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.ask_answer_item_img, "field 'mImg'", SimpleDraweeView.class);
        target.mVotecount = Utils.findRequiredViewAsType(source, R.id.ask_answer_item_votecount, "field 'mVotecount'", TextView.class);
        target.mQuestionTitle = Utils.findRequiredViewAsType(source, R.id.ask_answer_item_title, "field 'mQuestionTitle'", TextView.class);
        target.mCommunityName = Utils.findRequiredViewAsType(source, R.id.ask_answer_item_community_name, "field 'mCommunityName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerViewHolder target = this.target;
        // A second unbind call fails here instead of quietly clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.mUsericon = null;
        target.mUsername = null;
        target.mContent = null;
        target.mImg = null;
        target.mVotecount = null;
        target.mQuestionTitle = null;
        target.mCommunityName = null;
    }
}
