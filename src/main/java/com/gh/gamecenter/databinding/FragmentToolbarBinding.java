/*
 * Gives typed access to the views of the fragment_toolbar layout, whose ConstraintLayout root
 * holds image views, text views and container layouts. The inflate overloads create the tree and
 * pass it to bind. bind looks up thirteen descendants by id in a fixed order and stops at the
 * first missing one. homeActionbar is not looked up: it is the root itself, so it and rootView are
 * the same object, and the constructor receives that object twice.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class FragmentToolbarBinding implements ViewBinding {
  /**
   * Root of the layout and the object getRoot returns; homeActionbar refers to this same view.
   */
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

  /**
   * A LinearLayout container. The icon and label bound in the next two fields are found by
   * searching from the root, not through this container.
   */
  @NonNull
  public final LinearLayout actionbarTeenagerModel;

  @NonNull
  public final ImageView actionbarTeenagerModelIv;

  @NonNull
  public final TextView actionbarTeenagerModelTv;

  /**
   * Aliases rootView, so changes made through either field act on the same view.
   */
  @NonNull
  public final ConstraintLayout homeActionbar;

  @NonNull
  public final TextView messageUnreadHint;

  /**
   * Stores the views without checks; only bind guarantees they are non-null and come from one
   * tree.
   */
  public FragmentToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTip,
      @NonNull ImageView actionbarDownload, @NonNull ImageView actionbarIvSearch,
      @NonNull ImageView actionbarMessage, @NonNull RelativeLayout actionbarNotification,
      @NonNull RelativeLayout actionbarRlDownload, @NonNull TextView actionbarSearchInput,
      @NonNull ImageView actionbarSearchRight, @NonNull RelativeLayout actionbarSearchRl,
      @NonNull LinearLayout actionbarTeenagerModel, @NonNull ImageView actionbarTeenagerModelIv,
      @NonNull TextView actionbarTeenagerModelTv, @NonNull ConstraintLayout homeActionbar,
      @NonNull TextView messageUnreadHint) {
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
    this.homeActionbar = homeActionbar;
    this.messageUnreadHint = messageUnreadHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing-view failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the first missing view. Example: if
    // action_tip and actionbar_download exist but actionbar_iv_search does not, the block exits
    // with id = R.id.actionbar_iv_search, and the remaining ten lookups are skipped.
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

      // No lookup here: the root is cast and reused, and id is left unchanged. A wrong root type
      // therefore throws ClassCastException at this line instead of producing the missing-view
      // message.
      ConstraintLayout homeActionbar = (ConstraintLayout) rootView;

      id = R.id.message_unread_hint;
      TextView messageUnreadHint = ViewBindings.findChildViewById(rootView, id);
      if (messageUnreadHint == null) {
        break missingId;
      }

      // The second cast yields the same object already held in homeActionbar.
      return new FragmentToolbarBinding((ConstraintLayout) rootView, actionTip, actionbarDownload,
          actionbarIvSearch, actionbarMessage, actionbarNotification, actionbarRlDownload,
          actionbarSearchInput, actionbarSearchRight, actionbarSearchRl, actionbarTeenagerModel,
          actionbarTeenagerModelIv, actionbarTeenagerModelTv, homeActionbar, messageUnreadHint);
    }
    // getResourceName turns the stored id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources lack that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
