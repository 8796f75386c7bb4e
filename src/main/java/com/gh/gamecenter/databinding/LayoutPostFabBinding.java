/*
 * Binds the post floating-button layout, a ConstraintLayout root with a post icon and a post
 * label, into an object of final view references. bind casts the root, looks up postIv and then
 * postTv, and builds the binding only when both are found. The root is stored both as rootLayout
 * and as contentLayout, so getRoot and contentLayout return the same view. The inflate overloads
 * inflate the layout and delegate to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPostFabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView postIv;

    @NonNull
    public final TextView postTv;

    /**
     * Stores the references unchecked; through bind, rootLayout and contentLayout are always the
     * same object.
     */
    public LayoutPostFabBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView postIv, @NonNull TextView postTv) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.postIv = postIv;
        this.postTv = postTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPostFabBinding bind(@NonNull View rootView) {
        // The root view doubles as the content layout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // The contentLayout cast runs before any lookup, so a root that is not a ConstraintLayout
        // fails with ClassCastException before any missing-view check.
        int id;
        // postIv is looked up first, so if both children are missing the exception names postIv.
        id = R.id.postIv;
        ImageView postIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (postIv != null) {
            id = R.id.postTv;
            TextView postTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postTv != null) {
                // The root is passed as both rootLayout and contentLayout, and it was already cast
                // successfully above.
                return new LayoutPostFabBinding((ConstraintLayout) rootView, contentLayout, postIv, postTv);
            }
        }
        // id holds R.id.postIv or R.id.postTv, depending on which lookup returned null, and its
        // resource name ends the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static LayoutPostFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout's own root, so bind receives the ConstraintLayout
        // rather than parent.
        View root = inflater.inflate(R.layout.layout_post_fab, parent, false);
        // When attachToParent is true, parent must be non-null, and the button is attached before
        // bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
