/*
 * Binds the fragment_forum_video_detail layout to typed fields: a top video view, a collapsing app
 * bar with toolbar, game info and tag views, a tab strip with indicator and pager, a bottom bar
 * with download and reply controls, a skeleton with a mask, and four included state panels. The
 * inflate overloads inflate the layout and forward its root to bind. bind resolves twenty-eight
 * children one after another and calls the constructor only when every one is found. When built
 * through bind, no field is null, so code reading the binding needs no null checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.qa.video.detail.ForumTopVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final, so each instance stays tied to the view tree it was bound from; binding a
 * new tree needs a new instance.
 */
public final class FragmentForumVideoDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * DownloadButton, like the other custom view types here, is matched by ID and then cast, so a
   * different view type under downloadBtn makes bind throw ClassCastException.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TabIndicatorView fragmentTabIndicator;

  @NonNull
  public final TabLayout fragmentTabLayout;

  @NonNull
  public final NoScrollableViewPager fragmentViewPager;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final ConstraintLayout gameInfoContainer;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameScoreTv;

  @NonNull
  public final GameTagContainerView gameTagsContainer;

  @NonNull
  public final TextView multiVersionDownloadTv;

  /**
   * Held as a plain View, so only View methods such as visibility and layout parameters are
   * available without a cast.
   */
  @NonNull
  public final View placeView;

  @NonNull
  public final TextView replyTv;

  /**
   * The four reuse fields hold bindings for included layouts, not views. Their views are reached
   * through each binding's own fields or its getRoot.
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
  public final FrameLayout skeleton;

  /**
   * skeletonMask is typed only as View, unlike skeleton, which is a FrameLayout found under a
   * separate ID.
   */
  @NonNull
  public final View skeletonMask;

  /**
   * Typed as RelativeLayout like the root, but it is a separate child found by ID tabbar, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout tabbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ForumTopVideoView topVideoView;

  /**
   * Looked up near the end of bind, so its absence is reported only when every earlier view is
   * present.
   */
  @NonNull
  public final View contentContainer;

  @NonNull
  public final TextView gameTagTv;

  /**
   * Assigns each argument unchanged and does no checks of its own. The non-null guarantee comes
   * from bind, which calls this only after every lookup succeeds.
   */
  public FragmentForumVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout bottomContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout container,
      @NonNull DownloadButton downloadBtn, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull TabIndicatorView fragmentTabIndicator, @NonNull TabLayout fragmentTabLayout,
      @NonNull NoScrollableViewPager fragmentViewPager, @NonNull GameIconView gameIconView,
      @NonNull ConstraintLayout gameInfoContainer, @NonNull TextView gameNameTv,
      @NonNull TextView gameScoreTv, @NonNull GameTagContainerView gameTagsContainer,
      @NonNull TextView multiVersionDownloadTv, @NonNull View placeView, @NonNull TextView replyTv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading, @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull FrameLayout skeleton,
      @NonNull View skeletonMask, @NonNull RelativeLayout tabbar, @NonNull Toolbar toolbar,
      @NonNull ForumTopVideoView topVideoView, @NonNull View contentContainer, @NonNull TextView gameTagTv) {
    // The parameter order must match the argument order in bind's return statement. Several
    // parameters share a type, such as the TextViews and ConstraintLayouts, so swapping two of
    // them would still compile but bind views to the wrong fields.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.fragmentTabIndicator = fragmentTabIndicator;
    this.fragmentTabLayout = fragmentTabLayout;
    this.fragmentViewPager = fragmentViewPager;
    this.gameIconView = gameIconView;
    this.gameInfoContainer = gameInfoContainer;
    this.gameNameTv = gameNameTv;
    this.gameScoreTv = gameScoreTv;
    this.gameTagsContainer = gameTagsContainer;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.placeView = placeView;
    this.replyTv = replyTv;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.skeleton = skeleton;
    this.skeletonMask = skeletonMask;
    this.tabbar = tabbar;
    this.toolbar = toolbar;
    this.topVideoView = topVideoView;
    this.contentContainer = contentContainer;
    this.gameTagTv = gameTagTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. When attachToParent is true the root
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forum_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so after a break id names the first absent view in
    // this order. For example, if appbar and bottomContainer are found but collapsingToolbar is
    // not, the message reports collapsingToolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.fragment_tab_indicator;
      TabIndicatorView fragmentTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_tab_layout;
      TabLayout fragmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      // The pager is cast to NoScrollableViewPager, so a plain pager under fragment_view_pager
      // would fail bind with a ClassCastException.
      NoScrollableViewPager fragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameInfoContainer;
      ConstraintLayout gameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoContainer == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameScoreTv;
      TextView gameScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreTv == null) {
        break missingId;
      }

      id = R.id.gameTagsContainer;
      GameTagContainerView gameTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameTagsContainer == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.placeView;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      // The four included panels are each found as a plain View and then passed to that layout's
      // own bind, which checks the panel's own children and may throw first.
      id = R.id.reuse_data_exception;
      View reuseDataExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataExceptionView == null) {
        break missingId;
      }
      // An exception thrown by an included bind ends this method before the later lookups, so
      // views after reuse_data_exception are never checked in that case.
      ReuseDataExceptionBinding reuseDataException = ReuseDataExceptionBinding.bind(reuseDataExceptionView);

      id = R.id.reuse_loading;
      View reuseLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoadingView == null) {
        break missingId;
      }
      ReuseLoadingBinding reuseLoading = ReuseLoadingBinding.bind(reuseLoadingView);

      id = R.id.reuse_no_connection;
      View reuseNoConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnectionView == null) {
        break missingId;
      }
      ReuseNoConnectionBinding reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnectionView);

      id = R.id.reuse_none_data;
      View reuseNoneDataView = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneDataView == null) {
        break missingId;
      }
      ReuseNoneDataBinding reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneDataView);

      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.skeletonMask;
      View skeletonMask = ViewBindings.findChildViewById(rootView, id);
      if (skeletonMask == null) {
        break missingId;
      }

      id = R.id.tabbar;
      RelativeLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topVideoView;
      ForumTopVideoView topVideoView = ViewBindings.findChildViewById(rootView, id);
      if (topVideoView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.gameTagTv;
      TextView gameTagTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTagTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. The arguments follow the
      // constructor's parameter order exactly, field for field.
      return new FragmentForumVideoDetailBinding((RelativeLayout) rootView, appBar, bottomContainer,
          collapsingToolbar, container, downloadBtn, downloadTipsLottie, fragmentTabIndicator,
          fragmentTabLayout, fragmentViewPager, gameIconView, gameInfoContainer, gameNameTv,
          gameScoreTv, gameTagsContainer, multiVersionDownloadTv, placeView, replyTv,
          reuseDataException, reuseLoading, reuseNoConnection, reuseNoneData, skeleton, skeletonMask,
          tabbar, toolbar, topVideoView, contentContainer, gameTagTv);
    }
    // Reached only through a break. getResourceName turns the stored integer ID into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
