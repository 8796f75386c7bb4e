/*
 * Gathers the views of the fragment_my_archive layout into one object. These are a pull-to-refresh
 * list, a skeleton placeholder, a tips text and five included state layouts for data errors,
 * loading, no connection, not logged in and empty data. inflate builds the view tree and calls
 * bind, which finds each child by id and binds each include through its own binding class. It then
 * passes everything to the constructor. A missing child stops binding with a NullPointerException
 * naming the first absent id in lookup order.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentMyArchiveBinding implements ViewBinding {

    /**
     * Root of the layout and the value getRoot returns. bind's cast requires it to be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout listRefresh;
    @NonNull
    public final RecyclerView listRv;
    @NonNull
    public final ReuseDataExceptionBinding reuseDataException;
    @NonNull
    public final ReuseLoadingBinding reuseLoading;
    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;
    /**
     * reuseNoLogin and reuseNoneData share the type ReuseNoneDataBinding but come from two
     * separate includes (reuse_no_login and reuse_none_data), so each state can be shown or hidden
     * on its own.
     */
    @NonNull
    public final ReuseNoneDataBinding reuseNoLogin;
    @NonNull
    public final ReuseNoneDataBinding reuseNoneData;
    @NonNull
    public final FrameLayout skeleton;
    @NonNull
    public final TextView tipsTv;

    /**
     * Stores the given references without validation, so direct callers must pass views from this
     * layout.
     */
    public FragmentMyArchiveBinding(@NonNull RelativeLayout rootLayout,
            @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
            @NonNull ReuseDataExceptionBinding reuseDataException,
            @NonNull ReuseLoadingBinding reuseLoading,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull ReuseNoneDataBinding reuseNoLogin,
            @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull FrameLayout skeleton,
            @NonNull TextView tipsTv) {
        this.rootLayout = rootLayout;
        this.listRefresh = listRefresh;
        this.listRv = listRv;
        this.reuseDataException = reuseDataException;
        this.reuseLoading = reuseLoading;
        this.reuseNoConnection = reuseNoConnection;
        this.reuseNoLogin = reuseNoLogin;
        this.reuseNoneData = reuseNoneData;
        this.skeleton = skeleton;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMyArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent supplies layout params, then adds the root itself when
        // asked. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_my_archive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyArchiveBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            // id is assigned ahead of each lookup so that, on a break, it names the missing view.
            id = R.id.list_refresh;
            SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
            if (listRefresh == null) {
                break missingId;
            }

            id = R.id.list_rv;
            RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
            if (listRv == null) {
                break missingId;
            }

            id = R.id.reuse_data_exception;
            View reuse_data_exception= ViewBindings.findChildViewById(rootView, id);
            if (reuse_data_exception ==null) {
                break missingId;
            }
            ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuse_data_exception);

            // The loading include is found under reuse_ll_loading, but its binding is stored in
            // the field reuseLoading.
            id = R.id.reuse_ll_loading;
            View reuse_ll_loading= ViewBindings.findChildViewById(rootView, id);
            if (reuse_ll_loading ==null) {
                break missingId;
            }
            ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuse_ll_loading);

            id = R.id.reuse_no_connection;
            View reuse_no_connection= ViewBindings.findChildViewById(rootView, id);
            if (reuse_no_connection ==null) {
                break missingId;
            }
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuse_no_connection);

            // Bound with ReuseNoneDataBinding, the same class as the empty-data include below,
            // because both includes share that binding type.
            id = R.id.reuse_no_login;
            View reuse_no_login= ViewBindings.findChildViewById(rootView, id);
            if (reuse_no_login ==null) {
                break missingId;
            }
            ReuseNoneDataBinding binding_reuseNoLogin = ReuseNoneDataBinding.bind(reuse_no_login);

            id = R.id.reuse_none_data;
            View reuse_none_data= ViewBindings.findChildViewById(rootView, id);
            if (reuse_none_data ==null) {
                break missingId;
            }
            ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuse_none_data);

            id = R.id.skeleton;
            FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }

            id = R.id.tipsTv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            // Reached only once every required view has been found.
            return new FragmentMyArchiveBinding((RelativeLayout) rootView, listRefresh, listRv,
                    binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
                    binding_reuseNoLogin, binding_reuseNoneData, skeleton, tipsTv);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
