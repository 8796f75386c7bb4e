/*
 * Binds item_vgame_installed_launch, whose whole layout is one GameIconView. bind does no child
 * lookup. It checks the view for null and exposes that same view both as the root and as icon.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemVgameInstalledLaunchBinding implements ViewBinding {

    @NonNull
    public final GameIconView rootView;

    @NonNull
    public final GameIconView icon;

    public ItemVgameInstalledLaunchBinding(@NonNull GameIconView rootView,
            @NonNull GameIconView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public GameIconView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVgameInstalledLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVgameInstalledLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // bind casts this inflated root straight to GameIconView. If that view were wrapped in a
        // container, the cast would fail with ClassCastException.
        View root = inflater.inflate(R.layout.item_vgame_installed_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVgameInstalledLaunchBinding bind(@NonNull View rootView) {
        // There is no child lookup that could fail here, so null is caught explicitly and reported
        // as a NullPointerException with message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the icon.
        GameIconView icon = (GameIconView) rootView;
        // Both fields hold the same object, so anything set through icon also changes what getRoot
        // returns.
        return new ItemVgameInstalledLaunchBinding((GameIconView) rootView, icon);
    }
}
