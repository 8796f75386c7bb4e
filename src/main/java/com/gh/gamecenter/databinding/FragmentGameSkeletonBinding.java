/*
 * Wraps the root RelativeLayout of fragment_game_skeleton, with no child fields. inflate creates
 * the tree, and bind checks that it is non-null and casts it.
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

public final class FragmentGameSkeletonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public FragmentGameSkeletonBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGameSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; the optional attach follows
        // by hand.
        View root = inflater.inflate(R.layout.fragment_game_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameSkeletonBinding bind(@NonNull View rootView) {
        // Null gives a NullPointerException with the message rootView; a root that is not a
        // RelativeLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentGameSkeletonBinding((RelativeLayout) rootView);
    }
}
