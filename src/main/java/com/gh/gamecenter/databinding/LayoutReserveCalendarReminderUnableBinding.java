/*
 * Binds layout_reserve_calendar_reminder_unable, a ConstraintLayout holding two text views, into a
 * holder with one final field per child. Inflation through either inflate method ends in bind,
 * which finds tv_description and then tv_wechat_title and only then calls the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutReserveCalendarReminderUnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView wechatTitle;

  public LayoutReserveCalendarReminderUnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView wechatTitle) {
    this.rootView = rootView;
    this.description = description;
    this.wechatTitle = wechatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveCalendarReminderUnableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveCalendarReminderUnableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView, so callers that
    // attach must pass the container.
    View root = inflater.inflate(R.layout.layout_reserve_calendar_reminder_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveCalendarReminderUnableBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookup order decides the report: if both IDs are absent, tv_description is the one named
      // in the exception.
      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      // Field names drop the tv_ prefix of their IDs. The cast throws ClassCastException if the
      // root is some other view type.
      return new LayoutReserveCalendarReminderUnableBinding((ConstraintLayout) rootView,
          description, wechatTitle);
    }
    // getResourceName yields the full package:id/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
