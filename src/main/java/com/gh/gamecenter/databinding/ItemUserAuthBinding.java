/*
 * Gives direct, typed references to the views of the item_user_auth layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and hands it to bind. bind
 * finds the seven required children by id and passes them, with the ConstraintLayout root, to the
 * constructor, so a binding is built only once every child exists. Fields are final and set once,
 * which ties each binding to the single view tree it was built from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUserAuthBinding implements ViewBinding {

    /**
     * This is the object getRoot returns, and the one inflate adds to a parent when asked.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView applyBtn;

    @NonNull
    public final TextView applyingTv;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView expireTimeTv;

    @NonNull
    public final SimpleDraweeView iconIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Stores the views as given, with no checks. Going through bind is what makes sure each view
     * is non-null and comes from the same root.
     */
    public ItemUserAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyBtn,
            @NonNull TextView applyingTv, @NonNull View divider, @NonNull TextView expireTimeTv,
            @NonNull SimpleDraweeView iconIv, @NonNull TextView nameTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.applyBtn = applyBtn;
        this.applyingTv = applyingTv;
        this.divider = divider;
        this.expireTimeTv = expireTimeTv;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater makes no layout params for the root. The root's own
        // layout_ attributes from the XML therefore take effect only once the caller adds the view
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params for the root,
        // and attaching is done below, so that root stays the inflated layout rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_user_auth, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserAuthBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // Lookup order decides which id is named. If applyBtn and timeTv are both absent, the
            // block is left at applyBtn, so only applyBtn appears in the message.
            id = R.id.applyBtn;
            TextView applyBtn = ViewBindings.findChildViewById(rootView, id);
            if (applyBtn == null) {
                break missingId;
            }

            id = R.id.applyingTv;
            TextView applyingTv = ViewBindings.findChildViewById(rootView, id);
            if (applyingTv == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.expireTimeTv;
            TextView expireTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (expireTimeTv == null) {
                break missingId;
            }

            id = R.id.iconIv;
            SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast runs only after all seven children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            return new ItemUserAuthBinding((ConstraintLayout) rootView, applyBtn, applyingTv,
                    divider, expireTimeTv, iconIv, nameTv, timeTv);
        }
        // getResourceName returns the name in package:type/entry form. A layout without nameTv
        // therefore gives a message like "Missing required view with ID: <package>:id/nameTv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
