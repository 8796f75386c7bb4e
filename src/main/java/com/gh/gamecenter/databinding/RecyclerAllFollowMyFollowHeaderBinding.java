/*
 * Binds the recycler_all_follow_my_follow_header layout: a ConstraintLayout root with one TextView
 * child under the id tv_header_my_follow. inflate builds the view tree and hands it to bind, which
 * looks up that child and wraps both views. If the child is absent, bind throws instead of
 * returning a partial binding.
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

public final class RecyclerAllFollowMyFollowHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView myFollowHeaderText;

    public RecyclerAllFollowMyFollowHeaderBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextView myFollowHeaderText) {
        this.rootView = rootView;
        this.myFollowHeaderText = myFollowHeaderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerAllFollowMyFollowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerAllFollowMyFollowHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; the view is added to
        // the parent below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.recycler_all_follow_my_follow_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerAllFollowMyFollowHeaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id below.
        int id;
        missingId: {
            id = R.id.tv_header_my_follow;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new RecyclerAllFollowMyFollowHeaderBinding((ConstraintLayout) rootView, textView);
        }
        // Turns the numeric id still held in id into its resource name, in the form
        // package:id/tv_header_my_follow, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
