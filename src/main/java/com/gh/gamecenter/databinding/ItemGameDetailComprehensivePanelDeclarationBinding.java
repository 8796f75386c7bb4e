/*
 * Binds the declaration entry of the comprehensive panel: a declaration text, a title image and a
 * title text under a constraint layout root. bind checks declarationTv, titleIv and titleTv in
 * that order below the root. At the first gap it throws NullPointerException with that view's
 * resource name; otherwise it casts the root and builds the binding. Both inflate overloads end in
 * bind.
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

public final class ItemGameDetailComprehensivePanelDeclarationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView declarationTv;

    @NonNull
    public final ImageView titleIv;

    @NonNull
    public final TextView titleTv;

    public ItemGameDetailComprehensivePanelDeclarationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView declarationTv, @NonNull ImageView titleIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.declarationTv = declarationTv;
        this.titleIv = titleIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelDeclarationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and its layout attributes are read
        // without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelDeclarationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. Attaching is done below by
        // addView, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_game_detail_comprehensive_panel_declaration,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailComprehensivePanelDeclarationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            TextView declarationTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.declarationTv);
            if (declarationTv == null) {
                id = R.id.declarationTv;
                break missingId;
            }

            // Any ImageView subclass is accepted for titleIv; a view of an unrelated class under
            // this ID throws ClassCastException from the cast.
            ImageView titleIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.titleIv);
            if (titleIv == null) {
                id = R.id.titleIv;
                break missingId;
            }

            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
            if (titleTv == null) {
                id = R.id.titleTv;
                break missingId;
            }

            // Reaching this point means all three lookups succeeded, so every field of the
            // returned binding is non-null.
            return new ItemGameDetailComprehensivePanelDeclarationBinding(
                    (ConstraintLayout) rootView, declarationTv, titleIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
