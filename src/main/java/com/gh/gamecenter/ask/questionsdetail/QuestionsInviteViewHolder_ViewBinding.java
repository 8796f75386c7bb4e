/*
 * Finds the five row views of QuestionsInviteViewHolder by id, checks each one's type and stores
 * it in the holder's field. unbind sets all five back to null.
 */
package com.gh.gamecenter.ask.questionsdetail;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class QuestionsInviteViewHolder_ViewBinding implements Unbinder {
    private QuestionsInviteViewHolder target;

    @UiThread
    public QuestionsInviteViewHolder_ViewBinding(QuestionsInviteViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent from the row layout or the view has the wrong
        // type, so the layout and the field types must match.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_icon, "field 'mIcon'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_name, "field 'mName'", TextView.class);
        target.mAnswercount = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_answercount, "field 'mAnswercount'", TextView.class);
        target.mVotecount = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_votecount, "field 'mVotecount'", TextView.class);
        target.mInvite = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_invite, "field 'mInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionsInviteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a later unbind reaches the check above and
        // throws instead of clearing twice.
        this.target = null;

        target.mIcon = null;
        target.mName = null;
        target.mAnswercount = null;
        target.mVotecount = null;
        target.mInvite = null;
    }
}
