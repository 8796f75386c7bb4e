/*
 * Wraps the layout_add_kaifu_popup layout, whose root is itself a RecyclerView. The inflate
 * overloads create it and pass it to bind, which exposes that one view under two fields.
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

public final class LayoutAddKaifuPopupBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * This is the same object as rootView, not a child. bind passes the root for both arguments.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public LayoutAddKaifuPopupBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddKaifuPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddKaifuPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_kaifu_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddKaifuPopupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RecyclerView, or the cast throws ClassCastException.
        return new LayoutAddKaifuPopupBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
