package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.SwipeLayout;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the views of fragment_dorsania_new. All nine references must resolve, or bind throws and no
 * instance is built.
 */
public final class FragmentDorsaniaNewBinding implements c_2 {
  @m0_2
  public final FrameLayout root;

  @m0_2
  public final SwipeLayout godfather;

  @m0_2
  public final RecyclerView dorsania1RvHistory;

  @m0_2
  public final RecyclerView dorsania1RvList;

  @m0_2
  public final RelativeLayout dorsaniaSkeleton;

  @m0_2
  public final ReuseDataExceptionBinding reuseDataException;

  @m0_2
  public final ReuseLoadingBinding reuseLoading;

  @m0_2
  public final ReuseNoConnectionBinding reuseNoConnection;

  @m0_2
  public final ReuseNoneDataBinding reuseNoneData;

  public FragmentDorsaniaNewBinding(@m0_2 FrameLayout root, @m0_2 SwipeLayout godfather,
      @m0_2 RecyclerView dorsania1RvHistory, @m0_2 RecyclerView dorsania1RvList,
      @m0_2 RelativeLayout dorsaniaSkeleton,
      @m0_2 ReuseDataExceptionBinding reuseDataException,
      @m0_2 ReuseLoadingBinding reuseLoading,
      @m0_2 ReuseNoConnectionBinding reuseNoConnection,
      @m0_2 ReuseNoneDataBinding reuseNoneData) {
    this.root = root;
    this.godfather = godfather;
    this.dorsania1RvHistory = dorsania1RvHistory;
    this.dorsania1RvList = dorsania1RvList;
    this.dorsaniaSkeleton = dorsaniaSkeleton;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
  }

  @Override
  @m0_2
  public FrameLayout getRoot() {
    return root;
  }

  @m0_2
  public static FragmentDorsaniaNewBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static FragmentDorsaniaNewBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is left unattached, so the
    // attach step below stays optional.
    View root = inflater.inflate(R.layout.fragment_dorsania_new, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static FragmentDorsaniaNewBinding bind(@m0_2 View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the one being checked. If several
    // views are missing, only the first one is named.
    missingId: {
      id = R.id.godfather;
      // Each cast throws ClassCastException if the view with this ID has a different type in the
      // layout.
      SwipeLayout godfather = (SwipeLayout) d_2.a(rootView, id);
      if (godfather == null) {
        break missingId;
      }

      id = R.id.dorsania1_rv_history;
      RecyclerView dorsania1RvHistory = (RecyclerView) d_2.a(rootView, id);
      if (dorsania1RvHistory == null) {
        break missingId;
      }

      id = R.id.dorsania1_rv_list;
      RecyclerView dorsania1RvList = (RecyclerView) d_2.a(rootView, id);
      if (dorsania1RvList == null) {
        break missingId;
      }

      id = R.id.dorsania_skeleton;
      RelativeLayout dorsaniaSkeleton = (RelativeLayout) d_2.a(rootView, id);
      if (dorsaniaSkeleton == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = d_2.a(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // The included layouts are bound only after their root view is found. Their own bind may
      // throw for a missing child.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      // Here the loading include uses reuse_loading, unlike the dorsania list layout.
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

      // The layout root must be a FrameLayout, or this cast throws.
      return new FragmentDorsaniaNewBinding((FrameLayout) rootView, godfather, dorsania1RvHistory,
          dorsania1RvList, dorsaniaSkeleton, binding_reuseDataException, binding_reuseLoading,
          binding_reuseNoConnection, binding_reuseNoneData);
    }
    // The message names the missing ID as a resource name; an ID that is not a resource throws
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
