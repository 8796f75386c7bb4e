/*
 * Wraps the fragment_subject_rows layout. inflate builds the view tree and hands it to bind, which
 * finds the two required children and returns an object whose final fields point at them. The root
 * view must be a LinearLayout, and bind throws NullPointerException naming the first required id
 * it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPrilaTraBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rowsLabelsContainer;

    @NonNull
    public final FrameLayout rowsListContainer;

    public FragmentPrilaTraBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rowsLabelsContainer, @NonNull FrameLayout rowsListContainer) {
        this.rootView = rootView;
        this.rowsLabelsContainer = rowsLabelsContainer;
        this.rowsListContainer = rowsListContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrilaTraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrilaTraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_subject_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrilaTraBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Lookups run rows_labels_container first, then rows_list_container. A failed check breaks
        // out of this block with id still holding the id that failed, so only the first missing
        // view is reported.
        missingId: {
            id = R.id.rows_labels_container;
            LinearLayout rowsLabelsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowsLabelsContainer == null) {
                break missingId;
            }

            id = R.id.rows_list_container;
            FrameLayout rowsListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowsListContainer == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new FragmentPrilaTraBinding((LinearLayout) rootView, rowsLabelsContainer,
                rowsListContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
