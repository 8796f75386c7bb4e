/*
 * Builds a typed view holder for the item_home_horizontal_slide_video_custom layout. inflate
 * produces the view tree, bind looks up each required child by id and casts it, and the
 * constructor stores the results in final fields. contentLayout is not looked up as a child: bind
 * sets it to the root view itself, so contentLayout and rootView refer to the same object. A
 * missing child ends bind with a NullPointerException naming the absent id, and a root that is not
 * a ConstraintLayout fails its cast.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.home.video.AutomaticVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeHorizontalSlideVideoCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutomaticVideoView autoVideoView;

  /**
   * Same object as rootView, so a change to padding, visibility or children through either field
   * affects the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from id download_btn, which differs from this field's name.
   */
  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final SimpleDraweeView gameImage;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gamePlayCount;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final GameTagContainerView gameTags;

  @NonNull
  public final TextView multiVersionDownloadTv;

  /**
   * Plain View with no cast, so the layout may give the id placeholder to any view class.
   */
  @NonNull
  public final View placeholder;

  /**
   * Assigns each argument unchecked; bind calls it only after every lookup has returned a view and
   * passes the root for both rootView and contentLayout.
   */
  public ItemHomeHorizontalSlideVideoCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutomaticVideoView autoVideoView, @NonNull ConstraintLayout contentLayout,
      @NonNull DownloadButton downloadButton, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull GameIconView gameIcon, @NonNull SimpleDraweeView gameImage,
      @NonNull TextView gameName, @NonNull LinearLayout gameNameContainer,
      @NonNull TextView gamePlayCount, @NonNull TextView gameSubtitleTv,
      @NonNull GameTagContainerView gameTags, @NonNull TextView multiVersionDownloadTv,
      @NonNull View placeholder) {
    this.rootView = rootView;
    this.autoVideoView = autoVideoView;
    this.contentLayout = contentLayout;
    this.downloadButton = downloadButton;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameIcon = gameIcon;
    this.gameImage = gameImage;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gamePlayCount = gamePlayCount;
    this.gameSubtitleTv = gameSubtitleTv;
    this.gameTags = gameTags;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemHomeHorizontalSlideVideoCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorizontalSlideVideoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout's own root comes back, not parent; when
    // attaching is wanted, addView below adds it to parent.
    View root = inflater.inflate(R.layout.item_home_horizontal_slide_video_custom, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorizontalSlideVideoCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so the id left in place at a break is exactly the view
    // that was not found; the order below sets which missing id is reported first.
    missingId: {
      id = R.id.autoVideoView;
      AutomaticVideoView autoVideoView = (AutomaticVideoView) ViewBindings.findChildViewById(rootView, id);
      if (autoVideoView == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so no id is needed and this step cannot trigger
      // the missing-view error. The cast runs after the autoVideoView check, so a
      // non-ConstraintLayout root with no autoVideoView reports that missing id rather than
      // failing the cast.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.download_btn;
      DownloadButton downloadButton = (DownloadButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.game_icon;
      GameIconView gameIcon = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_image;
      SimpleDraweeView gameImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.game_play_count;
      TextView gamePlayCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gamePlayCount == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.game_tags;
      GameTagContainerView gameTags = (GameTagContainerView) ViewBindings.findChildViewById(rootView, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // rootView is the same reference already cast into contentLayout, so this cast cannot fail
      // at this point.
      return new ItemHomeHorizontalSlideVideoCustomBinding((ConstraintLayout) rootView,
          autoVideoView, contentLayout, downloadButton, downloadTipsLottie, gameIcon, gameImage,
          gameName, gameNameContainer, gamePlayCount, gameSubtitleTv, gameTags, multiVersionDownloadTv,
          placeholder);
    }
    // For example, a layout lacking download_btn passes the autoVideoView check, breaks at the
    // next lookup, and reports a name ending in id/download_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
