/*
 * Binds the views of the fragment_jaltalor layout into one holder of final fields. inflate builds
 * the tree from that layout and hands its root to bind. bind looks up each required child by ID in
 * a fixed order, wraps the included no-connection layout in its own binding, and either returns a
 * filled instance or throws naming the first ID it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;

/**
 * Holds the views of fragment_jaltalor. The snake_case layout IDs map to these camelCase fields.
 * reuseNoConnection is the binding of an included layout, not a view.
 */
public final class FragmentJaltalorBinding implements ViewBinding {
    /**
     * Root of the tree, typed as RelativeLayout because bind casts the view it is given to that
     * type; getRoot returns this reference.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TouchSlopRecyclerView gameList;

    @NonNull
    public final SwipeRefreshLayout gameRefresh;

    @NonNull
    public final FrameLayout gameSkeletonContainer;

    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    /**
     * Stores the references as given and checks none of them, so only an instance built by bind is
     * known to have every view present.
     */
    public FragmentJaltalorBinding(@NonNull RelativeLayout rootView,
                                @NonNull TouchSlopRecyclerView gameList,
                                @NonNull SwipeRefreshLayout gameRefresh,
                                @NonNull FrameLayout gameSkeletonContainer,
                                @NonNull ReuseNoConnectionBinding reuseNoConnection) {
        this.rootView = rootView;
        this.gameList = gameList;
        this.gameRefresh = gameRefresh;
        this.gameSkeletonContainer = gameSkeletonContainer;
        this.reuseNoConnection = reuseNoConnection;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJaltalorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJaltalorBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still letting parent supply layout
        // params; the addView below does the attaching, and with a null parent it throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_jaltalor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJaltalorBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null lookup breaks out with id still holding the ID just tried, so
        // the message below names that one. For example, if game_list is found but game_refresh is
        // not, the break happens with id set to R.id.game_refresh and game_skeleton_container is
        // never searched.
        missingId: {
            id = R.id.game_list;
            TouchSlopRecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
            if (gameList == null) { break missingId; }
            id = R.id.game_refresh;
            SwipeRefreshLayout gameRefresh = ViewBindings.findChildViewById(rootView, id);
            if (gameRefresh == null) { break missingId; }
            id = R.id.game_skeleton_container;
            FrameLayout gameSkeletonContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameSkeletonContainer == null) { break missingId; }
            id = R.id.reuse_no_connection;
            View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnection == null) { break missingId; }
            // The include's root is found as a plain View and only then wrapped in
            // ReuseNoConnectionBinding.
            ReuseNoConnectionBinding includedNo = ReuseNoConnectionBinding.bind(reuseNoConnection);
            // Throws ClassCastException if the layout root is not a RelativeLayout, after all four
            // lookups have succeeded.
            return new FragmentJaltalorBinding((RelativeLayout) rootView, gameList, gameRefresh,
                    gameSkeletonContainer, includedNo);
        }
        // Converts the int ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
