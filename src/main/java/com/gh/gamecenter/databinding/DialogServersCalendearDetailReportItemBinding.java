/*
 * Binds one selectable row whose root is a LinearLayout to a check box and three text views.
 * inflate() builds the row, and bind() finds the four children by id, throwing on the first one
 * that is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendearDetailReportItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id cb, so the field name and the resource id differ; search the layout for
   * cb, not checkBox.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  public DialogServersCalendearDetailReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView name, @NonNull TextView remark,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public static DialogServersCalendearDetailReportItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendearDetailReportItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the row out of parent here. A caller may pass a
    // parent only for its layout params and add the row later, or pass true to have it added
    // below.
    View root = inflater.inflate(R.layout.dialog_servers_calendear_detail_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendearDetailReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header binding reads this id as a Space, but the view here must be a CheckBox.
      id = R.id.cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      return new DialogServersCalendearDetailReportItemBinding((LinearLayout) rootView, checkBox,
          name, remark, time);
    }
    // For example, if remark is missing, id still holds R.id.remark when the block is left, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
