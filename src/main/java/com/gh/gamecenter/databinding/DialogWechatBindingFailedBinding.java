/*
 * Exposes one inflated copy of the dialog_wechat_binding_failed layout as final typed fields: the
 * root FrameLayout and sixteen child views. Callers reach those views through the fields instead
 * of looking them up by id again. Both inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind resolves each child by id, throws if any one is absent, and
 * otherwise calls the constructor. The object keeps no state beyond these references, all of which
 * point into that one view tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code take this object and reach the dialog's root through
 * getRoot without knowing the concrete layout type.
 */
public final class DialogWechatBindingFailedBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to FrameLayout, and getRoot returns it, so it
   * is the view a caller attaches or displays. The other fields are descendants found in it by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AvatarBorderView conflictAvatar;

  @NonNull
  public final AvatarBorderView currentAvatar;

  @NonNull
  public final Space conflictBottomSpace;

  @NonNull
  public final Space currentBottomSpace;

  @NonNull
  public final TextView conflictName;

  @NonNull
  public final TextView conflictProblem;

  @NonNull
  public final TextView conflictTitle;

  @NonNull
  public final TextView conflictUserId;

  @NonNull
  public final TextView currentName;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userId;

  @NonNull
  public final CardView conflictBackground;

  @NonNull
  public final CardView currentBackground;

  /**
   * The constructor stores the references exactly as given, with no lookup or null check. bind is
   * the path that confirms each one was found before calling it.
   */
  public DialogWechatBindingFailedBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarBorderView conflictAvatar, @NonNull AvatarBorderView currentAvatar,
      @NonNull Space conflictBottomSpace, @NonNull Space currentBottomSpace,
      @NonNull TextView conflictName, @NonNull TextView conflictProblem,
      @NonNull TextView conflictTitle, @NonNull TextView conflictUserId,
      @NonNull TextView currentName, @NonNull TextView currentTitle, @NonNull TextView description,
      @NonNull TextView iKnow, @NonNull TextView title, @NonNull TextView userId,
      @NonNull CardView conflictBackground, @NonNull CardView currentBackground) {
    this.rootView = rootView;
    this.conflictAvatar = conflictAvatar;
    this.currentAvatar = currentAvatar;
    this.conflictBottomSpace = conflictBottomSpace;
    this.currentBottomSpace = currentBottomSpace;
    this.conflictName = conflictName;
    this.conflictProblem = conflictProblem;
    this.conflictTitle = conflictTitle;
    this.conflictUserId = conflictUserId;
    this.currentName = currentName;
    this.currentTitle = currentTitle;
    this.description = description;
    this.iKnow = iKnow;
    this.title = title;
    this.userId = userId;
    this.conflictBackground = conflictBackground;
    this.currentBackground = currentBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBindingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from any parent and stays
    // detached, so the caller has to place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatBindingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent, and bind receives the right view. A non-null parent only supplies layout params
    // for that root. The attach, when requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_wechat_binding_failed, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogWechatBindingFailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the fixed order below and stop at the first miss. For example, if both
    // tv_conflict_name and tv_title were absent, id would hold R.id.tv_conflict_name at the break,
    // and only that name would be reported.
    missingId: {
      id = R.id.iv_conflict_avatar;
      AvatarBorderView conflictAvatar = ViewBindings.findChildViewById(rootView, id);
      if (conflictAvatar == null) {
        break missingId;
      }

      id = R.id.iv_current_avatar;
      AvatarBorderView currentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (currentAvatar == null) {
        break missingId;
      }

      id = R.id.space_conflict_bottom;
      Space conflictBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (conflictBottomSpace == null) {
        break missingId;
      }

      id = R.id.space_current_bottom;
      Space currentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (currentBottomSpace == null) {
        break missingId;
      }

      id = R.id.tv_conflict_name;
      TextView conflictName = ViewBindings.findChildViewById(rootView, id);
      if (conflictName == null) {
        break missingId;
      }

      id = R.id.tv_conflict_problem;
      TextView conflictProblem = ViewBindings.findChildViewById(rootView, id);
      if (conflictProblem == null) {
        break missingId;
      }

      id = R.id.tv_conflict_title;
      TextView conflictTitle = ViewBindings.findChildViewById(rootView, id);
      if (conflictTitle == null) {
        break missingId;
      }

      id = R.id.tv_conflict_user_id;
      TextView conflictUserId = ViewBindings.findChildViewById(rootView, id);
      if (conflictUserId == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView currentName = ViewBindings.findChildViewById(rootView, id);
      if (currentName == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.v_conflict_background;
      CardView conflictBackground = ViewBindings.findChildViewById(rootView, id);
      if (conflictBackground == null) {
        break missingId;
      }

      id = R.id.v_current_background;
      CardView currentBackground = ViewBindings.findChildViewById(rootView, id);
      if (currentBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout. A root of any other type
      // throws ClassCastException here even when all sixteen children were found.
      return new DialogWechatBindingFailedBinding((FrameLayout) rootView, conflictAvatar,
          currentAvatar, conflictBottomSpace, currentBottomSpace, conflictName, conflictProblem,
          conflictTitle, conflictUserId, currentName, currentTitle, description, iKnow, title,
          userId, conflictBackground, currentBackground);
    }
    // This line is reached only through a break, so id is the view that was not found.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind at bind time, rather than as a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
