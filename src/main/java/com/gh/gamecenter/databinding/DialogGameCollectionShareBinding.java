/*
 * Binds the dialog_game_collection_share layout: a FrameLayout root and fifteen children, each
 * kept in a final field. The children are a ConstraintLayout, nine LinearLayouts, two TextViews
 * and three plain Views. inflate builds the tree from the layout and passes it to bind. bind looks
 * the children up in the same order as the constructor's parameters and builds the binding only if
 * every one is found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGameCollectionShareBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed through getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout copyItem;

  /**
   * Typed as plain View, so any view class under divider_line_1 is accepted. The same holds for
   * dragClose and handleView.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dragClose;

  @NonNull
  public final View handleView;

  @NonNull
  public final LinearLayout qqItem;

  @NonNull
  public final LinearLayout qqZoneItem;

  @NonNull
  public final LinearLayout shareContainerOne;

  @NonNull
  public final LinearLayout shareContainerTwo;

  @NonNull
  public final LinearLayout smsItem;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout wechatItem;

  @NonNull
  public final LinearLayout wechatMomentsItem;

  @NonNull
  public final LinearLayout weiboItem;

  /**
   * Parameter order matches the field order and the lookup order in bind. Keep this sequence when
   * a view is added or removed: several parameters share a type, so a swap would still compile but
   * bind the wrong views.
   */
  public DialogGameCollectionShareBinding(@NonNull FrameLayout root, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout container, @NonNull LinearLayout copyItem,
      @NonNull View dividerLine1, @NonNull View dragClose, @NonNull View handleView,
      @NonNull LinearLayout qqItem, @NonNull LinearLayout qqZoneItem,
      @NonNull LinearLayout shareContainerOne, @NonNull LinearLayout shareContainerTwo,
      @NonNull LinearLayout smsItem, @NonNull TextView titleTv, @NonNull LinearLayout wechatItem,
      @NonNull LinearLayout wechatMomentsItem, @NonNull LinearLayout weiboItem) {
    this.root = root;
    this.cancelTv = cancelTv;
    this.container = container;
    this.copyItem = copyItem;
    this.dividerLine1 = dividerLine1;
    this.dragClose = dragClose;
    this.handleView = handleView;
    this.qqItem = qqItem;
    this.qqZoneItem = qqZoneItem;
    this.shareContainerOne = shareContainerOne;
    this.shareContainerTwo = shareContainerTwo;
    this.smsItem = smsItem;
    this.titleTv = titleTv;
    this.wechatItem = wechatItem;
    this.wechatMomentsItem = wechatMomentsItem;
    this.weiboItem = weiboItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGameCollectionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCollectionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given; the parent only supplies layout
    // parameters. addView below attaches the root on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_collection_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCollectionShareBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Fifteen lookups run in sequence, and the first null jumps past the constructor call. Later
    // IDs are then not searched, so only one missing view is reported per failure.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.container;
      // The declared type is checked only by the unchecked cast inside findChildViewById. A view
      // under container that is not a ConstraintLayout therefore throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copyItem;
      LinearLayout copyItem = ViewBindings.findChildViewById(rootView, id);
      if (copyItem == null) {
        break missingId;
      }

      id = R.id.divider_line_1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.drag_close;
      View dragClose = ViewBindings.findChildViewById(rootView, id);
      if (dragClose == null) {
        break missingId;
      }

      id = R.id.handle_view;
      View handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.qqItem;
      LinearLayout qqItem = ViewBindings.findChildViewById(rootView, id);
      if (qqItem == null) {
        break missingId;
      }

      id = R.id.qqZoneItem;
      LinearLayout qqZoneItem = ViewBindings.findChildViewById(rootView, id);
      if (qqZoneItem == null) {
        break missingId;
      }

      id = R.id.shareContainerOne;
      LinearLayout shareContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerOne == null) {
        break missingId;
      }

      id = R.id.shareContainerTwo;
      LinearLayout shareContainerTwo = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerTwo == null) {
        break missingId;
      }

      id = R.id.smsItem;
      LinearLayout smsItem = ViewBindings.findChildViewById(rootView, id);
      if (smsItem == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wechatItem;
      LinearLayout wechatItem = ViewBindings.findChildViewById(rootView, id);
      if (wechatItem == null) {
        break missingId;
      }

      id = R.id.wechatMomentsItem;
      LinearLayout wechatMomentsItem = ViewBindings.findChildViewById(rootView, id);
      if (wechatMomentsItem == null) {
        break missingId;
      }

      id = R.id.weiboItem;
      LinearLayout weiboItem = ViewBindings.findChildViewById(rootView, id);
      if (weiboItem == null) {
        break missingId;
      }

      // Reached only after all fifteen views resolved non-null. That is what makes the @NonNull
      // fields hold for bindings made through bind.
      return new DialogGameCollectionShareBinding((FrameLayout) rootView, cancelTv, container,
          copyItem, dividerLine1, dragClose, handleView, qqItem, qqZoneItem, shareContainerOne,
          shareContainerTwo, smsItem, titleTv, wechatItem, wechatMomentsItem, weiboItem);
    }
    // Example: if every lookup through smsItem succeeds and titleTv is absent, id equals
    // R.id.titleTv here. The message then ends with that ID's full resource name in the
    // package:id/titleTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
