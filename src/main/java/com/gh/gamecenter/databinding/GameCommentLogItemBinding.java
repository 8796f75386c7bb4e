/*
 * Binds the game_comment_log_item layout, whose ConstraintLayout root also serves as
 * containerLayout. Its seven children are an ExpandTextView, a MaterialRatingBar, two TextViews,
 * two SimpleDraweeViews and a RelativeLayout. inflate creates the tree and calls bind. bind first
 * takes the root itself for containerLayout, then finds the seven children by id in a fixed order,
 * throwing at the first one missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;

public final class GameCommentLogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView when built by bind, which passes the root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ExpandTextView content;

  @NonNull
  public final MaterialRatingBar ratingStart;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final SimpleDraweeView userBadge;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final RelativeLayout userIconContainer;

  @NonNull
  public final TextView userNameTv;

  public GameCommentLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ExpandTextView content,
      @NonNull MaterialRatingBar ratingStart, @NonNull TextView timeTv,
      @NonNull SimpleDraweeView userBadge, @NonNull SimpleDraweeView userIcon,
      @NonNull RelativeLayout userIconContainer, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.content = content;
    this.ratingStart = ratingStart;
    this.timeTv = timeTv;
    this.userBadge = userBadge;
    this.userIcon = userIcon;
    this.userIconContainer = userIconContainer;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCommentLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCommentLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not parent, is returned; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.game_comment_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCommentLogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, ahead of any missing-id error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      ExpandTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Several ids differ from the field names: rating_start fills ratingStart, time fills timeTv
      // and user_name fills userNameTv. A failure message therefore shows the id form, such as
      // id/time, not the field name.
      id = R.id.rating_start;
      MaterialRatingBar ratingStart = ViewBindings.findChildViewById(rootView, id);
      if (ratingStart == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.user_badge;
      SimpleDraweeView userBadge = ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Checked after user_badge and user_icon. If all three are absent, only user_badge is
      // reported, because the block breaks at the first missing id.
      id = R.id.user_icon_container;
      RelativeLayout userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object already held in containerLayout.
      return new GameCommentLogItemBinding((ConstraintLayout) rootView, containerLayout, content,
          ratingStart, timeTv, userBadge, userIcon, userIconContainer, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
