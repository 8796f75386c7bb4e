/*
 * Binds the views of the item_game_detail_rating_comment layout to typed fields, so callers can
 * reach the comment's text, rating bar, avatar, badges, name, time and region views without
 * looking each one up. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by id and either builds the binding or throws, naming the first id it
 * could not find. Instances only hold final references, and getRoot returns the inflated
 * ConstraintLayout.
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
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailRatingCommentBinding implements ViewBinding {
  /**
   * This is the same object as root, because bind fills both from the single rootView cast to
   * ConstraintLayout, so a change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExpandTextView content;

  @NonNull
  public final TextView ipRegionText;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Bound from the id rating_start. Field names here do not follow the id names: ipRegionText
   * comes from ipRegionTv and moreIcon from more.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  /**
   * Bound from sdv_user_badge. It is a different view from userBadge, which bind takes from
   * user_badge, although both are SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView userBadgeImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView badgeNameText;

  @NonNull
  public final SimpleDraweeView userBadge;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final RelativeLayout userIconContainer;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userNameContainer;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores the given views as they are, with no lookup or null check. bind is the path that finds
   * and checks them, so a direct caller must pass views from a matching layout.
   */
  public ItemGameDetailRatingCommentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ExpandTextView content,
      @NonNull TextView ipRegionText, @NonNull ImageView moreIcon,
      @NonNull MaterialRatingBar ratingBar, @NonNull SimpleDraweeView userBadgeImage,
      @NonNull TextView timeText, @NonNull TextView badgeNameText, @NonNull SimpleDraweeView userBadge,
      @NonNull SimpleDraweeView userIcon, @NonNull RelativeLayout userIconContainer,
      @NonNull TextView userName, @NonNull ConstraintLayout userNameContainer) {
    this.root = root;
    this.container = container;
    this.content = content;
    this.ipRegionText = ipRegionText;
    this.moreIcon = moreIcon;
    this.ratingBar = ratingBar;
    this.userBadgeImage = userBadgeImage;
    this.timeText = timeText;
    this.badgeNameText = badgeNameText;
    this.userBadge = userBadge;
    this.userIcon = userIcon;
    this.userIconContainer = userIconContainer;
    this.userName = userName;
    this.userNameContainer = userNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameDetailRatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailRatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so the root's layout params are resolved for that
    // parent, then attaches by hand only when asked. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_game_detail_rating_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailRatingCommentBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      ExpandTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        // break leaves the labeled block with id still holding the id just tried. The throw after
        // the block reports that value.
        break missingId;
      }

      id = R.id.ipRegionTv;
      TextView ipRegionText = ViewBindings.findChildViewById(rootView, id);
      if (ipRegionText == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.rating_start;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sdv_user_badge;
      SimpleDraweeView userBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      TextView badgeNameText = ViewBindings.findChildViewById(rootView, id);
      if (badgeNameText == null) {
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

      id = R.id.user_icon_container;
      RelativeLayout userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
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

      // Reached only when all twelve lookups succeed. rootView goes in twice in effect, once as
      // root and once as container.
      return new ItemGameDetailRatingCommentBinding((ConstraintLayout) rootView, container,
          content, ipRegionText, moreIcon, ratingBar, userBadgeImage, timeText, badgeNameText,
          userBadge, userIcon, userIconContainer, userName, userNameContainer);
    }
    // getResourceName gives the full package:type/entry name. For example, if content and
    // ipRegionTv are found but more is not, id is R.id.more and the message ends with the more id
    // in package:id/more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
