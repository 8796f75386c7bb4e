/*
 * Binds the home_bravimex_item layout. inflate produces the view tree, and bind walks eighteen ID
 * lookups in a fixed order, casting each hit to its field type. bind calls the constructor only
 * when all eighteen succeed, so a binding it returns has every field set. The first failed lookup
 * ends the walk, and its ID becomes a resource name in the NullPointerException message. Fields
 * are final and set once, so a binding refers to one view tree for its whole life.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the eighteen required child views of home_bravimex_item under a ConstraintLayout root.
 * HomeBravimexItemCustomBinding has the same set plus tvPlaceholder.
 */
public final class HomeBravimexItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * Typed as plain View, so a view of any class under bravimex_background satisfies bind; code
   * that needs a narrower type must cast it itself.
   */
  @NonNull
  public final View bravimexBackground;

  @NonNull
  public final ImageView bravimexScoreIcon;

  @NonNull
  public final TextView bravimexScoreNumber;

  @NonNull
  public final TextView content;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final TextView gameTags;

  @NonNull
  public final ConstraintLayout ratingBlock;

  @NonNull
  public final TextView ratingName;

  @NonNull
  public final MaterialRatingBar ratingStart;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  @NonNull
  public final SimpleDraweeView userBadge;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final RelativeLayout userIconContainer;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind; adding a child
   * means adding it in each of these places and at the matching position in the constructor call
   * at the end of bind.
   */
  public HomeBravimexItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull View bravimexBackground, @NonNull ImageView bravimexScoreIcon,
      @NonNull TextView bravimexScoreNumber, @NonNull TextView content, @NonNull GameIconView gameIcon,
      @NonNull TextView gameName, @NonNull LinearLayout gameNameContainer,
      @NonNull TextView gameSubtitleTv, @NonNull TextView gameTags,
      @NonNull ConstraintLayout ratingBlock, @NonNull TextView ratingName,
      @NonNull MaterialRatingBar ratingStart, @NonNull SimpleDraweeView sdvUserBadge,
      @NonNull SimpleDraweeView userBadge, @NonNull SimpleDraweeView userIcon,
      @NonNull RelativeLayout userIconContainer, @NonNull TextView userName) {
    this.rootView = rootView;
    this.all = all;
    this.bravimexBackground = bravimexBackground;
    this.bravimexScoreIcon = bravimexScoreIcon;
    this.bravimexScoreNumber = bravimexScoreNumber;
    this.content = content;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gameSubtitleTv = gameSubtitleTv;
    this.gameTags = gameTags;
    this.ratingBlock = ratingBlock;
    this.ratingName = ratingName;
    this.ratingStart = ratingStart;
    this.sdvUserBadge = sdvUserBadge;
    this.userBadge = userBadge;
    this.userIcon = userIcon;
    this.userIconContainer = userIconContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static HomeBravimexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBravimexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by attachToParent alone and done through addView below; the inflater
    // is always told not to attach, but it still uses parent to create LayoutParams for the root.
    View root = inflater.inflate(R.layout.home_bravimex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBravimexItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below, with id still
    // holding the ID that failed, so the throw is written once instead of eighteen times.
    missingId: {
      id = R.id.all;
      // findChildViewById searches each child of rootView and that child's descendants, skipping
      // rootView itself, and returns the first match in child order, so a duplicated ID resolves
      // to the earliest one.
      TextView all = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bravimex_background;
      // No cast is needed because the field type is View, so only absence can fail this step.
      View bravimexBackground = ViewBindings.findChildViewById(rootView, id);
      if (bravimexBackground == null) {
        break missingId;
      }

      id = R.id.bravimex_score_icon;
      ImageView bravimexScoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bravimexScoreIcon == null) {
        break missingId;
      }

      id = R.id.bravimex_score_number;
      TextView bravimexScoreNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bravimexScoreNumber == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.game_icon;
      // A view under game_icon that is not a GameIconView throws ClassCastException at this cast
      // instead of reaching the null check, so that error is not reported by ID.
      GameIconView gameIcon = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.game_tags;
      TextView gameTags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.rating_block;
      ConstraintLayout ratingBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingBlock == null) {
        break missingId;
      }

      id = R.id.rating_name;
      TextView ratingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingName == null) {
        break missingId;
      }

      id = R.id.rating_start;
      MaterialRatingBar ratingStart = (MaterialRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingStart == null) {
        break missingId;
      }

      id = R.id.sdv_user_badge;
      SimpleDraweeView sdvUserBadge = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (sdvUserBadge == null) {
        break missingId;
      }

      id = R.id.user_badge;
      SimpleDraweeView userBadge = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_container;
      RelativeLayout userIconContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, so a root of the wrong class is detected
      // after all eighteen lookups have run.
      return new HomeBravimexItemBinding((ConstraintLayout) rootView, all, bravimexBackground,
          bravimexScoreIcon, bravimexScoreNumber, content, gameIcon, gameName, gameNameContainer,
          gameSubtitleTv, gameTags, ratingBlock, ratingName, ratingStart, sdvUserBadge, userBadge,
          userIcon, userIconContainer, userName);
    }
    // Example: if every lookup through sdv_user_badge passes but user_badge is absent, id equals
    // R.id.user_badge here, and the message names user_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
