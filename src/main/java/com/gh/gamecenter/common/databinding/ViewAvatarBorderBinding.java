/*
 * Holds typed references to the views of the view_avatar_border layout. inflate builds the layout
 * and hands its ConstraintLayout root to bind. bind finds the border, card, avatar, avatar border
 * and avatar frame children by id and stores them with the root. None of the fields change after
 * construction, so one instance keeps pointing at the same views for as long as it is kept.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAvatarBorderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so whatever view class carries this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View border;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView avatarBorder;

  @NonNull
  public final SimpleDraweeView avatarFrame;

  /**
   * The argument order must match the call in bind, because three of the arguments share the
   * SimpleDraweeView type and would not be caught if swapped.
   */
  public ViewAvatarBorderBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull CardView cardView, @NonNull SimpleDraweeView avatar,
      @NonNull SimpleDraweeView avatarBorder, @NonNull SimpleDraweeView avatarFrame) {
    this.rootView = rootView;
    this.border = border;
    this.cardView = cardView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.avatarFrame = avatarFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The five views are looked up in the order border, card view, avatar, avatar border, avatar
   * frame. If several are absent, only the first in that order is reported, and views already
   * found are dropped.
   */
  @NonNull
  public static ViewAvatarBorderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_border;
      SimpleDraweeView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      SimpleDraweeView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      return new ViewAvatarBorderBinding((ConstraintLayout) rootView, border, cardView, avatar,
          avatarBorder, avatarFrame);
    }
    // The message carries the resource name of the id held when the block was left, for example
    // the card view's name if border was found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root gets no layout params from a container; the caller supplies them when
   * adding getRoot to a hierarchy.
   */
  @NonNull
  public static ViewAvatarBorderBinding inflateDetached(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root rather than the parent, so bind
    // searches the right tree; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_avatar_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
