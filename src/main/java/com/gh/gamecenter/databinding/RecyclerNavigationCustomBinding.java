/*
 * Binds a layout whose root is the RecyclerView itself. The inflate overloads build the layout and
 * pass its root to bind, which does no child lookup and uses that one view for both fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class RecyclerNavigationCustomBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerNavigationCustomBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerNavigationCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerNavigationCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_navigation_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RecyclerView, because the cast below fails with a ClassCastException for
     * any other view type.
     */
    @NonNull
    public static RecyclerNavigationCustomBinding bind(@NonNull View rootView) {
        // A null rootView is rejected here with the message "rootView" before the cast, so the
        // error names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) rootView;

        // The same object is passed twice, so rootView and recyclerView always refer to one
        // RecyclerView.
        return new RecyclerNavigationCustomBinding(recyclerView, recyclerView);
    }
}
