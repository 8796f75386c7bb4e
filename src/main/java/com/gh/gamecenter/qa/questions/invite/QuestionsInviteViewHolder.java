/*
 * Binds one invitee row: avatar, name, optional description, badge border, invite button, answer
 * and vote counts, and an authentication badge. The invite button registers the holder itself as
 * its click listener, so the tap is handled by BaseRecyclerViewHolder, which received the
 * ItemClickListener. The button's look follows the entity's me.invited flag, which
 * QuestionsInviteAdapter.markInvited sets. Tapping the auth badge shows an auth dialog whose
 * callback opens the user's home.
 */
package com.gh.gamecenter.qa.questions.invite;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.QuestionsinviteItemBinding;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.qa.entity.InviteEntity;

import app.analytics.GameRouter;
import com.gh.common.util.DialogUtils;

import com.gh.gamecenter.listener.ItemClickListener;

import app.utils.NumberFormatter;

public class QuestionsInviteViewHolder extends BaseRecyclerViewHolder<InviteEntity> {

    public QuestionsinviteItemBinding binding;

    public QuestionsInviteViewHolder(QuestionsinviteItemBinding questionsinviteItemBinding, ItemClickListener itemClickListener) {
        super(questionsinviteItemBinding.getRoot(), itemClickListener);
        this.binding = questionsinviteItemBinding;
        questionsinviteItemBinding.questionsinviteItemInvite.setOnClickListener(this);
    }

    /**
     * Runs as the auth dialog's callback and ends by opening the invitee's home page by id.
     */
    public static void handleInvite(String str, InviteEntity inviteEntity, Context context) {
        if (!str.equals("问题详情-邀请列表")) {
            str.equals("问题详情-邀请回答");
        }
        new StringBuilder().append(inviteEntity.getName()).append("（").append(inviteEntity.getId()).append("）");
        GameRouter.openUserHome(context, inviteEntity.getId());
    }

    public static void onAuthClick(Context context, InviteEntity inviteEntity, String str, View view) {
        // Shows the dialog for the invitee's auth data and runs handleInvite only when the dialog
        // calls back.
        DialogUtils.showAuthDialog(context, inviteEntity.getAuth(), () -> handleInvite(str, inviteEntity, context));
    }

    public void bind(Context context, InviteEntity inviteEntity, String str) {
        // Stores the entity as the holder's current item before any view is filled.
        setItem(inviteEntity);
        ImageUtils.display(this.binding.questionsinviteItemIcon, inviteEntity.getIcon());
        this.binding.questionsinviteItemName.setText(inviteEntity.getName());
        // Each field below is set on both branches, so a recycled row never keeps values from the
        // entity it showed before; visibility 0 is VISIBLE and 8 is GONE.
        if (!TextUtils.isEmpty(inviteEntity.getDescription())) {
            this.binding.questionsinviteItemDes.setVisibility(0);
            this.binding.questionsinviteItemDes.setText(inviteEntity.getDescription());
        } else {
            this.binding.questionsinviteItemDes.setVisibility(8);
        }
        if (inviteEntity.getBorder() != null) {
            ImageUtils.display(this.binding.sdvUserBadge, inviteEntity.getBorder().getUrl());
        } else {
            ImageUtils.display(this.binding.sdvUserBadge, "");
        }
        MeEntity meEntityU = inviteEntity.getMe();
        // A missing me entry counts as not invited, so the white-text invite style is used.
        if (meEntityU == null || !meEntityU.isInvited()) {
            this.binding.questionsinviteItemInvite.setTextColor(ContextCompat.getColor(context, com.gh.gamecenter.R.color.white));
            this.binding.questionsinviteItemInvite.setText(R.string.invite);
            this.binding.questionsinviteItemInvite.setBackgroundResource(R.drawable.button_attention_selector);
        } else {
            this.binding.questionsinviteItemInvite.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            this.binding.questionsinviteItemInvite.setText(R.string.invited);
            this.binding.questionsinviteItemInvite.setBackgroundResource(R.drawable.button_border_blue_oval);
        }
        if (inviteEntity.getCount() != null) {
            // Both counts go through NumberFormatter.formatCountWan before being placed into their
            // string resources; with no count object, both texts are cleared.
            this.binding.questionsinviteItemAnswercount.setText(context.getString(R.string.ask_answer_count, NumberFormatter.formatCountWan(inviteEntity.getCount().getAnswer().intValue())));
            this.binding.questionsinviteItemVotecount.setText(context.getString(R.string.ask_vote_count, NumberFormatter.formatCountWan(inviteEntity.getCount().getVote().intValue())));
        } else {
            this.binding.questionsinviteItemAnswercount.setText("");
            this.binding.questionsinviteItemVotecount.setText("");
        }
        if (inviteEntity.getAuth() != null) {
            this.binding.questionsinviteItemBadge.setVisibility(0);
            ImageUtils.display(this.binding.questionsinviteItemBadge, inviteEntity.getAuth().getIcon());
        } else {
            this.binding.questionsinviteItemBadge.setVisibility(8);
        }
        // Reset on every bind so the click uses the current entity, context and path.
        this.binding.questionsinviteItemBadge.setOnClickListener(view -> onAuthClick(context, inviteEntity, str, view));
    }
}
