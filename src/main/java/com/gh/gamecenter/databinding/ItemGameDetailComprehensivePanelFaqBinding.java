/*
 * Binds the FAQ entry of the comprehensive panel, an arrow image and a content text under a
 * constraint layout root. The inflate overloads build the view tree and pass it to bind, which
 * finds arrowIv and then contentTv below the root. A missing view ends the search with a
 * NullPointerException carrying its resource name; otherwise the binding keeps all three views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailComprehensivePanelFaqBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final TextView contentTv;

    public ItemGameDetailComprehensivePanelFaqBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowIv, @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelFaqBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelFaqBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item root. With
        // attachToRoot true, LayoutInflater would return the parent instead, which is not the item
        // root.
        View root = inflater.inflate(R.layout.item_game_detail_comprehensive_panel_faq, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelFaqBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // arrowIv is checked first, so when both views are missing the error names arrowIv.
            ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowIv);
            if (arrowIv == null) {
                id = R.id.arrowIv;
                break missingId;
            }

            TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTv);
            if (contentTv == null) {
                id = R.id.contentTv;
                break missingId;
            }

            return new ItemGameDetailComprehensivePanelFaqBinding((ConstraintLayout) rootView,
                    arrowIv, contentTv);
        }
        // For a missing contentTv, the message ends with the resource name in package:id/contentTv
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
