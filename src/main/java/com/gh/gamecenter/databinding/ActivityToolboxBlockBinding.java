/*
 * Binds the activity_toolbox_block layout to typed fields for its close icon, feedback card, app
 * bar, refresh control, list and several included layouts. inflate builds the view tree without
 * attaching it, adds it to a parent only when asked, and hands the root to bind. bind looks up
 * each required child by id in a fixed order, wraps five included views in their own binding
 * classes, and throws naming the first id it cannot find. Callers therefore receive either a fully
 * populated binding or an exception, never a partly filled one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityToolboxBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CardView feedbackCv;

  @NonNull
  public final TextView feedbackTv;

  /**
   * Nested binding for an included layout, so that layout's inner views are reached through this
   * field rather than directly on the root.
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
  public final LayoutSearchBarBinding reuseSearchBar;

  @NonNull
  public final AppBarLayout toolboxAppbar;

  @NonNull
  public final SwipeRefreshLayout toolboxRefresh;

  @NonNull
  public final RecyclerView toolboxRv;

  /**
   * Stores already-resolved views without checking them; bind is the normal path because it
   * confirms each one exists before calling this.
   */
  public ActivityToolboxBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull CardView feedbackCv, @NonNull TextView feedbackTv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading, @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull LayoutSearchBarBinding reuseSearchBar,
      @NonNull AppBarLayout toolboxAppbar, @NonNull SwipeRefreshLayout toolboxRefresh,
      @NonNull RecyclerView toolboxRv) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolboxBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolboxBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout itself rather than the
    // parent, which bind needs for its LinearLayout cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_toolbox_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolboxBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Labeled block: any break skips the return and falls to the error path with id still holding
    // the lookup that failed, e.g. if feedbackCv is absent, id is R.id.feedbackCv and the earlier
    // closeIv result is discarded.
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

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // The included view is found by its include id and then bound by its own binding class,
      // which checks that layout's children in turn and can throw for them.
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

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityToolboxBlockBinding((LinearLayout) rootView, closeIv, feedbackCv,
          feedbackTv, binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, binding_reuseSearchBar, toolboxAppbar, toolboxRefresh, toolboxRv);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
