/*
 * Wraps the item_video_play_speed layout, whose root is a single TextView. The binding needs no
 * child lookups and exposes that one view under two field names.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

import java.util.Objects;

public final class ItemVideoPlaySpeedBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    /**
     * speedText is the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final TextView speedText;

    public ItemVideoPlaySpeedBinding(@NonNull TextView root, @NonNull TextView speedText) {
        this.rootView = root;
        this.speedText = speedText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVideoPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ItemVideoPlaySpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_play_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoPlaySpeedBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is "rootView", before
        // the cast. A root that is not a TextView fails with ClassCastException instead.
        Objects.requireNonNull(rootView, "rootView");
        TextView view = (TextView) rootView;
        return new ItemVideoPlaySpeedBinding(view, view);
    }
}
