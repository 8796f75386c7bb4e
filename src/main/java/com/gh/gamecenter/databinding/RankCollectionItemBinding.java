/*
 * Binds the rank_collection_item layout, giving typed access to its RelativeLayout root and four
 * views beneath it: a SimpleDraweeView, a LinearLayout and two TextViews. Both inflate overloads
 * build the tree and hand it to bind. bind resolves background, rankListContainer, rankTitle and
 * rankTitleIndicator in that order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankCollectionItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView background;

    @NonNull
    public final LinearLayout rankListContainer;

    @NonNull
    public final TextView rankTitle;

    @NonNull
    public final TextView rankTitleIndicator;

    /**
     * Keeps the references as passed, with no checks; only bind verifies that each view exists.
     */
    public RankCollectionItemBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView background, @NonNull LinearLayout rankListContainer,
            @NonNull TextView rankTitle, @NonNull TextView rankTitleIndicator) {
        this.rootView = rootView;
        this.background = background;
        this.rankListContainer = rankListContainer;
        this.rankTitle = rankTitle;
        this.rankTitleIndicator = rankTitleIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that has no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is done below, so root stays this
        // layout's root rather than the parent the inflater would otherwise return.
        View root = inflater.inflate(R.layout.rank_collection_item, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankCollectionItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Ids are checked in field order; e.g. a tree lacking rankTitle passes the background and
        // rankListContainer lookups, then exits with id set to R.id.rankTitle.
        missingId: {
            id = R.id.background;
            SimpleDraweeView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.rankListContainer;
            LinearLayout rankListContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankListContainer == null) {
                break missingId;
            }

            id = R.id.rankTitle;
            TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankTitle == null) {
                break missingId;
            }

            id = R.id.rankTitleIndicator;
            TextView rankTitleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rankTitleIndicator == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all four
            // lookups have succeeded.
            return new RankCollectionItemBinding((RelativeLayout) rootView, background,
                    rankListContainer, rankTitle, rankTitleIndicator);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
