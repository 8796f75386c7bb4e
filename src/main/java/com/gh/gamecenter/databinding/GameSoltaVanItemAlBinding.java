/*
 * Binds a LinearLayout row whose two children, leftCardView and rightCardView, are each handed to
 * GameSoltaVanItemBinding.bind, so the row holder owns two nested card holders instead of flat
 * view fields. The inflate overloads create the row detached and then bind it. An absent card view
 * is reported by its own id, while a card that is present but incomplete fails inside the nested
 * bind with that card's inner id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a row of two cards that share one item layout, so both halves use
 * GameSoltaVanItemBinding and their inner ids repeat.
 */
public final class GameSoltaVanItemAlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Nested holder for leftCardView; inner views are reached through it, such as
     * leftCard.gameName, since this class exposes none directly.
     */
    @NonNull
    public final GameSoltaVanItemBinding leftCard;

    @NonNull
    public final GameSoltaVanItemBinding rightCard;

    public GameSoltaVanItemAlBinding(@NonNull LinearLayout root,
            @NonNull GameSoltaVanItemBinding leftCard, @NonNull GameSoltaVanItemBinding rightCard) {
        this.root = root;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameSoltaVanItemAlBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.leftCardView;
            View leftCardView = ViewBindings.findChildViewById(rootView, id);
            if (leftCardView == null) {
                break missingId;
            }
            // The nested bind searches only under leftCardView, so the repeated inner ids resolve
            // to the left card's views and not the right card's.
            GameSoltaVanItemBinding leftCard = GameSoltaVanItemBinding.bind(leftCardView);

            id = R.id.rightCardView;
            View rightCardView = ViewBindings.findChildViewById(rootView, id);
            if (rightCardView == null) {
                break missingId;
            }
            // Runs only after the left card bound fully; a fault in the right card is thrown after
            // the left holder was built, and that holder is discarded with the exception.
            GameSoltaVanItemBinding rightCard = GameSoltaVanItemBinding.bind(rightCardView);

            return new GameSoltaVanItemAlBinding((LinearLayout) rootView, leftCard, rightCard);
        }
        // Only leftCardView or rightCardView can be named here; an absent inner view is thrown
        // from the nested bind and never reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GameSoltaVanItemAlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameSoltaVanItemAlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource name differs from the class name; this binding expects
        // game_double_card_item_al.
        View root = inflater.inflate(R.layout.game_double_card_item_al, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
