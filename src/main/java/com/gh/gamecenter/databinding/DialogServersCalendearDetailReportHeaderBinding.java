/*
 * Binds a header row whose root is a LinearLayout to four typed children looked up by id. It is
 * built on its own through inflate(), or, as the included header of another layout, by passing
 * that include's root to bind().
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendearDetailReportHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Space cb;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  /**
   * Argument order matches the field order. Each view is stored as given with no check here, since
   * bind() has already stopped on any null.
   */
  public DialogServersCalendearDetailReportHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Space cb, @NonNull TextView name, @NonNull TextView remark, @NonNull TextView time) {
    this.rootView = rootView;
    this.cb = cb;
    this.name = name;
    this.remark = remark;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersCalendearDetailReportHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendearDetailReportHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_servers_calendear_detail_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendearDetailReportHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids cb, name, remark and time are the same ids the report item row uses. Here cb is
      // looked up as a Space, so the two layouts must declare different view types under that id.
      id = R.id.cb;
      Space cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when the view passed in,
      // such as an include's root, has another type.
      return new DialogServersCalendearDetailReportHeaderBinding((LinearLayout) rootView, cb, name,
          remark, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
