/*
 * Binds layout_title_custom, whose root is a FrameLayout, to thirteen required descendants of
 * mixed types, including a Fresco SimpleDraweeView and a Lottie LottieAnimationView. inflate
 * builds the tree and passes its root to bind, which searches for each child by ID in a fixed
 * order, stops at the first one absent and throws, and only otherwise casts the root and
 * constructs the binding. The constructor just stores what it is given, so bind is the path that
 * guarantees the fields are filled.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTitleCustomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final ConstraintLayout userGroup;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final LottieAnimationView refreshAnim;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView gameListTv;

  /**
   * rightTv (tv_right) and tvRight (tvRight) are distinct IDs and distinct views, as are titleTv
   * (tv_title) and tvTitle (tvTitle); changing one of a pair in the layout leaves the other
   * binding untouched.
   */
  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userNameTv;

  /**
   * Parameter order differs from field declaration order: userNameTv comes before tvRight and
   * tvTitle here, so positional callers must follow this list, as bind does.
   */
  public LayoutTitleCustomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerTitle, @NonNull ConstraintLayout userGroup,
      @NonNull SimpleDraweeView userAvatar, @NonNull LottieAnimationView refreshAnim,
      @NonNull LinearLayout titleLayout, @NonNull Space spacer, @NonNull TextView fromTv,
      @NonNull TextView gameListTv, @NonNull TextView rightTv, @NonNull TextView titleTv,
      @NonNull TextView userNameTv, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.userGroup = userGroup;
    this.userAvatar = userAvatar;
    this.refreshAnim = refreshAnim;
    this.titleLayout = titleLayout;
    this.spacer = spacer;
    this.fromTv = fromTv;
    this.gameListTv = gameListTv;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.userNameTv = userNameTv;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleCustomBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Field names follow these IDs only loosely: cl_container_title feeds containerTitle, g_user
    // feeds userGroup, iv_user feeds userAvatar, lav_refresh feeds refreshAnim, ll_title feeds
    // titleLayout and space feeds spacer.
    missingId: {
      id = R.id.cl_container_title;
      ConstraintLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.g_user;
      ConstraintLayout userGroup = ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.iv_user;
      // Each lookup result is assigned to its declared type, so a view with the right ID but
      // another class, such as a plain ImageView under iv_user, fails with ClassCastException
      // rather than the missing-ID error.
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.lav_refresh;
      LottieAnimationView refreshAnim = ViewBindings.findChildViewById(rootView, id);
      if (refreshAnim == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.tv_game_list;
      TextView gameListTv = ViewBindings.findChildViewById(rootView, id);
      if (gameListTv == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a missing child is reported
      // before a root of the wrong type would be.
      return new LayoutTitleCustomBinding((FrameLayout) rootView, containerTitle, userGroup,
          userAvatar, refreshAnim, titleLayout, spacer, fromTv, gameListTv, rightTv, titleTv,
          userNameTv, tvRight, tvTitle);
    }
    // With tv_game_list absent, for example, id still holds that ID and the message ends in
    // id/tv_game_list; the checks after it never ran, so other missing views stay unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
