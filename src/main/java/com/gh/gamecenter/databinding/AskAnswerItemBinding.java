/*
 * Binds the views of the ask_answer_item layout to typed fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each required child by id in a fixed order
 * and builds the binding only when every lookup succeeds. Otherwise it throws and names the first
 * id that was missing. The root view is stored twice, as rootLayout and as
 * askAnswerItemConstraintLayout, both cast from the same object, and every field is final, so a
 * binding always refers to one inflated row.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the twenty views of R.layout.ask_answer_item as final fields. An instance built by
 * bind() has every field non-null, so callers need no null checks.
 */
public final class AskAnswerItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which getRoot returns; it is the same object as
   * askAnswerItemConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView askAnswerItemCommentCount;

  @NonNull
  public final TextView askAnswerItemCommunityName;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it aliases rootLayout
   * rather than naming a separate child.
   */
  @NonNull
  public final ConstraintLayout askAnswerItemConstraintLayout;

  @NonNull
  public final TextView askAnswerItemContent;

  @NonNull
  public final TextView askAnswerItemEndDesc;

  @NonNull
  public final SimpleDraweeView askAnswerItemImg;

  @NonNull
  public final TextView askAnswerItemTitle;

  @NonNull
  public final SimpleDraweeView askAnswerItemUserBadge;

  @NonNull
  public final SimpleDraweeView askAnswerItemUsericon;

  @NonNull
  public final RelativeLayout askAnswerItemUsericonContainer;

  @NonNull
  public final TextView askAnswerItemUsername;

  @NonNull
  public final TextView askAnswerItemVideoDuration;

  @NonNull
  public final ImageView askAnswerItemVideoPlay;

  @NonNull
  public final TextView askAnswerItemVotecount;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  @NonNull
  public final TextView tvBadgeName;

  /**
   * Typed as plain View, so any view class carrying that id is accepted and callers get only View
   * methods such as visibility.
   */
  @NonNull
  public final View unreadHint;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView contentTv;

  /**
   * Stores each argument as given, with no lookup or check; bind is the path that ensures every
   * view came from this layout. Many neighbouring parameters share the TextView or
   * SimpleDraweeView type, so a swapped argument would still compile, and bind must pass them in
   * declaration order.
   */
  public AskAnswerItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView askAnswerItemCommentCount, @NonNull TextView askAnswerItemCommunityName,
      @NonNull ConstraintLayout askAnswerItemConstraintLayout,
      @NonNull TextView askAnswerItemContent, @NonNull TextView askAnswerItemEndDesc,
      @NonNull SimpleDraweeView askAnswerItemImg, @NonNull TextView askAnswerItemTitle,
      @NonNull SimpleDraweeView askAnswerItemUserBadge,
      @NonNull SimpleDraweeView askAnswerItemUsericon,
      @NonNull RelativeLayout askAnswerItemUsericonContainer,
      @NonNull TextView askAnswerItemUsername,
      @NonNull TextView askAnswerItemVideoDuration, @NonNull ImageView askAnswerItemVideoPlay,
      @NonNull TextView askAnswerItemVotecount, @NonNull SimpleDraweeView sdvUserBadge,
      @NonNull TextView tvBadgeName, @NonNull View unreadHint,
      @NonNull TextView timeTv,
      @NonNull TextView contentTv) {
    this.rootLayout = rootLayout;
    this.askAnswerItemCommentCount = askAnswerItemCommentCount;
    this.askAnswerItemCommunityName = askAnswerItemCommunityName;
    this.askAnswerItemConstraintLayout = askAnswerItemConstraintLayout;
    this.askAnswerItemContent = askAnswerItemContent;
    this.askAnswerItemEndDesc = askAnswerItemEndDesc;
    this.askAnswerItemImg = askAnswerItemImg;
    this.askAnswerItemTitle = askAnswerItemTitle;
    this.askAnswerItemUserBadge = askAnswerItemUserBadge;
    this.askAnswerItemUsericon = askAnswerItemUsericon;
    this.askAnswerItemUsericonContainer = askAnswerItemUsericonContainer;
    this.askAnswerItemUsername = askAnswerItemUsername;
    this.askAnswerItemVideoDuration = askAnswerItemVideoDuration;
    this.askAnswerItemVideoPlay = askAnswerItemVideoPlay;
    this.askAnswerItemVotecount = askAnswerItemVotecount;
    this.sdvUserBadge = sdvUserBadge;
    this.tvBadgeName = tvBadgeName;
    this.unreadHint = unreadHint;
    this.timeTv = timeTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use the root's layout methods
    // without a cast.
    return rootLayout;
  }

  @NonNull
  public static AskAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view, so attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.ask_answer_item, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the id
    // that failed, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.ask_answer_item_comment_count;
      // The search covers rootView's children, and the result type is inferred from the variable,
      // so a view with this id but of another class fails with ClassCastException rather than the
      // missing-view error.
      TextView askAnswerItemCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemCommentCount == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_community_name;
      TextView askAnswerItemCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemCommunityName == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the remaining ids are checked.
      ConstraintLayout askAnswerItemConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.ask_answer_item_content;
      TextView askAnswerItemContent = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemContent == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_end_desc;
      TextView askAnswerItemEndDesc = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemEndDesc == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_img;
      SimpleDraweeView askAnswerItemImg = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemImg == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_title;
      TextView askAnswerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemTitle == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_user_badge;
      SimpleDraweeView askAnswerItemUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemUserBadge == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_usericon;
      SimpleDraweeView askAnswerItemUsericon = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemUsericon == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_usericon_container;
      RelativeLayout askAnswerItemUsericonContainer = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemUsericonContainer == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_username;
      TextView askAnswerItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemUsername == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_video_duration;
      TextView askAnswerItemVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemVideoDuration == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_video_play;
      ImageView askAnswerItemVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemVideoPlay == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_votecount;
      TextView askAnswerItemVotecount = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemVotecount == null) {
        break missingId;
      }

      id = R.id.sdv_user_badge;
      SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserBadge == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.unread_hint;
      // Any view class matches this lookup, since the target type is View.
      View unreadHint = ViewBindings.findChildViewById(rootView, id);
      if (unreadHint == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found their views; the second cast of rootView
      // gives rootLayout the same object as askAnswerItemConstraintLayout.
      return new AskAnswerItemBinding((ConstraintLayout) rootView, askAnswerItemCommentCount,
          askAnswerItemCommunityName, askAnswerItemConstraintLayout, askAnswerItemContent,
          askAnswerItemEndDesc, askAnswerItemImg, askAnswerItemTitle, askAnswerItemUserBadge,
          askAnswerItemUsericon, askAnswerItemUsericonContainer, askAnswerItemUsername,
          askAnswerItemVideoDuration, askAnswerItemVideoPlay, askAnswerItemVotecount, sdvUserBadge,
          tvBadgeName, unreadHint, timeTv, contentTv);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // package:type/entry string. For example, if only content_tv is absent, eighteen lookups pass
    // and the message ends in id/content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is ever built partially: any missing required view ends bind with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
