/*
 * Binds the fragment_subject layout: a RelativeLayout root with a loading section, a no-connection
 * section and a FrameLayout content area. inflate builds the tree and hands it to bind. bind finds
 * each child, wraps the two sections in their own bindings, and constructs the instance only if
 * all three exist.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubjectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Wraps the view whose id is loadingContainer, not one named after this field.
     * reuseNoConnection likewise wraps the noConnectionContainer view.
     */
    @NonNull
    public final ReuseLoadingBinding reuseLoading;

    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    @NonNull
    public final FrameLayout subjectContent;

    public FragmentSubjectBinding(@NonNull RelativeLayout rootView,
            @NonNull ReuseLoadingBinding reuseLoading,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull FrameLayout subjectContent) {
        this.rootView = rootView;
        this.reuseLoading = reuseLoading;
        this.reuseNoConnection = reuseNoConnection;
        this.subjectContent = subjectContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent just provides layout parameters. parent must be
        // non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubjectBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Lookups run loadingContainer, then noConnectionContainer, then subject_content. A failed
        // check leaves the block with id set to that view, so with the first two both missing only
        // loadingContainer is named.
        missingId: {
            id = R.id.loadingContainer;
            View loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it always receives a found view.
            ReuseLoadingBinding binding_loadingContainer = ReuseLoadingBinding.bind(loadingContainer);

            id = R.id.noConnectionContainer;
            View noConnectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionContainer == null) {
                break missingId;
            }
            ReuseNoConnectionBinding binding_noConnectionContainer = ReuseNoConnectionBinding.bind(noConnectionContainer);

            id = R.id.subject_content;
            FrameLayout subjectContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (subjectContent == null) {
                break missingId;
            }

            // The constructor takes the nested bindings, not the raw container views.
            return new FragmentSubjectBinding((RelativeLayout) rootView, binding_loadingContainer,
                binding_noConnectionContainer, subjectContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
