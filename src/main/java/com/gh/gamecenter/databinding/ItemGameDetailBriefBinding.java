/*
 * Holds the eight child views of the game brief item: title, brief and expand texts, a divider,
 * and two horizontal scroll views and two linear containers named for awards and tags. bind looks
 * up each child by ID in field order and leaves the labeled block at the first one not found. It
 * builds the binding around the constraint layout root only when all eight are present. Inflation
 * always goes through bind, so any returned binding is fully populated.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailBriefBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The fields are final and set once in the constructor, so each one refers to the same view
     * for the whole life of the binding.
     */
    @NonNull
    public final LinearLayout awardContainer;

    @NonNull
    public final HorizontalScrollView awardScrollView;

    @NonNull
    public final TextView briefTv;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView expandTv;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final HorizontalScrollView tagScrollView;

    @NonNull
    public final TextView titleTv;

    /**
     * The constructor takes the views in field order and stores them as given. bind is the path
     * that guarantees none of them is null.
     */
    public ItemGameDetailBriefBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout awardContainer,
            @NonNull HorizontalScrollView awardScrollView, @NonNull TextView briefTv,
            @NonNull View divider, @NonNull TextView expandTv,
            @NonNull LinearLayout tagContainer, @NonNull HorizontalScrollView tagScrollView,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.awardContainer = awardContainer;
        this.awardScrollView = awardScrollView;
        this.briefTv = briefTv;
        this.divider = divider;
        this.expandTv = expandTv;
        this.tagContainer = tagContainer;
        this.tagScrollView = tagScrollView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailBriefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailBriefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater give the root the
        // parent's layout parameters but still return the root itself.
        View root = inflater.inflate(R.layout.item_game_detail_brief, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailBriefBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // The search covers the root's descendants only. Each of the eight lookups walks the
            // tree, so binding once and keeping the object avoids repeating that work.
            LinearLayout awardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.awardContainer);
            if (awardContainer == null) {
                id = R.id.awardContainer;
                break missingId;
            }

            // The layout has two scroll views and two containers, and each is matched only by its
            // own ID. If the IDs were swapped in the layout, the wrong view would be bound with no
            // error, as long as the classes still match.
            HorizontalScrollView awardScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView,
                    R.id.awardScrollView);
            if (awardScrollView == null) {
                id = R.id.awardScrollView;
                break missingId;
            }

            TextView briefTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.briefTv);
            if (briefTv == null) {
                id = R.id.briefTv;
                break missingId;
            }

            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            TextView expandTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.expandTv);
            if (expandTv == null) {
                id = R.id.expandTv;
                break missingId;
            }

            LinearLayout tagContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tagContainer);
            if (tagContainer == null) {
                id = R.id.tagContainer;
                break missingId;
            }

            HorizontalScrollView tagScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView,
                    R.id.tagScrollView);
            if (tagScrollView == null) {
                id = R.id.tagScrollView;
                break missingId;
            }

            // titleTv is checked last, so when the layout lacks all the expected children, the
            // error names awardContainer, the first lookup.
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
            if (titleTv == null) {
                id = R.id.titleTv;
                break missingId;
            }

            // The root cast is the last step. A root that is not a ConstraintLayout throws
            // ClassCastException even after all children were found.
            return new ItemGameDetailBriefBinding((ConstraintLayout) rootView, awardContainer,
                    awardScrollView, briefTv, divider, expandTv, tagContainer, tagScrollView,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
