/*
 * Wraps the recycler_all_followed_no_top layout, whose only bound view is its ConstraintLayout
 * root, so bind just checks and casts the root. inflate inflates the layout, optionally adds it to
 * the parent, and passes it to bind.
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

public final class RecyclerAllFollowedNoTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RecyclerAllFollowedNoTopBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerAllFollowedNoTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerAllFollowedNoTopBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.recycler_all_followed_no_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerAllFollowedNoTopBinding bind(@NonNull View rootView) {
        // With no child lookups to touch the view, this check is what turns a null argument into a
        // NullPointerException naming rootView; casting null alone would not fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new RecyclerAllFollowedNoTopBinding((ConstraintLayout) rootView);
    }
}
