/*
 * Binds the recycler_double_welfare_card_custom layout: a ConstraintLayout root holding a title
 * layout and two cards, each wrapped in its own nested binding. bind finds layout_title,
 * leftCardView and rightCardView in that order and binds each one right after finding it. As a
 * result, the two cards get separate GameDoubleWelfareCardCustomBinding instances of the same
 * type. inflate creates the view and passes it to bind.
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

public final class RecyclerDoubleWelfareCardCustomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LayoutTitleCustomBinding titleLayout;

    /**
     * leftCard and rightCard share one binding type and differ only by their container ids,
     * leftCardView and rightCardView.
     */
    @NonNull
    public final GameDoubleWelfareCardCustomBinding leftCard;

    @NonNull
    public final GameDoubleWelfareCardCustomBinding rightCard;

    public RecyclerDoubleWelfareCardCustomBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull LayoutTitleCustomBinding titleLayout,
                                                  @NonNull GameDoubleWelfareCardCustomBinding leftCard,
                                                  @NonNull GameDoubleWelfareCardCustomBinding rightCard) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerDoubleWelfareCardCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerDoubleWelfareCardCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // attachToParent true with a null parent throws at addView; otherwise the parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.recycler_double_welfare_card_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerDoubleWelfareCardCustomBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id below.
        int id;
        missingId: {
            id = R.id.layout_title;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The title binding is built before the cards are looked up. An exception from this
            // nested bind leaves the method before either card is checked and bypasses the
            // missingId report.
            LayoutTitleCustomBinding binding_titleLayout = LayoutTitleCustomBinding.bind(titleLayout);

            id = R.id.leftCardView;
            View leftCard = ViewBindings.findChildViewById(rootView, id);
            if (leftCard == null) {
                break missingId;
            }

            GameDoubleWelfareCardCustomBinding binding_leftCard = GameDoubleWelfareCardCustomBinding.bind(leftCard);

            id = R.id.rightCardView;
            View rightCard = ViewBindings.findChildViewById(rootView, id);
            if (rightCard == null) {
                break missingId;
            }

            // A separate bind on each container gives the left and right fields distinct bindings
            // over distinct views.
            GameDoubleWelfareCardCustomBinding binding_rightCard = GameDoubleWelfareCardCustomBinding.bind(rightCard);

            return new RecyclerDoubleWelfareCardCustomBinding((ConstraintLayout) rootView,
                    binding_titleLayout, binding_leftCard, binding_rightCard);
        }
        // getResourceName turns the failing id, one of the three container ids, into
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
