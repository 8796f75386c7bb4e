/*
 * Turns the layout_search_toolbar layout into typed references to its ConstraintLayout root and
 * thirteen required children: image, text and layout views. inflate creates the views and always
 * finishes through bind, and bind can also wrap a view that already exists. The root is exposed
 * twice, as rootView and as rootLayout, and both refer to the same object. bind checks the
 * children in field order and builds the binding only if every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id not found.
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

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTip;

  @NonNull
  public final ImageView actionbarDownload;

  @NonNull
  public final ImageView actionbarIvSearch;

  @NonNull
  public final ImageView actionbarMessage;

  @NonNull
  public final RelativeLayout actionbarNotification;

  @NonNull
  public final RelativeLayout actionbarRlDownload;

  @NonNull
  public final TextView actionbarSearchInput;

  @NonNull
  public final ImageView actionbarSearchRight;

  @NonNull
  public final RelativeLayout actionbarSearchRl;

  @NonNull
  public final LinearLayout actionbarTeenagerModel;

  @NonNull
  public final ImageView actionbarTeenagerModelIv;

  @NonNull
  public final TextView actionbarTeenagerModelTv;

  /**
   * Holds the root itself, not a looked-up child, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageUnreadHint;

  /**
   * Many parameters share a type (five ImageViews, four TextViews, three RelativeLayouts), so
   * arguments passed out of order still compile but bind the wrong views; bind passes them in the
   * declared order.
   */
  public LayoutSearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTip, @NonNull ImageView actionbarDownload,
      @NonNull ImageView actionbarIvSearch, @NonNull ImageView actionbarMessage,
      @NonNull RelativeLayout actionbarNotification, @NonNull RelativeLayout actionbarRlDownload,
      @NonNull TextView actionbarSearchInput, @NonNull ImageView actionbarSearchRight,
      @NonNull RelativeLayout actionbarSearchRl, @NonNull LinearLayout actionbarTeenagerModel,
      @NonNull ImageView actionbarTeenagerModelIv, @NonNull TextView actionbarTeenagerModelTv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView messageUnreadHint) {
    this.rootView = rootView;
    this.actionTip = actionTip;
    this.actionbarDownload = actionbarDownload;
    this.actionbarIvSearch = actionbarIvSearch;
    this.actionbarMessage = actionbarMessage;
    this.actionbarNotification = actionbarNotification;
    this.actionbarRlDownload = actionbarRlDownload;
    this.actionbarSearchInput = actionbarSearchInput;
    this.actionbarSearchRight = actionbarSearchRight;
    this.actionbarSearchRl = actionbarSearchRl;
    this.actionbarTeenagerModel = actionbarTeenagerModel;
    this.actionbarTeenagerModelIv = actionbarTeenagerModelIv;
    this.actionbarTeenagerModelTv = actionbarTeenagerModelTv;
    this.rootLayout = rootLayout;
    this.messageUnreadHint = messageUnreadHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching happens below,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.action_tip;
      TextView actionTip = ViewBindings.findChildViewById(rootView, id);
      if (actionTip == null) {
        break missingId;
      }

      id = R.id.actionbar_download;
      ImageView actionbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionbarDownload == null) {
        break missingId;
      }

      id = R.id.actionbar_iv_search;
      ImageView actionbarIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionbarIvSearch == null) {
        break missingId;
      }

      id = R.id.actionbar_message;
      ImageView actionbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMessage == null) {
        break missingId;
      }

      id = R.id.actionbar_notification;
      RelativeLayout actionbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNotification == null) {
        break missingId;
      }

      id = R.id.actionbar_rl_download;
      RelativeLayout actionbarRlDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRlDownload == null) {
        break missingId;
      }

      id = R.id.actionbar_search_input;
      TextView actionbarSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSearchInput == null) {
        break missingId;
      }

      id = R.id.actionbar_search_right;
      ImageView actionbarSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSearchRight == null) {
        break missingId;
      }

      id = R.id.actionbar_search_rl;
      RelativeLayout actionbarSearchRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSearchRl == null) {
        break missingId;
      }

      id = R.id.actionbar_teenager_model;
      LinearLayout actionbarTeenagerModel = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTeenagerModel == null) {
        break missingId;
      }

      id = R.id.actionbar_teenager_model_iv;
      ImageView actionbarTeenagerModelIv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTeenagerModelIv == null) {
        break missingId;
      }

      id = R.id.actionbar_teenager_model_tv;
      TextView actionbarTeenagerModelTv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTeenagerModelTv == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so there is no missing-id case here. If the root is
      // not a ConstraintLayout, this throws ClassCastException before message_unread_hint is
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.message_unread_hint;
      TextView messageUnreadHint = ViewBindings.findChildViewById(rootView, id);
      if (messageUnreadHint == null) {
        break missingId;
      }

      // rootView and rootLayout get the same object; the first cast repeats the one made for
      // rootLayout.
      return new LayoutSearchToolbarBinding((ConstraintLayout) rootView, actionTip,
          actionbarDownload, actionbarIvSearch, actionbarMessage, actionbarNotification,
          actionbarRlDownload, actionbarSearchInput, actionbarSearchRight, actionbarSearchRl,
          actionbarTeenagerModel, actionbarTeenagerModelIv, actionbarTeenagerModelTv, rootLayout,
          messageUnreadHint);
    }
    // Only a break reaches this line, so id is the failed lookup. For example, if only
    // message_unread_hint is absent, all twelve earlier lookups succeed and that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
