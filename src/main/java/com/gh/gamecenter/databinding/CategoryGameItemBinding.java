package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for category_game_item: a FrameLayout root and the views its callers read.
 */
public final class CategoryGameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View downloadBtn;

  @NonNull
  public final TextView serverLabel;

  @NonNull
  public final View gameName;

  @NonNull
  public final View gameBrief;

  @NonNull
  public final View gameRating;

  @NonNull
  public final View downloadOverlay;

  @NonNull
  public final View downloadDesc;

  @NonNull
  public final View downloadImage;

  @NonNull
  public final View downloadTag;

  @NonNull
  public final View downloadLottie;

  private CategoryGameItemBinding(@NonNull FrameLayout rootView,
      @NonNull View downloadBtn,
      @NonNull TextView serverLabel,
      @NonNull View gameName,
      @NonNull View gameBrief,
      @NonNull View gameRating,
      @NonNull View downloadOverlay,
      @NonNull View downloadDesc,
      @NonNull View downloadImage,
      @NonNull View downloadTag,
      @NonNull View downloadLottie) {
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
    View root = inflater.inflate(R.layout.category_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadBtn;
      View downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.serverLabel;
      TextView serverLabel = ViewBindings.findChildViewById(rootView, id);
      if (serverLabel == null) {
        break missingId;
      }

      id = R.id.gameName;
      View gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameBrief;
      View gameBrief = ViewBindings.findChildViewById(rootView, id);
      if (gameBrief == null) {
        break missingId;
      }

      id = R.id.gameRating;
      View gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.downloadOverlay;
      View downloadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (downloadOverlay == null) {
        break missingId;
      }

      id = R.id.downloadDesc;
      View downloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (downloadDesc == null) {
        break missingId;
      }

      id = R.id.downloadImage;
      View downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.downloadTag;
      View downloadTag = ViewBindings.findChildViewById(rootView, id);
      if (downloadTag == null) {
        break missingId;
      }

      id = R.id.downloadLottie;
      View downloadLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadLottie == null) {
        break missingId;
      }

      return new CategoryGameItemBinding((FrameLayout) rootView, downloadBtn, serverLabel, gameName, gameBrief, gameRating, downloadOverlay, downloadDesc, downloadImage, downloadTag, downloadLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
