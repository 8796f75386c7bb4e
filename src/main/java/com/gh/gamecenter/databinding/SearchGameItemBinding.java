/*
 * Wraps the search_game_item layout, a ConstraintLayout row that shows one game in search results.
 * The row has name, rating, play count, tag and recommendation views, plus a download button with
 * a Lottie hint. inflate creates the tree, and bind resolves every child by id in a fixed order.
 * The binding is built only when all the children are present, so each field of a returned binding
 * holds a view. The other search bindings reuse this class: they call bind on their included row.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabelTv;

  /**
   * A ConstraintLayout Barrier is a helper view placed from the views it references. It is still
   * looked up and held like any other child.
   */
  @NonNull
  public final Barrier barrierDownload;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView gameDes;

  @NonNull
  public final Space gameDesSpace;

  /**
   * The field gameReserve is filled from the layout id gameIconView, so the field name and the id
   * differ.
   */
  @NonNull
  public final GameIconView gameReserve;

  @NonNull
  public final TextView gameKaifuType;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gamePlayCount;

  @NonNull
  public final TextView gameRating;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final GameTagContainerView labelList;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final ImageView officialEntryIv;

  @NonNull
  public final TextView recentPlayedTag;

  @NonNull
  public final LinearLayout recommendContainer;

  @NonNull
  public final SimpleDraweeView recommendIv;

  @NonNull
  public final MaterialRatingBar recommendStar;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references. Changing the
   * visibility of this field therefore affects several recommendation views at once.
   */
  @NonNull
  public final Group recommendStarInfo;

  @NonNull
  public final TextView recommendStarPref;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView tvFreeVipTag;

  @NonNull
  public final TextView tvSelectRegion;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final View vSelectRegion;

  @NonNull
  public final TextView secondaryInfoTv;

  @NonNull
  public final TextView tagTv;

  /**
   * The argument order matches the order of the lookups in bind, and the root comes first. Any
   * view added to this class needs a field, a parameter and a lookup in matching positions.
   */
  public SearchGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLabelTv,
      @NonNull Barrier barrierDownload, @NonNull DownloadButton downloadBtn,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull TextView gameDes,
      @NonNull Space gameDesSpace, @NonNull GameIconView gameReserve,
      @NonNull TextView gameKaifuType, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gamePlayCount,
      @NonNull TextView gameRating, @NonNull TextView gameSubtitleTv,
      @NonNull GameTagContainerView labelList,
      @NonNull TextView multiVersionDownloadTv, @NonNull ImageView officialEntryIv,
      @NonNull TextView recentPlayedTag, @NonNull LinearLayout recommendContainer,
      @NonNull SimpleDraweeView recommendIv, @NonNull MaterialRatingBar recommendStar,
      @NonNull Group recommendStarInfo, @NonNull TextView recommendStarPref,
      @NonNull TextView recommendTv, @NonNull TextView tvFreeVipTag,
      @NonNull TextView tvSelectRegion, @NonNull TextView tvSpeed,
      @NonNull View vSelectRegion, @NonNull TextView secondaryInfoTv,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.adLabelTv = adLabelTv;
    this.barrierDownload = barrierDownload;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameDes = gameDes;
    this.gameDesSpace = gameDesSpace;
    this.gameReserve = gameReserve;
    this.gameKaifuType = gameKaifuType;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gamePlayCount = gamePlayCount;
    this.gameRating = gameRating;
    this.gameSubtitleTv = gameSubtitleTv;
    this.labelList = labelList;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.officialEntryIv = officialEntryIv;
    this.recentPlayedTag = recentPlayedTag;
    this.recommendContainer = recommendContainer;
    this.recommendIv = recommendIv;
    this.recommendStar = recommendStar;
    this.recommendStarInfo = recommendStarInfo;
    this.recommendStarPref = recommendStarPref;
    this.recommendTv = recommendTv;
    this.tvFreeVipTag = tvFreeVipTag;
    this.tvSelectRegion = tvSelectRegion;
    this.tvSpeed = tvSpeed;
    this.vSelectRegion = vSelectRegion;
    this.secondaryInfoTv = secondaryInfoTv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but does not receive the view unless attachToParent is
    // true. In that case a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGameItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the error path. Because id is set
    // just before each lookup, it always names the view whose lookup failed.
    missingId: {
      id = R.id.adLabelTv;
      TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTv == null) {
        break missingId;
      }

      // Barriers, Groups and custom views such as DownloadButton, GameIconView,
      // GameTagContainerView and MaterialRatingBar are found by id like plain views. The declared
      // type of each local must match the class the layout gives that id.
      id = R.id.barrier_download;
      Barrier barrierDownload = ViewBindings.findChildViewById(rootView, id);
      if (barrierDownload == null) {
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

      // This view is found by gameIconView but stored as gameReserve.
      id = R.id.gameIconView;
      GameIconView gameReserve = ViewBindings.findChildViewById(rootView, id);
      if (gameReserve == null) {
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

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.officialEntryIv;
      ImageView officialEntryIv = ViewBindings.findChildViewById(rootView, id);
      if (officialEntryIv == null) {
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

      // The Group is required like the visible views, so a layout without recommendStarInfo cannot
      // be bound.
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

      id = R.id.tv_free_vip_tag;
      TextView tvFreeVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVipTag == null) {
        break missingId;
      }

      id = R.id.tv_select_region;
      TextView tvSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRegion == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.v_select_region;
      View vSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (vSelectRegion == null) {
        break missingId;
      }

      id = R.id.secondaryInfoTv;
      TextView secondaryInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfoTv == null) {
        break missingId;
      }

      // tag_tv is the last lookup, so a layout missing only this view passes the 28 earlier checks
      // before failing here.
      id = R.id.tag_tv;
      TextView tagTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new SearchGameItemBinding((ConstraintLayout) rootView, adLabelTv, barrierDownload,
          downloadBtn, downloadTipsLottie, gameDes, gameDesSpace, gameReserve, gameKaifuType,
          gameName, gameNameContainer, gamePlayCount, gameRating, gameSubtitleTv, labelList,
          multiVersionDownloadTv, officialEntryIv, recentPlayedTag, recommendContainer,
          recommendIv, recommendStar, recommendStarInfo, recommendStarPref, recommendTv,
          tvFreeVipTag, tvSelectRegion, tvSpeed, vSelectRegion, secondaryInfoTv, tagTv);
    }
    // Suppose download_btn is absent. adLabelTv and barrier_download resolve, then id is set to
    // R.id.download_btn and the lookup returns null. The break lands here, and getResourceName
    // gives the package:id/download_btn form, which the exception message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
