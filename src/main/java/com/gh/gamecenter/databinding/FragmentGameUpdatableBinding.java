/*
 * Binds the fragment_game_updatable layout, exposing its loading LinearLayout and its
 * RecyclerView. inflate creates the tree and passes it to bind. bind looks up both children by id
 * and builds the binding only when both exist; otherwise it throws a NullPointerException that
 * names the missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameUpdatableBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Bound from the gameupdate_ll_loading id, so the field name differs from the layout id.
     */
    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentGameUpdatableBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadingLayout, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGameUpdatableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameUpdatableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned View is this layout's root; when attachToParent is
        // true, it is added to parent afterwards.
        View root = inflater.inflate(R.layout.fragment_game_updatable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameUpdatableBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // A break leaves id holding the id that was not found. If gameupdate_ll_loading is absent,
        // the RecyclerView lookup never runs and that id is reported.
        missingId: {
            id = R.id.gameupdate_ll_loading;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentGameUpdatableBinding((RelativeLayout) rootView, loadingLayout, recyclerView);
        }
        // The id is turned into its full resource name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
