/*
 * Wraps the game_double_card_list layout, whose root is itself the RecyclerView, so root and
 * recyclerView are one object and bind does no child lookups. The inflate overloads create the
 * list detached, attach it if asked, then bind it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class GameSoltaVanListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    public GameSoltaVanListBinding(@NonNull RecyclerView root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static GameSoltaVanListBinding bind(@NonNull View rootView) {
        // With no child lookup to fail first, a null root would pass through the casts and be
        // stored, so it is rejected here with the parameter name as message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException here; there is no missing-id
        // path in this binding.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new GameSoltaVanListBinding((RecyclerView) rootView, recyclerView);
    }

    @NonNull
    public static GameSoltaVanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameSoltaVanListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the RecyclerView itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.game_double_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
