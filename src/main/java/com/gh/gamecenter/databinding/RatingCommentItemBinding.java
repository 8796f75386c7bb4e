/*
 * Binds the rating_comment_item layout to typed view fields. Both inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each required child by
 * resource ID and hands the results to the constructor. bind stops at the first lookup that
 * returns null and throws a NullPointerException naming that ID, so a returned instance never
 * holds a null view. RatingItemBinding also calls bind on views included from this layout, so the
 * same lookups run once per included copy.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.EllipsizeTextView;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingCommentItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audit;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView comment;

  /**
   * Unlike the other fields, this is not a child lookup: bind assigns the root view itself here,
   * so container and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExpandTextView content;

  @NonNull
  public final TextView contentBadge;

  @NonNull
  public final TextView device;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so toggling the referenced views one by one can be overridden by the group.
   */
  @NonNull
  public final Group groupCl;

  @NonNull
  public final TextView ipRegionTv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView more;

  @NonNull
  public final MaterialRatingBar ratingStart;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final EllipsizeTextView replyContent;

  @NonNull
  public final TextView replyMore;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userNameContainer;

  @NonNull
  public final TextView version;

  @NonNull
  public final CheckedTextView vote;

  /**
   * Only stores references. Arguments are positional and many share the type TextView, so swapping
   * two of them still compiles but points a field at the wrong view.
   */
  public RatingCommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audit,
      @NonNull TextView authTv, @NonNull TextView badge, @NonNull TextView comment,
      @NonNull ConstraintLayout container, @NonNull ExpandTextView content,
      @NonNull TextView contentBadge, @NonNull TextView device, @NonNull Group groupCl,
      @NonNull TextView ipRegionTv, @NonNull View line, @NonNull ImageView more,
      @NonNull MaterialRatingBar ratingStart, @NonNull ConstraintLayout replyContainer,
      @NonNull EllipsizeTextView replyContent, @NonNull TextView replyMore,
      @NonNull SimpleDraweeView sdvUserBadge, @NonNull TextView time,
      @NonNull ConstraintLayout timeContainer, @NonNull TextView tvBadgeName,
      @NonNull AvatarBorderView userIcon, @NonNull TextView userName,
      @NonNull ConstraintLayout userNameContainer, @NonNull TextView version,
      @NonNull CheckedTextView vote) {
    this.rootView = rootView;
    this.audit = audit;
    this.authTv = authTv;
    this.badge = badge;
    this.comment = comment;
    this.container = container;
    this.content = content;
    this.contentBadge = contentBadge;
    this.device = device;
    this.groupCl = groupCl;
    this.ipRegionTv = ipRegionTv;
    this.line = line;
    this.more = more;
    this.ratingStart = ratingStart;
    this.replyContainer = replyContainer;
    this.replyContent = replyContent;
    this.replyMore = replyMore;
    this.sdvUserBadge = sdvUserBadge;
    this.time = time;
    this.timeContainer = timeContainer;
    this.tvBadgeName = tvBadgeName;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userNameContainer = userNameContainer;
    this.version = version;
    this.vote = vote;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers get
   * the concrete root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a container; they come
   * only when the root is later added somewhere.
   */
  @NonNull
  public static RatingCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false, so the call returns the layout's own root rather than the parent; that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.rating_comment_item, parent, false);
    // Attaching is done here, after inflation, only when the caller asks, so both paths still hand
    // the same root to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the views below rootView, not rootView
   * itself, and returns null when none carries the ID.
   */
  @NonNull
  public static RatingCommentItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read the ID of
    // the lookup that failed.
    int id;
    // Every break missingId skips the constructor call and lands on the throw below; the block can
    // only be left normally through its return.
    missingId: {
      id = R.id.audit;
      TextView audit = ViewBindings.findChildViewById(rootView, id);
      if (audit == null) {
        break missingId;
      }

      id = R.id.authTv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // This cast runs after four lookups, so a wrong root type is reported only when those four
      // views exist; otherwise the missing-ID error comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      ExpandTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_badge;
      TextView contentBadge = ViewBindings.findChildViewById(rootView, id);
      if (contentBadge == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.groupCl;
      Group groupCl = ViewBindings.findChildViewById(rootView, id);
      if (groupCl == null) {
        break missingId;
      }

      id = R.id.ipRegionTv;
      TextView ipRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (ipRegionTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rating_start;
      MaterialRatingBar ratingStart = ViewBindings.findChildViewById(rootView, id);
      if (ratingStart == null) {
        break missingId;
      }

      id = R.id.reply_container;
      ConstraintLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.reply_content;
      EllipsizeTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_more;
      TextView replyMore = ViewBindings.findChildViewById(rootView, id);
      if (replyMore == null) {
        break missingId;
      }

      id = R.id.sdv_user_badge;
      SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserBadge == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_container;
      ConstraintLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.vote;
      CheckedTextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again because the constructor
      // takes the root as a separate argument from container.
      return new RatingCommentItemBinding((ConstraintLayout) rootView, audit, authTv, badge,
          comment, container, content, contentBadge, device, groupCl, ipRegionTv, line, more,
          ratingStart, replyContainer, replyContent, replyMore, sdvUserBadge, time, timeContainer,
          tvBadgeName, userIcon, userName, userNameContainer, version, vote);
    }
    // id still holds the failed lookup; for example, if content is absent, id is R.id.content and
    // getResourceName returns a full name of the form package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
