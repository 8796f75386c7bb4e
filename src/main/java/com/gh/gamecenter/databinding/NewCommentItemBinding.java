/*
 * Maps the new_comment_item layout, rooted at a LinearLayout, onto twenty-one typed child fields.
 * The children are icons, badges, texts, a quote group and a like group, some held inside
 * RelativeLayout, LinearLayout and ConstraintLayout containers that are bound as fields too. Both
 * inflate overloads load the layout and pass the root to bind. bind searches the whole subtree for
 * each id, so how deeply a child is nested does not affect its lookup. The object is built only
 * when all twenty-one are found. Otherwise bind throws a NullPointerException naming the first id
 * that was absent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewCommentItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind produces it by casting the view it receives, so the
   * layout's top element must remain a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commentAuthor;

  @NonNull
  public final TextView commentBadge;

  @NonNull
  public final TextView commentContent;

  /**
   * Containers such as this one are bound as separate fields from the views they hold, so the
   * layout must keep an id on each container as well as on its contents.
   */
  @NonNull
  public final RelativeLayout commentIconContainer;

  @NonNull
  public final ImageView commentLike;

  @NonNull
  public final LinearLayout commentLikeContainer;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final ImageView commentMore;

  @NonNull
  public final TextView commentQuoteAuthorTv;

  @NonNull
  public final RelativeLayout commentQuoteContainer;

  @NonNull
  public final TextView commentQuoteContentTv;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentTime;

  /**
   * Four fields use Fresco's SimpleDraweeView: commentUserBadge, commentUserIcon,
   * sdvQuoteAuthorBadge and sdvUserBadge. The children under those ids must be drawee views, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView commentUserBadge;

  @NonNull
  public final SimpleDraweeView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final RelativeLayout commentUsernameAndTime;

  @NonNull
  public final SimpleDraweeView sdvQuoteAuthorBadge;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  @NonNull
  public final TextView tvBadgeName;

  /**
   * This ConstraintLayout sits somewhere inside the LinearLayout root. findChildViewById walks all
   * descendants, so it is found from the root directly.
   */
  @NonNull
  public final ConstraintLayout userInfoCl;

  /**
   * Takes twenty-two views matched by position. Nine of them are TextViews, so a swapped pair of
   * TextView arguments would still compile but would leave two fields pointing at each other's
   * views.
   */
  public NewCommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentAuthor,
      @NonNull TextView commentBadge, @NonNull TextView commentContent,
      @NonNull RelativeLayout commentIconContainer, @NonNull ImageView commentLike,
      @NonNull LinearLayout commentLikeContainer, @NonNull TextView commentLikeCount,
      @NonNull ImageView commentMore, @NonNull TextView commentQuoteAuthorTv,
      @NonNull RelativeLayout commentQuoteContainer, @NonNull TextView commentQuoteContentTv,
      @NonNull TextView commentReply, @NonNull TextView commentTime,
      @NonNull SimpleDraweeView commentUserBadge, @NonNull SimpleDraweeView commentUserIcon,
      @NonNull TextView commentUserName, @NonNull RelativeLayout commentUsernameAndTime,
      @NonNull SimpleDraweeView sdvQuoteAuthorBadge, @NonNull SimpleDraweeView sdvUserBadge,
      @NonNull TextView tvBadgeName, @NonNull ConstraintLayout userInfoCl) {
    this.rootView = rootView;
    this.commentAuthor = commentAuthor;
    this.commentBadge = commentBadge;
    this.commentContent = commentContent;
    this.commentIconContainer = commentIconContainer;
    this.commentLike = commentLike;
    this.commentLikeContainer = commentLikeContainer;
    this.commentLikeCount = commentLikeCount;
    this.commentMore = commentMore;
    this.commentQuoteAuthorTv = commentQuoteAuthorTv;
    this.commentQuoteContainer = commentQuoteContainer;
    this.commentQuoteContentTv = commentQuoteContentTv;
    this.commentReply = commentReply;
    this.commentTime = commentTime;
    this.commentUserBadge = commentUserBadge;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.commentUsernameAndTime = commentUsernameAndTime;
    this.sdvQuoteAuthorBadge = sdvQuoteAuthorBadge;
    this.sdvUserBadge = sdvUserBadge;
    this.tvBadgeName = tvBadgeName;
    this.userInfoCl = userInfoCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the item root itself, which bind expects, while a given
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.new_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same id checks whether or not the root was just added to parent.
    return bind(root);
  }

  @NonNull
  public static NewCommentItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the child that was absent.
    int id;
    // Any missing child view breaks out with its id for the error message
    missingId: {
      // Ids are checked in alphabetical order of their resource names, from comment_author through
      // user_info_cl. For example, if comment_more and user_info_cl are both absent, only
      // comment_more is reported.
      id = R.id.comment_author;
      ImageView commentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthor == null) {
        break missingId;
      }

      id = R.id.comment_badge;
      TextView commentBadge = ViewBindings.findChildViewById(rootView, id);
      if (commentBadge == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_icon_container;
      RelativeLayout commentIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentIconContainer == null) {
        break missingId;
      }

      id = R.id.comment_like;
      ImageView commentLike = ViewBindings.findChildViewById(rootView, id);
      if (commentLike == null) {
        break missingId;
      }

      // The like container and the views named for likes are separate lookups. A layout that keeps
      // comment_like but drops comment_like_container still fails here.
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

      id = R.id.comment_more;
      ImageView commentMore = ViewBindings.findChildViewById(rootView, id);
      if (commentMore == null) {
        break missingId;
      }

      id = R.id.comment_quote_author_tv;
      TextView commentQuoteAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (commentQuoteAuthorTv == null) {
        break missingId;
      }

      // The quote container is required like every other child, even though its inner texts are
      // looked up on their own.
      id = R.id.comment_quote_container;
      RelativeLayout commentQuoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentQuoteContainer == null) {
        break missingId;
      }

      id = R.id.comment_quote_content_tv;
      TextView commentQuoteContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentQuoteContentTv == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_badge;
      SimpleDraweeView commentUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (commentUserBadge == null) {
        break missingId;
      }

      id = R.id.comment_user_icon;
      SimpleDraweeView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sdv_quote_author_badge;
      SimpleDraweeView sdvQuoteAuthorBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvQuoteAuthorBadge == null) {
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

      id = R.id.user_info_cl;
      ConstraintLayout userInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCl == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views. The cast then requires a
      // LinearLayout root.
      return new NewCommentItemBinding((LinearLayout) rootView, commentAuthor, commentBadge,
          commentContent, commentIconContainer, commentLike, commentLikeContainer, commentLikeCount,
          commentMore, commentQuoteAuthorTv, commentQuoteContainer, commentQuoteContentTv,
          commentReply, commentTime, commentUserBadge, commentUserIcon, commentUserName,
          commentUsernameAndTime, sdvQuoteAuthorBadge, sdvUserBadge, tvBadgeName, userInfoCl);
    }
    // The message carries the full package:id/entry name, for example the entry comment_more when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
