/*
 * Binds the item_game_server_test_time layout, whose root must be a ConstraintLayout, to its one
 * required child timeTv. inflate and inflateDefault build the view tree and defer to bind, which
 * finds timeTv and builds the binding or throws.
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

public final class ItemGameServerTestTimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView timeTv;

    public ItemGameServerTestTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameServerTestTimeBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameServerTestTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_server_test_time, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameServerTestTimeBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; the lookup and the error path sit
        // inline.
        int id = R.id.timeTv;
        TextView timeTv = ViewBindings.findChildViewById(rootView, id);
        if (timeTv == null) {
            // The message carries the full resource name of timeTv, so a layout without it fails
            // with that view named.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
        return new ItemGameServerTestTimeBinding((ConstraintLayout) rootView, timeTv);
    }
}
