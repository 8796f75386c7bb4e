/*
 * Holds the views of one game_double_card_item_custom card, with the same fields, lookup order and
 * root handling as the plain card binding. bind resolves brief, gameName, gameNameContainer,
 * gameSubtitle and poster below the root, then casts the root to CardView for both root and
 * cardView. GameSoltaVanItemAlCustomBinding calls bind on each of its two card views. The inflate
 * overloads inflate the custom layout detached before binding it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Same views and ids as GameSoltaVanItemBinding, but bound to the custom layout. The two classes
 * are separate, so an id change in one layout does not reach the other binding.
 */
public final class GameSoltaVanItemCustomBinding implements ViewBinding {
    /**
     * Same object as cardView; both are the view given to bind, cast to CardView.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView brief;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final LinearLayout gameNameContainer;

    @NonNull
    public final TextView gameSubtitle;

    @NonNull
    public final SimpleDraweeView poster;

    /**
     * Not found by id: the child lookup searches below the view passed in, so the card itself is
     * taken by casting the root.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Keeps the arguments as given with no checks, so holders built here directly need not satisfy
     * the root-equals-cardView rule that bind establishes.
     */
    public GameSoltaVanItemCustomBinding(@NonNull CardView root, @NonNull TextView brief,
            @NonNull TextView gameName, @NonNull LinearLayout gameNameContainer,
            @NonNull TextView gameSubtitle, @NonNull SimpleDraweeView poster,
            @NonNull CardView cardView) {
        this.root = root;
        this.brief = brief;
        this.gameName = gameName;
        this.gameNameContainer = gameNameContainer;
        this.gameSubtitle = gameSubtitle;
        this.poster = poster;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static GameSoltaVanItemCustomBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error message.
        int id;
        // brief is checked first, so a card view with none of its five children reports brief.
        missingId: {
            id = R.id.brief;
            TextView brief = ViewBindings.findChildViewById(rootView, id);
            if (brief == null) {
                break missingId;
            }

            id = R.id.gameName;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.gameNameContainer;
            LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameNameContainer == null) {
                break missingId;
            }

            id = R.id.gameSubtitle;
            TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (gameSubtitle == null) {
                break missingId;
            }

            id = R.id.poster;
            SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here, and only after all
            // five lookups have succeeded.
            CardView cardView = (CardView) rootView;

            return new GameSoltaVanItemCustomBinding((CardView) rootView, brief, gameName,
                    gameNameContainer, gameSubtitle, poster, cardView);
        }
        // id holds the first absent child; its resource name becomes the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GameSoltaVanItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, returning the card detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameSoltaVanItemCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is the sole behavioural difference from GameSoltaVanItemBinding;
        // bind is the same, so either binding accepts any card view whose children carry the five
        // ids with matching view types.
        View root = inflater.inflate(R.layout.game_double_card_item_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
