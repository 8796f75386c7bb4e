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

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the views of fragment_dorsania_list. Each field is set once in the constructor, and bind
 * looks up every required view by ID before the constructor runs.
 */
public final class FragmentDorsaniaListBinding implements c_2 {
  @m0_2
  public final RelativeLayout root;

  @m0_2
  public final SwipeRefreshLayout listRefresh;

  @m0_2
  public final RecyclerView listRv;

  @m0_2
  public final ReuseDataExceptionBinding reuseDataException;

  @m0_2
  public final ReuseLoadingBinding reuseLoading;

  @m0_2
  public final ReuseNoConnectionBinding reuseNoConnection;

  @m0_2
  public final ReuseNoneDataBinding reuseNoneData;

  @m0_2
  public final ReuseToolbarBinding reuseToolbar;

  public FragmentDorsaniaListBinding(@m0_2 RelativeLayout root,
      @m0_2 SwipeRefreshLayout listRefresh, @m0_2 RecyclerView listRv,
      @m0_2 ReuseDataExceptionBinding reuseDataException,
      @m0_2 ReuseLoadingBinding reuseLoading,
      @m0_2 ReuseNoConnectionBinding reuseNoConnection,
      @m0_2 ReuseNoneDataBinding reuseNoneData, @m0_2 ReuseToolbarBinding reuseToolbar) {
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
  @m0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @m0_2
  public static FragmentDorsaniaListBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static FragmentDorsaniaListBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params, but it does
    // not add the root to the parent. Adding happens below, and only when it is asked for.
    View root = inflater.inflate(R.layout.fragment_dorsania_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static FragmentDorsaniaListBinding bind(@m0_2 View rootView) {
    int id;
    // id is assigned before each lookup, so a break reports the first absent ID in this order.
    // Views after the missing one are never looked up.
    missingId: {
      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = (SwipeRefreshLayout) d_2.a(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) d_2.a(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = d_2.a(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // Binding an included layout checks that layout's own children, so it can throw as well.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      // This layout names its loading view reuse_ll_loading rather than reuse_loading.
      id = R.id.reuse_ll_loading;
      View reuseLoading = d_2.a(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = d_2.a(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = d_2.a(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.reuseToolbar;
      View reuseToolbar = d_2.a(rootView, id);
      if (reuseToolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding binding_reuseToolbar = ReuseToolbarBinding.bind(reuseToolbar);

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentDorsaniaListBinding((RelativeLayout) rootView, listRefresh, listRv,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, binding_reuseToolbar);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
