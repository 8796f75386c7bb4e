/*
 * Inflates or wraps the home_video_tab_item layout and exposes its text content and hint view;
 * bind requires both children under a ConstraintLayout root and throws naming the first one
 * missing.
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

public final class HomeVideoTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final View hint;

    /**
     * Stores the two resolved children; it performs no checks itself.
     */
    public HomeVideoTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content, @NonNull View hint) {
        this.rootView = rootView;
        this.content = content;
        this.hint = hint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root the children were found under.
        return rootView;
    }

    @NonNull
    public static HomeVideoTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeVideoTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand only when attachToParent is true,
        // in which case parent must not be null.
        View root = inflater.inflate(R.layout.home_video_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeVideoTabItemBinding bind(@NonNull View rootView) {
        // Set before each of the two lookups, so the error path reports content if both are
        // missing, since content is checked first.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.hint;
            // Typed as a plain View, so any view type under this id passes the check.
            View hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            // Cast assumes a ConstraintLayout root; a root of another type throws
            // ClassCastException.
            return new HomeVideoTabItemBinding((ConstraintLayout) rootView, content, hint);
        }
        // Only a break reaches here, and getResourceName turns the failed id into its resource
        // entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
