/*
 * Holds typed references to the nineteen required child views of the home_game_item layout. These
 * mix platform widgets with app views such as DownloadButton, GameIconView, AutomaticVideoView and
 * GameTagFlexLinearLayout. inflate inflates the layout and passes the root to bind, and bind can
 * also be called on a root the caller already holds. bind resolves the IDs one by one in a fixed
 * order, and the first missing one aborts it with a NullPointerException carrying that ID's
 * resource name. Every field of a returned instance is therefore set.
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
import com.gh.common.view.GameTagFlexLinearLayout;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.home.video.AutomaticVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabelTv;

  @NonNull
  public final AutomaticVideoView autoVideoView;

  @NonNull
  public final TextView detailBtn;

  /**
   * Read from R.id.download_btn, so an error for this view names download_btn and not
   * downloadButton.
   */
  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView gameBrief;

  @NonNull
  public final GameIconView gameIcon;

  /**
   * The container and the gameIcon inside it are both looked up from the root; neither is found
   * through the other.
   */
  @NonNull
  public final ConstraintLayout gameIconContainer;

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

  /**
   * A separate view from gameRating with its own ID, game_rating2; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView gameRating2;

  /**
   * Read from R.id.gameSubtitleTv; the field name drops the Tv suffix.
   */
  @NonNull
  public final TextView gameSubtitle;

  @NonNull
  public final GameTagFlexLinearLayout gameTags;

  /**
   * Read from R.id.multiVersionDownloadTv, so errors name that ID and not this field.
   */
  @NonNull
  public final TextView multiVersionDownload;

  @NonNull
  public final LinearLayout ratingAndTagContainer;

  /**
   * Takes the root plus the nineteen views in the same order bind finds them. It does not check
   * them, so a direct caller must pass views that already exist.
   */
  public HomeGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLabelTv,
      @NonNull AutomaticVideoView autoVideoView, @NonNull TextView detailBtn,
      @NonNull DownloadButton downloadButton, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull TextView gameBrief, @NonNull GameIconView gameIcon,
      @NonNull ConstraintLayout gameIconContainer, @NonNull SimpleDraweeView gameImage,
      @NonNull ConstraintLayout gameInfoContainer, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gamePlayCount,
      @NonNull TextView gameRating, @NonNull TextView gameRating2, @NonNull TextView gameSubtitle,
      @NonNull GameTagFlexLinearLayout gameTags, @NonNull TextView multiVersionDownload,
      @NonNull LinearLayout ratingAndTagContainer) {
    this.rootView = rootView;
    this.adLabelTv = adLabelTv;
    this.autoVideoView = autoVideoView;
    this.detailBtn = detailBtn;
    this.downloadButton = downloadButton;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameBrief = gameBrief;
    this.gameIcon = gameIcon;
    this.gameIconContainer = gameIconContainer;
    this.gameImage = gameImage;
    this.gameInfoContainer = gameInfoContainer;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gamePlayCount = gamePlayCount;
    this.gameRating = gameRating;
    this.gameRating2 = gameRating2;
    this.gameSubtitle = gameSubtitle;
    this.gameTags = gameTags;
    this.multiVersionDownload = multiVersionDownload;
    this.ratingAndTagContainer = ratingAndTagContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater derive the root's layout params
    // from the parent's type while attaching is handled below.
    View root = inflater.inflate(R.layout.home_game_item, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where parent must be non-null. Attaching happens before
      // bind, so if bind throws for a missing view, the inflated root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks to the throw after this block; the return at its end is the only
    // normal exit.
    missingId: {
      id = R.id.adLabelTv;
      TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTv == null) {
        break missingId;
      }

      id = R.id.autoVideoView;
      AutomaticVideoView autoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (autoVideoView == null) {
        break missingId;
      }

      id = R.id.detailBtn;
      TextView detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      // IDs do not always match field names. Here download_btn fills downloadButton, and later
      // game_rating2, gameSubtitleTv and multiVersionDownloadTv fill gameRating2, gameSubtitle and
      // multiVersionDownload.
      id = R.id.download_btn;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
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

      // Containers are looked up from the root like leaf views, whatever their nesting in the
      // layout.
      id = R.id.game_icon_container;
      ConstraintLayout gameIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameIconContainer == null) {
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
      TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.game_tags;
      GameTagFlexLinearLayout gameTags = ViewBindings.findChildViewById(rootView, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownload = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownload == null) {
        break missingId;
      }

      id = R.id.ratingAndTagContainer;
      LinearLayout ratingAndTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndTagContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout or it throws a
      // ClassCastException. The arguments follow the constructor's order, which matches the lookup
      // order above.
      return new HomeGameItemBinding((ConstraintLayout) rootView, adLabelTv, autoVideoView,
          detailBtn, downloadButton, downloadTipsLottie, gameBrief, gameIcon, gameIconContainer,
          gameImage, gameInfoContainer, gameName, gameNameContainer, gamePlayCount, gameRating,
          gameRating2, gameSubtitle, gameTags, multiVersionDownload, ratingAndTagContainer);
    }
    // Worked case: if game_rating2 and game_tags are both absent, lookup stops at game_rating2 and
    // game_tags is never checked. The message then ends in id/game_rating2, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
