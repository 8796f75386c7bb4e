/*
 * Binds item_within_game_gallery_slide_custom with the same shape as
 * ItemWithinGameGallerySlideBinding: a FrameLayout root and one required GameIconView under the
 * iconIv ID. Only the inflated layout resource differs, so the two bindings are not
 * interchangeable even though their fields match.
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

public final class ItemWithinGameGallerySlideCustomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final GameIconView iconIv;

    public ItemWithinGameGallerySlideCustomBinding(@NonNull FrameLayout root, @NonNull GameIconView iconIv) {
        this.rootView = root;
        this.iconIv = iconIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWithinGameGallerySlideCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is handled after inflation. With true, addView is called on parent, so parent
     * cannot be null then.
     */
    @NonNull
    public static ItemWithinGameGallerySlideCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_within_game_gallery_slide_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithinGameGallerySlideCustomBinding bind(@NonNull View rootView) {
        // The lookup excludes rootView itself. A view of the wrong class under iconIv fails the
        // cast with ClassCastException.
        GameIconView iconIv = (GameIconView) ViewBindings.findChildViewById(rootView, R.id.iconIv);
        if (iconIv == null) {
            // The numeric ID is turned into its resource name, so the exception text points at the
            // missing view.
            String missingId = rootView.getResources().getResourceName(R.id.iconIv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Succeeds only when the root really is a FrameLayout; otherwise the cast throws.
        return new ItemWithinGameGallerySlideCustomBinding((FrameLayout) rootView, iconIv);
    }
}
