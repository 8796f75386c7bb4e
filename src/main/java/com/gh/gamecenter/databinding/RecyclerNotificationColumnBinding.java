/*
 * Binds a layout with a ConstraintLayout root and three required children to typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind. Bind finds each child by id,
 * stops at the first one missing and throws with its resource name; otherwise it builds the
 * binding. The fields are final and set once, so the binding describes one fixed view tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.view.InterceptTouchContainView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerNotificationColumnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final InterceptTouchContainView itcvContainer;

    @NonNull
    public final RecyclerView rvNotification;

    /**
     * Typed as plain View, so bind accepts any view class with this id and callers get only the
     * View API from it.
     */
    @NonNull
    public final View vClose;

    public RecyclerNotificationColumnBinding(@NonNull ConstraintLayout rootView,
            @NonNull InterceptTouchContainView itcvContainer,
            @NonNull RecyclerView rvNotification, @NonNull View vClose) {
        this.rootView = rootView;
        this.itcvContainer = itcvContainer;
        this.rvNotification = rvNotification;
        this.vClose = vClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerNotificationColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerNotificationColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout parameters; attaching is done below so
        // the returned root is the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.recycler_notification_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order container, list, then v_close; if both the list and v_close are
     * absent, only the list's id is reported.
     */
    @NonNull
    public static RecyclerNotificationColumnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.itcv_container;
            InterceptTouchContainView itcvContainer = ViewBindings.findChildViewById(rootView, id);
            if (itcvContainer == null) {
                break missingId;
            }

            id = R.id.rv_notification;
            RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
            if (rvNotification == null) {
                break missingId;
            }

            id = R.id.v_close;
            View vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all three children were found.
            return new RecyclerNotificationColumnBinding((ConstraintLayout) rootView, itcvContainer,
                    rvNotification, vClose);
        }
        // id still holds the value set by the step that broke out, so the message names exactly
        // one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
