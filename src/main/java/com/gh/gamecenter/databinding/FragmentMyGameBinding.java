/*
 * Binds the fragment_my_game layout: a RecyclerView, a skeleton placeholder and two included state
 * layouts, one for data errors and one for empty data. The inflate overloads inflate the layout
 * and pass the root to bind, which looks up each child by id and wraps each include in its own
 * binding. If a child is absent, bind throws a NullPointerException naming the first missing id,
 * so no partially filled binding is ever returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyGameBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot. bind casts the root view to LinearLayout, so
     * another root type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView fmInstallRvShow;
    @NonNull
    public final FrameLayout listSkeleton;
    @NonNull
    public final ReuseDataExceptionBinding reuseDataException;
    @NonNull
    public final ReuseNoneDataBinding reuseNoneData;

    /**
     * Stores the references unchecked, so direct callers must supply views from this layout.
     */
    public FragmentMyGameBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView fmInstallRvShow, @NonNull FrameLayout listSkeleton,
            @NonNull ReuseDataExceptionBinding reuseDataException,
            @NonNull ReuseNoneDataBinding reuseNoneData) {
        this.rootLayout = rootLayout;
        this.fmInstallRvShow = fmInstallRvShow;
        this.listSkeleton = listSkeleton;
        this.reuseDataException = reuseDataException;
        this.reuseNoneData = reuseNoneData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, only adds the root afterwards when asked.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyGameBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            // id is set before each lookup so that, on a break, it holds the id that was not
            // found.
            id = R.id.fm_install_rv_show;
            RecyclerView fmInstallRvShow = ViewBindings.findChildViewById(rootView, id);
            if (fmInstallRvShow == null) {
                break missingId;
            }

            id = R.id.list_skeleton;
            FrameLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (listSkeleton == null) {
                break missingId;
            }

            id = R.id.reuse_data_exception;
            // The include root is looked up as a plain View and bound by
            // ReuseDataExceptionBinding, which resolves its own children.
            View reuse_data_exception= ViewBindings.findChildViewById(rootView, id);
            if (reuse_data_exception ==null) {
                break missingId;
            }
            ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuse_data_exception);

            id = R.id.reuse_none_data;
            View reuse_none_data= ViewBindings.findChildViewById(rootView, id);
            if (reuse_none_data ==null) {
                break missingId;
            }
            ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuse_none_data);

            // Reached only after all four lookups succeed.
            return new FragmentMyGameBinding((LinearLayout) rootView, fmInstallRvShow, listSkeleton,
                    binding_reuseDataException, binding_reuseNoneData);
        }
        // Maps the id to its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
