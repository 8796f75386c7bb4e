/*
 * Holds typed references to the views of the game_collection_square_item layout, so a caller can
 * fill one card without repeated lookups. Either inflate the layout through one of the two inflate
 * methods, which end in bind, or pass an already inflated root straight to bind. bind finds the
 * twenty child views by id in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find. Once built, every field is final and points into the single view
 * tree under rootView.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

public final class GameCollectionSquareItemBinding implements ViewBinding {
  /**
   * getRoot returns this object, and every other field is a view that bind found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabelTv;

  /**
   * Found by id beneath the root rather than being the root, so it is a different ConstraintLayout
   * from rootView even though both share that type.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout hotContainer;

  @NonNull
  public final ImageView hotIv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final GameIconView iconIvOne;

  @NonNull
  public final GameIconView iconIvThree;

  @NonNull
  public final GameIconView iconIvTwo;

  @NonNull
  public final ProgressBar playedGameProgress;

  @NonNull
  public final TextView playedGameTv;

  @NonNull
  public final LinearLayout playedGamesContainer;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ImageView stampIv;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final SimpleDraweeView userIv;

  @NonNull
  public final TextView userTv;

  /**
   * Takes the views in alphabetical field order, not screen order: iconIvThree comes before
   * iconIvTwo. A caller passing arguments by position must follow that sequence or the two icons
   * are swapped. It only stores references and checks nothing; bind is the path that ensures each
   * argument is non-null.
   */
  public GameCollectionSquareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLabelTv, @NonNull ConstraintLayout content, @NonNull TextView countTv,
      @NonNull LinearLayout hotContainer, @NonNull ImageView hotIv, @NonNull TextView hotTv,
      @NonNull GameIconView iconIvOne, @NonNull GameIconView iconIvThree,
      @NonNull GameIconView iconIvTwo, @NonNull ProgressBar playedGameProgress,
      @NonNull TextView playedGameTv, @NonNull LinearLayout playedGamesContainer,
      @NonNull SimpleDraweeView poster, @NonNull LinearLayout rightContainer,
      @NonNull ImageView stampIv, @NonNull LinearLayout tagContainer, @NonNull TextView titleTv,
      @NonNull LinearLayout userContainer, @NonNull SimpleDraweeView userIv,
      @NonNull TextView userTv) {
    this.rootView = rootView;
    this.adLabelTv = adLabelTv;
    this.content = content;
    this.countTv = countTv;
    this.hotContainer = hotContainer;
    this.hotIv = hotIv;
    this.hotTv = hotTv;
    this.iconIvOne = iconIvOne;
    this.iconIvThree = iconIvThree;
    this.iconIvTwo = iconIvTwo;
    this.playedGameProgress = playedGameProgress;
    this.playedGameTv = playedGameTv;
    this.playedGamesContainer = playedGamesContainer;
    this.poster = poster;
    this.rightContainer = rightContainer;
    this.stampIv = stampIv;
    this.tagContainer = tagContainer;
    this.titleTv = titleTv;
    this.userContainer = userContainer;
    this.userIv = userIv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static GameCollectionSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionSquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is fixed to false here, so the parent only supplies layout parameters. The
    // returned view is then the layout's own root rather than the parent, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.game_collection_square_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionSquareItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its id before the lookup, so a break leaves id naming the
    // view that was absent. Lookups run in the order shown. With hotIv and titleTv both absent, id
    // ends as R.id.hotIv, and only that view is reported.
    missingId: {
      id = R.id.adLabelTv;
      TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTv == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.hotContainer;
      LinearLayout hotContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotContainer == null) {
        break missingId;
      }

      id = R.id.hotIv;
      ImageView hotIv = ViewBindings.findChildViewById(rootView, id);
      if (hotIv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.iconIvOne;
      GameIconView iconIvOne = ViewBindings.findChildViewById(rootView, id);
      if (iconIvOne == null) {
        break missingId;
      }

      id = R.id.iconIvThree;
      GameIconView iconIvThree = ViewBindings.findChildViewById(rootView, id);
      if (iconIvThree == null) {
        break missingId;
      }

      id = R.id.iconIvTwo;
      GameIconView iconIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconIvTwo == null) {
        break missingId;
      }

      id = R.id.playedGameProgress;
      ProgressBar playedGameProgress = ViewBindings.findChildViewById(rootView, id);
      if (playedGameProgress == null) {
        break missingId;
      }

      id = R.id.playedGameTv;
      TextView playedGameTv = ViewBindings.findChildViewById(rootView, id);
      if (playedGameTv == null) {
        break missingId;
      }

      id = R.id.playedGamesContainer;
      LinearLayout playedGamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (playedGamesContainer == null) {
        break missingId;
      }

      id = R.id.poster;
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.stampIv;
      ImageView stampIv = ViewBindings.findChildViewById(rootView, id);
      if (stampIv == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userIv;
      SimpleDraweeView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new GameCollectionSquareItemBinding((ConstraintLayout) rootView, adLabelTv, content,
          countTv, hotContainer, hotIv, hotTv, iconIvOne, iconIvThree, iconIvTwo,
          playedGameProgress, playedGameTv, playedGamesContainer, poster, rightContainer, stampIv,
          tagContainer, titleTv, userContainer, userIv, userTv);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the view rather than a number; the exception also propagates out of both inflate
    // methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
