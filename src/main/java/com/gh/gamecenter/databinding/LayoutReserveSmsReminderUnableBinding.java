/*
 * Gives typed access to the five children of layout_reserve_sms_reminder_unable under its
 * ConstraintLayout root. Callers use inflate to create the view tree, optionally attaching it to a
 * parent, and inflate hands the root to bind. bind resolves iv_sms_add,
 * tv_sms_reminder_description, tv_sms_reminder_open, tv_sms_reminder_title and v_sms_add in that
 * order. It either builds the holder or throws a NullPointerException for the first ID that is
 * absent.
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

public final class LayoutReserveSmsReminderUnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView smsAddIcon;

  @NonNull
  public final TextView smsReminderDescription;

  @NonNull
  public final TextView smsReminderOpen;

  @NonNull
  public final TextView smsReminderTitle;

  /**
   * Typed as a plain View rather than an ImageView or TextView, so any widget type is accepted for
   * v_sms_add.
   */
  @NonNull
  public final View smsAddBackground;

  /**
   * Parameter order matches the order in which bind finds the views, and the assignments perform
   * no checks.
   */
  public LayoutReserveSmsReminderUnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView smsAddIcon, @NonNull TextView smsReminderDescription,
      @NonNull TextView smsReminderOpen, @NonNull TextView smsReminderTitle,
      @NonNull View smsAddBackground) {
    this.rootView = rootView;
    this.smsAddIcon = smsAddIcon;
    this.smsReminderDescription = smsReminderDescription;
    this.smsReminderOpen = smsReminderOpen;
    this.smsReminderTitle = smsReminderTitle;
    this.smsAddBackground = smsAddBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveSmsReminderUnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveSmsReminderUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the value returned by inflate as the
    // layout root itself. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_reserve_sms_reminder_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveSmsReminderUnableBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_sms_add;
      ImageView smsAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_sms_reminder_description;
      TextView smsReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (smsReminderDescription == null) {
        break missingId;
      }

      id = R.id.tv_sms_reminder_open;
      TextView smsReminderOpen = ViewBindings.findChildViewById(rootView, id);
      if (smsReminderOpen == null) {
        break missingId;
      }

      // Example: a layout that has every view except tv_sms_reminder_title breaks out here with id
      // set to that title ID.
      id = R.id.tv_sms_reminder_title;
      TextView smsReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsReminderTitle == null) {
        break missingId;
      }

      id = R.id.v_sms_add;
      View smsAddBackground = ViewBindings.findChildViewById(rootView, id);
      if (smsAddBackground == null) {
        break missingId;
      }

      // All five views are non-null at this point, and the root cast fails with ClassCastException
      // for other root types.
      return new LayoutReserveSmsReminderUnableBinding((ConstraintLayout) rootView, smsAddIcon,
          smsReminderDescription, smsReminderOpen, smsReminderTitle, smsAddBackground);
    }
    // getResourceName resolves through the root's Resources, giving the package:id/entry name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
