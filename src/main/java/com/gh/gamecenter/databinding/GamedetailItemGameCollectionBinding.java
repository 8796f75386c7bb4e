/*
 * Binds the gamedetail_item_game_collection layout: a ConstraintLayout root with a cover image, a
 * title, a game count text and three GameIconView slots. inflate creates the layout and delegates
 * to bind. bind finds the six children by id in order, casting each to its declared class. It then
 * either builds the holder or throws a NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailItemGameCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView gameCountTv;

  /**
   * The three icon slots are separate fields found under gameImage1 to gameImage3. bind requires
   * all three, so a layout variant with fewer slots cannot bind.
   */
  @NonNull
  public final GameIconView gameImage1;

  @NonNull
  public final GameIconView gameImage2;

  @NonNull
  public final GameIconView gameImage3;

  @NonNull
  public final TextView titleTv;

  /**
   * Only stores references; it checks nothing and applies no casts, which is work done in bind.
   */
  public GamedetailItemGameCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView coverImage, @NonNull TextView gameCountTv,
      @NonNull GameIconView gameImage1, @NonNull GameIconView gameImage2,
      @NonNull GameIconView gameImage3, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.gameCountTv = gameCountTv;
    this.gameImage1 = gameImage1;
    this.gameImage2 = gameImage2;
    this.gameImage3 = gameImage3;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailItemGameCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailItemGameCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.gamedetail_item_game_collection, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemGameCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception after the block can name whichever view
    // ended the chain. With both coverImage and titleTv absent, coverImage is the one reported.
    missingId: {
      id = R.id.coverImage;
      SimpleDraweeView coverImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView,
          R.id.coverImage);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.gameCountTv;
      TextView gameCountTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.gameCountTv);
      if (gameCountTv == null) {
        break missingId;
      }

      id = R.id.gameImage1;
      GameIconView gameImage1 = (GameIconView) ViewBindings.findChildViewById(rootView,
          R.id.gameImage1);
      if (gameImage1 == null) {
        break missingId;
      }

      id = R.id.gameImage2;
      GameIconView gameImage2 = (GameIconView) ViewBindings.findChildViewById(rootView,
          R.id.gameImage2);
      if (gameImage2 == null) {
        break missingId;
      }

      id = R.id.gameImage3;
      GameIconView gameImage3 = (GameIconView) ViewBindings.findChildViewById(rootView,
          R.id.gameImage3);
      if (gameImage3 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-id exception.
      return new GamedetailItemGameCollectionBinding((ConstraintLayout) rootView, coverImage,
          gameCountTv, gameImage1, gameImage2, gameImage3, titleTv);
    }
    // Turns the numeric id into its resource name, so the message ends in, for example,
    // id/gameCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
