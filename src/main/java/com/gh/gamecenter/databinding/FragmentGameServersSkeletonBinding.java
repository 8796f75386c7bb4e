/*
 * Wraps the root RelativeLayout of fragment_game_servers_skeleton. The layout has no bound
 * children, so bind only rejects null and casts, and both inflate overloads end in bind.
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

public final class FragmentGameServersSkeletonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public FragmentGameServersSkeletonBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGameServersSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameServersSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is done separately so the method
        // still returns the layout's own root.
        View root = inflater.inflate(R.layout.fragment_game_servers_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameServersSkeletonBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than RelativeLayout throws ClassCastException here.
        return new FragmentGameServersSkeletonBinding((RelativeLayout) rootView);
    }
}
