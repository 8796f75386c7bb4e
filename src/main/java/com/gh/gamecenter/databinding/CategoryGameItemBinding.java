/*
 * Binds a category_game_item layout and exposes its thirteen child views: a download button with
 * an overlay, image, tag, description and Lottie animation, plus the game's icon, name, brief,
 * subtitle, rating, server label and a LinearLayout of test tags. inflate creates the tree and
 * passes it to bind, which resolves the ids one by one in a fixed order. bind builds the binding
 * only if every view is found. A single absent view makes bind throw, so a layout variant lacking
 * any of these ids cannot be bound with this class.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

/**
 * View binding for category_game_item: a FrameLayout root and the views its callers read.
 */
public final class CategoryGameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final TextView serverLabel;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameBrief;

  @NonNull
  public final TextView gameRating;

  /**
   * downloadOverlay is held as a plain View, so only View methods such as visibility are available
   * without a cast.
   */
  @NonNull
  public final View downloadOverlay;

  @NonNull
  public final TextView downloadDesc;

  @NonNull
  public final SimpleDraweeView downloadImage;

  @NonNull
  public final TextView downloadTag;

  @NonNull
  public final LottieAnimationView downloadLottie;

  @NonNull
  public final GameIconView gameIcon;

  /**
   * gameTestTags is a LinearLayout container, so callers can add or remove child views in it.
   */
  @NonNull
  public final LinearLayout gameTestTags;

  @NonNull
  public final TextView gameSubtitleTv;

  private CategoryGameItemBinding(@NonNull FrameLayout rootView,
      @NonNull DownloadButton downloadBtn,
      @NonNull TextView serverLabel,
      @NonNull TextView gameName,
      @NonNull TextView gameBrief,
      @NonNull TextView gameRating,
      @NonNull View downloadOverlay,
      @NonNull TextView downloadDesc,
      @NonNull SimpleDraweeView downloadImage,
      @NonNull TextView downloadTag,
      @NonNull LottieAnimationView downloadLottie,
      @NonNull GameIconView gameIcon,
      @NonNull LinearLayout gameTestTags,
      @NonNull TextView gameSubtitleTv) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.serverLabel = serverLabel;
    this.gameName = gameName;
    this.gameBrief = gameBrief;
    this.gameRating = gameRating;
    this.downloadOverlay = downloadOverlay;
    this.downloadDesc = downloadDesc;
    this.downloadImage = downloadImage;
    this.downloadTag = downloadTag;
    this.downloadLottie = downloadLottie;
    this.gameIcon = gameIcon;
    this.gameTestTags = gameTestTags;
    this.gameSubtitleTv = gameSubtitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attachToRoot false so that parent only supplies layout params; the
    // explicit addView below attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.category_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGameItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks follow the constructor's parameter order, and each assigns id before its lookup,
    // so the break always carries the first absent id. For example, if downloadTag and gameIcon
    // are both missing, the first eight lookups succeed, the ninth breaks with id equal to
    // R.id.downloadTag, and gameIcon is never looked up.
    missingId: {
      id = R.id.downloadBtn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.serverLabel;
      TextView serverLabel = ViewBindings.findChildViewById(rootView, id);
      if (serverLabel == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameBrief;
      TextView gameBrief = ViewBindings.findChildViewById(rootView, id);
      if (gameBrief == null) {
        break missingId;
      }

      id = R.id.gameRating;
      TextView gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.downloadOverlay;
      View downloadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (downloadOverlay == null) {
        break missingId;
      }

      id = R.id.downloadDesc;
      TextView downloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (downloadDesc == null) {
        break missingId;
      }

      id = R.id.downloadImage;
      SimpleDraweeView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.downloadTag;
      TextView downloadTag = ViewBindings.findChildViewById(rootView, id);
      if (downloadTag == null) {
        break missingId;
      }

      id = R.id.downloadLottie;
      // LottieAnimationView comes from the Lottie library; the found view must be of that class or
      // the assignment throws ClassCastException.
      LottieAnimationView downloadLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadLottie == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameTestTags;
      LinearLayout gameTestTags = ViewBindings.findChildViewById(rootView, id);
      if (gameTestTags == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; the root cast requires a
      // FrameLayout.
      return new CategoryGameItemBinding((FrameLayout) rootView, downloadBtn, serverLabel, gameName, gameBrief, gameRating, downloadOverlay, downloadDesc, downloadImage, downloadTag, downloadLottie, gameIcon, gameTestTags, gameSubtitleTv);
    }
    // The message is built from the resource name of id, for example package:id/downloadTag in the
    // case above, and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
