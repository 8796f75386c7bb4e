/*
 * Holds typed references to the views of the column collection detail layout, so callers can use
 * them without repeated id lookups. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from bind on a view that is already inflated. bind
 * resolves each required child by id and wraps the included content container in its own
 * FragmentListBaseSkeletonBinding. It then either builds the object or throws, naming the first
 * view it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentColumnCollectionDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Nested binding for the included content container; reach that container's children through
     * this object.
     */
    @NonNull
    public final FragmentListBaseSkeletonBinding contentContainer;

    @NonNull
    public final FrameLayout placeholder;

    @NonNull
    public final StatusBarView statusBar;

    public FragmentColumnCollectionDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FragmentListBaseSkeletonBinding contentContainer,
            @NonNull FrameLayout placeholder, @NonNull StatusBarView statusBar) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.placeholder = placeholder;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColumnCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColumnCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the parent's layout
        // params on the root while still returning the root itself. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_column_collection_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColumnCollectionDetailBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block to the shared throw, with id still
        // holding the id that was not found. Only the path where every view resolves returns from
        // inside.
        missingId: {
            id = R.id.contentContainer;
            View contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                // The container is wrapped as soon as it is found, before placeholder and
                // statusBar are checked.
                FragmentListBaseSkeletonBinding binding_contentContainer = FragmentListBaseSkeletonBinding.bind(contentContainer);
                id = R.id.placeholder;
                FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
                if (placeholder == null) {
                    break missingId;
                }

                id = R.id.statusBar;
                StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
                if (statusBar == null) {
                    break missingId;
                }

                // The root is cast to RelativeLayout, so a root of another type fails with
                // ClassCastException rather than with the missing-view error.
                return new FragmentColumnCollectionDetailBinding((RelativeLayout) rootView,
                        binding_contentContainer, placeholder, statusBar);
            }
        }
        // getResourceName expands the numeric id into its full resource name for the message, for
        // example the name of placeholder when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
