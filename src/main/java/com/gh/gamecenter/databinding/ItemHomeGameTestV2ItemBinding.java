/*
 * Holds typed references to the views of one game list item, so code that fills the row reads
 * fields instead of searching the view tree each time. A caller either calls inflate, which builds
 * R.layout.item_home_game_test_v2_item and passes its root to bind, or hands an already inflated
 * root straight to bind. bind looks up twenty-two child views by id in a fixed order and builds
 * the object only once all of them are found. The first absent id stops the search and is reported
 * by its resource name. All fields are final, so a binding always points at the views it was built
 * with.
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
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every view is checked for null in bind before this constructor runs, so code holding a binding
 * made by bind can use any field without a null check.
 */
public final class ItemHomeGameTestV2ItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, so a layout whose root has another
   * type fails in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView gameDes;

  @NonNull
  public final Space gameDesSpace;

  @NonNull
  public final ConstraintLayout gameDescContainer;

  @NonNull
  public final GameIconView gameIconView;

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

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final GameTagContainerView labelList;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final TextView recentPlayedTag;

  @NonNull
  public final ConstraintLayout recommendContainer;

  @NonNull
  public final SimpleDraweeView recommendIv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final CheckableImageView selectIv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView gameImage;

  @NonNull
  public final TextView gameTag;

  /**
   * Stores the views as given and checks none of them; only the bind path guarantees they are
   * non-null, so a caller using this constructor directly must keep that rule itself.
   */
  public ItemHomeGameTestV2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadBtn, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull TextView gameDes, @NonNull Space gameDesSpace,
      @NonNull ConstraintLayout gameDescContainer, @NonNull GameIconView gameIconView,
      @NonNull TextView gameKaifuType, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameOrder,
      @NonNull TextView gameRating, @NonNull TextView gameSubtitleTv,
      @NonNull GameTagContainerView labelList, @NonNull TextView multiVersionDownloadTv,
      @NonNull TextView recentPlayedTag, @NonNull ConstraintLayout recommendContainer,
      @NonNull SimpleDraweeView recommendIv, @NonNull TextView recommendTv,
      @NonNull CheckableImageView selectIv, @NonNull LinearLayout container,
      @NonNull SimpleDraweeView gameImage, @NonNull TextView gameTag) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameDes = gameDes;
    this.gameDesSpace = gameDesSpace;
    this.gameDescContainer = gameDescContainer;
    this.gameIconView = gameIconView;
    this.gameKaifuType = gameKaifuType;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gameOrder = gameOrder;
    this.gameRating = gameRating;
    this.gameSubtitleTv = gameSubtitleTv;
    this.labelList = labelList;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.recentPlayedTag = recentPlayedTag;
    this.recommendContainer = recommendContainer;
    this.recommendIv = recommendIv;
    this.recommendTv = recommendTv;
    this.selectIv = selectIv;
    this.container = container;
    this.gameImage = gameImage;
    this.gameTag = gameTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view a host adds to its list or screen.
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTestV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTestV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_home_game_test_v2_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind throws if any child is missing, so a layout file that drops one of these ids fails on
    // first inflation rather than later, when the field is used.
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTestV2ItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order; if several ids are missing, only the first one is named in the
      // error, for example download_btn ahead of game_des.
      id = R.id.download_btn;
      // findChildViewById searches through each child of rootView, so these ids may sit at any
      // depth inside the item.
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.game_des;
      TextView gameDes = ViewBindings.findChildViewById(rootView, id);
      if (gameDes == null) {
        break missingId;
      }

      id = R.id.gameDesSpace;
      Space gameDesSpace = ViewBindings.findChildViewById(rootView, id);
      if (gameDesSpace == null) {
        break missingId;
      }

      id = R.id.gameDescContainer;
      ConstraintLayout gameDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameDescContainer == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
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
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.label_list;
      GameTagContainerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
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
      SimpleDraweeView recommendIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      CheckableImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gameImage;
      SimpleDraweeView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameTag;
      TextView gameTag = ViewBindings.findChildViewById(rootView, id);
      if (gameTag == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing id is reported before a wrong
      // root type would be.
      return new ItemHomeGameTestV2ItemBinding((ConstraintLayout) rootView, downloadBtn,
          downloadTipsLottie, gameDes, gameDesSpace, gameDescContainer, gameIconView, gameKaifuType,
          gameName, gameNameContainer, gameOrder, gameRating, gameSubtitleTv, labelList,
          multiVersionDownloadTv, recentPlayedTag, recommendContainer, recommendIv, recommendTv,
          selectIv, container, gameImage, gameTag);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing game_name is
    // reported by that name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
