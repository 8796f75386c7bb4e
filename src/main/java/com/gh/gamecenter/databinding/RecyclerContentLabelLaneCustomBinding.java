/*
 * Binds the recycler_content_label_lane_custom layout, a FrameLayout root holding one RecyclerView
 * under the id rv_games. inflate inflates the layout, attaches it to the parent only on request
 * and hands it to bind. bind finds the list and returns the binding, or throws naming rv_games.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerContentLabelLaneCustomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Only the view is held; adapter and layout manager setup stay with the caller.
     */
    @NonNull
    public final RecyclerView gamesList;

    public RecyclerContentLabelLaneCustomBinding(@NonNull FrameLayout rootView,
                                                 @NonNull RecyclerView gamesList) {
        this.rootView = rootView;
        this.gamesList = gamesList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerContentLabelLaneCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerContentLabelLaneCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // attachToRoot false means the parent only sets layout params; attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.recycler_content_label_lane_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerContentLabelLaneCustomBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id below.
        int id;
        missingId: {
            id = R.id.rv_games;
            RecyclerView gamesList = ViewBindings.findChildViewById(rootView, id);
            if (gamesList == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a FrameLayout.
            return new RecyclerContentLabelLaneCustomBinding((FrameLayout) rootView, gamesList);
        }
        // getResourceName turns id into the package:id/rv_games form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
