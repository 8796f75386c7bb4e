/*
 * Binds the comprehensive panel item: a recycler view named panelRv and a title text inside a
 * constraint layout root. inflate builds the tree from the layout and passes it to bind. bind
 * resolves panelRv and then titleTv below the root and returns the binding only when both exist;
 * otherwise it throws NullPointerException naming the first missing ID.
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

public final class ItemGameDetailComprehensivePanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView panelRv;

    @NonNull
    public final TextView titleTv;

    public ItemGameDetailComprehensivePanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView panelRv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.panelRv = panelRv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout parameters for the root. attachToRoot stays
        // false so that the root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.item_game_detail_comprehensive_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // Both children are required. A layout variant that lacks panelRv fails here, before
            // titleTv is checked.
            RecyclerView panelRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.panelRv);
            if (panelRv == null) {
                id = R.id.panelRv;
                break missingId;
            }

            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
            if (titleTv == null) {
                id = R.id.titleTv;
                break missingId;
            }

            return new ItemGameDetailComprehensivePanelBinding((ConstraintLayout) rootView, panelRv,
                    titleTv);
        }
        // The message uses the resource name rather than the raw integer ID, so the failure reads
        // as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
