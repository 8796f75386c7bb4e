/*
 * Binds the questionsinvite_item layout: a ConstraintLayout root plus ten views found beneath it,
 * among them three SimpleDraweeView image views and five TextViews. Both inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called on an existing tree. The
 * lookups run in a fixed order, and the first id not found ends binding with a
 * NullPointerException that names it, so bind returns only fully populated instances.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionsinviteItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; no other field aliases it, since every other field comes from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView questionsinviteItemAnswercount;

    @NonNull
    public final SimpleDraweeView questionsinviteItemBadge;

    @NonNull
    public final TextView questionsinviteItemDes;

    @NonNull
    public final SimpleDraweeView questionsinviteItemIcon;

    @NonNull
    public final RelativeLayout questionsinviteItemIconContainer;

    @NonNull
    public final TextView questionsinviteItemInvite;

    @NonNull
    public final TextView questionsinviteItemName;

    @NonNull
    public final LinearLayout questionsinviteItemRl;

    @NonNull
    public final TextView questionsinviteItemVotecount;

    /**
     * A separate view from questionsinviteItemBadge; bind resolves it under its own id,
     * sdv_user_badge, as the last lookup.
     */
    @NonNull
    public final SimpleDraweeView sdvUserBadge;

    /**
     * Assigns each view unchanged and checks nothing; bind is the path that ensures none of them
     * is null.
     */
    public QuestionsinviteItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView questionsinviteItemAnswercount, @NonNull SimpleDraweeView questionsinviteItemBadge,
            @NonNull TextView questionsinviteItemDes, @NonNull SimpleDraweeView questionsinviteItemIcon,
            @NonNull RelativeLayout questionsinviteItemIconContainer, @NonNull TextView questionsinviteItemInvite,
            @NonNull TextView questionsinviteItemName, @NonNull LinearLayout questionsinviteItemRl,
            @NonNull TextView questionsinviteItemVotecount, @NonNull SimpleDraweeView sdvUserBadge) {
        this.rootView = rootView;
        this.questionsinviteItemAnswercount = questionsinviteItemAnswercount;
        this.questionsinviteItemBadge = questionsinviteItemBadge;
        this.questionsinviteItemDes = questionsinviteItemDes;
        this.questionsinviteItemIcon = questionsinviteItemIcon;
        this.questionsinviteItemIconContainer = questionsinviteItemIconContainer;
        this.questionsinviteItemInvite = questionsinviteItemInvite;
        this.questionsinviteItemName = questionsinviteItemName;
        this.questionsinviteItemRl = questionsinviteItemRl;
        this.questionsinviteItemVotecount = questionsinviteItemVotecount;
        this.sdvUserBadge = sdvUserBadge;
    }

    /**
     * Returns the concrete ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionsinviteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no LayoutParams built from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionsinviteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the inflater from returning parent in place of the layout's
        // root, so bind always receives the ConstraintLayout tree; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.questionsinvite_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here, so
            // attaching needs a parent.
            parent.addView(root);
        }
        // If bind throws, the root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static QuestionsinviteItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // e.g. when questionsinvite_item_des is missing, the answercount and badge lookups
        // succeed, id becomes R.id.questionsinvite_item_des, the break skips the remaining seven
        // lookups and the message names that id.
        missingId: {
            id = R.id.questionsinvite_item_answercount;
            TextView questionsinviteItemAnswercount = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemAnswercount == null) {
                break missingId;
            }

            id = R.id.questionsinvite_item_badge;
            SimpleDraweeView questionsinviteItemBadge = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemBadge == null) {
                break missingId;
            }

            id = R.id.questionsinvite_item_des;
            TextView questionsinviteItemDes = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemDes == null) {
                break missingId;
            }

            id = R.id.questionsinvite_item_icon;
            SimpleDraweeView questionsinviteItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemIcon == null) {
                break missingId;
            }

            id = R.id.questionsinvite_item_icon_container;
            RelativeLayout questionsinviteItemIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemIconContainer == null) {
                break missingId;
            }

            id = R.id.questionsinvite_item_invite;
            TextView questionsinviteItemInvite = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemInvite == null) {
                break missingId;
            }

            id = R.id.questionsinvite_item_name;
            TextView questionsinviteItemName = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemName == null) {
                break missingId;
            }

            id = R.id.questionsinvite_item_rl;
            LinearLayout questionsinviteItemRl = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemRl == null) {
                break missingId;
            }

            id = R.id.questionsinvite_item_votecount;
            TextView questionsinviteItemVotecount = ViewBindings.findChildViewById(rootView, id);
            if (questionsinviteItemVotecount == null) {
                break missingId;
            }

            id = R.id.sdv_user_badge;
            SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
            if (sdvUserBadge == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every child id was found, so a
            // root of another type fails with ClassCastException rather than a missing-view error.
            return new QuestionsinviteItemBinding((ConstraintLayout) rootView,
                    questionsinviteItemAnswercount, questionsinviteItemBadge, questionsinviteItemDes,
                    questionsinviteItemIcon, questionsinviteItemIconContainer, questionsinviteItemInvite,
                    questionsinviteItemName, questionsinviteItemRl, questionsinviteItemVotecount,
                    sdvUserBadge);
        }
        // Only a break reaches this line, so id is the id of the lookup that failed, turned into
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
