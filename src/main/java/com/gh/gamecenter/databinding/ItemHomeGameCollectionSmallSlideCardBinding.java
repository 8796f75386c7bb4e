/*
 * Binds the views of the item_home_game_collection_small_slide_card layout to typed, final fields,
 * so callers can reach each view without looking it up again. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated view
 * to bind directly. bind finds ten views under the root by id, in a fixed order, and stops at the
 * first one that is absent. That view's id is turned into a resource name for the exception
 * message. getRoot hands back the FrameLayout that the whole layout hangs from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

public final class ItemHomeGameCollectionSmallSlideCardBinding implements ViewBinding {
    /**
     * Top view of the layout: the same object bind received, cast to FrameLayout, and the value
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final TextView gameCountTv;

    /**
     * The three icon views are found and stored separately, each under its own id, and each one is
     * required.
     */
    @NonNull
    public final GameIconView gameIcon1;

    @NonNull
    public final GameIconView gameIcon2;

    @NonNull
    public final GameIconView gameIcon3;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final CardView userIconCv;

    @NonNull
    public final SimpleDraweeView userIv;

    @NonNull
    public final TextView userTv;

    /**
     * Only stores the references it is given and checks none of them; bind is the path that
     * ensures each one was actually found.
     */
    public ItemHomeGameCollectionSmallSlideCardBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout container, @NonNull SimpleDraweeView coverImage,
            @NonNull TextView gameCountTv, @NonNull GameIconView gameIcon1,
            @NonNull GameIconView gameIcon2, @NonNull GameIconView gameIcon3,
            @NonNull TextView titleTv, @NonNull CardView userIconCv,
            @NonNull SimpleDraweeView userIv, @NonNull TextView userTv) {
        this.rootView = rootView;
        this.container = container;
        this.coverImage = coverImage;
        this.gameCountTv = gameCountTv;
        this.gameIcon1 = gameIcon1;
        this.gameIcon2 = gameIcon2;
        this.gameIcon3 = gameIcon3;
        this.titleTv = titleTv;
        this.userIconCv = userIconCv;
        this.userIv = userIv;
        this.userTv = userTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * unattached.
     */
    @NonNull
    public static ItemHomeGameCollectionSmallSlideCardBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGameCollectionSmallSlideCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is still passed with attachToRoot false so LayoutInflater can build
        // the root's layout params from it, and attaching is done separately on the next line.
        // When attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_home_game_collection_small_slide_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGameCollectionSmallSlideCardBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last; it is reported when that view is missing.
        int id;
        missingId: {
            id = R.id.container;
            // findChildViewById searches the views under rootView. The result is cast to the
            // declared type, so a view of another class under this id ends in ClassCastException
            // rather than in the missing-view path.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                // Leaving the block skips the constructor and falls through to the throw below,
                // with id still naming this view.
                break missingId;
            }

            id = R.id.coverImage;
            SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.gameCountTv;
            TextView gameCountTv = ViewBindings.findChildViewById(rootView, id);
            if (gameCountTv == null) {
                break missingId;
            }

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

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.userIconCv;
            CardView userIconCv = ViewBindings.findChildViewById(rootView, id);
            if (userIconCv == null) {
                break missingId;
            }

            id = R.id.userIv;
            SimpleDraweeView userIv = ViewBindings.findChildViewById(rootView, id);
            if (userIv == null) {
                break missingId;
            }

            id = R.id.userTv;
            TextView userTv = ViewBindings.findChildViewById(rootView, id);
            if (userTv == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the cast fails with
            // ClassCastException if the layout root is not a FrameLayout.
            return new ItemHomeGameCollectionSmallSlideCardBinding((FrameLayout) rootView, container,
                    coverImage, gameCountTv, gameIcon1, gameIcon2, gameIcon3, titleTv, userIconCv,
                    userIv, userTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // Because the lookups run in order, only the first missing view is named: if coverImage
        // and titleTv are both absent, the message names coverImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
