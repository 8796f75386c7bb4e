/*
 * Binds the privacy_item layout: a ConstraintLayout with a Fresco SimpleDraweeView icon and two
 * text views, name and intro. inflate builds the tree and passes the root to bind. bind looks up
 * icon, intro and name in that order and throws a NullPointerException naming the first absent id.
 * The constructor stores the four references as final fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class PrivacyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * SimpleDraweeView is Fresco's image view; the layout must declare that class or a subclass
     * under this id.
     */
    @NonNull
    public final SimpleDraweeView icon;

    @NonNull
    public final TextView intro;

    @NonNull
    public final TextView name;

    public PrivacyItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView icon,
            @NonNull TextView intro, @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.intro = intro;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached item view without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives the layout root itself. addView then
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.privacy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.icon;
            // The type is checked on assignment, so a non-SimpleDraweeView with this id throws
            // ClassCastException here.
            SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.intro;
            TextView intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast. For example, if intro and name
            // are both missing, the exception below names intro, since it is looked up first.
            return new PrivacyItemBinding((ConstraintLayout) rootView, icon, intro, name);
        }
        // Reached only by a break, with id holding the first missing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
