/*
 * Ties the inflated fragment_dorsania_new layout, which has a FrameLayout root, to typed fields: a
 * SwipeLayout, two RecyclerViews, a RelativeLayout skeleton container and four included state
 * layouts. inflate creates the tree and forwards its root to bind, and bind can also take a tree
 * inflated elsewhere. bind checks the eight children in the order the fields are declared,
 * starting with godfather. The first absent one ends the walk with a NullPointerException naming
 * it, so the constructor is reached only when all eight were found.
 */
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
import com.gh.common.view.SwipeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_dorsania_new. All nine references must resolve, or bind throws and no
 * instance is built.
 */
public final class FragmentDorsaniaNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwipeLayout godfather;

  @NonNull
  public final RecyclerView dorsania1RvHistory;

  @NonNull
  public final RecyclerView dorsania1RvList;

  /**
   * Typed as RelativeLayout because bind casts the dorsania_skeleton view to it; a view of another
   * type there makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout dorsaniaSkeleton;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  /**
   * Assigns each argument to its final field with no null checks of its own; bind performs those
   * before calling it.
   */
  public FragmentDorsaniaNewBinding(@NonNull FrameLayout root, @NonNull SwipeLayout godfather,
      @NonNull RecyclerView dorsania1RvHistory, @NonNull RecyclerView dorsania1RvList,
      @NonNull RelativeLayout dorsaniaSkeleton,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData) {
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
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDorsaniaNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsaniaNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; adding happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dorsania_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsaniaNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each break leaves it pointing at the view that came
    // back null.
    int id;
    // The labeled block acts as a single failure exit: every missing view jumps to the code after
    // it instead of repeating the throw.
    missingId: {
      id = R.id.godfather;
      SwipeLayout godfather = (SwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (godfather == null) {
        break missingId;
      }

      id = R.id.dorsania1_rv_history;
      RecyclerView dorsania1RvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dorsania1RvHistory == null) {
        break missingId;
      }

      id = R.id.dorsania1_rv_list;
      RecyclerView dorsania1RvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dorsania1RvList == null) {
        break missingId;
      }

      id = R.id.dorsania_skeleton;
      RelativeLayout dorsaniaSkeleton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaSkeleton == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // Each include is located by its include ID as a plain View and then wrapped by its own
      // binding class.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      // Here the loading include uses reuse_loading, unlike the dorsania list layout.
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

      // All eight lookups succeeded here; rootView is cast to FrameLayout, so bind must get the
      // layout's root and not a child of it.
      return new FragmentDorsaniaNewBinding((FrameLayout) rootView, godfather, dorsania1RvHistory,
          dorsania1RvList, dorsaniaSkeleton, binding_reuseDataException, binding_reuseLoading,
          binding_reuseNoConnection, binding_reuseNoneData);
    }
    // Turns the stored ID into a name such as package:id/godfather for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
