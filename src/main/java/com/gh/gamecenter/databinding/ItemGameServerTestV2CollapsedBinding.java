/*
 * Binds the item_game_server_test_v2_collapsed layout, whose root must be a FrameLayout, to five
 * required children: a container, expandTv and three GameIconView slots. inflate creates the tree
 * and optionally attaches it, inflateDefault skips the parent, and both go through bind, which
 * finds each child in order and builds the binding or throws naming the first absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameServerTestV2CollapsedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found by id like the other children, so it is a descendant of the FrameLayout root rather
     * than the root itself.
     */
    @NonNull
    public final ConstraintLayout collapsedGameContainer;

    @NonNull
    public final TextView expandTv;

    @NonNull
    public final GameIconView gameIcon1;

    @NonNull
    public final GameIconView gameIcon2;

    @NonNull
    public final GameIconView gameIcon3;

    /**
     * The three icon parameters share a type, so swapping gameIcon1 and gameIcon3 at the call in
     * bind would compile yet fill the wrong fields; the order must match that call.
     */
    public ItemGameServerTestV2CollapsedBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout collapsedGameContainer, @NonNull TextView expandTv,
            @NonNull GameIconView gameIcon1, @NonNull GameIconView gameIcon2,
            @NonNull GameIconView gameIcon3) {
        this.rootView = rootView;
        this.collapsedGameContainer = collapsedGameContainer;
        this.expandTv = expandTv;
        this.gameIcon1 = gameIcon1;
        this.gameIcon2 = gameIcon2;
        this.gameIcon3 = gameIcon3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameServerTestV2CollapsedBinding inflateDefault(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameServerTestV2CollapsedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // parentView supplies layout params for the root while false keeps the inflater from
        // attaching; addView below needs a non-null parentView whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_game_server_test_v2_collapsed, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameServerTestV2CollapsedBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // A failed lookup breaks to the shared error code after the block, with id still set to
        // the id that was not found.
        missingId: {
            id = R.id.collapsedGameContainer;
            ConstraintLayout collapsedGameContainer = ViewBindings.findChildViewById(rootView, id);
            if (collapsedGameContainer == null) {
                break missingId;
            }

            id = R.id.expandTv;
            TextView expandTv = ViewBindings.findChildViewById(rootView, id);
            if (expandTv == null) {
                break missingId;
            }

            // The icons are checked in order 1, 2, 3, so a tree lacking both gameIcon2 and
            // gameIcon3 reports gameIcon2.
            id = R.id.gameIcon1;
            GameIconView gameIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon1 == null) {
                break missingId;
            }

            id = R.id.gameIcon2;
            GameIconView gameIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon2 == null) {
                break missingId;
            }

            id = R.id.gameIcon3;
            GameIconView gameIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon3 == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new ItemGameServerTestV2CollapsedBinding((FrameLayout) rootView,
                    collapsedGameContainer, expandTv, gameIcon1, gameIcon2, gameIcon3);
        }
        // The full resource name makes the exception name the missing view instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
