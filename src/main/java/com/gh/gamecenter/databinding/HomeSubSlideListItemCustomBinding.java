/*
 * Inflates or wraps the home_sub_slide_list_item_custom layout and holds references to its eight
 * required children: a background image and mask, a title container, a type icon, and a game icon,
 * name and subtitle tied together by a constraint Group. inflate leads into bind. bind finds each
 * id under the root in a fixed order and calls the constructor only when all are present, so a
 * constructed binding never holds a null view. No included layouts are nested here.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeSubSlideListItemCustomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group whose visibility setting spreads to the views it references. The
     * members are listed in the layout resource, not in this class.
     */
    @NonNull
    public final Group gameGroup;

    @NonNull
    public final GameIconView gameIconIv;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gameSubtitleTv;

    @NonNull
    public final ImageView recommendTypeIv;

    @NonNull
    public final SimpleDraweeView slideBackground;

    @NonNull
    public final View slideMask;

    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Copies the resolved views into final fields. Nothing here checks them, so the non-null
     * guarantee rests on bind.
     */
    public HomeSubSlideListItemCustomBinding(@NonNull ConstraintLayout rootView, @NonNull Group gameGroup,
                                              @NonNull GameIconView gameIconIv, @NonNull TextView gameName,
                                              @NonNull TextView gameSubtitleTv, @NonNull ImageView recommendTypeIv,
                                              @NonNull SimpleDraweeView slideBackground,
                                              @NonNull View slideMask, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.gameGroup = gameGroup;
        this.gameIconIv = gameIconIv;
        this.gameName = gameName;
        this.gameSubtitleTv = gameSubtitleTv;
        this.recommendTypeIv = recommendTypeIv;
        this.slideBackground = slideBackground;
        this.slideMask = slideMask;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root that the views below were resolved from.
        return rootView;
    }

    @NonNull
    public static HomeSubSlideListItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSubSlideListItemCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the root is added at most once: by the addView
        // below, and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_sub_slide_list_item_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation happen after attachment, so a failed bind can leave an attached
        // root behind.
        return bind(root);
    }

    @NonNull
    public static HomeSubSlideListItemCustomBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the label's exit path knows which id failed.
        int id;
        missingId: {
            id = R.id.gameGroup;
            // The generic lookup is typed by the variable it is assigned to, so a view under this
            // id that is not a Group fails with a ClassCastException, not through the break.
            Group gameGroup = ViewBindings.findChildViewById(rootView, id);
            if (gameGroup == null) {
                break missingId;
            }

            id = R.id.gameIconIv;
            GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
            if (gameIconIv == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.gameSubtitleTv;
            TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (gameSubtitleTv == null) {
                break missingId;
            }

            id = R.id.recommendTypeIv;
            ImageView recommendTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (recommendTypeIv == null) {
                break missingId;
            }

            // Uses the same slide_background id name as the slide list item layout. The two ids
            // stay separate because each binding searches only under its own root.
            id = R.id.slide_background;
            SimpleDraweeView slideBackground = ViewBindings.findChildViewById(rootView, id);
            if (slideBackground == null) {
                break missingId;
            }

            id = R.id.slideMask;
            View slideMask = ViewBindings.findChildViewById(rootView, id);
            if (slideMask == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast requires a ConstraintLayout
            // root.
            return new HomeSubSlideListItemCustomBinding((ConstraintLayout) rootView, gameGroup,
                    gameIconIv, gameName, gameSubtitleTv, recommendTypeIv, slideBackground,
                    slideMask, titleContainer);
        }
        // After a break, id names the first child that was not found; for example, a missing
        // slideMask gives R.id.slideMask, which getResourceName turns into a readable entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
