/*
 * Binds fragment_game_collection_detail_skeleton, whose only exposed view is its RelativeLayout
 * root. No child ids are looked up, so bind has no missing-view path.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FragmentGameCollectionDetailSkeletonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FragmentGameCollectionDetailSkeletonBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameCollectionDetailSkeletonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameCollectionDetailSkeletonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the layout's own top view. A non-null parent
        // still gives it layout params.
        View root = inflater.inflate(R.layout.fragment_game_collection_detail_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameCollectionDetailSkeletonBinding bind(@NonNull View rootView) {
        // Takes the place of the child lookups other bindings use to reject bad input. A null root
        // throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException here.
        return new FragmentGameCollectionDetailSkeletonBinding((RelativeLayout) rootView);
    }
}
