/*
 * Wraps layout_reserve_sms_reminder_enable, which has an icon, two text views and a background
 * view under a ConstraintLayout root. Either inflate overload leads to bind, which finds the four
 * children in declaration order and returns a holder only when none is missing.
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

public final class LayoutReserveSmsReminderEnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView smsEditIcon;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView smsTitle;

  @NonNull
  public final View smsEditBackground;

  /**
   * No validation happens here; the non-null guarantee comes from the checks in bind.
   */
  public LayoutReserveSmsReminderEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView smsEditIcon, @NonNull TextView phone, @NonNull TextView smsTitle,
      @NonNull View smsEditBackground) {
    this.rootView = rootView;
    this.smsEditIcon = smsEditIcon;
    this.phone = phone;
    this.smsTitle = smsTitle;
    this.smsEditBackground = smsEditBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveSmsReminderEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveSmsReminderEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The root is attached afterwards if requested,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_reserve_sms_reminder_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveSmsReminderEnableBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Search order is iv_sms_edit, tv_phone, tv_sms_title, v_sms_edit, and the earliest absent
      // one is the one the exception reports.
      id = R.id.iv_sms_edit;
      ImageView smsEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsEditIcon == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      // smsEditBackground is typed as View, so the lookup accepts any view class with this ID.
      id = R.id.v_sms_edit;
      View smsEditBackground = ViewBindings.findChildViewById(rootView, id);
      if (smsEditBackground == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new LayoutReserveSmsReminderEnableBinding((ConstraintLayout) rootView, smsEditIcon,
          phone, smsTitle, smsEditBackground);
    }
    // Turns the failing numeric ID into its readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
