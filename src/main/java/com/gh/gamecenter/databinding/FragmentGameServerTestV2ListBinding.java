/*
 * Gives typed access to the fragment_game_server_test_v2_list layout under a RelativeLayout root.
 * That layout holds a SwipeRefreshLayout, a RecyclerView, two FrameLayout containers and five
 * included sub-layouts, four of them bound by classes from the common module. Each inflate
 * overload inflates the layout and hands its root to bind. bind finds the nine children by id in a
 * fixed order, wraps each included layout in its binding class as soon as it is found, and passes
 * everything to the constructor. The first missing id stops bind with a NullPointerException
 * naming that id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameServerTestV2ListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  /**
   * A ReuseLoadingBinding built over the view with id reuse_ll_loading; the field name follows
   * that id, not the class name.
   */
  @NonNull
  public final ReuseLoadingBinding reuseLlLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final FrameLayout skeleton;

  /**
   * Nested ItemGameServerTestV2TimeBinding over the view with id topDate, found separately from
   * topDateContainer, which stays a plain FrameLayout; the two are distinct lookups, and the code
   * does not check how they nest.
   */
  @NonNull
  public final ItemGameServerTestV2TimeBinding topDate;

  @NonNull
  public final FrameLayout topDateContainer;

  /**
   * Stores the views and nested bindings as given, doing no checks; bind is the path that verifies
   * them.
   */
  public FragmentGameServerTestV2ListBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLlLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull FrameLayout skeleton,
      @NonNull ItemGameServerTestV2TimeBinding topDate,
      @NonNull FrameLayout topDateContainer) {
    this.rootView = rootView;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseLlLoading = reuseLlLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.skeleton = skeleton;
    this.topDate = topDate;
    this.topDateContainer = topDateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameServerTestV2ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameServerTestV2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches afterwards when requested and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.fragment_game_server_test_v2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameServerTestV2ListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id holds whichever lookup is in progress, so a break reports it. For example, if
    // list_refresh and list_rv exist but reuse_data_exception does not, the message names
    // reuse_data_exception and no nested binding has been created yet.
    missingId: {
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

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, so a missing view inside an included
      // layout throws from that binding before the remaining lookups here run.
      ReuseDataExceptionBinding reuseDataExceptionBinding = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_ll_loading;
      View reuseLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLlLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding reuseLlLoadingBinding = ReuseLoadingBinding.bind(reuseLlLoading);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding reuseNoConnectionBinding = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding reuseNoneDataBinding = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.topDate;
      View topDate = ViewBindings.findChildViewById(rootView, id);
      if (topDate == null) {
        break missingId;
      }
      ItemGameServerTestV2TimeBinding topDateBinding = ItemGameServerTestV2TimeBinding.bind(topDate);

      id = R.id.topDateContainer;
      FrameLayout topDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDateContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentGameServerTestV2ListBinding((RelativeLayout) rootView, listRefresh, listRv,
          reuseDataExceptionBinding, reuseLlLoadingBinding, reuseNoConnectionBinding,
          reuseNoneDataBinding, skeleton, topDateBinding, topDateContainer);
    }
    // The message uses the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
