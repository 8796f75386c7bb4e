/*
 * Binds one item of the layout_add_kaifu_popup_item layout: a ConstraintLayout root with a divider
 * and a hint label. Both inflate overloads build the item and pass its root to bind. bind looks up
 * both children by id, returning a complete binding or throwing with the name of the first missing
 * id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddKaifuPopupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under id divider and kept as a plain View, so no cast is applied to it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView hintText;

    public LayoutAddKaifuPopupItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull
            TextView hintText) {
        this.rootView = rootView;
        this.divider = divider;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddKaifuPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddKaifuPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_kaifu_popup_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddKaifuPopupItemBinding bind(@NonNull View rootView) {
        int id;
        // The divider is checked before hint_text. If both are missing, only the divider's id is
        // reported.
        missingId: {
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.hint_text);
            if (hintText == null) {
                id = R.id.hint_text;
                break missingId;
            }

            // The root is cast to ConstraintLayout. A layout whose top element is of another type
            // throws ClassCastException here.
            return new LayoutAddKaifuPopupItemBinding((ConstraintLayout) rootView, divider, hintText);
        }
        // Reached only through a break, when one lookup returned null. The id's resource name
        // makes up the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
