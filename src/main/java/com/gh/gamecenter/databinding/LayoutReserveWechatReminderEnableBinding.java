/*
 * Maps layout_reserve_wechat_reminder_enable, a ConstraintLayout with an icon, two text views and
 * a background view, onto a holder of final fields. inflate produces a detached root and adds it
 * to a parent only on request. It always finishes in bind, which checks each child in sequence
 * before constructing the holder.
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

public final class LayoutReserveWechatReminderEnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView modifyWechatIcon;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView wechatTitle;

  @NonNull
  public final View modifyWechatBackground;

  /**
   * Takes the views exactly as given; nothing here confirms that they belong to the same root.
   */
  public LayoutReserveWechatReminderEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modifyWechatIcon, @NonNull TextView wechat,
      @NonNull TextView wechatTitle, @NonNull View modifyWechatBackground) {
    this.rootView = rootView;
    this.modifyWechatIcon = modifyWechatIcon;
    this.wechat = wechat;
    this.wechatTitle = wechatTitle;
    this.modifyWechatBackground = modifyWechatBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveWechatReminderEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveWechatReminderEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so a caller passing
    // true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_reserve_wechat_reminder_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveWechatReminderEnableBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // If iv_modify_wechat and v_modify_wechat are both absent, the message names
      // iv_modify_wechat, because the first failure breaks out.
      id = R.id.iv_modify_wechat;
      ImageView modifyWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifyWechatIcon == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // tv_wechat_title is also looked up by LayoutReserveCalendarReminderUnableBinding. The
      // search stays within this root, so the two do not interfere.
      id = R.id.tv_wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      id = R.id.v_modify_wechat;
      View modifyWechatBackground = ViewBindings.findChildViewById(rootView, id);
      if (modifyWechatBackground == null) {
        break missingId;
      }

      // The holder is constructed only after all four lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LayoutReserveWechatReminderEnableBinding((ConstraintLayout) rootView,
          modifyWechatIcon, wechat, wechatTitle, modifyWechatBackground);
    }
    // Converts the ID left in id into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
