/*
 * Binds the game detail comment sub-item to typed fields. Its ConstraintLayout root holds the
 * commenter's avatar, name row, badge, rating bar, time, IP-region text, expandable comment text
 * and a more icon. Inflated and existing views both reach bind, which resolves the ten ids in a
 * fixed order and constructs the binding only when every one is found. The first missing id stops
 * the search and is named in the thrown exception.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubItemGameDetailCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExpandTextView commentText;

  @NonNull
  public final TextView ipRegionText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final MaterialRatingBar ratingStar;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final ConstraintLayout userNameContainer;

  @NonNull
  public final TextView userNameText;

  /**
   * Nothing here validates the views; only bind ensures that all eleven references, root included,
   * are non-null.
   */
  public SubItemGameDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandTextView commentText, @NonNull TextView ipRegionText,
      @NonNull ImageView moreIcon, @NonNull MaterialRatingBar ratingStar,
      @NonNull SimpleDraweeView sdvUserBadge, @NonNull TextView timeText,
      @NonNull TextView tvBadgeName, @NonNull AvatarBorderView userIcon,
      @NonNull ConstraintLayout userNameContainer, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.ipRegionText = ipRegionText;
    this.moreIcon = moreIcon;
    this.ratingStar = ratingStar;
    this.sdvUserBadge = sdvUserBadge;
    this.timeText = timeText;
    this.tvBadgeName = tvBadgeName;
    this.userIcon = userIcon;
    this.userNameContainer = userNameContainer;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the comment root instead of
    // parent. A non-null parent still lends its layout params, and attachToParent true requires
    // one.
    View root = inflater.inflate(R.layout.sub_item_game_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemGameDetailCommentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // For example, if userIcon is missing while the seven ids before it resolve, the break leaves
    // id at R.id.userIcon, and userNameContainer and userNameTv are never searched.
    missingId: {
      id = R.id.commentTv;
      ExpandTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.ipRegionTv;
      TextView ipRegionText = ViewBindings.findChildViewById(rootView, id);
      if (ipRegionText == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ratingStar;
      // Because findChildViewById is generic, the MaterialRatingBar type is enforced only by the
      // cast at this assignment. A view with the ratingStar id but a different class throws a
      // ClassCastException, not the missing-view error.
      MaterialRatingBar ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      // The stairs comment binding uses the same id constant. Ids are app-wide resources, so the
      // two searches are kept apart only by each starting from its own binding's root.
      id = R.id.sdv_user_badge;
      SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserBadge == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // userNameContainer is a ConstraintLayout nested inside the root, distinct from rootView,
      // and is found by id like the other views.
      id = R.id.userNameContainer;
      ConstraintLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new SubItemGameDetailCommentBinding((ConstraintLayout) rootView, commentText,
          ipRegionText, moreIcon, ratingStar, sdvUserBadge, timeText, tvBadgeName, userIcon,
          userNameContainer, userNameText);
    }
    // The message carries the qualified resource name from getResourceName, ending in userIcon in
    // the example above, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
