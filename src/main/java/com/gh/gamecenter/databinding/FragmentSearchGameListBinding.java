/*
 * Gives typed access to the views of the fragment_search_game_list layout. Either inflate overload
 * loads that layout and passes its root to bind. bind looks up each required child by ID in a
 * fixed order, wraps included layouts in their own binding objects and stops at the first absent
 * ID. The fields are set once in the constructor, and getRoot returns the FrameLayout root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchGameListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * This holds a binding for an included layout, not a bare view; bind builds it by passing the
   * found child to ReuseLoadingBinding.bind.
   */
  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final RecyclerView rvGameList;

  public FragmentSearchGameListBinding(@NonNull FrameLayout root,
      @NonNull ReuseLoadingBinding reuseLoading, @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull RecyclerView rvGameList) {
    this.root = root;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.rvGameList = rvGameList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; parent is passed only so the root's layout params are
    // generated. Attaching is done below so that the layout root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.fragment_search_game_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGameListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any break in this labelled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.reuse_loading;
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

      id = R.id.reuse_no_data;
      View reuseNoData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoData = ReuseNoneDataBinding.bind(reuseNoData);

      id = R.id.rv_game_list;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSearchGameListBinding((FrameLayout) rootView, binding_reuseLoading,
          binding_reuseNoConnection, binding_reuseNoData, rvGameList);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
