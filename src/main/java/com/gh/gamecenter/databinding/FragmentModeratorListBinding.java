/*
 * Wraps the fragment_moderator_list layout in a class of typed fields. These cover a toolbar area
 * with its title, apply text and icon, a list, and four included state layouts for data errors,
 * loading, no connection and empty data. Callers obtain an instance through an inflate overload,
 * which inflates the layout and forwards the root to bind, or through bind directly. bind resolves
 * children in a fixed order and builds each included state layout's own binding before
 * constructing this object. If a child is absent, the NullPointerException names the first missing
 * id in that order.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentModeratorListBinding implements ViewBinding {

    /**
     * Layout root returned by getRoot. bind casts the root view to RelativeLayout, which fails
     * with ClassCastException for any other root type.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView applyTv;
    @NonNull
    public final ImageView doubtIv;
    @NonNull
    public final RecyclerView listRv;
    /**
     * Each of the four state fields is a separate nested binding, so their child views are reached
     * through these objects rather than through fields of this class.
     */
    @NonNull
    public final ReuseDataExceptionBinding reuseDataException;
    @NonNull
    public final ReuseLoadingBinding reuseLoading;
    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;
    @NonNull
    public final ReuseNoneDataBinding reuseNoneData;
    @NonNull
    public final TextView title;
    /**
     * A real Toolbar widget found directly by id, unlike an included toolbar layout bound through
     * a nested binding.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout toolbarContainer;

    /**
     * Assigns fields without checking them, so it trusts its caller to pass views from this
     * layout.
     */
    public FragmentModeratorListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView applyTv, @NonNull ImageView doubtIv, @NonNull RecyclerView listRv,
            @NonNull ReuseDataExceptionBinding reuseDataException,
            @NonNull ReuseLoadingBinding reuseLoading,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull TextView title,
            @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContainer) {
        this.rootLayout = rootLayout;
        this.applyTv = applyTv;
        this.doubtIv = doubtIv;
        this.listRv = listRv;
        this.reuseDataException = reuseDataException;
        this.reuseLoading = reuseLoading;
        this.reuseNoConnection = reuseNoConnection;
        this.reuseNoneData = reuseNoneData;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentModeratorListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root receives no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModeratorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the parent only contributes layout params. The root is
        // added manually when asked, which requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.fragment_moderator_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModeratorListBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            // id is updated before each lookup, so a break leaves the id of the view that could
            // not be found.
            id = R.id.applyTv;
            TextView applyTv = ViewBindings.findChildViewById(rootView, id);
            if (applyTv == null) {
                break missingId;
            }

            id = R.id.doubtIv;
            ImageView doubtIv = ViewBindings.findChildViewById(rootView, id);
            if (doubtIv == null) {
                break missingId;
            }

            id = R.id.list_rv;
            RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
            if (listRv == null) {
                break missingId;
            }

            id = R.id.reuse_data_exception;
            // The include root is found as a plain View and then given to
            // ReuseDataExceptionBinding.bind to resolve its own children.
            View reuse_data_exception= ViewBindings.findChildViewById(rootView, id);
            if (reuse_data_exception ==null) {
                break missingId;
            }
            ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuse_data_exception);

            id = R.id.reuse_loading;
            View reuse_loading= ViewBindings.findChildViewById(rootView, id);
            if (reuse_loading ==null) {
                break missingId;
            }
            ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuse_loading);

            id = R.id.reuse_no_connection;
            View reuse_no_connection= ViewBindings.findChildViewById(rootView, id);
            if (reuse_no_connection ==null) {
                break missingId;
            }
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuse_no_connection);

            id = R.id.reuse_none_data;
            View reuse_none_data= ViewBindings.findChildViewById(rootView, id);
            if (reuse_none_data ==null) {
                break missingId;
            }
            ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuse_none_data);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The local is typed as Toolbar, so the view under this id is expected to be that
            // widget.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            // Only reached after all ten lookups succeed.
            return new FragmentModeratorListBinding((RelativeLayout) rootView, applyTv, doubtIv,
                    listRv, binding_reuseDataException, binding_reuseLoading,
                    binding_reuseNoConnection, binding_reuseNoneData, title, toolbar,
                    toolbarContainer);
        }
        // Maps the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
