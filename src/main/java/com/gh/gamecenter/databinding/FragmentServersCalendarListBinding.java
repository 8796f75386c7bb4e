/*
 * Gives typed access to the views of the fragment_servers_calendar_list layout. inflate builds the
 * tree and calls bind, which finds each required id in turn, wraps five included layouts (four
 * shared reuse layouts and topDateContainer) in their own binding classes, and passes everything
 * to the constructor. The first id not found ends the lookups and makes bind throw, so no partly
 * filled binding is returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * Each final field is assigned once in the constructor, and the object holds no other state.
 */
public final class FragmentServersCalendarListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseLoadingBinding reuseLlLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final FrameLayout skeleton;

  @NonNull
  public final ConstraintLayout subscribedGameManagementLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ItemGameServerTestTimeBinding topDateContainer;

  /**
   * Only stores its arguments, with no lookups or checks. The four reuse bindings have different
   * types, so a mixed-up order of those arguments fails to compile, but the plain views would not.
   */
  public FragmentServersCalendarListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull RecyclerView listRv, @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLlLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull FrameLayout skeleton,
      @NonNull ConstraintLayout subscribedGameManagementLayout, @NonNull TextView title,
      @NonNull ItemGameServerTestTimeBinding topDateContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseLlLoading = reuseLlLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.skeleton = skeleton;
    this.subscribedGameManagementLayout = subscribedGameManagementLayout;
    this.title = title;
    this.topDateContainer = topDateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServersCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServersCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back for bind, while a
    // non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_servers_calendar_list, parent, false);
    // attachToParent true needs a non-null parent; with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServersCalendarListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Each step writes id before its lookup, so a break leaves id at the missing view. For
    // example, if list_rv is absent, icon and list_refresh are found, id is R.id.list_rv at the
    // break, and the message names it.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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
      // Each include is wrapped as soon as its root is found, so anything
      // ReuseDataExceptionBinding.bind does with its subtree happens before reuse_ll_loading is
      // looked up.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_ll_loading;
      View reuseLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLlLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_reuseLlLoading = ReuseLoadingBinding.bind(reuseLlLoading);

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

      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.subscribedGameManagementLayout;
      ConstraintLayout subscribedGameManagementLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribedGameManagementLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDateContainer;
      View topDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDateContainer == null) {
        break missingId;
      }
      ItemGameServerTestTimeBinding binding_topDateContainer = ItemGameServerTestTimeBinding.bind(topDateContainer);

      // The cast to RelativeLayout runs only after all lookups succeed; a root of another type
      // gives ClassCastException, not the missing-view error below.
      return new FragmentServersCalendarListBinding((RelativeLayout) rootView, icon, listRefresh,
          listRv, binding_reuseDataException, binding_reuseLlLoading, binding_reuseNoConnection,
          binding_reuseNoneData, skeleton, subscribedGameManagementLayout, title,
          binding_topDateContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
