/*
 * Binds the eight view fields of a QuestionsInviteViewHolder to the children of one item view,
 * looked up by id, and releases them again. The constructor fills each field with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * nulls the same fields and may be called only once.
 */
package com.gh.gamecenter.qa.questions.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class QuestionsInviteViewHolder_ViewBinding implements Unbinder {
  private QuestionsInviteViewHolder target;


    public QuestionsInviteViewHolder_ViewBinding(QuestionsInviteViewHolder target, View source) {
    this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_icon, "field 'mIcon'", SimpleDraweeView.class);
        target.mBadge = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_badge, "field 'mBadge'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_name, "field 'mName'", TextView.class);
        target.mDes = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_des, "field 'mDes'", TextView.class);
        target.mAnswercount = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_answercount, "field 'mAnswercount'", TextView.class);
        target.mVotecount = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_votecount, "field 'mVotecount'", TextView.class);
        target.mInvite = Utils.findRequiredViewAsType(source, R.id.questionsinvite_item_invite, "field 'mInvite'", TextView.class);
        target.userBadgeSdv = Utils.findRequiredViewAsType(source, R.id.sdv_user_badge, "field 'userBadgeSdv'", SimpleDraweeView.class);
    }

  @Override
  public void unbind() {
    QuestionsInviteViewHolder target = this.target;
    // A second unbind throws here instead of returning quietly, so the owner must call it exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mBadge = null;
    target.mName = null;
    target.mDes = null;
    target.mAnswercount = null;
    target.mVotecount = null;
    target.mInvite = null;
    target.userBadgeSdv = null;
  }
}
