/*
 * Gives typed, named access to the child views of the home_game_item_custom layout. Both inflate
 * overloads end in bind, and a caller that already has an inflated root can call bind directly.
 * bind looks up 27 child views by id under the root, in a fixed order. Only when every one is
 * found does it pass them, with the root, to the constructor. The first id that cannot be found
 * stops the search and raises an exception that names it. All 28 references are final and point
 * into the one view tree that getRoot returns.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * A holder of view references only: it keeps no data or listeners of its own, so a caller fills
 * the views directly through these fields after bind succeeds.
 */
public final class HomeGameItemCustomBinding implements ViewBinding {
  /**
   * The layout's top view, kept with its real type so getRoot can return a ConstraintLayout
   * without a cast at the call site.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabelTv;

  @NonNull
  public final AutomaticVideoView autoVideoView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final SimpleDraweeView discountIv;

  @NonNull
  public final TextView discountTextTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView gameBrief;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final SimpleDraweeView gameImage;

  @NonNull
  public final ConstraintLayout gameInfoContainer;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gamePlayCount;

  @NonNull
  public final TextView gameRating;

  @NonNull
  public final TextView gameRating2;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final GameTagContainerView gameTags;

  @NonNull
  public final LinearLayout llGhDescription;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final FrameLayout ratingAndTagContainer;

  @NonNull
  public final TextView tvDspDescription;

  /**
   * vBackground and vSpace are kept as plain View because bind looks them up without a narrower
   * type; only View methods are available on them without a cast.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vSpace;

  @NonNull
  public final TextView zheTv;

  /**
   * Stores the given references and does nothing else: no lookup and no null check. Calling it
   * directly skips the checks that bind makes, so a caller that does so must supply views from the
   * same inflated tree itself.
   */
  public HomeGameItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLabelTv, @NonNull AutomaticVideoView autoVideoView,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout discountContainer,
      @NonNull SimpleDraweeView discountIv, @NonNull TextView discountTextTv,
      @NonNull TextView discountTv, @NonNull DownloadButton downloadBtn,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull TextView gameBrief,
      @NonNull GameIconView gameIcon, @NonNull SimpleDraweeView gameImage,
      @NonNull ConstraintLayout gameInfoContainer, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gamePlayCount,
      @NonNull TextView gameRating, @NonNull TextView gameRating2, @NonNull TextView gameSubtitleTv,
      @NonNull GameTagContainerView gameTags, @NonNull LinearLayout llGhDescription,
      @NonNull TextView multiVersionDownloadTv, @NonNull FrameLayout ratingAndTagContainer,
      @NonNull TextView tvDspDescription, @NonNull View vBackground, @NonNull View vSpace,
      @NonNull TextView zheTv) {
    this.rootView = rootView;
    this.adLabelTv = adLabelTv;
    this.autoVideoView = autoVideoView;
    this.clDownload = clDownload;
    this.discountContainer = discountContainer;
    this.discountIv = discountIv;
    this.discountTextTv = discountTextTv;
    this.discountTv = discountTv;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameBrief = gameBrief;
    this.gameIcon = gameIcon;
    this.gameImage = gameImage;
    this.gameInfoContainer = gameInfoContainer;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gamePlayCount = gamePlayCount;
    this.gameRating = gameRating;
    this.gameRating2 = gameRating2;
    this.gameSubtitleTv = gameSubtitleTv;
    this.gameTags = gameTags;
    this.llGhDescription = llGhDescription;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.ratingAndTagContainer = ratingAndTagContainer;
    this.tvDspDescription = tvDspDescription;
    this.vBackground = vBackground;
    this.vSpace = vSpace;
    this.zheTv = zheTv;
  }

  /**
   * Returns the same object that was passed to bind, so adding this to a parent or returning it
   * from a list adapter shows the whole item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams from the root's layout_
    // attributes, so the returned root has none until it is added to a parent that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching. LayoutInflater would
    // otherwise return the parent instead of the new root, and bind must receive the layout's own
    // root to find its children.
    View root = inflater.inflate(R.layout.home_game_item_custom, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it here.
      parent.addView(root);
    }
    // Going through bind means a view freshly inflated from the layout gets the same per-id check
    // as one passed in from outside.
    return bind(root);
  }

  @NonNull
  public static HomeGameItemCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block works as an early exit. Any failed lookup breaks out past the return, so
    // the code below the block runs only on failure, with id still holding the id that failed.
    missingId: {
      // The lookups run in this order. When several views are absent, only the first in this order
      // is reported. For example, if both game_name and zheTv were absent, the message would name
      // game_name.
      id = R.id.adLabelTv;
      // findChildViewById searches among rootView's descendants, not rootView itself, and returns
      // null both when no view has the id and when rootView is not a ViewGroup.
      TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTv == null) {
        break missingId;
      }

      id = R.id.autoVideoView;
      AutomaticVideoView autoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (autoVideoView == null) {
        break missingId;
      }

      // Field names are camel-case forms of the layout ids. Here the id cl_download fills
      // clDownload, so searching the layout for a field's name may need the snake-case form.
      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.discountContainer;
      ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discountIv;
      SimpleDraweeView discountIv = ViewBindings.findChildViewById(rootView, id);
      if (discountIv == null) {
        break missingId;
      }

      id = R.id.discountTextTv;
      TextView discountTextTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTextTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      // download_btn is found as a DownloadButton; if the layout gives this id to a view of
      // another class, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.game_brief;
      TextView gameBrief = ViewBindings.findChildViewById(rootView, id);
      if (gameBrief == null) {
        break missingId;
      }

      id = R.id.game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_image;
      SimpleDraweeView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_info_container;
      ConstraintLayout gameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoContainer == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.game_play_count;
      TextView gamePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayCount == null) {
        break missingId;
      }

      id = R.id.game_rating;
      TextView gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.game_rating2;
      TextView gameRating2 = ViewBindings.findChildViewById(rootView, id);
      if (gameRating2 == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.game_tags;
      GameTagContainerView gameTags = ViewBindings.findChildViewById(rootView, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.ll_gh_description;
      LinearLayout llGhDescription = ViewBindings.findChildViewById(rootView, id);
      if (llGhDescription == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.ratingAndTagContainer;
      FrameLayout ratingAndTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndTagContainer == null) {
        break missingId;
      }

      id = R.id.tv_dsp_description;
      TextView tvDspDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDspDescription == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.zheTv;
      TextView zheTv = ViewBindings.findChildViewById(rootView, id);
      if (zheTv == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout, otherwise ClassCastException is thrown rather than the missing-view
      // error.
      return new HomeGameItemCustomBinding((ConstraintLayout) rootView, adLabelTv, autoVideoView,
          clDownload, discountContainer, discountIv, discountTextTv, discountTv, downloadBtn,
          downloadTipsLottie, gameBrief, gameIcon, gameImage, gameInfoContainer, gameName,
          gameNameContainer, gamePlayCount, gameRating, gameRating2, gameSubtitleTv, gameTags,
          llGhDescription, multiVersionDownloadTv, ratingAndTagContainer, tvDspDescription,
          vBackground, vSpace, zheTv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing game_image gives a message ending in a name with id/game_image, which is readable
    // in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to survive a layout without
    // one of these views has to catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
