/*
 * Inflates or wraps the home_slide_list_item_custom layout and exposes its required child views as
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind resolves each id under the root in a fixed order and wraps the included game block in
 * its own GameAttachItemBinding. It builds the instance only when all eight children are found,
 * and otherwise throws with the name of the first missing id. After construction an instance holds
 * nothing but these view references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeSlideListItemCustomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomGradient;

    @NonNull
    public final CardView cvImage;

    @NonNull
    public final TextView digest;

    /**
     * A nested binding rather than a raw View; its root is the view found under include_game, and
     * its own fields reach into that included tree.
     */
    @NonNull
    public final GameAttachItemBinding includeGame;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final SimpleDraweeView slideBackground;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView unknownBackground;

    /**
     * Stores views that bind has already resolved and does no lookups or checks of its own. Code
     * that calls it directly must pass the matching children of rootView itself.
     */
    public HomeSlideListItemCustomBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull View bottomGradient, @NonNull CardView cvImage, @NonNull TextView digest,
                                           @NonNull GameAttachItemBinding includeGame, @NonNull ImageView playIv,
                                           @NonNull SimpleDraweeView slideBackground, @NonNull TextView title,
                                           @NonNull TextView unknownBackground) {
        this.rootView = rootView;
        this.bottomGradient = bottomGradient;
        this.cvImage = cvImage;
        this.digest = digest;
        this.includeGame = includeGame;
        this.playIv = playIv;
        this.slideBackground = slideBackground;
        this.title = title;
        this.unknownBackground = unknownBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from the inflated root; this is the
        // view to add to a hierarchy or hand to a list holder.
        return rootView;
    }

    @NonNull
    public static HomeSlideListItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSlideListItemCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand below; parent still
        // supplies layout params during inflation. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.home_slide_list_item_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws even though the root may already
        // sit in parent.
        return bind(root);
    }

    @NonNull
    public static HomeSlideListItemCustomBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup. When a break leaves the labelled block, id still
        // holds the id that was not found, and the error path reads it.
        int id;
        missingId: {
            id = R.id.bottom_gradient;
            View bottomGradient = ViewBindings.findChildViewById(rootView, id);
            if (bottomGradient == null) {
                break missingId;
            }

            id = R.id.cv_image;
            CardView cvImage = ViewBindings.findChildViewById(rootView, id);
            if (cvImage == null) {
                break missingId;
            }

            id = R.id.digest;
            TextView digest = ViewBindings.findChildViewById(rootView, id);
            if (digest == null) {
                break missingId;
            }

            id = R.id.include_game;
            // Fetched as a plain View because the include's root is handed to a separate binding
            // below.
            View includeGame = ViewBindings.findChildViewById(rootView, id);
            if (includeGame == null) {
                break missingId;
            }
            // The nested bind runs its own required-view checks on the included tree, so a child
            // missing there throws from GameAttachItemBinding and not through this method's label.
            GameAttachItemBinding binding_includeGame = GameAttachItemBinding.bind(includeGame);

            id = R.id.playIv;
            ImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.slide_background;
            SimpleDraweeView slideBackground = ViewBindings.findChildViewById(rootView, id);
            if (slideBackground == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unknown_background;
            TextView unknownBackground = ViewBindings.findChildViewById(rootView, id);
            if (unknownBackground == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type raises
            // ClassCastException here, after every lookup has succeeded.
            return new HomeSlideListItemCustomBinding((ConstraintLayout) rootView, bottomGradient,
                    cvImage, digest, binding_includeGame, playIv, slideBackground, title,
                    unknownBackground);
        }
        // Reached only by a break. getResourceName turns the failed id into its package:type/entry
        // name; for example, if only title is absent, id holds R.id.title and the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
