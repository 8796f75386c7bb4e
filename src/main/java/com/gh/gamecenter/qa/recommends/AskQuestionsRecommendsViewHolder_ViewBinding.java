/*
 * Connects the holder's view fields to the views found by id in the row, and clears them again on
 * unbind.
 */
package com.gh.gamecenter.qa.recommends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

@SuppressWarnings("ALL")
public class AskQuestionsRecommendsViewHolder_ViewBinding implements Unbinder {
    private AskQuestionsRecommendsViewHolder target;

    public AskQuestionsRecommendsViewHolder_ViewBinding(AskQuestionsRecommendsViewHolder target, View source) {
        // Each lookup must find a view with that id and type or binding fails; the quoted text
        // names the field in the error.
        this.target = target;

        target.mAskUsericon = Utils.findRequiredViewAsType(source, R.id.ask_item_usericon, "field 'mAskUsericon'", SimpleDraweeView.class);
        target.badgeIcon = Utils.findRequiredViewAsType(source, R.id.ask_item_user_badge, "field 'badgeIcon'", SimpleDraweeView.class);
        target.mAskUsername = Utils.findRequiredViewAsType(source, R.id.ask_item_username, "field 'mAskUsername'", TextView.class);
        target.mAskTitle = Utils.findRequiredViewAsType(source, R.id.ask_item_title, "field 'mAskTitle'", TextView.class);
        target.mAskContent = Utils.findRequiredViewAsType(source, R.id.ask_item_content, "field 'mAskContent'", TextView.class);
        target.mAskImg = Utils.findRequiredViewAsType(source, R.id.ask_item_img, "field 'mAskImg'", SimpleDraweeView.class);
        target.mAskVotecount = Utils.findRequiredViewAsType(source, R.id.ask_item_votecount, "field 'mAskVotecount'", TextView.class);
        target.mAskAnswerCount = Utils.findRequiredViewAsType(source, R.id.ask_item_answercount, "field 'mAskAnswerCount'", TextView.class);
        target.mAskEndDesc = Utils.findRequiredViewAsType(source, R.id.ask_item_end_desc, "field 'mAskEndDesc'", TextView.class);
        // mLine is a plain View, so it needs no type cast.
        target.mLine = Utils.findRequiredView(source, R.id.ask_item_line, "field 'mLine'");
    }

    @Override
    public void unbind() {
        AskQuestionsRecommendsViewHolder target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.mAskUsericon = null;
        target.badgeIcon = null;
        target.mAskUsername = null;
        target.mAskTitle = null;
        target.mAskContent = null;
        target.mAskImg = null;
        target.mAskVotecount = null;
        target.mAskAnswerCount = null;
        target.mAskEndDesc = null;
        target.mLine = null;
    }
}
