/*
 * Binds the gamedetail_calendar_item layout, a ConstraintLayout root with two text views under
 * calendar_day and calendar_kaifu. inflate inflates it and defers to bind. bind finds both views
 * and wraps them with the root, or throws naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailCalendarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarDay;

  @NonNull
  public final TextView calendarKaifu;

  /**
   * bind passes only views it has found; a direct call here gets no such check.
   */
  public GamedetailCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarDay, @NonNull TextView calendarKaifu) {
    this.rootView = rootView;
    this.calendarDay = calendarDay;
    this.calendarKaifu = calendarKaifu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent supplies layout params only. Attaching happens in the next step and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.gamedetail_calendar_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailCalendarItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If calendar_day is missing, id is still calendar_day at the break, so that name appears in
    // the message even when calendar_kaifu is missing too.
    missingId: {
      id = R.id.calendar_day;
      TextView calendarDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDay == null) {
        break missingId;
      }

      id = R.id.calendar_kaifu;
      TextView calendarKaifu = ViewBindings.findChildViewById(rootView, id);
      if (calendarKaifu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GamedetailCalendarItemBinding((ConstraintLayout) rootView, calendarDay,
          calendarKaifu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
