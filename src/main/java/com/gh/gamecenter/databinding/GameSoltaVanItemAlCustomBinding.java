/*
 * Binds a ConstraintLayout that holds a title block and two cards, wrapping each included part in
 * its own nested holder: LayoutTitleCustomBinding for layout_title and
 * GameSoltaVanItemCustomBinding for each card. bind finds each part by id in the order title,
 * left, right, and hands its inner lookups to the nested bind. An absent part reports its own id,
 * while an incomplete part fails inside the nested call with the inner id. inflate creates
 * game_double_card_item_al_custom detached and then binds it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameSoltaVanItemAlCustomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holder for the included title; its lookups run under layout_title only, so its ids cannot
     * clash with ids inside the cards.
     */
    @NonNull
    public final LayoutTitleCustomBinding layoutTitle;

    @NonNull
    public final GameSoltaVanItemCustomBinding leftCard;

    @NonNull
    public final GameSoltaVanItemCustomBinding rightCard;

    public GameSoltaVanItemAlCustomBinding(@NonNull ConstraintLayout root,
            @NonNull LayoutTitleCustomBinding layoutTitle,
            @NonNull GameSoltaVanItemCustomBinding leftCard,
            @NonNull GameSoltaVanItemCustomBinding rightCard) {
        this.root = root;
        this.layoutTitle = layoutTitle;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameSoltaVanItemAlCustomBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.layout_title;
            // The title is checked first, so a view lacking both the title and the right card
            // reports layout_title.
            View layout_title = ViewBindings.findChildViewById(rootView, id);
            if (layout_title == null) {
                break missingId;
            }
            LayoutTitleCustomBinding layoutTitle = LayoutTitleCustomBinding.bind(layout_title);

            id = R.id.leftCardView;
            View leftCardView = ViewBindings.findChildViewById(rootView, id);
            if (leftCardView == null) {
                break missingId;
            }
            // The card holders use the custom card binding; its bind checks child ids and view
            // types under each card view, so those children must match what
            // GameSoltaVanItemCustomBinding expects.
            GameSoltaVanItemCustomBinding leftCard = GameSoltaVanItemCustomBinding.bind(leftCardView);

            id = R.id.rightCardView;
            View rightCardView = ViewBindings.findChildViewById(rootView, id);
            if (rightCardView == null) {
                break missingId;
            }
            GameSoltaVanItemCustomBinding rightCard = GameSoltaVanItemCustomBinding.bind(rightCardView);

            // The ConstraintLayout cast comes after all three parts bound, so a root of the wrong
            // type throws ClassCastException only once every nested bind has succeeded.
            return new GameSoltaVanItemAlCustomBinding((ConstraintLayout) rootView, layoutTitle,
                    leftCard, rightCard);
        }
        // id names whichever of layout_title, leftCardView or rightCardView was not found under
        // the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GameSoltaVanItemAlCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, giving a detached root whose own layout params are not
        // applied by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameSoltaVanItemAlCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's root itself; attaching happens afterwards through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.game_double_card_item_al_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
