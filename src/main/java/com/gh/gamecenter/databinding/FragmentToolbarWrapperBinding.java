/*
 * Binds the fragment_toolbar_wrapper layout, rooted at a LinearLayout, to typed fields for its
 * header, refresh, video, download, toolbar and content views. The inflate overloads build the
 * view tree and pass its root to bind. bind finds 26 views by id in one fixed order, wraps the
 * view under toolbar in a nested ReuseToolbarBinding, reuses the root itself for wrapperRoot, and
 * passes everything positionally to the constructor. If any id is absent, bind stops at the first
 * one in that order and throws, so callers get either a complete binding or none.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.HomeRefreshHeader;
import com.gh.gamecenter.common.view.HomeSmartRefreshLayout;
import com.gh.gamecenter.common.view.HomeTwoLevelHeader;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.home.video.AutomaticVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentToolbarWrapperBinding implements ViewBinding {
  /**
   * Same object as wrapperRoot; both come from casting the one root view in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AutomaticVideoView autoVideoView;

  @NonNull
  public final LinearLayout backgroundContainer;

  /**
   * Typed as plain View, so only View methods are available on this and the other View-typed
   * fields without a cast.
   */
  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final HomeRefreshHeader classicsHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final SimpleDraweeView gameImageIv;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final HomeSmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Nested binding, not a view: the toolbar's own children are reached through its fields.
   */
  @NonNull
  public final ReuseToolbarBinding toolbar;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final View topMaskView;

  @NonNull
  public final HomeTwoLevelHeader twoLevelHeader;

  /**
   * Not looked up by id: bind fills it with rootView itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout wrapperRoot;

  @NonNull
  public final FrameLayout wrapperMainContent;

  /**
   * Arguments are positional, and many share a type: four View, four TextView, four LinearLayout
   * counting the root, and two FrameLayout. Swapping two of the same type compiles but binds the
   * wrong views, so bind passes them in field order.
   */
  public FragmentToolbarWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AutomaticVideoView autoVideoView,
      @NonNull LinearLayout backgroundContainer, @NonNull View bottomMaskView,
      @NonNull HomeRefreshHeader classicsHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView descTv,
      @NonNull DownloadButton downloadBtn, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull SimpleDraweeView gameImageIv, @NonNull LinearLayout gameNameContainer,
      @NonNull TextView gameNameTv, @NonNull TextView gameSubtitleTv,
      @NonNull View headerBackground, @NonNull ConstraintLayout headerContainer,
      @NonNull TextView multiVersionDownloadTv, @NonNull ImageView muteIv,
      @NonNull HomeSmartRefreshLayout refreshLayout, @NonNull StatusBarView statusBar,
      @NonNull ReuseToolbarBinding toolbar, @NonNull View toolbarBackground,
      @NonNull View topMaskView, @NonNull HomeTwoLevelHeader twoLevelHeader,
      @NonNull LinearLayout wrapperRoot, @NonNull FrameLayout wrapperMainContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.autoVideoView = autoVideoView;
    this.backgroundContainer = backgroundContainer;
    this.bottomMaskView = bottomMaskView;
    this.classicsHeader = classicsHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.coordinator = coordinator;
    this.descTv = descTv;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameImageIv = gameImageIv;
    this.gameNameContainer = gameNameContainer;
    this.gameNameTv = gameNameTv;
    this.gameSubtitleTv = gameSubtitleTv;
    this.headerBackground = headerBackground;
    this.headerContainer = headerContainer;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.muteIv = muteIv;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.topMaskView = topMaskView;
    this.twoLevelHeader = twoLevelHeader;
    this.wrapperRoot = wrapperRoot;
    this.wrapperMainContent = wrapperMainContent;
  }

  /**
   * Returns the root that inflate attached, or that the caller must attach itself; it is the same
   * view as wrapperRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, since attaching would make inflate return the
    // parent; the parent still supplies layout params, and the root is added manually below.
    View root = inflater.inflate(R.layout.fragment_toolbar_wrapper, parent, false);
    if (attachToParent) {
      // Here parent must not be null; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarWrapperBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names it.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both muteIv and statusBar were absent, the
      // block exits at muteIv and the message names it, never reaching statusBar.
      id = R.id.appbar;
      // The result type is inferred from the local's declared type, so an id that resolves to a
      // different view class fails with ClassCastException here rather than with the missing-view
      // message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.autoVideoView;
      AutomaticVideoView autoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (autoVideoView == null) {
        break missingId;
      }

      id = R.id.backgroundContainer;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.bottomMaskView;
      View bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      HomeRefreshHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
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

      id = R.id.gameImageIv;
      SimpleDraweeView gameImageIv = ViewBindings.findChildViewById(rootView, id);
      if (gameImageIv == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.muteIv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      HomeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Found as a plain View and handed to ReuseToolbarBinding.bind, so only the nested binding,
      // not this view, is stored.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces
      // before later ids here are checked.
      ReuseToolbarBinding binding_toolbar = ReuseToolbarBinding.bind(toolbar);

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.topMaskView;
      View topMaskView = ViewBindings.findChildViewById(rootView, id);
      if (topMaskView == null) {
        break missingId;
      }

      id = R.id.twoLevelHeader;
      HomeTwoLevelHeader twoLevelHeader = ViewBindings.findChildViewById(rootView, id);
      if (twoLevelHeader == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused as wrapperRoot, and the cast needs the
      // layout's root to be a LinearLayout.
      LinearLayout wrapperRoot = (LinearLayout) rootView;

      // Last required id; getting past it means every lookup succeeded and the constructor can
      // run.
      id = R.id.wrapper_main_content;
      FrameLayout wrapperMainContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapperMainContent == null) {
        break missingId;
      }

      // The cast repeats the one above, so rootView and wrapperRoot refer to the same view.
      return new FragmentToolbarWrapperBinding((LinearLayout) rootView, appbar, autoVideoView,
          backgroundContainer, bottomMaskView, classicsHeader, collapsingToolbar, contentContainer,
          coordinator, descTv, downloadBtn, downloadTipsLottie, gameImageIv, gameNameContainer,
          gameNameTv, gameSubtitleTv, headerBackground, headerContainer, multiVersionDownloadTv,
          muteIv, refreshLayout, statusBar, binding_toolbar, toolbarBackground, topMaskView,
          twoLevelHeader, wrapperRoot, wrapperMainContent);
    }
    // id still holds the constant of the failed lookup, because each step assigns it before
    // searching; getResourceName turns it into a name such as package:id/muteIv.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers are not forced to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
