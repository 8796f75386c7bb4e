/*
 * Wraps one followers_or_fans_item row on a ConstraintLayout root. The row has an avatar with a
 * badge, name and introduction text, a follow button, answer and vote counts inside a
 * RelativeLayout, and a divider. inflate creates the row and passes it to bind. bind resolves nine
 * children in a fixed order. It returns a binding only when all nine are found; otherwise it
 * throws an exception naming the first missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowersOrFansItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final RelativeLayout countRl;

  /**
   * Declared as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView followerBtn;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  /**
   * AvatarBorderView is a project view type; the lookup only requires that the view with this ID
   * can be assigned to it.
   */
  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final TextView userIntroduce;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView voteCount;

  /**
   * Ten arguments in the same order as the fields; this constructor does no checking, so only bind
   * guarantees non-null views.
   */
  public FollowersOrFansItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerCount, @NonNull RelativeLayout countRl, @NonNull View divider,
      @NonNull TextView followerBtn, @NonNull SimpleDraweeView sdvUserBadge,
      @NonNull AvatarBorderView userIcon, @NonNull TextView userIntroduce,
      @NonNull TextView userName, @NonNull TextView voteCount) {
    this.rootView = rootView;
    this.answerCount = answerCount;
    this.countRl = countRl;
    this.divider = divider;
    this.followerBtn = followerBtn;
    this.sdvUserBadge = sdvUserBadge;
    this.userIcon = userIcon;
    this.userIntroduce = userIntroduce;
    this.userName = userName;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowersOrFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowersOrFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params during inflation; attaching is done
    // separately so it happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.followers_or_fans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowersOrFansItemBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up; when a lookup fails, the code after the block uses it
    // to build the error message.
    int id;
    missingId: {
      // Children are checked in this order: answer_count, count_rl, divider, follower_btn,
      // sdv_user_badge, user_icon, user_introduce, user_name, vote_count. For example, a layout
      // lacking only user_name passes the first seven checks and then throws naming user_name.
      id = R.id.answer_count;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.count_rl;
      RelativeLayout countRl = ViewBindings.findChildViewById(rootView, id);
      if (countRl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follower_btn;
      TextView followerBtn = ViewBindings.findChildViewById(rootView, id);
      if (followerBtn == null) {
        break missingId;
      }

      id = R.id.sdv_user_badge;
      SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserBadge == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_introduce;
      TextView userIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduce == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; it is cast to ConstraintLayout, and a root of
      // another type fails with ClassCastException.
      return new FollowersOrFansItemBinding((ConstraintLayout) rootView, answerCount, countRl,
          divider, followerBtn, sdvUserBadge, userIcon, userIntroduce, userName, voteCount);
    }
    // Converts the failed numeric ID into its resource name so that the NullPointerException
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
