/*
 * Holds typed references to the views of the game_double_welfare_card_custom layout, so callers
 * can set the poster, label, prices, title and copy text without their own id lookups. Either
 * inflate overload creates the layout detached and hands it to bind, or a caller can call bind on
 * a view it inflated itself. bind resolves each child by id in a fixed order and builds the
 * immutable holder. The root ConstraintLayout is stored twice, as root and as container, so both
 * fields point at one object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameDoubleWelfareCardCustomBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as container, so a change made through either
     * field affects one view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView poster;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceOriginal;

    @NonNull
    public final TextView priceUnit;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView welfareCopy;

    /**
     * Stores the views as given, with no checks; bind is the path that ties each argument to the
     * layout, so direct callers must keep the non-null contract themselves.
     */
    public GameDoubleWelfareCardCustomBinding(@NonNull ConstraintLayout root,
            @NonNull SimpleDraweeView poster, @NonNull ConstraintLayout container,
            @NonNull Space space, @NonNull TextView label, @NonNull TextView price,
            @NonNull TextView priceOriginal, @NonNull TextView priceUnit,
            @NonNull TextView title, @NonNull TextView welfareCopy) {
        this.root = root;
        this.poster = poster;
        this.container = container;
        this.space = space;
        this.label = label;
        this.price = price;
        this.priceOriginal = priceOriginal;
        this.priceUnit = priceUnit;
        this.title = title;
        this.welfareCopy = welfareCopy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameDoubleWelfareCardCustomBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error message.
        int id;
        // Lookups run in the order below, so when several children are absent the message names
        // the first one checked: with both tv_label and tv_title gone, it reports tv_label.
        missingId: {
            id = R.id.iv_poster;
            SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            // The container is not looked up by id but cast from the root, because the child
            // lookup searches below the view passed in. A root of another type throws
            // ClassCastException here, after the poster lookup has already passed.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tv_price_original;
            TextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (priceOriginal == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
            if (priceUnit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_welfare_copy;
            TextView welfareCopy = ViewBindings.findChildViewById(rootView, id);
            if (welfareCopy == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root is cast again for the root
            // field, which gives the same object as container.
            return new GameDoubleWelfareCardCustomBinding((ConstraintLayout) rootView, poster,
                    container, space, label, price, priceOriginal, priceUnit, title, welfareCopy);
        }
        // Runs only after a break, when id holds the absent child's id; getResourceName turns it
        // into a full resource name for the message, and the failure is thrown as
        // NullPointerException rather than returned as null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GameDoubleWelfareCardCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDoubleWelfareCardCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent;
        // attaching is done separately below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.game_double_welfare_card_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
