/*
 * Binds the fragment_toolbox layout, rooted at a RelativeLayout, to typed fields. These are plain
 * views for the close icon, feedback card and text, app bar, refresh container and list, plus five
 * nested bindings for the loading, data-exception, no-connection, no-data and search-bar layouts.
 * The inflate overloads inflate the layout and pass the root to bind. bind checks eleven ids in a
 * fixed order and turns each view under a reuse id into its binding as soon as it is found. A
 * missing id stops bind at the first such id, which it reports in a thrown exception.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentToolboxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CardView feedbackCv;

  @NonNull
  public final TextView feedbackTv;

  /**
   * Nested binding, looked up under reuse_data_exception; the other reuse fields below are nested
   * bindings too, not views.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  /**
   * A LayoutSearchBarBinding from this package, unlike the four reuse bindings imported from the
   * common databinding package.
   */
  @NonNull
  public final LayoutSearchBarBinding reuseSearchBar;

  @NonNull
  public final AppBarLayout toolboxAppbar;

  @NonNull
  public final SwipeRefreshLayout toolboxRefresh;

  @NonNull
  public final RecyclerView toolboxRv;

  /**
   * Every parameter has a distinct type, so a misordered call fails to compile; no checks are made
   * on the values, which bind has already verified.
   */
  public FragmentToolboxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull CardView feedbackCv, @NonNull TextView feedbackTv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData,
      @NonNull LayoutSearchBarBinding reuseSearchBar, @NonNull AppBarLayout toolboxAppbar,
      @NonNull SwipeRefreshLayout toolboxRefresh, @NonNull RecyclerView toolboxRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.feedbackCv = feedbackCv;
    this.feedbackTv = feedbackTv;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.reuseSearchBar = reuseSearchBar;
    this.toolboxAppbar = toolboxAppbar;
    this.toolboxRefresh = toolboxRefresh;
    this.toolboxRv = toolboxRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that the inflated root, not the parent, is what bind
    // receives; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_toolbox, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolboxBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names it.
    int id;
    // As an example of the order: if reuseLoading and toolbox_rv were both absent, the block is
    // left at reuseLoading and toolbox_rv is never searched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.feedbackCv;
      CardView feedbackCv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCv == null) {
        break missingId;
      }

      id = R.id.feedbackTv;
      TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      // Ids here mix snake case (reuse_data_exception, toolbox_appbar) and camel case, while
      // locals and fields use camel case throughout; the ids must match the layout exactly.
      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // Wraps the found view in its own binding before moving on, so the nested binds run in the
      // same order as the lookups.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuseLoading;
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.reuseNoConnection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuseNoneData;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.reuseSearchBar;
      View reuseSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (reuseSearchBar == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_reuseSearchBar = LayoutSearchBarBinding.bind(reuseSearchBar);

      id = R.id.toolbox_appbar;
      AppBarLayout toolboxAppbar = ViewBindings.findChildViewById(rootView, id);
      if (toolboxAppbar == null) {
        break missingId;
      }

      id = R.id.toolbox_refresh;
      SwipeRefreshLayout toolboxRefresh = ViewBindings.findChildViewById(rootView, id);
      if (toolboxRefresh == null) {
        break missingId;
      }

      id = R.id.toolbox_rv;
      RecyclerView toolboxRv = ViewBindings.findChildViewById(rootView, id);
      if (toolboxRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type fails with
      // ClassCastException.
      return new FragmentToolboxBinding((RelativeLayout) rootView, closeIv, feedbackCv, feedbackTv,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, binding_reuseSearchBar, toolboxAppbar, toolboxRefresh, toolboxRv);
    }
    // id holds the failed lookup's constant, which getResourceName renders as a name like
    // package:id/reuseLoading for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
