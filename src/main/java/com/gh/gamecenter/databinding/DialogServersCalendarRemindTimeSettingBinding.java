/*
 * Holds typed references to the views of the dialog_servers_calendar_remind_time_setting layout:
 * two TextViews, a plain View and a RecyclerView under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind resolves four ids in a fixed order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendarRemindTimeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Bound to R.id.divider_1; the field name drops the underscore, so a search for divider_1 finds
   * only the id.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  public DialogServersCalendarRemindTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull View divider1, @NonNull RecyclerView rv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider1 = divider1;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersCalendarRemindTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendarRemindTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_servers_calendar_remind_time_setting, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendarRemindTimeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks cancel, divider_1, rv and title in that order; if cancel and divider_1 exist but rv
      // does not, the break leaves id as R.id.rv.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogServersCalendarRemindTimeSettingBinding((ConstraintLayout) rootView, cancel,
          divider1, rv, title);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
