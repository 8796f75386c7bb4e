/*
 * Ties the inflated fragment_dorsania_list layout to typed fields for its refresh container, its
 * list and five included layouts. inflate builds the view tree and hands its root to bind, and
 * bind can also be called on a tree that already exists; both paths end in the constructor. bind
 * resolves the views in a fixed order and stops at the first absent one, throwing with that view's
 * resource name, so any instance bind returns has every field non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_dorsania_list. Each field is set once in the constructor, and bind
 * looks up every required view by ID before the constructor runs.
 */
public final class FragmentDorsaniaListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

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

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final ReuseToolbarBinding reuseToolbar;

  /**
   * Stores the references as given; unlike bind, it checks nothing.
   */
  public FragmentDorsaniaListBinding(@NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull ReuseToolbarBinding reuseToolbar) {
    this.root = root;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.reuseToolbar = reuseToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDorsaniaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params from a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsaniaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens below,
    // and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_dorsania_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsaniaListBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it still names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.list_refresh;
      // A view with this ID but of another class fails this cast with ClassCastException rather
      // than reaching the missing-ID error.
      SwipeRefreshLayout listRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // Includes are found as plain Views by their include ID and then wrapped by the nested
      // binding, whose own fields hold the inner views.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      // This layout's loading include uses the ID reuse_ll_loading.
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

      id = R.id.reuseToolbar;
      View reuseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reuseToolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding binding_reuseToolbar = ReuseToolbarBinding.bind(reuseToolbar);

      // rootView must be the layout's RelativeLayout root itself, or this cast throws.
      return new FragmentDorsaniaListBinding((RelativeLayout) rootView, listRefresh, listRv,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, binding_reuseToolbar);
    }
    // The message carries a full name of the form package:id/list_rv; since the block exits at the
    // first failure, only one missing ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
