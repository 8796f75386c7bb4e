/*
 * Binds the views of the item_home_game_collection_small_slide_card_custom layout to typed, final
 * fields. It has the same shape as the slide card binding above, but with a ConstraintLayout root
 * and three extra required child views: a FrameLayout, a LinearLayout and a Space. Both inflate
 * methods route through bind, which can also be called on a view inflated elsewhere. bind looks up
 * thirteen views in a fixed order and stops at the first missing one, whose id becomes the
 * resource name in the thrown message. getRoot returns the ConstraintLayout the layout hangs from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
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

public final class ItemHomeGameCollectionSmallSlideCardCustomBinding implements ViewBinding {
    /**
     * Top view of the layout, the object bind received cast to ConstraintLayout. container has the
     * same type but is looked up by id among the views under the root, while this field is the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SimpleDraweeView coverImage;

    /**
     * flContainer, gUser and sBottom are found through the snake_case ids fl_container, g_user and
     * s_bottom, so renaming one of those ids means changing its lookup in bind.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final LinearLayout gUser;

    @NonNull
    public final TextView gameCountTv;

    @NonNull
    public final GameIconView gameIcon1;

    @NonNull
    public final GameIconView gameIcon2;

    @NonNull
    public final GameIconView gameIcon3;

    @NonNull
    public final Space sBottom;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final CardView userIconCv;

    @NonNull
    public final SimpleDraweeView userIv;

    @NonNull
    public final TextView userTv;

    /**
     * Stores the fourteen references without checking them; bind is the path that ensures each
     * child was found.
     */
    public ItemHomeGameCollectionSmallSlideCardCustomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull SimpleDraweeView coverImage,
            @NonNull FrameLayout flContainer, @NonNull LinearLayout gUser,
            @NonNull TextView gameCountTv, @NonNull GameIconView gameIcon1,
            @NonNull GameIconView gameIcon2, @NonNull GameIconView gameIcon3,
            @NonNull Space sBottom, @NonNull TextView titleTv, @NonNull CardView userIconCv,
            @NonNull SimpleDraweeView userIv, @NonNull TextView userTv) {
        this.rootView = rootView;
        this.container = container;
        this.coverImage = coverImage;
        this.flContainer = flContainer;
        this.gUser = gUser;
        this.gameCountTv = gameCountTv;
        this.gameIcon1 = gameIcon1;
        this.gameIcon2 = gameIcon2;
        this.gameIcon3 = gameIcon3;
        this.sBottom = sBottom;
        this.titleTv = titleTv;
        this.userIconCv = userIconCv;
        this.userIv = userIv;
        this.userTv = userTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and does not attach the result anywhere.
     */
    @NonNull
    public static ItemHomeGameCollectionSmallSlideCardCustomBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGameCollectionSmallSlideCardCustomBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can build layout params for the root; attaching,
        // when asked, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_game_collection_small_slide_card_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGameCollectionSmallSlideCardCustomBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last; it is reported when that view is missing.
        int id;
        missingId: {
            id = R.id.container;
            // findChildViewById searches the views under rootView. A view of a different class
            // under this id makes the assignment throw ClassCastException instead of taking the
            // missing-view path.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                // Jumps past the constructor call to the throw at the end, with id left pointing
                // at this view.
                break missingId;
            }

            id = R.id.coverImage;
            SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.g_user;
            LinearLayout gUser = ViewBindings.findChildViewById(rootView, id);
            if (gUser == null) {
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

            // The Space is required like every other view here, and its absence stops bind just as
            // a missing text view would.
            id = R.id.s_bottom;
            Space sBottom = ViewBindings.findChildViewById(rootView, id);
            if (sBottom == null) {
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

            // Reached only after all thirteen lookups succeed; the root must really be a
            // ConstraintLayout or this cast throws.
            return new ItemHomeGameCollectionSmallSlideCardCustomBinding((ConstraintLayout) rootView,
                    container, coverImage, flContainer, gUser, gameCountTv, gameIcon1, gameIcon2,
                    gameIcon3, sBottom, titleTv, userIconCv, userIv, userTv);
        }
        // The id of the first failed lookup is turned into a resource name for the message. For
        // example, if g_user is absent, nothing after it is looked up and the message names g_user
        // even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
