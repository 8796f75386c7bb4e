/*
 * Binds the fragment_play_time layout, whose SwipeRefreshLayout root holds an app bar with a
 * collapsing toolbar, images, hour and minute text views, a list, a Lottie view, a skeleton
 * placeholder and four included state layouts. inflate builds the tree and passes its root to
 * bind, which resolves twenty-two child IDs in a fixed order and turns each include into its own
 * binding as soon as it is found. The root is stored twice, as rootLayout and swipeRefreshLayout.
 * The first lookup that returns null ends binding with a NullPointerException naming that ID, so a
 * returned binding has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.ScrimAwareCollapsingToolbarLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlayTimeBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout: bind passes the root view for both constructor arguments,
   * so either field reaches the one view.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ScrimAwareCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView hourDataView;

  @NonNull
  public final TextView hourView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView minuteDataView;

  @NonNull
  public final TextView minuteView;

  @NonNull
  public final ConstraintLayout playTimeSettingContainer;

  @NonNull
  public final TextView playTimeSettingView;

  @NonNull
  public final TextView playTimeView;

  /**
   * This and the next three fields wrap included layouts; each is created by handing the view
   * found at the include's ID to that layout's own binding class.
   */
  @NonNull
  public final ReuseDataExceptionBinding dataExceptionBinding;

  @NonNull
  public final ReuseLoadingBinding loadingBinding;

  @NonNull
  public final ReuseNoConnectionBinding noConnectionBinding;

  @NonNull
  public final ReuseNoneDataBinding noneDataBinding;

  @NonNull
  public final FrameLayout skeletonPlaceholder;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views as they are, without checks; bind is the path that guarantees every
   * argument was actually found.
   */
  public FragmentPlayTimeBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backgroundImage,
      @NonNull ScrimAwareCollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout container, @NonNull ImageView headImage,
      @NonNull TextView hourDataView, @NonNull TextView hourView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView listRecycler,
      @NonNull LottieAnimationView lottieView, @NonNull TextView minuteDataView,
      @NonNull TextView minuteView, @NonNull ConstraintLayout playTimeSettingContainer,
      @NonNull TextView playTimeSettingView, @NonNull TextView playTimeView,
      @NonNull ReuseDataExceptionBinding dataExceptionBinding,
      @NonNull ReuseLoadingBinding loadingBinding,
      @NonNull ReuseNoConnectionBinding noConnectionBinding,
      @NonNull ReuseNoneDataBinding noneDataBinding, @NonNull FrameLayout skeletonPlaceholder,
      @NonNull StatusBarView statusBar, @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.headImage = headImage;
    this.hourDataView = hourDataView;
    this.hourView = hourView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.listRecycler = listRecycler;
    this.lottieView = lottieView;
    this.minuteDataView = minuteDataView;
    this.minuteView = minuteView;
    this.playTimeSettingContainer = playTimeSettingContainer;
    this.playTimeSettingView = playTimeSettingView;
    this.playTimeView = playTimeView;
    this.dataExceptionBinding = dataExceptionBinding;
    this.loadingBinding = loadingBinding;
    this.noConnectionBinding = noConnectionBinding;
    this.noneDataBinding = noneDataBinding;
    this.skeletonPlaceholder = skeletonPlaceholder;
    this.statusBar = statusBar;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout params; when attachToParent
    // is true, parent must be non-null since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_play_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path, with
    // id left at the ID whose lookup just failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundIv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // The generic lookup casts to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of taking the missing-view path; the same
      // holds for every typed lookup here.
      ScrimAwareCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.hourDataTv;
      TextView hourDataView = ViewBindings.findChildViewById(rootView, id);
      if (hourDataView == null) {
        break missingId;
      }

      id = R.id.hourTv;
      TextView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, never rootView itself, so the root is taken
      // by direct cast; this step sets no ID and cannot break, and a root of another class throws
      // ClassCastException here, before list_rv is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.minuteDataTv;
      TextView minuteDataView = ViewBindings.findChildViewById(rootView, id);
      if (minuteDataView == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      TextView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.playTimeSettingContainer;
      ConstraintLayout playTimeSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (playTimeSettingContainer == null) {
        break missingId;
      }

      id = R.id.playTimeSettingTv;
      TextView playTimeSettingView = ViewBindings.findChildViewById(rootView, id);
      if (playTimeSettingView == null) {
        break missingId;
      }

      id = R.id.playTimeTv;
      TextView playTimeView = ViewBindings.findChildViewById(rootView, id);
      if (playTimeView == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // The include root is found as a plain View and then wrapped by
      // ReuseDataExceptionBinding.bind; the loading, no-connection and no-data includes below
      // follow the same two steps.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding dataExceptionBinding = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_ll_loading;
      View reuseLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLlLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding loadingBinding = ReuseLoadingBinding.bind(reuseLlLoading);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding noConnectionBinding = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding noneDataBinding = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.skeletonPlaceholder;
      FrameLayout skeletonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPlaceholder == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the rootLayout argument; since the cast at the
      // swipeRefreshLayout step already passed, this one cannot fail.
      return new FragmentPlayTimeBinding((SwipeRefreshLayout) rootView, appBarLayout,
          backgroundImage, collapsingToolbar, container, headImage, hourDataView, hourView,
          swipeRefreshLayout, listRecycler, lottieView, minuteDataView, minuteView,
          playTimeSettingContainer, playTimeSettingView, playTimeView, dataExceptionBinding,
          loadingBinding, noConnectionBinding, noneDataBinding, skeletonPlaceholder, statusBar,
          titleView, toolbar);
    }
    // Example: if every view through playTimeTv exists but reuse_data_exception does not, id
    // equals R.id.reuse_data_exception when the block is left, so the message carries that
    // resource name and the remaining seven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
