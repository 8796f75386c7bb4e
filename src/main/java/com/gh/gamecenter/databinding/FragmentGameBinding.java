/*
 * Binds the fragment_game layout to typed final fields, so callers can reach its list, refresh
 * wrapper, skeleton container, button and included no-connection view directly. The inflate
 * overloads inflate without attaching, add the root to the parent only on request, then call bind.
 * bind checks the five ids in declaration order and stops at the first absent one. It reports that
 * id's resource name in a NullPointerException, so a returned binding always has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TouchSlopRecyclerView gameList;

    @NonNull
    public final SwipeRefreshLayout gameRefresh;

    @NonNull
    public final FrameLayout gameSkeletonContainer;

    @NonNull
    public final CheckableImageView replaceDataButton;

    /**
     * Nested binding over the included view with id reuse_no_connection. The views inside that
     * include are reached through it, not through this class.
     */
    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    /**
     * Stores references only. Non-null values are guaranteed when construction goes through bind,
     * which checks every lookup first.
     */
    public FragmentGameBinding(@NonNull RelativeLayout rootView,
            @NonNull TouchSlopRecyclerView gameList, @NonNull SwipeRefreshLayout gameRefresh,
            @NonNull FrameLayout gameSkeletonContainer,
            @NonNull CheckableImageView replaceDataButton,
            @NonNull ReuseNoConnectionBinding reuseNoConnection) {
        this.rootView = rootView;
        this.gameList = gameList;
        this.gameRefresh = gameRefresh;
        this.gameSkeletonContainer = gameSkeletonContainer;
        this.replaceDataButton = replaceDataButton;
        this.reuseNoConnection = reuseNoConnection;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so that root is the layout's own top view. A
        // parent passed in still provides layout params.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id under rootView, casts it to its declared type, and builds the
     * binding only when all are present.
     */
    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            id = R.id.game_list;
            // The cast is unchecked against the id. A view with this id but of another class
            // throws ClassCastException instead of being treated as missing.
            TouchSlopRecyclerView gameList = (TouchSlopRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gameList == null) {
                break missingId;
            }

            id = R.id.game_refresh;
            SwipeRefreshLayout gameRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameRefresh == null) {
                break missingId;
            }

            id = R.id.game_skeleton_container;
            FrameLayout gameSkeletonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameSkeletonContainer == null) {
                break missingId;
            }

            id = R.id.replace_data_button;
            CheckableImageView replaceDataButton = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
            if (replaceDataButton == null) {
                break missingId;
            }

            id = R.id.reuse_no_connection;
            View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnection == null) {
                break missingId;
            }
            // Only the root of the include is checked here. The lookups inside it are left to
            // ReuseNoConnectionBinding.bind.
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

            // Unlike a binding that casts the root first, the root cast happens only after every
            // lookup succeeds. So a non-RelativeLayout root with all ids present throws
            // ClassCastException at this point.
            return new FragmentGameBinding((RelativeLayout) rootView, gameList, gameRefresh,
                    gameSkeletonContainer, replaceDataButton, binding_reuseNoConnection);
        }
        // For example, if game_list and game_refresh exist but game_skeleton_container does not,
        // id holds R.id.game_skeleton_container, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
