/*
 * Binds the item_choose_games layout, a ConstraintLayout root holding delete, drag and top image
 * views, a GameIconView, a game name label, a MaterialRatingBar with its score label, and a
 * recommendation container with an EditText. The inflate overloads build the layout and pass it to
 * bind. bind resolves nine children by id in a fixed order and throws naming the first missing
 * one, so a returned binding has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChooseGamesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Two field names differ from their ids: dragIv is found under R.id.dragView and topIv under
   * R.id.topView, so search by id when matching fields to the layout.
   */
  @NonNull
  public final ImageView dragIv;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final MaterialRatingBar ratingScore;

  @NonNull
  public final TextView ratingScoreTv;

  @NonNull
  public final LinearLayout recommendContainer;

  @NonNull
  public final EditText recommendReasonEt;

  @NonNull
  public final ImageView topIv;

  /**
   * Parameters follow the lookup order in bind. Several are ImageView, so swapping deleteIv,
   * dragIv or topIv in a call would compile and bind the wrong view.
   */
  public ItemChooseGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIv, @NonNull ImageView dragIv, @NonNull GameIconView gameIcon,
      @NonNull TextView gameNameTv, @NonNull MaterialRatingBar ratingScore,
      @NonNull TextView ratingScoreTv, @NonNull LinearLayout recommendContainer,
      @NonNull EditText recommendReasonEt, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.dragIv = dragIv;
    this.gameIcon = gameIcon;
    this.gameNameTv = gameNameTv;
    this.ratingScore = ratingScore;
    this.ratingScoreTv = ratingScoreTv;
    this.recommendContainer = recommendContainer;
    this.recommendReasonEt = recommendReasonEt;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attachment is done with addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseGamesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    // Nine lookups run from deleteIv to topView; for a layout missing both ratingScore and
    // topView, the exception names ratingScore because the block is left at the first failure.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.dragView;
      ImageView dragIv = ViewBindings.findChildViewById(rootView, id);
      if (dragIv == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.ratingScore;
      MaterialRatingBar ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.ratingScoreTv;
      TextView ratingScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreTv == null) {
        break missingId;
      }

      id = R.id.recommendContainer;
      LinearLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommendReasonEt;
      EditText recommendReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (recommendReasonEt == null) {
        break missingId;
      }

      id = R.id.topView;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      return new ItemChooseGamesBinding((ConstraintLayout) rootView, deleteIv, dragIv, gameIcon,
          gameNameTv, ratingScore, ratingScoreTv, recommendContainer, recommendReasonEt, topIv);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
