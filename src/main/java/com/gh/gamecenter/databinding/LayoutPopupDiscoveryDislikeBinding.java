/*
 * Binds the discovery dislike popup layout, a RelativeLayout root holding two anchor arrows, a
 * content LinearLayout and a FlexboxLayout of reasons. Callers inflate it through an inflate
 * overload or pass an existing root to bind. bind checks the four ids in order, casting each view,
 * and constructs the binding only when all are found; otherwise it throws naming the first missing
 * id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopupDiscoveryDislikeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView anchorDownIv;

    @NonNull
    public final ImageView anchorUpIv;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final FlexboxLayout reasonFlex;

    /**
     * Stores the four child references and the root without any checks.
     */
    public LayoutPopupDiscoveryDislikeBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView anchorDownIv,
            @NonNull ImageView anchorUpIv, @NonNull LinearLayout contentView, @NonNull FlexboxLayout reasonFlex) {
        this.rootLayout = rootLayout;
        this.anchorDownIv = anchorDownIv;
        this.anchorUpIv = anchorUpIv;
        this.contentView = contentView;
        this.reasonFlex = reasonFlex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that bind received and cast.
        return rootLayout;
    }

    @NonNull
    public static LayoutPopupDiscoveryDislikeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        id = R.id.anchorDownIv;
        // Lookups run anchorDownIv, anchorUpIv, contentView, reasonFlex, and each step runs only
        // after the previous one succeeded.
        ImageView anchorDownIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (anchorDownIv != null) {
            id = R.id.anchorUpIv;
            ImageView anchorUpIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (anchorUpIv != null) {
                id = R.id.contentView;
                LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentView != null) {
                    id = R.id.reasonFlex;
                    // The cast requires this id to be a FlexboxLayout; a view of another class
                    // fails here with ClassCastException.
                    FlexboxLayout reasonFlex = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                    if (reasonFlex != null) {
                        // Reached only when all four children exist; a root that is not a
                        // RelativeLayout fails at this cast.
                        return new LayoutPopupDiscoveryDislikeBinding((RelativeLayout) rootView, anchorDownIv,
                                anchorUpIv, contentView, reasonFlex);
                    }
                }
            }
        }
        // For example, if contentView is missing, both anchors were found, id was last set to
        // R.id.contentView, and that resource name ends the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static LayoutPopupDiscoveryDislikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupDiscoveryDislikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the popup's own root, and parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_popup_discovery_dislike, parent, false);
        // parent must be non-null when attaching, because addView is called on it before bind
        // validates the children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
