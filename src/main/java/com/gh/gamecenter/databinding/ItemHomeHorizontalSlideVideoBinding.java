/*
 * Holds typed references to the root and fourteen child views of the
 * item_home_horizontal_slide_video layout, so callers reach them without repeated lookups. Either
 * inflate method turns the layout resource into a view tree and passes its root to bind. bind can
 * also be called directly on a tree inflated elsewhere. It finds each required child by id, casts
 * it, and hands them all to the constructor, which stores them in final fields tied to that one
 * tree. If a child cannot be found, bind stops with a NullPointerException naming that id, so a
 * partly filled binding is never returned.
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

public final class ItemHomeHorizontalSlideVideoBinding implements ViewBinding {
  /**
   * Top view of the bound tree; bind casts the view it was given to ConstraintLayout before
   * storing it here, and getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutomaticVideoView autoVideoView;

  /**
   * Filled from the view with id download_btn, so search the layout for that id, not for this
   * field's name.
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
   * Kept as a plain View, so bind applies no cast and any view class carrying the id placeholder
   * is accepted.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView serverLabel;

  /**
   * Stores each argument as given with no checks of its own; bind calls it only once every view
   * has been found non-null.
   */
  public ItemHomeHorizontalSlideVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutomaticVideoView autoVideoView, @NonNull DownloadButton downloadButton,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull GameIconView gameIcon,
      @NonNull SimpleDraweeView gameImage, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gamePlayCount,
      @NonNull TextView gameSubtitleTv, @NonNull GameTagContainerView gameTags,
      @NonNull TextView multiVersionDownloadTv, @NonNull View placeholder,
      @NonNull TextView labelTv, @NonNull TextView serverLabel) {
    this.rootView = rootView;
    this.autoVideoView = autoVideoView;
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
    this.labelTv = labelTv;
    this.serverLabel = serverLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemHomeHorizontalSlideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorizontalSlideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent only lends its layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_home_horizontal_slide_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorizontalSlideVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and each one records its id first, so when several views are
    // missing the error names the earliest one in this list.
    missingId: {
      id = R.id.autoVideoView;
      // findChildViewById searches the descendants of rootView; a view with this id but of another
      // class fails the cast with ClassCastException instead of producing the missing-view error.
      AutomaticVideoView autoVideoView = (AutomaticVideoView) ViewBindings.findChildViewById(rootView, id);
      if (autoVideoView == null) {
        break missingId;
      }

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

      id = R.id.labelTv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.serverLabel;
      TextView serverLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serverLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to ConstraintLayout
      // only here, so a root of another type gets through every lookup and then fails this cast.
      return new ItemHomeHorizontalSlideVideoBinding((ConstraintLayout) rootView, autoVideoView,
          downloadButton, downloadTipsLottie, gameIcon, gameImage, gameName, gameNameContainer,
          gamePlayCount, gameSubtitleTv, gameTags, multiVersionDownloadTv, placeholder, labelTv, serverLabel);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into package:type/entry form, for example a name ending in id/serverLabel when only the last
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
