/*
 * Holds typed references to the views of the fragment_forum_content_search_list layout: a fixed
 * top filter row, a refreshable list and three shared state panels for loading, no connection and
 * no data. Callers get an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up every child and throws before any instance exists if one of them is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so an instance keeps the references of one
 * inflated view tree for its whole life.
 */
public final class FragmentForumContentSearchListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is a binding for an included layout rather than a view, built in bind from the child with
   * ID fixedTopFilterView.
   */
  @NonNull
  public final PieceArticleDetailCommentFilterBinding fixedTopFilter;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  public FragmentForumContentSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull PieceArticleDetailCommentFilterBinding fixedTopFilter,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData) {
    this.rootView = rootView;
    this.fixedTopFilter = fixedTopFilter;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumContentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumContentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the root. Attaching happens in the next step, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_forum_content_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumContentSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id holding the first absent view, and the checks stop at that first
    // failure.
    missingId: {
      id = R.id.fixedTopFilterView;
      View fixedTopFilterView = ViewBindings.findChildViewById(rootView, id);
      if (fixedTopFilterView == null) {
        break missingId;
      }
      // The included layout's own bind checks its own children and may throw before the remaining
      // lookups here run.
      PieceArticleDetailCommentFilterBinding fixedTopFilter = PieceArticleDetailCommentFilterBinding.bind(fixedTopFilterView);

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

      id = R.id.reuse_ll_loading;
      View reuseLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoadingView == null) {
        break missingId;
      }
      ReuseLoadingBinding reuseLoading = ReuseLoadingBinding.bind(reuseLoadingView);

      id = R.id.reuse_no_connection;
      View reuseNoConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnectionView == null) {
        break missingId;
      }
      ReuseNoConnectionBinding reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnectionView);

      id = R.id.reuse_none_data;
      View reuseNoneDataView = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneDataView == null) {
        break missingId;
      }
      ReuseNoneDataBinding reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneDataView);

      // The cast assumes the layout root is a RelativeLayout, and any other root type throws
      // ClassCastException here.
      return new FragmentForumContentSearchListBinding((RelativeLayout) rootView, fixedTopFilter,
          listRefresh, listRv, reuseLoading, reuseNoConnection, reuseNoneData);
    }
    // Reached only after a break. For example, if list_refresh is found but list_rv is not, id
    // still holds R.id.list_rv and the message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
