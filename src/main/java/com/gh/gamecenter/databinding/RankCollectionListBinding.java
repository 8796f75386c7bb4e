/*
 * Binds the rank_collection_list layout, whose root is the only view it exposes: a RecyclerView
 * available as both rootView and listView. Because bind does no child lookups, it only checks its
 * argument for null and casts it.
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

public final class RankCollectionListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Same object as rootView; there is no child view to look up.
     */
    @NonNull
    public final RecyclerView listView;

    public RankCollectionListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RankCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankCollectionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so root is always the
        // RecyclerView itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.rank_collection_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankCollectionListBinding bind(@NonNull View rootView) {
        // Explicit check, since no id lookup would otherwise reject a null root; the message is
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails with ClassCastException here.
        RecyclerView listView = (RecyclerView) rootView;

        return new RankCollectionListBinding((RecyclerView) rootView, listView);
    }
}
