/*
 * Turns the bravimex_comment_item layout into a BravimexCommentItemBinding that holds one typed
 * reference per listed child view. inflate and inflateWithoutParent both inflate the layout and
 * pass its root to bind, so bind is the one place where views are located. bind looks up each id
 * in a fixed order, and the first id that is not found stops the search and raises a
 * NullPointerException naming that id. After construction an instance does not change: the
 * constructor only copies its arguments into final fields, and getRoot hands back the root view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.EllipsizeTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.GameIconView;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed holder for the views of R.layout.bravimex_comment_item, whose root is a FrameLayout. Every
 * field is non-null once an instance exists, because bind refuses to build one if any listed view
 * is absent.
 */
public final class BravimexCommentItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns this same reference, so it is
   * what a caller adds to a parent or uses as a list item view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EllipsizeTextView bravimexContentTv;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final LottieAnimationView likeAnimView;

  /**
   * Typed as plain View, so bind only checks that some view with this id exists, whatever its
   * class; likeClickableView and userClickableView are the only two fields typed this way.
   */
  @NonNull
  public final View likeClickableView;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final CheckableImageView likeIv;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final View userClickableView;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final TextView userNameTv;

  /**
   * Stores the references without any null check; the NonNull annotations are only hints, so code
   * that calls this directly instead of through bind must supply every argument and match it to
   * the layout.
   */
  public BravimexCommentItemBinding(@NonNull FrameLayout rootView,
      @NonNull EllipsizeTextView bravimexContentTv, @NonNull ConstraintLayout commentContainer,
      @NonNull ConstraintLayout gameContainer, @NonNull GameIconView gameIconView,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameNameTv,
      @NonNull TextView gameSubtitleTv, @NonNull LottieAnimationView likeAnimView,
      @NonNull View likeClickableView, @NonNull TextView likeCountTv,
      @NonNull CheckableImageView likeIv, @NonNull MaterialRatingBar ratingBar,
      @NonNull TextView ratingTv, @NonNull SimpleDraweeView sdvUserBadge, @NonNull ImageView starIv,
      @NonNull TextView tagTv, @NonNull View userClickableView,
      @NonNull AvatarBorderView userIcon, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.bravimexContentTv = bravimexContentTv;
    this.commentContainer = commentContainer;
    this.gameContainer = gameContainer;
    this.gameIconView = gameIconView;
    this.gameNameContainer = gameNameContainer;
    this.gameNameTv = gameNameTv;
    this.gameSubtitleTv = gameSubtitleTv;
    this.likeAnimView = likeAnimView;
    this.likeClickableView = likeClickableView;
    this.likeCountTv = likeCountTv;
    this.likeIv = likeIv;
    this.ratingBar = ratingBar;
    this.ratingTv = ratingTv;
    this.sdvUserBadge = sdvUserBadge;
    this.starIv = starIv;
    this.tagTv = tagTv;
    this.userClickableView = userClickableView;
    this.userIcon = userIcon;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the layout root's own layout_ attributes are ignored; the root gets
   * default params only when a caller later adds it to a parent.
   */
  @NonNull
  public static BravimexCommentItemBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravimexCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout root rather than parent, which is what bind needs; parent still supplies the
    // LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.bravimex_comment_item, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravimexCommentItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so after a
    // break it names exactly the view that was missing.
    int id;
    // Labeled block: every failed lookup breaks out of it and the success path returns from inside
    // it, so the code after the block runs only when some view is missing.
    missingId: {
      id = R.id.bravimexContentTv;
      // findChildViewById searches the descendants of rootView and its generic result is cast to
      // the declared type, so a view with this id but another class throws ClassCastException
      // instead of breaking out. Example: if bravimexContentTv is found but commentContainer is
      // not, id ends as R.id.commentContainer and no later id is checked.
      EllipsizeTextView bravimexContentTv = ViewBindings.findChildViewById(rootView, id);
      if (bravimexContentTv == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.gameContainer;
      ConstraintLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.likeAnimView;
      LottieAnimationView likeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.likeClickableView;
      View likeClickableView = ViewBindings.findChildViewById(rootView, id);
      if (likeClickableView == null) {
        break missingId;
      }

      id = R.id.likeCountTv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.likeIv;
      CheckableImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingTv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      // This id is snake_case while the others here are camelCase; the field sdvUserBadge is its
      // camelCase form, and renaming the id in the layout breaks this reference at compile time.
      id = R.id.sdv_user_badge;
      SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserBadge == null) {
        break missingId;
      }

      id = R.id.starIv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.userClickableView;
      View userClickableView = ViewBindings.findChildViewById(rootView, id);
      if (userClickableView == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view error.
      return new BravimexCommentItemBinding((FrameLayout) rootView, bravimexContentTv, commentContainer,
          gameContainer, gameIconView, gameNameContainer, gameNameTv, gameSubtitleTv, likeAnimView,
          likeClickableView, likeCountTv, likeIv, ratingBar, ratingTv, sdvUserBadge, starIv, tagTv,
          userClickableView, userIcon, userNameTv);
    }
    // getResourceName returns the full name in the form package:id/entry, for example ending in
    // id/likeIv when likeIv was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
