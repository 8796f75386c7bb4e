/*
 * Binds the discovery_game_item layout: a root ConstraintLayout plus twenty descendants, each held
 * in a final field. The descendants include nested containers and the views placed inside them.
 * inflate builds the view tree from the resource and passes its root to bind. bind resolves every
 * child by id in a fixed order and throws, naming the first one absent. Otherwise it calls the
 * constructor, whose fields the caller then reads. Several field names differ from their ids, so
 * the id in an error message is not always the field name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoveryGameItemBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to ConstraintLayout. gameDescContainer and
   * recommendContainer are separate ConstraintLayouts found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through R.id.adLabelTv.
   */
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final DownloadButton downloadButton;

  /**
   * Found through R.id.downloadTipsLottie; the view must be a LottieAnimationView or a subclass.
   */
  @NonNull
  public final LottieAnimationView downloadTipsAnimation;

  /**
   * Found through R.id.game_des, not an id spelled game_desc.
   */
  @NonNull
  public final TextView gameDesc;

  /**
   * Found through R.id.gameDesSpace, which is spelled without the c that the field name has.
   */
  @NonNull
  public final Space gameDescSpace;

  @NonNull
  public final ConstraintLayout gameDescContainer;

  /**
   * Found through R.id.gameIconView.
   */
  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameKaifuType;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameOrder;

  @NonNull
  public final TextView gameRating;

  /**
   * Found through R.id.gameSubtitleTv.
   */
  @NonNull
  public final TextView gameSubtitle;

  /**
   * Found through R.id.multiVersionDownloadTv.
   */
  @NonNull
  public final TextView multiVersionDownload;

  @NonNull
  public final TextView recentPlayedTag;

  @NonNull
  public final ConstraintLayout recommendContainer;

  /**
   * Found through R.id.recommendIv and typed as SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView recommendIcon;

  /**
   * Found through R.id.recommendReasonTv. recommendText, by contrast, comes from R.id.recommendTv.
   */
  @NonNull
  public final TextView recommendReason;

  @NonNull
  public final TextView recommendText;

  /**
   * Found through R.id.selectIv. It must be a CheckableImageView, so a plain ImageView under that
   * id fails in bind.
   */
  @NonNull
  public final CheckableImageView selectIcon;

  /**
   * The constructor stores its twenty-one arguments in declaration order with no checks. A caller
   * bypassing bind has to pass views in exactly this parameter order.
   */
  public DiscoveryGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLabel,
      @NonNull DownloadButton downloadButton,
      @NonNull LottieAnimationView downloadTipsAnimation, @NonNull TextView gameDesc,
      @NonNull Space gameDescSpace, @NonNull ConstraintLayout gameDescContainer,
      @NonNull GameIconView gameIcon, @NonNull TextView gameKaifuType, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameOrder,
      @NonNull TextView gameRating, @NonNull TextView gameSubtitle,
      @NonNull TextView multiVersionDownload, @NonNull TextView recentPlayedTag,
      @NonNull ConstraintLayout recommendContainer, @NonNull SimpleDraweeView recommendIcon,
      @NonNull TextView recommendReason, @NonNull TextView recommendText,
      @NonNull CheckableImageView selectIcon) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.downloadButton = downloadButton;
    this.downloadTipsAnimation = downloadTipsAnimation;
    this.gameDesc = gameDesc;
    this.gameDescSpace = gameDescSpace;
    this.gameDescContainer = gameDescContainer;
    this.gameIcon = gameIcon;
    this.gameKaifuType = gameKaifuType;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gameOrder = gameOrder;
    this.gameRating = gameRating;
    this.gameSubtitle = gameSubtitle;
    this.multiVersionDownload = multiVersionDownload;
    this.recentPlayedTag = recentPlayedTag;
    this.recommendContainer = recommendContainer;
    this.recommendIcon = recommendIcon;
    this.recommendReason = recommendReason;
    this.recommendText = recommendText;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, so bind receives the item
    // root rather than the parent. When a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.discovery_game_item, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryGameItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // All twenty views are required, so any layout variant that omits one, for example selectIv,
    // cannot be bound and throws. The checks follow the listed order: if both game_des and
    // recommendTv were absent, only game_des would be reported.
    missingId: {
      id = R.id.adLabelTv;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsAnimation == null) {
        break missingId;
      }

      id = R.id.game_des;
      TextView gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.gameDesSpace;
      Space gameDescSpace = ViewBindings.findChildViewById(rootView, id);
      if (gameDescSpace == null) {
        break missingId;
      }

      id = R.id.gameDescContainer;
      ConstraintLayout gameDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameDescContainer == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_kaifu_type;
      TextView gameKaifuType = ViewBindings.findChildViewById(rootView, id);
      if (gameKaifuType == null) {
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

      id = R.id.game_order;
      TextView gameOrder = ViewBindings.findChildViewById(rootView, id);
      if (gameOrder == null) {
        break missingId;
      }

      id = R.id.game_rating;
      TextView gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownload = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownload == null) {
        break missingId;
      }

      id = R.id.recent_played_tag;
      TextView recentPlayedTag = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayedTag == null) {
        break missingId;
      }

      id = R.id.recommendContainer;
      ConstraintLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommendIv;
      SimpleDraweeView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommendReasonTv;
      TextView recommendReason = ViewBindings.findChildViewById(rootView, id);
      if (recommendReason == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.selectIv;
      CheckableImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all twenty lookups have succeeded.
      return new DiscoveryGameItemBinding((ConstraintLayout) rootView, adLabel, downloadButton,
          downloadTipsAnimation, gameDesc, gameDescSpace, gameDescContainer, gameIcon,
          gameKaifuType, gameName, gameNameContainer, gameOrder, gameRating, gameSubtitle,
          multiVersionDownload, recentPlayedTag, recommendContainer, recommendIcon, recommendReason,
          recommendText, selectIcon);
    }
    // id holds the failed lookup. For a field whose name differs from its id, such as gameIcon,
    // the message shows the id name, here gameIconView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
