/*
 * Binds one row layout with a LinearLayout root to six typed children: five text views and one
 * image view. inflate() builds the row and calls bind(), which must find every child before it
 * builds the binding. The first child that is absent stops the search and raises an exception
 * naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendearDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final ImageView remind;

  @NonNull
  public final TextView remindTitle;

  @NonNull
  public final TextView time;

  public DialogServersCalendearDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView add, @NonNull TextView name, @NonNull TextView remark,
      @NonNull ImageView remind, @NonNull TextView remindTitle, @NonNull TextView time) {
    this.rootView = rootView;
    this.add = add;
    this.name = name;
    this.remark = remark;
    this.remind = remind;
    this.remindTitle = remindTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersCalendearDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the row then carries no layout params from a
    // container until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendearDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_servers_calendear_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendearDetailItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it names the failing view when control breaks out
    // of the labeled block.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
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

      id = R.id.remind;
      ImageView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.remind_title;
      TextView remindTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new DialogServersCalendearDetailItemBinding((LinearLayout) rootView, add, name, remark,
          remind, remindTitle, time);
    }
    // Turns the numeric id into its full resource name, so a missing remind view, for example, is
    // reported in the package:id/remind form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
