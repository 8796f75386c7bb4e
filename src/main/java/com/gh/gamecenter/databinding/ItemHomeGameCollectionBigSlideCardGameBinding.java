/*
 * Binds one game row, which each big slide card binding holds three times: a ConstraintLayout root
 * holding a DownloadButton, a LottieAnimationView, a GameIconView, the gameNameTv and gameDesTv
 * text views and multiVersionDownloadTv. The card bindings call bind on each row view they find,
 * so any failure raised here travels up through their bind. Standalone use goes through inflate or
 * inflateNoParent, which inflate the row layout and then bind it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeGameCollectionBigSlideCardGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DownloadButton downloadBtn;

  /**
   * Held as a LottieAnimationView; a plain view at R.id.downloadTipsLottie makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView gameDesTv;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  /**
   * Typed as AppCompatTextView, so the view at this id must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView multiVersionDownloadTv;

  public ItemHomeGameCollectionBigSlideCardGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadBtn, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull TextView gameDesTv, @NonNull GameIconView gameIconIv, @NonNull TextView gameNameTv,
      @NonNull AppCompatTextView multiVersionDownloadTv) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameDesTv = gameDesTv;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardGameBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one is reported by its id.
    int id;
    // When this runs from a card's bind, an error here names a row child such as id/downloadBtn,
    // even though the card's own lookup of the row succeeded.
    missingId: {
      id = R.id.downloadBtn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.gameDesTv;
      TextView gameDesTv = ViewBindings.findChildViewById(rootView, id);
      if (gameDesTv == null) {
        break missingId;
      }

      // gameIconIv is checked fourth; if both it and gameNameTv are absent, only gameIconIv is
      // reported, because the first break ends the search.
      id = R.id.gameIconIv;
      GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      AppCompatTextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      // All six children have been found; casting the row root to ConstraintLayout is the last
      // step that can fail.
      return new ItemHomeGameCollectionBigSlideCardGameBinding((ConstraintLayout) rootView,
          downloadBtn, downloadTipsLottie, gameDesTv, gameIconIv, gameNameTv,
          multiVersionDownloadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardGameBinding inflateNoParent(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_game_collection_big_slide_card_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
