/*
 * Binds the fragment_qa_category layout: a RelativeLayout root holding a RecyclerView and four
 * included state panels for loading, no connection, no data and data exception. inflate builds the
 * view tree, optionally adds it to the parent, and passes the root to bind. bind looks up each
 * child by id in a fixed order and wraps each included panel in its own binding. Callers then
 * reach the views through the final fields, and getRoot returns the RelativeLayout.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import com.gh.gamecenter.R;

public final class FragmentQaCategoryBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ReuseLoadingBinding reuseLoading;

    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    @NonNull
    public final ReuseNoneDataBinding reuseNoneData;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final ReuseDataExceptionBinding reuseDataException;

    /**
     * Only stores the references; bind is what resolves and checks them before calling this.
     */
    public FragmentQaCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull ReuseLoadingBinding reuseLoading,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull RecyclerView listRv,
            @NonNull ReuseDataExceptionBinding reuseDataException) {
        this.rootView = rootView;
        this.reuseLoading = reuseLoading;
        this.reuseNoConnection = reuseNoConnection;
        this.reuseNoneData = reuseNoneData;
        this.listRv = listRv;
        this.reuseDataException = reuseDataException;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root stands alone until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQaCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand afterwards;
        // passing parent still lets the root's layout params be built for that parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_qa_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQaCategoryBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup sits inside the previous one's null check, so the first missing view stops
        // the chain with id still set to its id. For example, if include_loading is found but
        // include_no_connection is not, id names include_no_connection in the exception.
        id = R.id.include_loading;
        View reuseLoading = ViewBindings.findChildViewById(rootView, id);
        if (reuseLoading != null) {
            ReuseLoadingBinding binding_includeLoading = ReuseLoadingBinding.bind(reuseLoading);
            id = R.id.include_no_connection;
            View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnection != null) {
                ReuseNoConnectionBinding binding_includeNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);
                id = R.id.include_none_data;
                View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
                if (reuseNoneData != null) {
                    ReuseNoneDataBinding binding_includeNoneData = ReuseNoneDataBinding.bind(reuseNoneData);
                    id = R.id.list_rv;
                    // The list is a plain view rather than an included layout, so it is used
                    // directly with no wrapping binding.
                    RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
                    if (listRv != null) {
                        id = R.id.reuse_data_exception;
                        View reuseDataException = ViewBindings.findChildViewById(rootView, id);
                        if (reuseDataException != null) {
                            ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);
                            // The cast requires the layout's root element to be a RelativeLayout.
                            return new FragmentQaCategoryBinding((RelativeLayout) rootView, binding_includeLoading, binding_includeNoConnection, binding_includeNoneData, listRv, binding_reuseDataException);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the exact view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
