/*
 * Holds the five child views of layout_reserve_wechat_reminder_unable beneath a ConstraintLayout
 * root. Both inflate overloads create the view tree and pass it to bind, the only path that checks
 * the children. bind searches for each ID in a fixed order, breaks out at the first one absent and
 * reports its resource name in a NullPointerException; otherwise it constructs the holder from the
 * views it found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutReserveWechatReminderUnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView wechatAddIcon;

  @NonNull
  public final TextView wechatReminderDescription;

  @NonNull
  public final TextView wechatReminderOpen;

  @NonNull
  public final TextView wechatReminderTitle;

  /**
   * Typed as View, so v_wechat_add may be any widget class in the layout.
   */
  @NonNull
  public final View wechatAddBackground;

  /**
   * Does not verify its arguments; the annotations only document intent.
   */
  public LayoutReserveWechatReminderUnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wechatAddIcon, @NonNull TextView wechatReminderDescription,
      @NonNull TextView wechatReminderOpen, @NonNull TextView wechatReminderTitle,
      @NonNull View wechatAddBackground) {
    this.rootView = rootView;
    this.wechatAddIcon = wechatAddIcon;
    this.wechatReminderDescription = wechatReminderDescription;
    this.wechatReminderOpen = wechatReminderOpen;
    this.wechatReminderTitle = wechatReminderTitle;
    this.wechatAddBackground = wechatAddBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveWechatReminderUnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates for standalone use: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveWechatReminderUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, the explicit
    // addView does it, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_reserve_wechat_reminder_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveWechatReminderUnableBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups follow the field order, and id is overwritten before each one, so it always holds
      // the ID being checked.
      id = R.id.iv_wechat_add;
      ImageView wechatAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_wechat_reminder_description;
      TextView wechatReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (wechatReminderDescription == null) {
        break missingId;
      }

      id = R.id.tv_wechat_reminder_open;
      TextView wechatReminderOpen = ViewBindings.findChildViewById(rootView, id);
      if (wechatReminderOpen == null) {
        break missingId;
      }

      id = R.id.tv_wechat_reminder_title;
      TextView wechatReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatReminderTitle == null) {
        break missingId;
      }

      id = R.id.v_wechat_add;
      View wechatAddBackground = ViewBindings.findChildViewById(rootView, id);
      if (wechatAddBackground == null) {
        break missingId;
      }

      // Field names drop the iv_, tv_ and v_ prefixes of their IDs, and the cast requires a
      // ConstraintLayout root.
      return new LayoutReserveWechatReminderUnableBinding((ConstraintLayout) rootView,
          wechatAddIcon, wechatReminderDescription, wechatReminderOpen, wechatReminderTitle,
          wechatAddBackground);
    }
    // Example: with only tv_wechat_reminder_open missing, the first two lookups succeed, the third
    // breaks out, and the message names tv_wechat_reminder_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
