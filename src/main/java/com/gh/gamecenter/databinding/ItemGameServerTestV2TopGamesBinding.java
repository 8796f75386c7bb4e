/*
 * Binds the item_game_server_test_v2_top_games layout, whose root must be a FrameLayout, to an
 * ImageView and a RecyclerView that it requires. inflate builds the tree and can attach it to a
 * parent, inflateDefault uses no parent, and both pass the root to bind, which finds both children
 * or throws naming the first absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameServerTestV2TopGamesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView gradientBgIv;

    /**
     * Only the view is bound; any adapter or layout manager for this RecyclerView has to be set up
     * elsewhere.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ItemGameServerTestV2TopGamesBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView gradientBgIv, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.gradientBgIv = gradientBgIv;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameServerTestV2TopGamesBinding inflateDefault(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameServerTestV2TopGamesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // parentView lets the inflater produce fitting layout params; with attachToParent true,
        // parentView must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_game_server_test_v2_top_games, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameServerTestV2TopGamesBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // A null lookup breaks out to the error code with id still holding that view's id.
        missingId: {
            id = R.id.gradientBgIv;
            ImageView gradientBgIv = ViewBindings.findChildViewById(rootView, id);
            if (gradientBgIv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both views are found; the cast requires a FrameLayout root.
            return new ItemGameServerTestV2TopGamesBinding((FrameLayout) rootView, gradientBgIv,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
