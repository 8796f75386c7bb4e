/*
 * Binds the stairs comment item layout to typed fields for its LinearLayout root and eighteen
 * descendant views. Among them are the author and user-name rows, the like controls, an
 * expand-more row, a reply container and a nested RecyclerView. Construction goes through bind,
 * whether the view comes from an inflate overload or already exists. bind looks up the eighteen
 * ids one by one in a fixed order and creates the binding only after every one has resolved, so a
 * binding obtained that way never holds a null view. A single missing id aborts the whole bind
 * with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StairsCommentItemBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. Every other field is a view found beneath it by
   * id, never the root itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout commandContainer;

  @NonNull
  public final TextView commentAuthor;

  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ImageView commentLike;

  @NonNull
  public final LinearLayout commentLikeContainer;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final AvatarBorderView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final RelativeLayout commentUsernameAndTime;

  @NonNull
  public final ImageView expandMoreIv;

  @NonNull
  public final LinearLayout expandMoreLl;

  @NonNull
  public final TextView expandMoreTv;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  /**
   * The binding only exposes this RecyclerView and sets no adapter or layout manager on it, so it
   * shows nothing until a caller configures it.
   */
  @NonNull
  public final RecyclerView stairsRv;

  @NonNull
  public final ConstraintLayout userInfoCl;

  public StairsCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commandContainer, @NonNull TextView commentAuthor,
      @NonNull RelativeLayout commentContainer, @NonNull TextView commentContent,
      @NonNull ImageView commentLike, @NonNull LinearLayout commentLikeContainer,
      @NonNull TextView commentLikeCount, @NonNull TextView commentTime,
      @NonNull AvatarBorderView commentUserIcon, @NonNull TextView commentUserName,
      @NonNull RelativeLayout commentUsernameAndTime, @NonNull ImageView expandMoreIv,
      @NonNull LinearLayout expandMoreLl, @NonNull TextView expandMoreTv,
      @NonNull LinearLayout replyContainer, @NonNull SimpleDraweeView sdvUserBadge,
      @NonNull RecyclerView stairsRv, @NonNull ConstraintLayout userInfoCl) {
    this.rootView = rootView;
    this.commandContainer = commandContainer;
    this.commentAuthor = commentAuthor;
    this.commentContainer = commentContainer;
    this.commentContent = commentContent;
    this.commentLike = commentLike;
    this.commentLikeContainer = commentLikeContainer;
    this.commentLikeCount = commentLikeCount;
    this.commentTime = commentTime;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.commentUsernameAndTime = commentUsernameAndTime;
    this.expandMoreIv = expandMoreIv;
    this.expandMoreLl = expandMoreLl;
    this.expandMoreTv = expandMoreTv;
    this.replyContainer = replyContainer;
    this.sdvUserBadge = sdvUserBadge;
    this.stairsRv = stairsRv;
    this.userInfoCl = userInfoCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StairsCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StairsCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot keeps the returned view the item root rather than parent,
    // while a non-null parent still provides layout params. attachToParent true needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.stairs_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StairsCommentItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if
    // comment_like_count is absent, the six ids before it have resolved, id holds
    // R.id.comment_like_count at the break, and the eleven later ids are never searched. Only that
    // one id is reported, even when several are missing.
    missingId: {
      id = R.id.command_container;
      LinearLayout commandContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandContainer == null) {
        break missingId;
      }

      id = R.id.comment_author;
      TextView commentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthor == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      RelativeLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_like;
      ImageView commentLike = ViewBindings.findChildViewById(rootView, id);
      if (commentLike == null) {
        break missingId;
      }

      id = R.id.comment_like_container;
      LinearLayout commentLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeContainer == null) {
        break missingId;
      }

      id = R.id.comment_like_count;
      TextView commentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeCount == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_icon;
      // findChildViewById is generic, so the AvatarBorderView type is checked only by the cast at
      // this assignment. A view with this id but another class throws a ClassCastException rather
      // than producing the missing-view error.
      AvatarBorderView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.comment_username_and_time;
      RelativeLayout commentUsernameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (commentUsernameAndTime == null) {
        break missingId;
      }

      id = R.id.expandMoreIv;
      ImageView expandMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreIv == null) {
        break missingId;
      }

      id = R.id.expandMoreLl;
      LinearLayout expandMoreLl = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreLl == null) {
        break missingId;
      }

      id = R.id.expandMoreTv;
      TextView expandMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreTv == null) {
        break missingId;
      }

      id = R.id.replyContainer;
      LinearLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.sdv_user_badge;
      SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserBadge == null) {
        break missingId;
      }

      id = R.id.stairsRv;
      RecyclerView stairsRv = ViewBindings.findChildViewById(rootView, id);
      if (stairsRv == null) {
        break missingId;
      }

      id = R.id.user_info_cl;
      ConstraintLayout userInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCl == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout. The arguments must stay in the
      // constructor's parameter order, since many adjacent parameters share a type and a swap
      // would still compile.
      return new StairsCommentItemBinding((LinearLayout) rootView, commandContainer, commentAuthor,
          commentContainer, commentContent, commentLike, commentLikeContainer, commentLikeCount,
          commentTime, commentUserIcon, commentUserName, commentUsernameAndTime, expandMoreIv,
          expandMoreLl, expandMoreTv, replyContainer, sdvUserBadge, stairsRv, userInfoCl);
    }
    // getResourceName turns the integer id into its qualified package:type/entry name for the
    // message. The failure surfaces as a NullPointerException even though nothing null was
    // dereferenced, so callers catching by type must catch that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
