/*
 * Binds the game_item_custom layout. It takes a LinearLayout root, either inflated here or
 * supplied by the caller, and looks up twenty-seven required child views by ID. It keeps them as
 * final fields, with two of them wrapped in nested bindings of their own. Both inflate overloads
 * lead into bind, which resolves every ID in a fixed order and calls the constructor only after
 * all lookups succeed. The first ID that finds nothing stops the lookups and becomes a
 * NullPointerException naming that resource, so a binding returned by bind never holds a null
 * view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. Every field is final and is set once by the constructor,
 * so a binding stays tied to the single view tree it was built from.
 */
public final class GameItemCustomBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind fills it by casting the view it was given, so
   * that view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adLabelTv;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView gameDes;

  @NonNull
  public final Space gameDesSpace;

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
  public final TextView gamePlayCount;

  @NonNull
  public final TextView gameRating;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final GameTagContainerView labelList;

  /**
   * A nested binding rather than a view. bind finds the sub-tree under R.id.layout_selling_points
   * and passes it to LayoutGameItemSellingPointBinding.bind, so that sub-tree's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutGameItemSellingPointBinding layoutSellingPoints;

  /**
   * Built the same way as layoutSellingPoints, from the view under R.id.layout_title, so the title
   * section is reached through its own binding object.
   */
  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final TextView neverRemind;

  @NonNull
  public final TextView recentPlayedTag;

  @NonNull
  public final LinearLayout recommendContainer;

  @NonNull
  public final SimpleDraweeView recommendIv;

  @NonNull
  public final MaterialRatingBar recommendStar;

  /**
   * A ConstraintLayout Group draws no content of its own; setting its visibility sets the
   * visibility of every view it references.
   */
  @NonNull
  public final Group recommendStarInfo;

  @NonNull
  public final TextView recommendStarPref;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final CheckableImageView selectIv;

  public GameItemCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView adLabelTv,
      @NonNull ConstraintLayout clContainer, @NonNull DownloadButton downloadBtn,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull TextView gameDes,
      @NonNull Space gameDesSpace, @NonNull GameIconView gameIconView,
      @NonNull TextView gameKaifuType, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameOrder,
      @NonNull TextView gamePlayCount, @NonNull TextView gameRating, @NonNull TextView gameSubtitleTv,
      @NonNull GameTagContainerView labelList,
      @NonNull LayoutGameItemSellingPointBinding layoutSellingPoints,
      @NonNull LayoutTitleCustomBinding layoutTitle, @NonNull TextView multiVersionDownloadTv,
      @NonNull TextView neverRemind, @NonNull TextView recentPlayedTag,
      @NonNull LinearLayout recommendContainer, @NonNull SimpleDraweeView recommendIv,
      @NonNull MaterialRatingBar recommendStar, @NonNull Group recommendStarInfo,
      @NonNull TextView recommendStarPref, @NonNull TextView recommendTv,
      @NonNull CheckableImageView selectIv) {
    this.rootView = rootView;
    this.adLabelTv = adLabelTv;
    this.clContainer = clContainer;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameDes = gameDes;
    this.gameDesSpace = gameDesSpace;
    this.gameIconView = gameIconView;
    this.gameKaifuType = gameKaifuType;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gameOrder = gameOrder;
    this.gamePlayCount = gamePlayCount;
    this.gameRating = gameRating;
    this.gameSubtitleTv = gameSubtitleTv;
    this.labelList = labelList;
    this.layoutSellingPoints = layoutSellingPoints;
    this.layoutTitle = layoutTitle;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.neverRemind = neverRemind;
    this.recentPlayedTag = recentPlayedTag;
    this.recommendContainer = recommendContainer;
    this.recommendIv = recommendIv;
    this.recommendStar = recommendStar;
    this.recommendStarInfo = recommendStarInfo;
    this.recommendStarPref = recommendStarPref;
    this.recommendTv = recommendTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root is then inflated without a parent to
    // size its layout attributes against, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here. The inflater can build layout
    // parameters suited to the parent, while the actual add, if asked for, happens below.
    View root = inflater.inflate(R.layout.game_item_custom, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // attaching requires a parent.
      parent.addView(root);
    }
    // A freshly inflated view goes through the same lookups and checks as a view handed to bind
    // directly.
    return bind(root);
  }

  /**
   * Each step searches below rootView for one ID. The order only decides which ID is reported when
   * several are absent: with both adLabelTv and selectIv missing, the message names adLabelTv.
   */
  @NonNull
  public static GameItemCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the ID whose
      // lookup failed.
      id = R.id.adLabelTv;
      TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTv == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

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

      id = R.id.layout_selling_points;
      // Found as a plain View because only its presence is checked at this point; typed access to
      // its children comes from the nested binding created next.
      View layoutSellingPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellingPoints == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LayoutGameItemSellingPointBinding binding_layoutSellingPoints = LayoutGameItemSellingPointBinding.bind(layoutSellingPoints);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The field keeps this LayoutTitleCustomBinding, not the View found just above.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.never_remind;
      TextView neverRemind = ViewBindings.findChildViewById(rootView, id);
      if (neverRemind == null) {
        break missingId;
      }

      id = R.id.recent_played_tag;
      TextView recentPlayedTag = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayedTag == null) {
        break missingId;
      }

      id = R.id.recommendContainer;
      LinearLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommendIv;
      SimpleDraweeView recommendIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      id = R.id.recommendStar;
      MaterialRatingBar recommendStar = ViewBindings.findChildViewById(rootView, id);
      if (recommendStar == null) {
        break missingId;
      }

      id = R.id.recommendStarInfo;
      Group recommendStarInfo = ViewBindings.findChildViewById(rootView, id);
      if (recommendStarInfo == null) {
        break missingId;
      }

      id = R.id.recommendStarPref;
      TextView recommendStarPref = ViewBindings.findChildViewById(rootView, id);
      if (recommendStarPref == null) {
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

      // The root is cast only after every child is found. A missing child is therefore reported
      // before a wrong root type, and a root that is not a LinearLayout then fails here with a
      // ClassCastException.
      return new GameItemCustomBinding((LinearLayout) rootView, adLabelTv, clContainer, downloadBtn,
          downloadTipsLottie, gameDes, gameDesSpace, gameIconView, gameKaifuType, gameName,
          gameNameContainer, gameOrder, gamePlayCount, gameRating, gameSubtitleTv, labelList,
          binding_layoutSellingPoints, binding_layoutTitle, multiVersionDownloadTv, neverRemind,
          recentPlayedTag, recommendContainer, recommendIv, recommendStar, recommendStarInfo,
          recommendStarPref, recommendTv, selectIv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so a missing selectIv produces a name ending in id/selectIv.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The unchecked NullPointerException needs no throws
    // clause from callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
