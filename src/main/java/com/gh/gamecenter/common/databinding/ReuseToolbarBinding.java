/*
 * Holds typed references to the views of the reuse_toolbar layout, whose root is a RelativeLayout.
 * These include the appcompat Toolbar and ActionMenuView, a back image, hint and subtitle texts,
 * and a Fresco SimpleDraweeView icon inside a ConstraintLayout. The two-argument inflate builds
 * the tree from the layout resource and attaches it only when asked. It then calls bind, which
 * looks up each child by ID in a fixed order and throws NullPointerException naming the first
 * missing one. getRoot returns the root passed to bind.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReuseToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to R.id.amenuview, looked up first in bind.
   */
  @NonNull
  public final ActionMenuView amenuview;

  @NonNull
  public final TextView hintTV;

  /**
   * Filled from the ID btn_back, not an ID matching the field name.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutCircleImageImage;

  /**
   * Cast to TextView in bind, so the view with ID layout_im_iv must be a TextView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView layoutIMIv;

  @NonNull
  public final LinearLayout layoutToolbarSubtitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not looked up: bind assigns the root itself, so toolbarContainer and rootView are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final ConstraintLayout toolbarIconContainer;

  @NonNull
  public final SimpleDraweeView toolbarIconIv;

  /**
   * Stores the views as given without checks; bind is the only place that verifies that each
   * exists.
   */
  public ReuseToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ActionMenuView amenuview,
      @NonNull TextView hintTV, @NonNull ImageView ivBack,
      @NonNull FrameLayout layoutCircleImageImage, @NonNull TextView layoutIMIv,
      @NonNull LinearLayout layoutToolbarSubtitle, @NonNull TextView subtitle,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContainer,
      @NonNull ConstraintLayout toolbarIconContainer, @NonNull SimpleDraweeView toolbarIconIv) {
    this.rootView = rootView;
    this.amenuview = amenuview;
    this.hintTV = hintTV;
    this.ivBack = ivBack;
    this.layoutCircleImageImage = layoutCircleImageImage;
    this.layoutIMIv = layoutIMIv;
    this.layoutToolbarSubtitle = layoutToolbarSubtitle;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarIconContainer = toolbarIconContainer;
    this.toolbarIconIv = toolbarIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReuseToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a lookup returns null the break leaves id naming
    // that view for the exception after the block.
    missingId: {
      id = R.id.amenuview;
      ActionMenuView amenuview = (ActionMenuView) ViewBindings.findChildViewById(rootView, id);
      if (amenuview == null) {
        break missingId;
      }

      // hintTV is bound to the ID hint_tv.
      id = R.id.hint_tv;
      TextView hintTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_circle_image_image;
      FrameLayout layoutCircleImageImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCircleImageImage == null) {
        break missingId;
      }

      id = R.id.layout_im_iv;
      TextView layoutIMIv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutIMIv == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_subtitle;
      LinearLayout layoutToolbarSubtitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root here means a root of another layout type throws ClassCastException before
      // the toolbar icon views are looked up.
      RelativeLayout toolbarContainer = (RelativeLayout) rootView;

      id = R.id.toolbar_icon_container;
      ConstraintLayout toolbarIconContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_iv;
      SimpleDraweeView toolbarIconIv = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconIv == null) {
        break missingId;
      }

      return new ReuseToolbarBinding((RelativeLayout) rootView, amenuview, hintTV, ivBack,
          layoutCircleImageImage, layoutIMIv, layoutToolbarSubtitle, subtitle, toolbar,
          toolbarContainer, toolbarIconContainer, toolbarIconIv);
    }
    // Only the first missing ID is reported; for example, if toolbar and toolbar_icon_iv are both
    // absent, the message names toolbar because the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReuseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReuseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent only supplies layout params, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.reuse_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
