/*
 * Binds one list item layout, a ConstraintLayout holding six required child views, to typed
 * fields. The inflate overloads inflate the layout, attaching it to the parent only on request,
 * and pass the root to bind. Bind looks up each child by id in field order, breaks out at the
 * first one missing and throws with its resource name; only when all are found does it cast the
 * root and call the constructor. The instance holds no state beyond these final view references,
 * so callers reach the item's views through the fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerNotificationColumnItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final GameIconView ivIcon;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so bind accepts any view class with this id and callers can use only
     * View methods on it without a cast.
     */
    @NonNull
    public final View vCloseBackground;

    public RecyclerNotificationColumnItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull GameIconView ivIcon, @NonNull Space space,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle,
            @NonNull View vCloseBackground) {
        // Arguments are stored without checks, so a binding built through this public constructor
        // can hold nulls that bind would have rejected.
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.space = space;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.vCloseBackground = vCloseBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerNotificationColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerNotificationColumnItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets inflate return the layout's own root while the parent still supplies
        // layout parameters; when attachToParent is true, the parent must not be null.
        View root = inflater.inflate(R.layout.recycler_notification_column_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reports only the first absent view: if both iv_close and tv_title are missing, the message
     * names iv_close, because the search stops there.
     */
    @NonNull
    public static RecyclerNotificationColumnItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order matches the fields, and id is assigned before each search so the
            // code after the block can name the failing id.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            GameIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_close_background;
            View vCloseBackground = ViewBindings.findChildViewById(rootView, id);
            if (vCloseBackground == null) {
                break missingId;
            }

            // Every view argument has been checked for null by now, so only the cast of rootView
            // can still fail, with a ClassCastException for a non-ConstraintLayout root.
            return new RecyclerNotificationColumnItemBinding((ConstraintLayout) rootView, ivClose,
                    ivIcon, space, tvDesc, tvTitle, vCloseBackground);
        }
        // getResourceName gives a package:type/name string rather than the bare integer, which
        // makes the exception message identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
