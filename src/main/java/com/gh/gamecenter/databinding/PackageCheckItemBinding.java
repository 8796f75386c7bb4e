/*
 * Binds the package_check_item layout, a ConstraintLayout root with a game name text and a status
 * text. inflate and inflateDefault inflate the layout and pass its root to bind, which can also be
 * used on an existing view. bind looks up both children and throws naming the first id it cannot
 * find, so a returned binding has both set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * PackageCheckItemBinding is designed exclusively for [package_check_item].
 */
public final class PackageCheckItemBinding implements ViewBinding {
    /**
     * Root of the bound tree; getRoot returns it as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public final @NonNull TextView gameNameTv;
    public final @NonNull TextView statusTv;

    /**
     * Assigns the references without checks; bind only calls it after both lookups succeeded.
     */
    public PackageCheckItemBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull TextView gameNameTv,
                                    @NonNull TextView statusTv) {
        this.rootLayout = rootLayout;
        this.gameNameTv = gameNameTv;
        this.statusTv = statusTv;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PackageCheckItemBinding bind(@NonNull View view) {
        int id;
        // If gameNameTv is found but statusTv is not, the break leaves id as statusTv and the
        // exception names it.
        missingId: {
            // gameNameTv
            id = R.id.gameNameTv;
            TextView gameNameTv = ViewBindings.findChildViewById(view, id); if (gameNameTv == null) { break missingId; }

            // statusTv
            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(view, id); if (statusTv == null) { break missingId; }

            // Throws ClassCastException when the view is not a ConstraintLayout.
            return new PackageCheckItemBinding((ConstraintLayout) view, gameNameTv, statusTv);
        }

        // Missing identifier.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PackageCheckItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // No parent: no layout params from one and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackageCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is bound; adding to parent comes
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.package_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
