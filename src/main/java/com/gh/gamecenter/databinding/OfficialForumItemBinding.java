/*
 * Binds the official_forum_item layout: a GameIconView, a name text and a hot text under a
 * ConstraintLayout root. inflate and inflateDefault inflate the layout and pass its root to bind,
 * which can also be applied to an existing view. bind finds the three children in order and throws
 * on the first one missing, so a returned binding has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * OfficialForumItemBinding is designed exclusively for [official_forum_item].
 */
public final class OfficialForumItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, and getRoot returns that type, so bind requires a
     * ConstraintLayout root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under the id forumIv, not under a name matching this field.
     */
    public final @NonNull GameIconView iconView;
    public final @NonNull TextView nameTv;
    public final @NonNull TextView hotTv;

    /**
     * Stores the references without checks; bind ensures each is non-null first.
     */
    public OfficialForumItemBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull GameIconView iconView,
                                     @NonNull TextView nameTv,
                                     @NonNull TextView hotTv) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameTv = nameTv;
        this.hotTv = hotTv;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OfficialForumItemBinding bind(@NonNull View view) {
        int id;
        // A failed lookup breaks out with id still holding the id tried; for example, if forumIv
        // is found but forumName is not, the exception names forumName.
        missingId: {
            // iconView
            id = R.id.forumIv;
            GameIconView iconView = ViewBindings.findChildViewById(view, id); if (iconView == null) { break missingId; }

            // nameTv
            id = R.id.forumName;
            TextView nameTv = ViewBindings.findChildViewById(view, id); if (nameTv == null) { break missingId; }

            // hotTv
            id = R.id.hotTv;
            TextView hotTv = ViewBindings.findChildViewById(view, id); if (hotTv == null) { break missingId; }

            // The cast throws ClassCastException unless the view is a ConstraintLayout.
            return new OfficialForumItemBinding((ConstraintLayout) view, iconView, nameTv, hotTv);
        }

        // Missing identifier.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OfficialForumItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Null parent: the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfficialForumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root; attaching to parent happens
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.official_forum_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
