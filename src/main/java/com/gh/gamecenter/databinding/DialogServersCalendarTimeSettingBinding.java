/*
 * Holds typed references to the views of the dialog_servers_calendar_time_setting layout: three
 * WheelViews, a LinearLayout, three plain Views and three TextViews under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind. bind looks up ten ids in a fixed order and
 * calls the constructor only when every one resolves. The binding keeps no state besides its final
 * fields. A missing id stops the lookups and throws a NullPointerException that carries that id's
 * resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.contrarywind.view.WheelView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendarTimeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * WheelView comes from an external library; bind only checks that a view with this id exists and
   * assigns it as that class.
   */
  @NonNull
  public final WheelView date;

  @NonNull
  public final LinearLayout datetimePicker;

  @NonNull
  public final View datetimePickerMaskBottom;

  @NonNull
  public final View datetimePickerMaskTop;

  @NonNull
  public final View datetimePickerSelectBg;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final TextView title;

  /**
   * Assigns the ten child views in parameter order with no checks; the order matches the call in
   * bind, so reordering the parameters means changing that call too.
   */
  public DialogServersCalendarTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull WheelView date,
      @NonNull LinearLayout datetimePicker, @NonNull View datetimePickerMaskBottom,
      @NonNull View datetimePickerMaskTop, @NonNull View datetimePickerSelectBg,
      @NonNull WheelView hour, @NonNull WheelView minute, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.date = date;
    this.datetimePicker = datetimePicker;
    this.datetimePickerMaskBottom = datetimePickerMaskBottom;
    this.datetimePickerMaskTop = datetimePickerMaskTop;
    this.datetimePickerSelectBg = datetimePickerSelectBg;
    this.hour = hour;
    this.minute = minute;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersCalendarTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendarTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's own root; a non-null parent
    // only supplies layout params until the branch below attaches the root.
    View root = inflater.inflate(R.layout.dialog_servers_calendar_time_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendarTimeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one, so a break leaves it on the
      // first missing view, for example R.id.date when cancel and confirm exist but date does not.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.date;
      // findChildViewById searches only beneath rootView and returns null when no descendant has
      // the id.
      WheelView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datetime_picker;
      LinearLayout datetimePicker = ViewBindings.findChildViewById(rootView, id);
      if (datetimePicker == null) {
        break missingId;
      }

      id = R.id.datetime_picker_mask_bottom;
      View datetimePickerMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (datetimePickerMaskBottom == null) {
        break missingId;
      }

      id = R.id.datetime_picker_mask_top;
      View datetimePickerMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (datetimePickerMaskTop == null) {
        break missingId;
      }

      id = R.id.datetime_picker_select_bg;
      View datetimePickerSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (datetimePickerSelectBg == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogServersCalendarTimeSettingBinding((ConstraintLayout) rootView, cancel,
          confirm, date, datetimePicker, datetimePickerMaskBottom, datetimePickerMaskTop,
          datetimePickerSelectBg, hour, minute, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
