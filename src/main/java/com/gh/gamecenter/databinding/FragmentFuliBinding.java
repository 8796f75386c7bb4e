/*
 * Wraps an inflated fragment_fuli layout in an immutable object whose final fields give typed
 * access to its views, so callers do not repeat id lookups. Both inflate overloads end in bind.
 * bind walks the required ids in a fixed order, wraps the two included sub-layouts in their own
 * bindings, and throws as soon as one id is absent, naming that id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFuliBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root itself instead of
     * searching for a child.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView fmFuliRv;

    @NonNull
    public final RelativeLayout gameDetailSkeleton;

    @NonNull
    public final ReuseLoadingBinding loadingContainer;

    @NonNull
    public final ReuseNoneDataBinding reuseNoneData;

    /**
     * Only stores the references. bind is the path that checks they exist before calling this.
     */
    public FragmentFuliBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull RecyclerView fmFuliRv, @NonNull RelativeLayout gameDetailSkeleton,
            @NonNull ReuseLoadingBinding loadingContainer,
            @NonNull ReuseNoneDataBinding reuseNoneData) {
        this.rootView = rootView;
        this.container = container;
        this.fmFuliRv = fmFuliRv;
        this.gameDetailSkeleton = gameDetailSkeleton;
        this.loadingContainer = loadingContainer;
        this.reuseNoneData = reuseNoneData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuliBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes get no layout params, and the view is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuliBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own top view rather than
        // the parent. The parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_fuli, parent, false);
        // A true flag with a null parent reaches parent.addView and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuliBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            // A root that is not a RelativeLayout fails here with ClassCastException, before any
            // lookup runs.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.fm_fuli_rv;
            // findChildViewById returns null for an absent id. That sends control past the block
            // with id still holding this lookup's id.
            RecyclerView fmFuliRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (fmFuliRv == null) {
                break missingId;
            }

            id = R.id.game_detail_skeleton;
            RelativeLayout gameDetailSkeleton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameDetailSkeleton == null) {
                break missingId;
            }

            id = R.id.loadingContainer;
            View loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }
            // The included view is found first, then handed to its own binding, which reaches the
            // views inside it.
            ReuseLoadingBinding binding_loadingContainer = ReuseLoadingBinding.bind(loadingContainer);

            id = R.id.reuse_none_data;
            View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoneData == null) {
                break missingId;
            }
            ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

            return new FragmentFuliBinding((RelativeLayout) rootView, container, fmFuliRv,
                    gameDetailSkeleton, binding_loadingContainer, binding_reuseNoneData);
        }
        // For example, if fm_fuli_rv is found but game_detail_skeleton is not, id holds
        // R.id.game_detail_skeleton here, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
