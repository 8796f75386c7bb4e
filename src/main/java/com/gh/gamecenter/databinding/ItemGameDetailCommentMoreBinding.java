/*
 * Wraps the comment-more item, a constraint layout root with no children bound by ID, so the
 * binding carries only the root and bind does no child lookup.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailCommentMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemGameDetailCommentMoreBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached: no parent layout parameters are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_detail_comment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailCommentMoreBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView. A non-null view that
        // is not a ConstraintLayout fails instead on the cast below, with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemGameDetailCommentMoreBinding((ConstraintLayout) rootView);
    }
}
