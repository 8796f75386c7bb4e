/*
 * Binds the fragment_simulator_game_list layout, whose RelativeLayout root holds a pull-to-refresh
 * list, four included state sections, two LinearLayouts and a TextView. inflate produces the tree,
 * and bind resolves nine children in declaration order, turning the four included views into
 * nested bindings before the constructor runs. No instance exists unless all nine are present;
 * otherwise bind throws NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSimulatorGameListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout listRefresh;

    /**
     * Points at the view with id list_rv, not one named after this field.
     */
    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final ReuseDataExceptionBinding reuseDataException;

    /**
     * Wraps the view found at reuse_ll_loading, whose id differs from this field's name.
     */
    @NonNull
    public final ReuseLoadingBinding reuseLoading;

    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    @NonNull
    public final ReuseNoneDataBinding reuseNoneData;

    @NonNull
    public final LinearLayout simulatorGameLayout;

    @NonNull
    public final LinearLayout simulatorGameSubLayout;

    @NonNull
    public final TextView simulatorGameTv;

    /**
     * Assigns each argument to its field with no checks, so calling this directly bypasses the
     * lookups in bind and may store null despite the annotations.
     */
    public FragmentSimulatorGameListBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRecyclerView,
            @NonNull ReuseDataExceptionBinding reuseDataException,
            @NonNull ReuseLoadingBinding reuseLoading,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull ReuseNoneDataBinding reuseNoneData,
            @NonNull LinearLayout simulatorGameLayout,
            @NonNull LinearLayout simulatorGameSubLayout, @NonNull TextView simulatorGameTv) {
        this.rootView = rootView;
        this.listRefresh = listRefresh;
        this.listRecyclerView = listRecyclerView;
        this.reuseDataException = reuseDataException;
        this.reuseLoading = reuseLoading;
        this.reuseNoConnection = reuseNoConnection;
        this.reuseNoneData = reuseNoneData;
        this.simulatorGameLayout = simulatorGameLayout;
        this.simulatorGameSubLayout = simulatorGameSubLayout;
        this.simulatorGameTv = simulatorGameTv;
    }

    /**
     * Satisfies ViewBinding with a covariant return, so callers get a RelativeLayout without
     * casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimulatorGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimulatorGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only shapes the layout parameters. Attaching happens
        // below only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_simulator_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimulatorGameListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Lookup order decides which id is reported. With both reuse_ll_loading and
        // simulatorGameTv missing, the block breaks at reuse_ll_loading and the later lookups
        // never run.
        missingId: {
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

            // Each included section goes through the same sequence of find, null check and nested
            // bind, so the nested bind only sees a non-null view.
            id = R.id.reuse_data_exception;
            View reuseDataException = ViewBindings.findChildViewById(rootView, id);
            if (reuseDataException == null) {
                break missingId;
            }
            ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

            id = R.id.reuse_ll_loading;
            View reuseLoading = ViewBindings.findChildViewById(rootView, id);
            if (reuseLoading == null) {
                break missingId;
            }
            ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

            id = R.id.reuse_no_connection;
            View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnection == null) {
                break missingId;
            }
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

            id = R.id.reuse_none_data;
            View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoneData == null) {
                break missingId;
            }
            ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

            // simulatorGameLayout, simulatorGameSubLayout and simulatorGameTv use camel-case ids
            // that match the field names directly.
            id = R.id.simulatorGameLayout;
            LinearLayout simulatorGameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (simulatorGameLayout == null) {
                break missingId;
            }

            id = R.id.simulatorGameSubLayout;
            LinearLayout simulatorGameSubLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (simulatorGameSubLayout == null) {
                break missingId;
            }

            id = R.id.simulatorGameTv;
            TextView simulatorGameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (simulatorGameTv == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast fails with ClassCastException
            // if the root element is not a RelativeLayout.
            return new FragmentSimulatorGameListBinding((RelativeLayout) rootView, listRefresh,
                listRecyclerView, binding_reuseDataException, binding_reuseLoading,
                binding_reuseNoConnection, binding_reuseNoneData, simulatorGameLayout,
                simulatorGameSubLayout, simulatorGameTv);
        }
        // id still holds the value set just before the failed check, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
