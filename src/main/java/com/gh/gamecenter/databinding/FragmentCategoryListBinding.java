/*
 * Gives typed access to the views of R.layout.fragment_category_list: a filter view, a tag
 * RecyclerView and its container, a SwipeRefreshLayout and list, a skeleton container, and two
 * included reuse layouts. inflate hands the new root to bind. bind resolves each child in order
 * and binds the two includes through their own bind methods. It then either constructs the
 * instance or throws, naming the first missing id. The root must be a RelativeLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.common.view.CategoryFilterView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from R.id.filterContainer, not from an id named after this field;
   * FragmentCategoryBinding uses the same id for a LinearLayout.
   */
  @NonNull
  public final CategoryFilterView filterView;

  @NonNull
  public final FrameLayout flTagsContainer;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final FrameLayout listSkeleton;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Stores the resolved views without checks; bind is the path that guarantees none of them is
   * null.
   */
  public FragmentCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull CategoryFilterView filterView, @NonNull FrameLayout flTagsContainer,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull FrameLayout listSkeleton, @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull RecyclerView rvTags) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.flTagsContainer = flTagsContainer;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.listSkeleton = listSkeleton;
    this.reuseDataException = reuseDataException;
    this.reuseNoneData = reuseNoneData;
    this.rvTags = rvTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; the parent, when
    // given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order filterContainer, fl_tags_container, list_refresh, list_rv,
   * list_skeleton, reuse_data_exception, reuse_none_data, rv_tags, and the first absent one is the
   * one reported.
   */
  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.filterContainer;
      CategoryFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.fl_tags_container;
      FrameLayout flTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTagsContainer == null) {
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

      id = R.id.list_skeleton;
      FrameLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (listSkeleton == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // The include root must exist before its own binding is built; a failure inside
      // ReuseDataExceptionBinding.bind surfaces from that call, not from this block's throw.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed, so a wrong root type that
      // also has a missing child reports the missing child first.
      return new FragmentCategoryListBinding((RelativeLayout) rootView, filterView,
          flTagsContainer, listRefresh, listRv, listSkeleton, binding_reuseDataException,
          binding_reuseNoneData, rvTags);
    }
    // id still holds the failed lookup. For example, when filterContainer, fl_tags_container and
    // list_refresh were found but list_rv was not, the message names list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
