/*
 * Binds item_within_game_gallery_slide, a FrameLayout root that holds one required GameIconView
 * under the iconIv ID. inflate builds the tree and calls bind. bind fails with an exception naming
 * the ID if that view is absent, and otherwise wraps both views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

public final class ItemWithinGameGallerySlideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final GameIconView iconIv;

    public ItemWithinGameGallerySlideBinding(@NonNull FrameLayout root, @NonNull GameIconView iconIv) {
        this.rootView = root;
        this.iconIv = iconIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWithinGameGallerySlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so parent only supplies layout parameters. When attachToParent
     * is true the root is added here, so parent must be non-null in that case.
     */
    @NonNull
    public static ItemWithinGameGallerySlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_within_game_gallery_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithinGameGallerySlideBinding bind(@NonNull View rootView) {
        // The search covers views below rootView only. The cast requires the view under iconIv to
        // be a GameIconView or a subclass.
        GameIconView iconIv = (GameIconView) ViewBindings.findChildViewById(rootView, R.id.iconIv);
        if (iconIv == null) {
            // getResourceName converts the numeric ID into a readable package:type/entry name, so
            // the message identifies the view that is missing.
            String missingId = rootView.getResources().getResourceName(R.id.iconIv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast throws ClassCastException if the layout's outermost view is not a
        // FrameLayout.
        return new ItemWithinGameGallerySlideBinding((FrameLayout) rootView, iconIv);
    }
}
