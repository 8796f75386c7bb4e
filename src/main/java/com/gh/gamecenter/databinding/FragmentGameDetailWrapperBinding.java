/*
 * Holds typed, final references to the views of the fragment_game_detail_wrapper layout so callers
 * can reach them without repeated lookups. Either inflate overload inflates that layout and hands
 * the root to bind. bind finds every required child by id, wraps each included sub-layout in its
 * own binding class, and passes the results to the constructor. If any required child is absent,
 * bind throws a NullPointerException that names the first missing id in its check order, and no
 * instance is created.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameDetailWrapperBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding that LayoutGameDetailBodyBinding.bind builds over the view with id
   * bodyContainer; that view's own children are reached through this object, not directly.
   */
  @NonNull
  public final LayoutGameDetailBodyBinding bodyContainer;

  /**
   * Like bodyContainer, the fields typed as a binding class wrap an included sub-layout, while
   * fields of plain view types such as divider or listSkeleton hold the found view itself.
   */
  @NonNull
  public final DetailDownloadItemBinding detailLlBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final ReuseToolbarBinding errorReuseToolbar;

  @NonNull
  public final LinearLayout errorToolbarContainer;

  @NonNull
  public final ImageView expandSpecialDownloadIv;

  @NonNull
  public final LayoutGameDetailRecommendViewBinding gameDetailRecommendView;

  @NonNull
  public final FrameLayout listSkeleton;

  @NonNull
  public final PopReserverGuideBinding popReserverGuide;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  /**
   * Only stores the given references; it does no lookups or null checks, so bind is what ensures
   * each field came from one inflated tree.
   */
  public FragmentGameDetailWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutGameDetailBodyBinding bodyContainer,
      @NonNull DetailDownloadItemBinding detailLlBottom, @NonNull View divider,
      @NonNull ReuseToolbarBinding errorReuseToolbar,
      @NonNull LinearLayout errorToolbarContainer, @NonNull ImageView expandSpecialDownloadIv,
      @NonNull LayoutGameDetailRecommendViewBinding gameDetailRecommendView,
      @NonNull FrameLayout listSkeleton, @NonNull PopReserverGuideBinding popReserverGuide,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.detailLlBottom = detailLlBottom;
    this.divider = divider;
    this.errorReuseToolbar = errorReuseToolbar;
    this.errorToolbarContainer = errorToolbarContainer;
    this.expandSpecialDownloadIv = expandSpecialDownloadIv;
    this.gameDetailRecommendView = gameDetailRecommendView;
    this.listSkeleton = listSkeleton;
    this.popReserverGuide = popReserverGuide;
    this.reuseDataException = reuseDataException;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params here; addView below does the attaching, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_game_detail_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the id
    // that was not found. For example, if bodyContainer and detail_ll_bottom exist but divider
    // does not, both nested bindings are built, then id is R.id.divider and the message names that
    // id.
    missingId: {
      id = R.id.bodyContainer;
      View bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so a missing view inside the included
      // layout throws from there before any later lookup here runs.
      LayoutGameDetailBodyBinding bodyContainerBinding = LayoutGameDetailBodyBinding.bind(bodyContainer);

      id = R.id.detail_ll_bottom;
      View detailLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailLlBottom == null) {
        break missingId;
      }
      DetailDownloadItemBinding detailLlBottomBinding = DetailDownloadItemBinding.bind(detailLlBottom);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_reuse_toolbar;
      View errorReuseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (errorReuseToolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding errorReuseToolbarBinding = ReuseToolbarBinding.bind(errorReuseToolbar);

      id = R.id.error_toolbar_container;
      LinearLayout errorToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorToolbarContainer == null) {
        break missingId;
      }

      id = R.id.expandSpecialDownloadIv;
      ImageView expandSpecialDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (expandSpecialDownloadIv == null) {
        break missingId;
      }

      id = R.id.game_detail_recommend_view;
      View gameDetailRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailRecommendView == null) {
        break missingId;
      }
      LayoutGameDetailRecommendViewBinding gameDetailRecommendViewBinding = LayoutGameDetailRecommendViewBinding.bind(gameDetailRecommendView);

      id = R.id.list_skeleton;
      FrameLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (listSkeleton == null) {
        break missingId;
      }

      id = R.id.pop_reserver_guide;
      View popReserverGuide = ViewBindings.findChildViewById(rootView, id);
      if (popReserverGuide == null) {
        break missingId;
      }
      PopReserverGuideBinding popReserverGuideBinding = PopReserverGuideBinding.bind(popReserverGuide);

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding reuseDataExceptionBinding = ReuseDataExceptionBinding.bind(reuseDataException);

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

      // Reached only when all twelve lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new FragmentGameDetailWrapperBinding((RelativeLayout) rootView, bodyContainerBinding,
          detailLlBottomBinding, divider, errorReuseToolbarBinding, errorToolbarContainer,
          expandSpecialDownloadIv, gameDetailRecommendViewBinding, listSkeleton,
          popReserverGuideBinding, reuseDataExceptionBinding, reuseNoConnectionBinding,
          reuseNoneDataBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
