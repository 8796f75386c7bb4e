/*
 * Binds the fragment_subject_list layout: a RelativeLayout root with a ConfigFilterView, a
 * SwipeRefreshLayout, a RecyclerView and a FrameLayout skeleton area. inflate creates the tree and
 * passes it to bind, which finds the four children in order. It builds the instance only when all
 * four are present, and otherwise throws NullPointerException with the resource name of the first
 * missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.common.view.ConfigFilterView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubjectListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConfigFilterView filterView;

    @NonNull
    public final SwipeRefreshLayout listRefresh;

    /**
     * Holds the view whose id is list_rv.
     */
    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final FrameLayout listSkeleton;

    public FragmentSubjectListBinding(@NonNull RelativeLayout rootView,
            @NonNull ConfigFilterView filterView, @NonNull SwipeRefreshLayout listRefresh,
            @NonNull RecyclerView listRecyclerView, @NonNull FrameLayout listSkeleton) {
        this.rootView = rootView;
        this.filterView = filterView;
        this.listRefresh = listRefresh;
        this.listRecyclerView = listRecyclerView;
        this.listSkeleton = listSkeleton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only supplies layout parameters. The view
        // is added below only on request, which fails if parent is null.
        View root = inflater.inflate(R.layout.fragment_subject_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubjectListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Order is filterView, list_refresh, list_rv, list_skeleton. If list_rv and list_skeleton
        // are both missing, the message names list_rv, since the block exits at the first failure.
        missingId: {
            id = R.id.filterView;
            ConfigFilterView filterView = (ConfigFilterView) ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            SwipeRefreshLayout listRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (listRefresh == null) {
                break missingId;
            }

            id = R.id.list_rv;
            RecyclerView listRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            id = R.id.list_skeleton;
            FrameLayout listSkeleton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (listSkeleton == null) {
                break missingId;
            }

            // Reached only after all four checks pass. The root cast throws ClassCastException
            // when the top element is not a RelativeLayout.
            return new FragmentSubjectListBinding((RelativeLayout) rootView, filterView,
                listRefresh, listRecyclerView, listSkeleton);
        }
        // getResourceName returns the full package:type/entry name for id, which becomes the end
        // of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
