/*
 * Gives typed access to the big event item: a content text, a time text and a divider inside a
 * constraint layout root. The three children are fetched by ID below the root, one after another.
 * The first one that is not found stops the search and is named in a NullPointerException;
 * otherwise all three, plus the root, go into final fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailBigEventBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView timeTv;

    public ItemGameDetailBigEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentTv, @NonNull View divider, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.divider = divider;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailBigEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailBigEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps the returned view as
        // the item root, not the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.item_game_detail_big_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailBigEventBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTv);
            if (contentTv == null) {
                id = R.id.contentTv;
                break missingId;
            }

            // The divider is kept as a plain View, so a view of any type under this ID is accepted
            // without a cast.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            // If timeTv and contentTv are both absent, only contentTv is reported, because the
            // search stops at the first gap.
            TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTv);
            if (timeTv == null) {
                id = R.id.timeTv;
                break missingId;
            }

            return new ItemGameDetailBigEventBinding((ConstraintLayout) rootView, contentTv,
                    divider, timeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
