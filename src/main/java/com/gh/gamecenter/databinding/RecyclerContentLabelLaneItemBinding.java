/*
 * Binds the recycler_content_label_lane_item layout: a ConstraintLayout root with nine children
 * covering an icon, title and subtitle labels, a background view, a space, and a bubble made of a
 * container, group, text and background. inflate produces the view and passes it to bind, which
 * looks up the nine ids in a fixed order and returns a binding only when every one is present. The
 * first absent id ends the lookups and is named in a NullPointerException.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerContentLabelLaneItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bubbleContainer;

    /**
     * A ConstraintLayout Group, which sets visibility on the views it references all at once;
     * which views those are is set in the layout.
     */
    @NonNull
    public final Group bubbleGroup;

    @NonNull
    public final GameIconView icon;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView bubbleText;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * backgroundView and bubbleBackgroundView are plain Views, found under v_background and
     * v_bubble_background.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final View bubbleBackgroundView;

    /**
     * Stores the views as given; bind is the path that checks that none of them is null.
     */
    public RecyclerContentLabelLaneItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull FrameLayout bubbleContainer,
                                               @NonNull Group bubbleGroup,
                                               @NonNull GameIconView icon,
                                               @NonNull Space space,
                                               @NonNull TextView bubbleText,
                                               @NonNull TextView subTitleText,
                                               @NonNull TextView titleText,
                                               @NonNull View backgroundView,
                                               @NonNull View bubbleBackgroundView) {
        this.rootView = rootView;
        this.bubbleContainer = bubbleContainer;
        this.bubbleGroup = bubbleGroup;
        this.icon = icon;
        this.space = space;
        this.bubbleText = bubbleText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.backgroundView = backgroundView;
        this.bubbleBackgroundView = bubbleBackgroundView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerContentLabelLaneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerContentLabelLaneItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The parent only lends layout params; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.recycler_content_label_lane_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerContentLabelLaneItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id below.
        int id;
        // The order is fl_bubble_container, g_bubble, iv_icon, space, tv_bubble, tv_sub_title,
        // tv_title, v_background, v_bubble_background. id is set before each lookup, so a break
        // leaves it on the failing one. For example, if tv_bubble and v_background are both
        // absent, the block stops at tv_bubble and the message names only that id.
        missingId: {
            id = R.id.fl_bubble_container;
            FrameLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
            if (bubbleContainer == null) {
                break missingId;
            }

            id = R.id.g_bubble;
            // The Group is itself a child view of the root, so it is found by id like the other
            // children.
            Group bubbleGroup = ViewBindings.findChildViewById(rootView, id);
            if (bubbleGroup == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            GameIconView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_bubble;
            TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
            if (bubbleText == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_background;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.v_bubble_background;
            View bubbleBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (bubbleBackgroundView == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new RecyclerContentLabelLaneItemBinding((ConstraintLayout) rootView,
                    bubbleContainer, bubbleGroup, icon, space, bubbleText, subTitleText, titleText,
                    backgroundView, bubbleBackgroundView);
        }
        // getResourceName maps the failing id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
