/*
 * Gives typed access to the game_gallery_item layout: a FrameLayout root holding a card, a
 * container, eight icon views and a title. The inflate overloads inflate the layout detached and
 * pass it to bind, which looks up all eleven children by id and stops at the first one absent.
 * Unlike the welfare card binding, the container here is a child found by id, not the root cast a
 * second time.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameGalleryItemBinding implements ViewBinding {
    /**
     * The root is the one view not found by id; bind casts the view passed in to FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Found by id among the root's descendants, so it need not be a direct child of the root.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The eight icon fields are bound in numeric order, 1 to 8; each has its own id, so a layout
     * that drops any one of them fails to bind even when the other seven are present.
     */
    @NonNull
    public final GameIconView iconIv1;

    @NonNull
    public final GameIconView iconIv2;

    @NonNull
    public final GameIconView iconIv3;

    @NonNull
    public final GameIconView iconIv4;

    @NonNull
    public final GameIconView iconIv5;

    @NonNull
    public final GameIconView iconIv6;

    @NonNull
    public final GameIconView iconIv7;

    @NonNull
    public final GameIconView iconIv8;

    @NonNull
    public final TextView titleTv;

    /**
     * Keeps the arguments as given; nothing checks that they come from one inflation, so views
     * mixed from two layouts are not detected.
     */
    public GameGalleryItemBinding(@NonNull FrameLayout root, @NonNull CardView cardView,
            @NonNull ConstraintLayout container, @NonNull GameIconView iconIv1,
            @NonNull GameIconView iconIv2, @NonNull GameIconView iconIv3,
            @NonNull GameIconView iconIv4, @NonNull GameIconView iconIv5,
            @NonNull GameIconView iconIv6, @NonNull GameIconView iconIv7,
            @NonNull GameIconView iconIv8, @NonNull TextView titleTv) {
        this.root = root;
        this.cardView = cardView;
        this.container = container;
        this.iconIv1 = iconIv1;
        this.iconIv2 = iconIv2;
        this.iconIv3 = iconIv3;
        this.iconIv4 = iconIv4;
        this.iconIv5 = iconIv5;
        this.iconIv6 = iconIv6;
        this.iconIv7 = iconIv7;
        this.iconIv8 = iconIv8;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameGalleryItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error message.
        int id;
        // With eleven required children checked in sequence, the reported id is the earliest
        // absent one in this order: if iconIv3 and titleTv are both missing, only iconIv3 is
        // named.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iconIv1;
            GameIconView iconIv1 = ViewBindings.findChildViewById(rootView, id);
            if (iconIv1 == null) {
                break missingId;
            }

            id = R.id.iconIv2;
            GameIconView iconIv2 = ViewBindings.findChildViewById(rootView, id);
            if (iconIv2 == null) {
                break missingId;
            }

            id = R.id.iconIv3;
            GameIconView iconIv3 = ViewBindings.findChildViewById(rootView, id);
            if (iconIv3 == null) {
                break missingId;
            }

            id = R.id.iconIv4;
            GameIconView iconIv4 = ViewBindings.findChildViewById(rootView, id);
            if (iconIv4 == null) {
                break missingId;
            }

            id = R.id.iconIv5;
            GameIconView iconIv5 = ViewBindings.findChildViewById(rootView, id);
            if (iconIv5 == null) {
                break missingId;
            }

            id = R.id.iconIv6;
            GameIconView iconIv6 = ViewBindings.findChildViewById(rootView, id);
            if (iconIv6 == null) {
                break missingId;
            }

            id = R.id.iconIv7;
            GameIconView iconIv7 = ViewBindings.findChildViewById(rootView, id);
            if (iconIv7 == null) {
                break missingId;
            }

            id = R.id.iconIv8;
            GameIconView iconIv8 = ViewBindings.findChildViewById(rootView, id);
            if (iconIv8 == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The FrameLayout cast comes only after all eleven lookups pass, so a root of the
            // wrong type with a complete set of children throws ClassCastException rather than the
            // missing-id error.
            return new GameGalleryItemBinding((FrameLayout) rootView, cardView, container,
                    iconIv1, iconIv2, iconIv3, iconIv4, iconIv5, iconIv6, iconIv7, iconIv8,
                    titleTv);
        }
        // id still holds the child whose lookup failed; its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GameGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller receives a detached root to add
        // wherever it chooses.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams during inflation; it receives the view through
        // addView below, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.game_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
