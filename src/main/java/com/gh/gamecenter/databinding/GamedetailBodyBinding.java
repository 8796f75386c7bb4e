/*
 * Holds typed references to the views of the game detail body layout so callers reach them without
 * repeated id lookups. Both inflate methods end in bind, which can also be called on an already
 * inflated root; bind resolves each required child by id and passes them all to the constructor.
 * The embedded video section is exposed as a nested PieceGameDetailVideoBinding built from the
 * view under its include id. If any required view is absent, bind throws instead of returning, so
 * an instance from bind never holds a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gh.common.view.FlexLinearLayout;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailBodyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to this type, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentCardContainer;

  @NonNull
  public final TextView gameBigEvent;

  @NonNull
  public final LinearLayout gameDetailRankLl;

  @NonNull
  public final TextView gameDetailRankTv;

  /**
   * A nested binding rather than a view: the player and placeholder are reached as
   * gameDetailVideo.player and gameDetailVideo.videoPlaceholder.
   */
  @NonNull
  public final PieceGameDetailVideoBinding gameDetailVideo;

  @NonNull
  public final RelativeLayout gameIconContainer;

  @NonNull
  public final LinearLayout gameTitleContainer;

  @NonNull
  public final AppBarLayout gamedetailAppbar;

  @NonNull
  public final FlexLinearLayout gamedetailGametag;

  @NonNull
  public final GameIconView gamedetailIvThumb;

  @NonNull
  public final RelativeLayout gamedetailTabbar;

  @NonNull
  public final GameIconView gamedetailThumbSmall;

  @NonNull
  public final TextView gamedetailTvName;

  @NonNull
  public final NoScrollableViewPager gamedetailVp;

  @NonNull
  public final TextView ratingScoreAverage;

  @NonNull
  public final RelativeLayout ratingScoreContainer;

  @NonNull
  public final TextView realnameHintTv;

  @NonNull
  public final ImageView recommendAgeIv;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Kept as a plain View; bind does no cast for it, so any view class under that id is accepted.
   */
  @NonNull
  public final View toolbarGapView;

  /**
   * Stores each reference as given without checks; bind is the path that ensures none of them is
   * null.
   */
  public GamedetailBodyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout contentCardContainer, @NonNull TextView gameBigEvent,
      @NonNull LinearLayout gameDetailRankLl, @NonNull TextView gameDetailRankTv,
      @NonNull PieceGameDetailVideoBinding gameDetailVideo,
      @NonNull RelativeLayout gameIconContainer, @NonNull LinearLayout gameTitleContainer,
      @NonNull AppBarLayout gamedetailAppbar, @NonNull FlexLinearLayout gamedetailGametag,
      @NonNull GameIconView gamedetailIvThumb, @NonNull RelativeLayout gamedetailTabbar,
      @NonNull GameIconView gamedetailThumbSmall, @NonNull TextView gamedetailTvName,
      @NonNull NoScrollableViewPager gamedetailVp, @NonNull TextView ratingScoreAverage,
      @NonNull RelativeLayout ratingScoreContainer, @NonNull TextView realnameHintTv,
      @NonNull ImageView recommendAgeIv, @NonNull TabIndicatorView tabIndicator,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarContainer, @NonNull View toolbarGapView) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.contentCardContainer = contentCardContainer;
    this.gameBigEvent = gameBigEvent;
    this.gameDetailRankLl = gameDetailRankLl;
    this.gameDetailRankTv = gameDetailRankTv;
    this.gameDetailVideo = gameDetailVideo;
    this.gameIconContainer = gameIconContainer;
    this.gameTitleContainer = gameTitleContainer;
    this.gamedetailAppbar = gamedetailAppbar;
    this.gamedetailGametag = gamedetailGametag;
    this.gamedetailIvThumb = gamedetailIvThumb;
    this.gamedetailTabbar = gamedetailTabbar;
    this.gamedetailThumbSmall = gamedetailThumbSmall;
    this.gamedetailTvName = gamedetailTvName;
    this.gamedetailVp = gamedetailVp;
    this.ratingScoreAverage = ratingScoreAverage;
    this.ratingScoreContainer = ratingScoreContainer;
    this.realnameHintTv = realnameHintTv;
    this.recommendAgeIv = recommendAgeIv;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarGapView = toolbarGapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind was given, the view to add to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static GamedetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any container
    // and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return the parent
    // instead of the layout's own root, which bind needs. Passing parent still lets the root's
    // layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.gamedetail_body, parent, false);
    // Attaching by hand afterwards keeps the returned binding's root the inflated view in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailBodyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Any lookup below that returns null leaves this block early; reaching its end means all
    // lookups succeeded and the method returns from inside. Lookups run in the listed order, so
    // when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.collapsingToolbar;
      // Each cast assumes the layout declares that view class for the id; a view of another class
      // there throws ClassCastException instead of the missing-view error.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentCardContainer;
      LinearLayout contentCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentCardContainer == null) {
        break missingId;
      }

      id = R.id.gameBigEvent;
      TextView gameBigEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameBigEvent == null) {
        break missingId;
      }

      id = R.id.gameDetailRankLl;
      LinearLayout gameDetailRankLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameDetailRankLl == null) {
        break missingId;
      }

      id = R.id.gameDetailRankTv;
      TextView gameDetailRankTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameDetailRankTv == null) {
        break missingId;
      }

      id = R.id.game_detail_video;
      // Found as a plain View because it is the root of an included piece; the nested bind below
      // types and checks its children.
      View gameDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailVideo == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if the player or placeholder is
      // missing inside the piece, so that message names the inner id, not game_detail_video, and
      // it does not pass through missingId.
      PieceGameDetailVideoBinding binding_gameDetailVideo = PieceGameDetailVideoBinding.bind(gameDetailVideo);

      id = R.id.gameIconContainer;
      RelativeLayout gameIconContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameIconContainer == null) {
        break missingId;
      }

      id = R.id.gameTitleContainer;
      LinearLayout gameTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameTitleContainer == null) {
        break missingId;
      }

      id = R.id.gamedetail_appbar;
      AppBarLayout gamedetailAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (gamedetailAppbar == null) {
        break missingId;
      }

      id = R.id.gamedetail_gametag;
      FlexLinearLayout gamedetailGametag = (FlexLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gamedetailGametag == null) {
        break missingId;
      }

      id = R.id.gamedetail_iv_thumb;
      GameIconView gamedetailIvThumb = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gamedetailIvThumb == null) {
        break missingId;
      }

      id = R.id.gamedetail_tabbar;
      RelativeLayout gamedetailTabbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gamedetailTabbar == null) {
        break missingId;
      }

      id = R.id.gamedetail_thumb_small;
      GameIconView gamedetailThumbSmall = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gamedetailThumbSmall == null) {
        break missingId;
      }

      id = R.id.gamedetail_tv_name;
      TextView gamedetailTvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gamedetailTvName == null) {
        break missingId;
      }

      id = R.id.gamedetail_vp;
      NoScrollableViewPager gamedetailVp = (NoScrollableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (gamedetailVp == null) {
        break missingId;
      }

      id = R.id.rating_score_average;
      TextView ratingScoreAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreAverage == null) {
        break missingId;
      }

      id = R.id.rating_score_container;
      RelativeLayout ratingScoreContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreContainer == null) {
        break missingId;
      }

      id = R.id.realnameHintTv;
      TextView realnameHintTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realnameHintTv == null) {
        break missingId;
      }

      id = R.id.recommendAgeIv;
      ImageView recommendAgeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendAgeIv == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicatorView tabIndicator = (TabIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarGapView;
      View toolbarGapView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGapView == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the root cast comes last, so a root that
      // is not a CoordinatorLayout fails only after all children were found.
      return new GamedetailBodyBinding((CoordinatorLayout) rootView, collapsingToolbar,
          contentCardContainer, gameBigEvent, gameDetailRankLl, gameDetailRankTv,
          binding_gameDetailVideo, gameIconContainer, gameTitleContainer, gamedetailAppbar,
          gamedetailGametag, gamedetailIvThumb, gamedetailTabbar, gamedetailThumbSmall,
          gamedetailTvName, gamedetailVp, ratingScoreAverage, ratingScoreContainer, realnameHintTv,
          recommendAgeIv, tabIndicator, tabLayout, titleTv, toolbar, toolbarContainer, toolbarGapView);
    }
    // Turns the numeric id left by the failing lookup into its full resource name in
    // package:type/entry form; for example, if gameBigEvent is missing, id equals
    // R.id.gameBigEvent and the message ends with the entry name gameBigEvent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; callers get an unchecked NullPointerException whose
    // message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
