/*
 * Gives typed access to the fragment_video_data layout: a RecyclerView plus five included
 * sub-layouts for the exception, loading, no-connection, empty and toolbar states. Both inflate
 * overloads inflate the layout and delegate to bind. bind takes the root itself as the
 * SwipeRefreshLayout, finds the list by id, and wraps each include's root view in its own nested
 * binding. It throws on the first required id that cannot be found. The result exposes the
 * included layouts as binding objects rather than plain views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

public final class FragmentVideoDataBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as refreshLayout, because the refresh layout is the
   * root of this layout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Not looked up by id; bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding for an included layout, so callers reach its views through this object rather
   * than through a View field.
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
  public final ReuseToolbarBinding reuseToolbar;

  /**
   * Only stores references; it does not check that rootView and refreshLayout are the same object,
   * which bind ensures.
   */
  public FragmentVideoDataBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView listRv, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull ReuseToolbarBinding reuseToolbar) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.refreshLayout = refreshLayout;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.reuseToolbar = reuseToolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so a root that is not a SwipeRefreshLayout
      // throws ClassCastException here, before any include is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.reuse_data_exception;
      // Found as a plain View because only the include's root is needed here; the nested bind call
      // below resolves the views inside it.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // Each nested bind runs before the next include is looked up, so work on this include is
      // finished before the following one starts.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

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

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.reuse_toolbar;
      View reuseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reuseToolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding binding_reuseToolbar = ReuseToolbarBinding.bind(reuseToolbar);

      // The root is passed twice, once as rootView and once as refreshLayout; both casts are of
      // the same view.
      return new FragmentVideoDataBinding((SwipeRefreshLayout) rootView, listRv, refreshLayout,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, binding_reuseToolbar);
    }
    // For example, if the toolbar include is absent, id equals R.id.reuse_toolbar when the block
    // is left, and the message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
