/*
 * Binds the fragment_list_base layout, a RelativeLayout root with a SwipeRefreshLayout, a
 * RecyclerView, a FrameLayout container and four included state layouts for data errors, loading,
 * no connection and no data. inflate builds the tree. bind looks up the two list views, then each
 * include by id, wrapping each in its nested binding, then the container. It returns a binding
 * only when all seven are present; otherwise it throws naming the first id not found.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class FragmentListBaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ReuseDataExceptionBinding dataExceptionView;

  @NonNull
  public final ReuseLoadingBinding loadingView;

  @NonNull
  public final ReuseNoConnectionBinding noConnectionView;

  @NonNull
  public final ReuseNoneDataBinding noneDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters follow bind's lookup order rather than field order. Every argument has its own
   * type, so a misordered call will not compile.
   */
  public FragmentListBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ReuseDataExceptionBinding dataExceptionView,
      @NonNull ReuseLoadingBinding loadingView, @NonNull ReuseNoConnectionBinding noConnectionView,
      @NonNull ReuseNoneDataBinding noneDataView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.dataExceptionView = dataExceptionView;
    this.loadingView = loadingView;
    this.noConnectionView = noConnectionView;
    this.noneDataView = noneDataView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. The root joins parent solely through addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      // refreshLayout and recyclerView are each found from rootView on their own. Nothing here
      // sets the RecyclerView as the refresh layout's content or adds listeners.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // An included layout is found as a plain View by its include id and then handed to the
      // nested binding. The reuse_* ids are shared with FragmentAlvoZaListBaseBinding, so renaming
      // one affects both.
      id = R.id.reuse_data_exception;
      View dataException = ViewBindings.findChildViewById(rootView, id);
      if (dataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding dataExceptionView = ReuseDataExceptionBinding.bind(dataException);

      id = R.id.reuse_loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This include sets this binding apart from FragmentAlvoZaListBaseBinding, which has a grant
      // prompt in its place.
      ReuseLoadingBinding loadingView = ReuseLoadingBinding.bind(loading);

      id = R.id.reuse_no_connection;
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding noConnectionView = ReuseNoConnectionBinding.bind(noConnection);

      id = R.id.reuse_none_data;
      View noneData = ViewBindings.findChildViewById(rootView, id);
      if (noneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding noneDataView = ReuseNoneDataBinding.bind(noneData);

      // The container is found last, so when both it and an include are absent, the message names
      // the include.
      id = R.id.list_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new FragmentListBaseBinding((RelativeLayout) rootView, refreshLayout, recyclerView,
          dataExceptionView, loadingView, noConnectionView, noneDataView, container);
    }
    // For example, if only reuse_loading is absent, the first two lookups and the data-exception
    // bind succeed. id then holds reuse_loading, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
