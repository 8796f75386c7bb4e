/*
 * Binds the fragment_simulator_list layout: a RelativeLayout root with a plain View, a
 * SwipeRefreshLayout and a RecyclerView. inflate builds the tree and delegates to bind, which
 * finds the three children in order. If one is absent, bind throws a NullPointerException naming
 * the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSimulatorListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as View, so bind stores whatever element carries blankView without casting it.
     */
    @NonNull
    public final View blankView;

    @NonNull
    public final SwipeRefreshLayout listRefresh;

    @NonNull
    public final RecyclerView listRecyclerView;

    public FragmentSimulatorListBinding(@NonNull RelativeLayout rootView,
            @NonNull View blankView, @NonNull SwipeRefreshLayout listRefresh,
            @NonNull RecyclerView listRecyclerView) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.listRefresh = listRefresh;
        this.listRecyclerView = listRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimulatorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimulatorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent only supplies layout parameters. When
        // attachToParent is true the view is added explicitly, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_simulator_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimulatorListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Order is blankView, list_refresh, list_rv. If list_refresh and list_rv are both absent,
        // the exception names list_refresh.
        missingId: {
            id = R.id.blankView;
            View blankView = ViewBindings.findChildViewById(rootView, id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            SwipeRefreshLayout listRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (listRefresh == null) {
                break missingId;
            }

            // The RecyclerView is found under list_rv and stored as listRecyclerView.
            id = R.id.list_rv;
            RecyclerView listRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all three lookups pass, so a missing
            // child is reported before a wrong root type.
            return new FragmentSimulatorListBinding((RelativeLayout) rootView, blankView,
                listRefresh, listRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
