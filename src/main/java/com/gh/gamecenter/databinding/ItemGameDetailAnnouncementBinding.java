/*
 * Binds the announcement item, a constraint layout with a title text and a recycler list, to typed
 * fields. inflate builds the tree and delegates to bind. bind fetches each child by ID in a fixed
 * order and builds the binding only after that, so every field of a returned object is set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailAnnouncementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTv;

    public ItemGameDetailAnnouncementBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are read without parent layout parameters,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_detail_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailAnnouncementBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // Lookups run in declaration order, so if both children are missing the error names
            // recyclerView, the first one checked.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
            if (titleTv == null) {
                id = R.id.titleTv;
                break missingId;
            }

            // The root cast succeeds only when the layout's top view is a ConstraintLayout. Any
            // other root throws ClassCastException here, even after both children were found.
            return new ItemGameDetailAnnouncementBinding((ConstraintLayout) rootView, recyclerView,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
