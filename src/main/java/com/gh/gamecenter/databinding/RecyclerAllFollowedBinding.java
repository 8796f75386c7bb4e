/*
 * Binds the recycler_all_followed layout, a ConstraintLayout holding eight named children: a
 * barrier, drag and up-or-down images, two GameIconView icons, a space, a name label and a
 * new-tips view. bind looks the children up one id at a time, and the first id not found stops the
 * lookups and is reported in a NullPointerException. inflate inflates the layout, attaches it to
 * the parent only on request, then delegates to bind, so both entry points share the same checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerAllFollowedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView dragImage;

    /**
     * gameIcon and userIcon share the GameIconView type and differ only by the ids they are found
     * under, iv_game_icon and iv_user_icon.
     */
    @NonNull
    public final GameIconView gameIcon;

    @NonNull
    public final ImageView upOrDownImage;

    @NonNull
    public final GameIconView userIcon;

    @NonNull
    public final Space iconSpace;

    @NonNull
    public final TextView nameText;

    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View newTipsView;

    public RecyclerAllFollowedBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Barrier barrier,
                                      @NonNull ImageView dragImage,
                                      @NonNull GameIconView gameIcon,
                                      @NonNull ImageView upOrDownImage,
                                      @NonNull GameIconView userIcon,
                                      @NonNull Space iconSpace,
                                      @NonNull TextView nameText,
                                      @NonNull View newTipsView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.dragImage = dragImage;
        this.gameIcon = gameIcon;
        this.upOrDownImage = upOrDownImage;
        this.userIcon = userIcon;
        this.iconSpace = iconSpace;
        this.nameText = nameText;
        this.newTipsView = newTipsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerAllFollowedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerAllFollowedBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is given only for layout params; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.recycler_all_followed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerAllFollowedBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id below.
        int id;
        // Lookups run in the fixed order barrier, iv_drag, iv_game_icon, iv_up_or_down,
        // iv_user_icon, space_icon, tv_name, v_new_tips. id is reassigned before each one, so a
        // break leaves it on the failing id. For example, with both iv_drag and tv_name absent,
        // the block stops at iv_drag and only that name reaches the message.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.iv_drag;
            ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
            if (dragImage == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.iv_up_or_down;
            ImageView upOrDownImage = ViewBindings.findChildViewById(rootView, id);
            if (upOrDownImage == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            GameIconView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.space_icon;
            Space iconSpace = ViewBindings.findChildViewById(rootView, id);
            if (iconSpace == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.v_new_tips;
            View newTipsView = ViewBindings.findChildViewById(rootView, id);
            if (newTipsView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new RecyclerAllFollowedBinding((ConstraintLayout) rootView, barrier, dragImage,
                    gameIcon, upOrDownImage, userIcon, iconSpace, nameText, newTipsView);
        }
        // getResourceName maps the failing numeric id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
