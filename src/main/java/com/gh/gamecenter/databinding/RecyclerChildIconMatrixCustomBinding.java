/*
 * Binds the recycler_child_icon_matrix_custom layout: a ConstraintLayout root with a rating
 * TextView and a nested container, simpleGameContainer, that is wrapped in its own
 * GameHorizontalSimpleItemCustomBinding. bind finds the rating text first, then the container,
 * then binds the container. Callers reach the nested views through simpleGameItem.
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

public final class RecyclerChildIconMatrixCustomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView ratingText;

    /**
     * A binding rather than a view; the views it holds belong to the container found under
     * simpleGameContainer.
     */
    @NonNull
    public final GameHorizontalSimpleItemCustomBinding simpleGameItem;

    public RecyclerChildIconMatrixCustomBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView ratingText,
                                                @NonNull GameHorizontalSimpleItemCustomBinding simpleGameItem) {
        this.rootView = rootView;
        this.ratingText = ratingText;
        this.simpleGameItem = simpleGameItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerChildIconMatrixCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerChildIconMatrixCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The parent only lends layout params; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.recycler_child_icon_matrix_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerChildIconMatrixCustomBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id below.
        int id;
        missingId: {
            id = R.id.game_rating;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.simpleGameContainer;
            // Looked up as a plain View, because only the nested bind below needs the container
            // itself.
            View simpleGameItem = ViewBindings.findChildViewById(rootView, id);
            if (simpleGameItem == null) {
                break missingId;
            }

            // Any exception from this nested bind passes straight out of this method and skips the
            // missingId report below, which covers only the two lookups made here.
            GameHorizontalSimpleItemCustomBinding binding_simpleGameItem = GameHorizontalSimpleItemCustomBinding.bind(simpleGameItem);

            return new RecyclerChildIconMatrixCustomBinding((ConstraintLayout) rootView, ratingText,
                    binding_simpleGameItem);
        }
        // Maps the failing id, game_rating or simpleGameContainer, to its package:id/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
