/*
 * Inflates or wraps the horizontal_forum_item layout and exposes its five required children: a
 * follow label, a forum icon, a game name, a hot label and an unread hint. inflate leads into
 * bind. bind resolves the ids in order and builds the binding only when every one is found,
 * otherwise it throws a NullPointerException naming the first missing id. The binding keeps no
 * state besides these final view references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalForumItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView followTv;

    /**
     * Uses GameIconView, a custom view type shown nowhere else here, so the layout must declare
     * that exact class under forumIv for the cast to succeed.
     */
    @NonNull
    public final GameIconView forumIv;

    @NonNull
    public final TextView gameNameTv;

    @NonNull
    public final TextView hotTv;

    @NonNull
    public final ImageView unreadHint;

    /**
     * Receives views that bind has already found and checked; called directly, it accepts whatever
     * the caller passes.
     */
    public HorizontalForumItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followTv,
                                       @NonNull GameIconView forumIv, @NonNull TextView gameNameTv,
                                       @NonNull TextView hotTv, @NonNull ImageView unreadHint) {
        this.rootView = rootView;
        this.followTv = followTv;
        this.forumIv = forumIv;
        this.gameNameTv = gameNameTv;
        this.hotTv = hotTv;
        this.unreadHint = unreadHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root that bind cast.
        return rootView;
    }

    @NonNull
    public static HorizontalForumItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalForumItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The addView below does so only on request, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.horizontal_forum_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw after the optional addView has already happened.
        return bind(root);
    }

    @NonNull
    public static HorizontalForumItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exit path can name the failing one.
        int id;
        missingId: {
            id = R.id.followTv;
            TextView followTv = ViewBindings.findChildViewById(rootView, id);
            if (followTv == null) {
                break missingId;
            }

            id = R.id.forumIv;
            GameIconView forumIv = ViewBindings.findChildViewById(rootView, id);
            if (forumIv == null) {
                break missingId;
            }

            id = R.id.gameNameTv;
            TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
            if (gameNameTv == null) {
                break missingId;
            }

            id = R.id.hotTv;
            TextView hotTv = ViewBindings.findChildViewById(rootView, id);
            if (hotTv == null) {
                break missingId;
            }

            id = R.id.unreadHint;
            // Looked up as an ImageView; a view of another type under this id fails with a
            // ClassCastException, not through the missing-id path.
            ImageView unreadHint = ViewBindings.findChildViewById(rootView, id);
            if (unreadHint == null) {
                break missingId;
            }

            // Built only after all five lookups pass; the cast requires the root to be a
            // ConstraintLayout.
            return new HorizontalForumItemBinding((ConstraintLayout) rootView, followTv, forumIv,
                    gameNameTv, hotTv, unreadHint);
        }
        // For example, if hotTv alone is absent, the break leaves id equal to R.id.hotTv, and its
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
