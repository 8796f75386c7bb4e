/*
 * Binds the fragment_subject_detail_skeleton layout and exposes only its RelativeLayout root; bind
 * does no child lookups.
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

public final class FragmentSubjectDetailSkeletonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FragmentSubjectDetailSkeletonBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubjectDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubjectDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off in the inflater, so parent only shapes the layout parameters. The
        // manual addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_subject_detail_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubjectDetailSkeletonBinding bind(@NonNull View rootView) {
        // The annotation is not checked at run time, so a null root is rejected here with the
        // message rootView. A root of another type fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentSubjectDetailSkeletonBinding((RelativeLayout) rootView);
    }
}
