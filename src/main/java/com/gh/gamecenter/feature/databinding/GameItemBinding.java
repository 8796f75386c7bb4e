/*
 * Gives typed access to the views of the game_item layout. inflate creates the layout and hands
 * its root to bind, which looks up each child view by id in a fixed order inside a labelled block.
 * The first absent view breaks out of the block and raises a NullPointerException naming that id;
 * otherwise all found views go to the private constructor, which stores them in final fields. The
 * included selling-point layout is wrapped in its own binding object. Callers then reach the views
 * through the public fields and the root through getRoot.
 */
package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvifen.view.CheckableImageView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

/**
 * View binding for game_item: a FrameLayout root and the views its callers read.
 */
public final class GameItemBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, like several fields below, so callers must cast to use any subclass
   * methods.
   */
  @NonNull
  public final View subtitle;

  @NonNull
  public final View container;

  @NonNull
  public final View changeProgress;

  @NonNull
  public final TextView headMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View gameInfoContainer;

  /**
   * One of two SimpleDraweeView fields; imageIv is the other, under its own id.
   */
  @NonNull
  public final SimpleDraweeView gameImage;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final RecyclerView pluginRecyclerView;

  @NonNull
  public final View pluginExtendContainer;

  @NonNull
  public final ImageView pluginToggle;

  @NonNull
  public final TextView pluginExtend;

  @NonNull
  public final TextView pluginHint;

  @NonNull
  public final View pluginClose;

  @NonNull
  public final View columnContainer;

  /**
   * Typed as CheckableImageView, so the view under this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final CheckableImageView selectIv;

  @NonNull
  public final TextView gameKaifuType;

  @NonNull
  public final TextView gameDes;

  @NonNull
  public final TextView secondaryTv;

  @NonNull
  public final GameTagContainerView labelList;

  /**
   * Holds the binding object of the included selling-point layout, not its root view; the included
   * views are read through it.
   */
  @NonNull
  public final LayoutGameItemSellingPointBinding layoutSellingPoints;

  @NonNull
  public final TextView gameRating;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView gamePlayCount;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameTagTv;

  @NonNull
  public final TextView gameOrder;

  @NonNull
  public final View gameImageIcon;

  @NonNull
  public final View tvOrder;

  @NonNull
  public final TextView gameSubtitle;

  /**
   * One of two LottieAnimationView fields, with downloadTipsLottie; both must exist in the layout.
   */
  @NonNull
  public final LottieAnimationView downloadLottie;

  @NonNull
  public final TextView gameTag;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final View extraView;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final View footerView;

  @NonNull
  public final View gameIconSubscript;

  @NonNull
  public final TextView gameBrief;

  @NonNull
  public final TextView gameDescription;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final TextView gameNameBadge;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final View llDownloadIdLabel;

  @NonNull
  public final View name;

  /**
   * A plain View field named id; it has no relation to the int id that bind uses while it looks
   * views up.
   */
  @NonNull
  public final View id;

  @NonNull
  public final View nameWithoutSuffix;

  @NonNull
  public final LinearLayout gameContainer;

  @NonNull
  public final View downloadStatus;

  @NonNull
  public final View subtitleText;

  @NonNull
  public final LinearLayout playTimeContainer;

  @NonNull
  public final View spacer;

  @NonNull
  public final View uninstalledTv;

  @NonNull
  public final View gameDesSpace;

  /**
   * A second DownloadButton under a different id from downloadBtn; each field follows its own id,
   * so swapping the two ids in the layout swaps which view each field gets, with no error.
   */
  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final View overlayContainer;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final SimpleDraweeView imageIv;

  @NonNull
  public final View maskContainer;

  @NonNull
  public final TextView serverLabelTv;

  @NonNull
  public final View infoView;

  @NonNull
  public final LinearLayout gameTestTag;

  @NonNull
  public final LinearLayout gameSubtitleContainer;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * An android.widget.Space, which takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space placeholderSpace;

  public final TextView labelTv;

  @NonNull
  public final TextView commentButton;

  @NonNull
  public final TextView recentPlayedTag;

  /**
   * Last field; it is also the last lookup in bind and the last constructor argument.
   */
  @NonNull
  public final LinearLayout testTags;

  /**
   * Private, so instances come only from bind; to add a view, add a field, a parameter here, a
   * lookup in bind and an argument at the matching position in bind's constructor call.
   */
  private GameItemBinding(@NonNull FrameLayout rootView,
      @NonNull View subtitle,
      @NonNull View container,
      @NonNull View changeProgress,
      @NonNull TextView headMore,
      @NonNull RecyclerView recyclerView,
      @NonNull View gameInfoContainer,
      @NonNull SimpleDraweeView gameImage,
      @NonNull DownloadButton downloadBtn,
      @NonNull TextView gameName,
      @NonNull RecyclerView pluginRecyclerView,
      @NonNull View pluginExtendContainer,
      @NonNull ImageView pluginToggle,
      @NonNull TextView pluginExtend,
      @NonNull TextView pluginHint,
      @NonNull View pluginClose,
      @NonNull View columnContainer,
      @NonNull CheckableImageView selectIv,
      @NonNull TextView gameKaifuType,
      @NonNull TextView gameDes,
      @NonNull TextView secondaryTv,
      @NonNull GameTagContainerView labelList,
      @NonNull LayoutGameItemSellingPointBinding layoutSellingPoints,
      @NonNull TextView gameRating,
      @NonNull RatingBar ratingBar,
      @NonNull TextView gamePlayCount,
      @NonNull GameIconView gameIcon,
      @NonNull TextView gameSubtitleTv,
      @NonNull LinearLayout gameNameContainer,
      @NonNull TextView gameTagTv,
      @NonNull TextView gameOrder,
      @NonNull View gameImageIcon,
      @NonNull View tvOrder,
      @NonNull TextView gameSubtitle,
      @NonNull LottieAnimationView downloadLottie,
      @NonNull TextView gameTag,
      @NonNull TextView extraTv,
      @NonNull View extraView,
      @NonNull TextView gameSize,
      @NonNull View footerView,
      @NonNull View gameIconSubscript,
      @NonNull TextView gameBrief,
      @NonNull TextView gameDescription,
      @NonNull AppCompatImageView itemIcon,
      @NonNull TextView gameInfo,
      @NonNull TextView gameNameBadge,
      @NonNull TextView tvTime,
      @NonNull LinearLayout layoutTime,
      @NonNull View llDownloadIdLabel,
      @NonNull View name,
      @NonNull View id,
      @NonNull View nameWithoutSuffix,
      @NonNull LinearLayout gameContainer,
      @NonNull View downloadStatus,
      @NonNull View subtitleText,
      @NonNull LinearLayout playTimeContainer,
      @NonNull View spacer,
      @NonNull View uninstalledTv,
      @NonNull View gameDesSpace,
      @NonNull DownloadButton downloadButton,
      @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull TextView multiVersionDownloadTv,
      @NonNull TextView badgeTv,
      @NonNull View overlayContainer,
      @NonNull TextView descTv,
      @NonNull SimpleDraweeView imageIv,
      @NonNull View maskContainer, @NonNull TextView serverLabelTv, @NonNull View infoView, @NonNull LinearLayout gameTestTag, @NonNull LinearLayout gameSubtitleContainer, @NonNull LinearLayout tagContainer,
      @NonNull Space placeholderSpace,
      @NonNull TextView labelTv,
      @NonNull TextView commentButton,
      @NonNull TextView recentPlayedTag,
      @NonNull LinearLayout testTags) {
    // Each parameter is stored unchanged in the field of the same name; nothing is checked here,
    // since bind has already rejected nulls.
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.container = container;
    this.changeProgress = changeProgress;
    this.headMore = headMore;
    this.recyclerView = recyclerView;
    this.gameInfoContainer = gameInfoContainer;
    this.gameImage = gameImage;
    this.downloadBtn = downloadBtn;
    this.gameName = gameName;
    this.pluginRecyclerView = pluginRecyclerView;
    this.pluginExtendContainer = pluginExtendContainer;
    this.pluginToggle = pluginToggle;
    this.pluginExtend = pluginExtend;
    this.pluginHint = pluginHint;
    this.pluginClose = pluginClose;
    this.columnContainer = columnContainer;
    this.selectIv = selectIv;
    this.gameKaifuType = gameKaifuType;
    this.gameDes = gameDes;
    this.secondaryTv = secondaryTv;
    this.labelList = labelList;
    // Stores the child binding that bind built from the included root.
    this.layoutSellingPoints = layoutSellingPoints;
    this.gameRating = gameRating;
    this.ratingBar = ratingBar;
    this.gamePlayCount = gamePlayCount;
    this.gameIcon = gameIcon;
    this.gameSubtitleTv = gameSubtitleTv;
    this.gameNameContainer = gameNameContainer;
    this.gameTagTv = gameTagTv;
    this.gameOrder = gameOrder;
    this.gameImageIcon = gameImageIcon;
    this.tvOrder = tvOrder;
    this.gameSubtitle = gameSubtitle;
    this.downloadLottie = downloadLottie;
    this.gameTag = gameTag;
    this.extraTv = extraTv;
    this.extraView = extraView;
    this.gameSize = gameSize;
    this.footerView = footerView;
    this.gameIconSubscript = gameIconSubscript;
    this.gameBrief = gameBrief;
    this.gameDescription = gameDescription;
    this.itemIcon = itemIcon;
    this.gameInfo = gameInfo;
    this.gameNameBadge = gameNameBadge;
    this.tvTime = tvTime;
    this.layoutTime = layoutTime;
    this.llDownloadIdLabel = llDownloadIdLabel;
    this.name = name;
    // The id field receives the view that bind found as idView.
    this.id = id;
    this.nameWithoutSuffix = nameWithoutSuffix;
    this.gameContainer = gameContainer;
    this.downloadStatus = downloadStatus;
    this.subtitleText = subtitleText;
    this.playTimeContainer = playTimeContainer;
    this.spacer = spacer;
    this.uninstalledTv = uninstalledTv;
    this.gameDesSpace = gameDesSpace;
    this.downloadButton = downloadButton;
    this.downloadTipsLottie = downloadTipsLottie;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.badgeTv = badgeTv;
    this.overlayContainer = overlayContainer;
    this.descTv = descTv;
    this.imageIv = imageIv;
    this.maskContainer = maskContainer;
    this.serverLabelTv = serverLabelTv;
    this.infoView = infoView;
    this.gameTestTag = gameTestTag;
    this.gameSubtitleContainer = gameSubtitleContainer;
    this.tagContainer = tagContainer;
    this.placeholderSpace = placeholderSpace;
    this.labelTv = labelTv;
    this.commentButton = commentButton;
    this.recentPlayedTag = recentPlayedTag;
    this.testTags = testTags;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, which the field
   * already has.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even though inflate is told not to attach, so LayoutInflater can build
    // layout parameters for the root; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.game_item, parent, false);
    if (attachToParent) {
      // With a null parent this call throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; when a lookup fails, the break leaves it
    // there for the error message at the end.
    int id;
    // A labelled block, not a loop: break missingId jumps past the return straight to the code
    // that reports the missing view.
    missingId: {
      id = R.id.subtitle;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none has this id.
      View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent the error names only the
      // first in this sequence; with container and headMore both gone, for example, id stays
      // R.id.container.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout in use lacks this id; the break skips every later lookup.
      if (container == null) {
        break missingId;
      }

      id = R.id.changeProgress;
      View changeProgress = ViewBindings.findChildViewById(rootView, id);
      if (changeProgress == null) {
        break missingId;
      }

      id = R.id.headMore;
      // The lookup is generic and its result is cast to the declared local type, so a view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-view path.
      TextView headMore = ViewBindings.findChildViewById(rootView, id);
      if (headMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gameInfoContainer;
      View gameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoContainer == null) {
        break missingId;
      }

      id = R.id.gameImage;
      SimpleDraweeView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.pluginRecyclerView;
      // pluginRecyclerView and the earlier recyclerView are separate ids, and both must be
      // present.
      RecyclerView pluginRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pluginRecyclerView == null) {
        break missingId;
      }

      id = R.id.pluginExtendContainer;
      View pluginExtendContainer = ViewBindings.findChildViewById(rootView, id);
      if (pluginExtendContainer == null) {
        break missingId;
      }

      id = R.id.pluginToggle;
      ImageView pluginToggle = ViewBindings.findChildViewById(rootView, id);
      if (pluginToggle == null) {
        break missingId;
      }

      id = R.id.pluginExtend;
      TextView pluginExtend = ViewBindings.findChildViewById(rootView, id);
      if (pluginExtend == null) {
        break missingId;
      }

      id = R.id.pluginHint;
      TextView pluginHint = ViewBindings.findChildViewById(rootView, id);
      if (pluginHint == null) {
        break missingId;
      }

      id = R.id.pluginClose;
      View pluginClose = ViewBindings.findChildViewById(rootView, id);
      if (pluginClose == null) {
        break missingId;
      }

      id = R.id.columnContainer;
      View columnContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnContainer == null) {
        break missingId;
      }

      id = R.id.selectIv;
      CheckableImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.gameKaifuType;
      TextView gameKaifuType = ViewBindings.findChildViewById(rootView, id);
      if (gameKaifuType == null) {
        break missingId;
      }

      id = R.id.gameDes;
      TextView gameDes = ViewBindings.findChildViewById(rootView, id);
      if (gameDes == null) {
        break missingId;
      }

      id = R.id.secondaryTv;
      TextView secondaryTv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTv == null) {
        break missingId;
      }

      id = R.id.labelList;
      GameTagContainerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.layoutSellingPoints;
      // The include's root is first found as a plain View and checked for null like the others.
      View layoutSellingPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellingPoints == null) {
        break missingId;
      }
      // It is then handed to the child binding's own bind; id is not updated for that call, so it
      // still holds R.id.layoutSellingPoints while that call runs.
      LayoutGameItemSellingPointBinding binding_layoutSellingPoints = LayoutGameItemSellingPointBinding.bind(layoutSellingPoints);

      // The remaining lookups resume only after the included layout has been bound.
      id = R.id.gameRating;
      TextView gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.gamePlayCount;
      TextView gamePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayCount == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameTagTv;
      TextView gameTagTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTagTv == null) {
        break missingId;
      }

      id = R.id.gameOrder;
      TextView gameOrder = ViewBindings.findChildViewById(rootView, id);
      if (gameOrder == null) {
        break missingId;
      }

      id = R.id.gameImageIcon;
      View gameImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameImageIcon == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      View tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.gameSubtitle;
      TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.downloadLottie;
      LottieAnimationView downloadLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadLottie == null) {
        break missingId;
      }

      id = R.id.gameTag;
      TextView gameTag = ViewBindings.findChildViewById(rootView, id);
      if (gameTag == null) {
        break missingId;
      }

      id = R.id.extraTv;
      TextView extraTv = ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.extraView;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.gameSize;
      TextView gameSize = ViewBindings.findChildViewById(rootView, id);
      if (gameSize == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.gameIconSubscript;
      View gameIconSubscript = ViewBindings.findChildViewById(rootView, id);
      if (gameIconSubscript == null) {
        break missingId;
      }

      id = R.id.gameBrief;
      TextView gameBrief = ViewBindings.findChildViewById(rootView, id);
      if (gameBrief == null) {
        break missingId;
      }

      id = R.id.gameDescription;
      TextView gameDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameDescription == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.gameNameBadge;
      TextView gameNameBadge = ViewBindings.findChildViewById(rootView, id);
      if (gameNameBadge == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.llDownloadIdLabel;
      View llDownloadIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadIdLabel == null) {
        break missingId;
      }

      id = R.id.name;
      // name here is a View local, not a String; it becomes the name field.
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.id;
      // Kept in idView because the int id is already declared in this scope; it is passed where
      // the constructor expects its id parameter.
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.nameWithoutSuffix;
      View nameWithoutSuffix = ViewBindings.findChildViewById(rootView, id);
      if (nameWithoutSuffix == null) {
        break missingId;
      }

      id = R.id.gameContainer;
      LinearLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.downloadStatus;
      View downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      View subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.playTimeContainer;
      LinearLayout playTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (playTimeContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.uninstalledTv;
      View uninstalledTv = ViewBindings.findChildViewById(rootView, id);
      if (uninstalledTv == null) {
        break missingId;
      }

      id = R.id.gameDesSpace;
      View gameDesSpace = ViewBindings.findChildViewById(rootView, id);
      if (gameDesSpace == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      View overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      SimpleDraweeView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.maskContainer;
      View maskContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskContainer == null) {
        break missingId;
      }

      id = R.id.serverLabelTv;
      TextView serverLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (serverLabelTv == null) {
        break missingId;
      }

      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.gameTestTag;
      // gameTestTag and the later testTags are separate LinearLayouts under different ids.
      LinearLayout gameTestTag = ViewBindings.findChildViewById(rootView, id);
      if (gameTestTag == null) {
        break missingId;
      }

      id = R.id.gameSubtitleContainer;
      LinearLayout gameSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.placeholderSpace;
      Space placeholderSpace = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSpace == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.commentButton;
      TextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.recentPlayedTag;
      TextView recentPlayedTag = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayedTag == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds has every required view been found.
      id = R.id.testTags;
      LinearLayout testTags = ViewBindings.findChildViewById(rootView, id);
      if (testTags == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so putting two TextViews in the wrong
      // order would still compile and silently swap their fields; the cast of rootView to
      // FrameLayout throws ClassCastException for a root of any other class.
      return new GameItemBinding((FrameLayout) rootView, subtitle, container, changeProgress, headMore, recyclerView, gameInfoContainer, gameImage, downloadBtn, gameName, pluginRecyclerView, pluginExtendContainer, pluginToggle, pluginExtend, pluginHint, pluginClose, columnContainer, selectIv, gameKaifuType, gameDes, secondaryTv, labelList, binding_layoutSellingPoints, gameRating, ratingBar, gamePlayCount, gameIcon, gameSubtitleTv, gameNameContainer, gameTagTv, gameOrder, gameImageIcon, tvOrder, gameSubtitle, downloadLottie, gameTag, extraTv, extraView, gameSize, footerView, gameIconSubscript, gameBrief, gameDescription, itemIcon, gameInfo, gameNameBadge, tvTime, layoutTime, llDownloadIdLabel, name, idView, nameWithoutSuffix, gameContainer, downloadStatus, subtitleText, playTimeContainer, spacer, uninstalledTv, gameDesSpace, downloadButton, downloadTipsLottie, multiVersionDownloadTv, badgeTv, overlayContainer, descTv, imageIv, maskContainer, serverLabelTv, infoView, gameTestTag, gameSubtitleContainer, tagContainer, placeholderSpace, labelTv, commentButton, recentPlayedTag, testTags);
    }
    // Reached only through break missingId; this String missingId is separate from the block
    // label, which Java keeps in its own namespace. getResourceName turns id into a full name of
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that lacks any listed id fail as soon as
    // it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
