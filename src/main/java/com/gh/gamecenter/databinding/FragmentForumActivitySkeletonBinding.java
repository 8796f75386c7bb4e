/*
 * Binds the fragment_forum_activity_skeleton layout, which exposes no child views: inflate builds
 * the tree and passes its root to bind, which checks it for null and wraps it as a RelativeLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class FragmentForumActivitySkeletonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FragmentForumActivitySkeletonBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForumActivitySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForumActivitySkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's own view, and parent must
        // be non-null when attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.fragment_forum_activity_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForumActivitySkeletonBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is caught here and reported with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentForumActivitySkeletonBinding((RelativeLayout) rootView);
    }
}
