/*
 * Fills one expert row of the invite list. It shows the avatar and name from the user, the answer
 * and vote counts, and an invite button whose text, color and background show whether the current
 * user has already invited this expert. The holder listens for clicks on its invite button, and
 * QuestionsInviteFragment handles them by view id.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.common.util.NumberUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.entity.InviteEntity;
import com.gh.gamecenter.ask.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

public class QuestionsInviteViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.questionsinvite_item_icon)
    public SimpleDraweeView mIcon;
    @BindView(R.id.questionsinvite_item_name)
    public TextView mName;
    @BindView(R.id.questionsinvite_item_answercount)
    public TextView mAnswercount;
    @BindView(R.id.questionsinvite_item_votecount)
    public TextView mVotecount;
    @BindView(R.id.questionsinvite_item_invite)
    public TextView mInvite;

    public QuestionsInviteViewHolder(View itemView, Object data, OnListClickListener listener) {
        super(itemView, data, listener);
        mInvite.setOnClickListener(this);
    }

    public void bind(Context context, InviteEntity invite) {
        UserEntity user = invite.getUser();
        // When the user is null, the icon and name are cleared, so a recycled holder does not keep
        // the previous row's values.
        if (user != null) {
            ImageUtils.INSTANCE.display(mIcon, user.getIcon());
            mName.setText(user.getName());
        } else {
            mIcon.setImageURI((String) null);
            mName.setText("");
        }
        // A missing MeEntity is treated as not invited and gets the clickable invite style. The
        // fragment uses the same check to decide whether a tap sends a request. Both branches set
        // all three properties, so a reused holder never keeps the other state's look.
        MeEntity me = invite.getMe();
        if (me != null && me.isExpertInvited()) {
            mInvite.setTextColor(ContextCompat.getColor(context, R.color.content));
            mInvite.setText(R.string.invited);
            mInvite.setBackgroundResource(R.drawable.border_suggest_bg);
        } else {
            mInvite.setTextColor(ContextCompat.getColor(context, R.color.theme));
            mInvite.setText(R.string.invite);
            mInvite.setBackgroundResource(R.drawable.comment_border_bg);
        }
        mAnswercount.setText(context.getString(R.string.ask_answer_count, invite.getAnswerCount()));
        // The vote count goes through NumberUtils.formatCount before it is put into the string,
        // while the answer count is passed to its string resource unchanged.
        mVotecount.setText(context.getString(R.string.ask_vote_count, NumberUtils.formatCount(invite.getVote())));
    }
}
