/*
 * Wraps the recycler_category_selected_tag layout, whose root is a Chips view and which binds no
 * children. inflate inflates it, adds it to the parent only when asked, and hands it to bind,
 * which null-checks and casts the root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.Chips;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class RecyclerCategorySelectedTagBinding implements ViewBinding {
    @NonNull
    public final Chips rootView;

    public RecyclerCategorySelectedTagBinding(@NonNull Chips rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chips getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerCategorySelectedTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerCategorySelectedTagBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToParent true with a null parent throws at addView, since this inflate call never
        // attaches the view itself.
        View root = inflater.inflate(R.layout.recycler_category_selected_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerCategorySelectedTagBinding bind(@NonNull View rootView) {
        // Without this check, a null argument would be cast without error and stored as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a Chips view.
        return new RecyclerCategorySelectedTagBinding((Chips) rootView);
    }
}
