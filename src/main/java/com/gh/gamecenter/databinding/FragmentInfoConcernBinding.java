/*
 * Binds the fragment_info_concern layout, whose root is a Concern_LinearLayout. It holds two
 * RecyclerViews, a swipe-refresh container, a placeholder view and four included state layouts,
 * each wrapped in its own binding class. Either inflate overload builds the tree and passes it to
 * bind. bind checks eleven ids in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when all are present does it wrap the four included
 * roots and build the binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.common.view.Concern_LinearLayout;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInfoConcernBinding implements ViewBinding {
  @NonNull
  public final Concern_LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The loading, no-connection, no-data and data-exception states are stored as nested bindings
   * rather than raw views. Callers reach their children through these objects.
   */
  @NonNull
  public final ReuseDataExceptionBinding dataExceptionView;

  @NonNull
  public final ReuseLoadingBinding loadingView;

  @NonNull
  public final ReuseNoConnectionBinding noConnectionView;

  @NonNull
  public final ReuseNoneDataBinding noneDataView;

  /**
   * Arguments are matched by position, so their order must follow the call at the end of bind.
   */
  public FragmentInfoConcernBinding(@NonNull Concern_LinearLayout rootView,
      @NonNull ImageView arrowRight, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView listView, @NonNull TextView myConcern, @NonNull View placeholderView,
      @NonNull RecyclerView secondListView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ReuseDataExceptionBinding dataExceptionView, @NonNull ReuseLoadingBinding loadingView,
      @NonNull ReuseNoConnectionBinding noConnectionView,
      @NonNull ReuseNoneDataBinding noneDataView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.placeholderView = placeholderView;
    this.secondListView = secondListView;
    this.swipeRefresh = swipeRefresh;
    this.dataExceptionView = dataExceptionView;
    this.loadingView = loadingView;
    this.noConnectionView = noConnectionView;
    this.noneDataView = noneDataView;
  }

  @Override
  @NonNull
  public Concern_LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoConcernBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that passes no parent and no attach. With a null parent, the inflater
    // does not generate layout params for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added manually
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_info_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoConcernBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so a layout missing several ids reports arrow_right before
    // content_layout, and so on.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.my_concern;
      TextView myConcern = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myConcern == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      // No cast is applied, so any View type with this id satisfies the lookup.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.second_list_view;
      RecyclerView secondListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.data_exception_view;
      // An included layout is found as a plain View, its root.
      View dataExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (dataExceptionView == null) {
        break missingId;
      }
      // That root is wrapped in its own binding type before the next id is checked. The
      // constructor stores the wrapper, not the raw view.
      ReuseDataExceptionBinding binding_dataExceptionView = ReuseDataExceptionBinding.bind(dataExceptionView);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_loadingView = ReuseLoadingBinding.bind(loadingView);

      id = R.id.no_connection_view;
      View noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_noConnectionView = ReuseNoConnectionBinding.bind(noConnectionView);

      id = R.id.none_data_view;
      View noneDataView = ViewBindings.findChildViewById(rootView, id);
      if (noneDataView == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_noneDataView = ReuseNoneDataBinding.bind(noneDataView);

      // Throws ClassCastException if the layout root is not a Concern_LinearLayout.
      return new FragmentInfoConcernBinding((Concern_LinearLayout) rootView, arrowRight,
          contentLayout, listView, myConcern, placeholderView, secondListView, swipeRefresh,
          binding_dataExceptionView, binding_loadingView, binding_noConnectionView,
          binding_noneDataView);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
