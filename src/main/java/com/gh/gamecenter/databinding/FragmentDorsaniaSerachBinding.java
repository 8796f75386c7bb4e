package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the views of fragment_dorsania_serach, whose name is spelled this way in both the class and
 * the layout resource.
 */
public final class FragmentDorsaniaSerachBinding implements c_2 {
  @m0_2
  public final RelativeLayout root;

  @m0_2
  public final RecyclerView dorsaniaSearchRvList;

  @m0_2
  public final ReuseDataExceptionBinding reuseDataException;

  @m0_2
  public final ReuseLoadingBinding reuseLoading;

  @m0_2
  public final ReuseNoConnectionBinding reuseNoConnection;

  @m0_2
  public final ReuseNoneDataBinding reuseNoneData;

  public FragmentDorsaniaSerachBinding(@m0_2 RelativeLayout root,
      @m0_2 RecyclerView dorsaniaSearchRvList,
      @m0_2 ReuseDataExceptionBinding reuseDataException,
      @m0_2 ReuseLoadingBinding reuseLoading,
      @m0_2 ReuseNoConnectionBinding reuseNoConnection,
      @m0_2 ReuseNoneDataBinding reuseNoneData) {
    this.root = root;
    this.dorsaniaSearchRvList = dorsaniaSearchRvList;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
  }

  @Override
  @m0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @m0_2
  public static FragmentDorsaniaSerachBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static FragmentDorsaniaSerachBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is not attached during inflation; it is added below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_dorsania_serach, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static FragmentDorsaniaSerachBinding bind(@m0_2 View rootView) {
    int id;
    // id is updated before every lookup, so the exception names the first absent view in this
    // order.
    missingId: {
      id = R.id.dorsania_search_rv_list;
      RecyclerView dorsaniaSearchRvList = (RecyclerView) d_2.a(rootView, id);
      if (dorsaniaSearchRvList == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = d_2.a(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // Each included layout is bound after its root is found, and binding it can throw for that
      // layout's own missing children.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_loading;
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentDorsaniaSerachBinding((RelativeLayout) rootView, dorsaniaSearchRvList,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData);
    }
    // Only a break reaches this point; every successful path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
