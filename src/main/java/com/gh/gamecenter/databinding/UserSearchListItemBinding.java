/*
 * Binds the user_search_list_item layout: a ConstraintLayout root holding name, signature, fan
 * count and attention text views, an avatar, and a badge made of two SimpleDraweeViews and a name
 * TextView. The inflate overloads build the tree and pass it to bind, which resolves all eight
 * children by id in a fixed order. Construction happens only when all eight are found; otherwise
 * bind stops at the first missing id and throws a NullPointerException carrying its resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserSearchListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final SimpleDraweeView userBadge;

  @NonNull
  public final SimpleDraweeView userBadgeIcon;

  @NonNull
  public final TextView userBadgeName;

  @NonNull
  public final TextView userFansCountTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userSignatureTv;

  /**
   * Assigns without checking; bind is the path that guarantees each argument is non-null, and it
   * passes them in the same order it looks them up.
   */
  public UserSearchListItemBinding(@NonNull ConstraintLayout root, @NonNull TextView attentionTv,
      @NonNull SimpleDraweeView userAvatar, @NonNull SimpleDraweeView userBadge,
      @NonNull SimpleDraweeView userBadgeIcon, @NonNull TextView userBadgeName,
      @NonNull TextView userFansCountTv, @NonNull TextView userNameTv,
      @NonNull TextView userSignatureTv) {
    this.root = root;
    this.attentionTv = attentionTv;
    this.userAvatar = userAvatar;
    this.userBadge = userBadge;
    this.userBadgeIcon = userBadgeIcon;
    this.userBadgeName = userBadgeName;
    this.userFansCountTv = userFansCountTv;
    this.userNameTv = userNameTv;
    this.userSignatureTv = userSignatureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSearchListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the view that was missing
    // and the message below names it.
    missingId: {
      id = R.id.attentionTv;
      TextView attentionTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Resource names mix styles, e.g. R.id.user_badge maps to field userBadge while
      // R.id.userAvatar keeps its camel case; renaming an id in the layout changes the constant
      // used here.
      id = R.id.user_badge;
      SimpleDraweeView userBadge = ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }

      id = R.id.user_badge_icon;
      SimpleDraweeView userBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeIcon == null) {
        break missingId;
      }

      id = R.id.user_badge_name;
      TextView userBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeName == null) {
        break missingId;
      }

      id = R.id.userFansCountTv;
      TextView userFansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (userFansCountTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userSignatureTv;
      TextView userSignatureTv = ViewBindings.findChildViewById(rootView, id);
      if (userSignatureTv == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
      return new UserSearchListItemBinding((ConstraintLayout) rootView, attentionTv, userAvatar,
          userBadge, userBadgeIcon, userBadgeName, userFansCountTv, userNameTv, userSignatureTv);
    }
    // getResourceName converts the numeric id to the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
