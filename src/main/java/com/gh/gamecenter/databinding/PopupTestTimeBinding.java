/*
 * Wraps the popup_test_time layout as a holder for a LinearLayout root and eight required
 * children: five CheckedTextView day options, a LinearLayout day container and two plain Views.
 * inflate builds the tree and calls bind, which looks each child up by id in a fixed order and
 * stops at the first one absent, throwing a NullPointerException with that id's resource name.
 * Callers get the views only through the public final fields or getRoot.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupTestTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckedTextView afterTv;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final View fillBackground;

  @NonNull
  public final View line;

  @NonNull
  public final CheckedTextView previousTv;

  @NonNull
  public final CheckedTextView todayTv;

  @NonNull
  public final CheckedTextView tomorrowTv;

  @NonNull
  public final CheckedTextView yesterdayTv;

  public PopupTestTimeBinding(@NonNull LinearLayout root, @NonNull CheckedTextView afterTv,
      @NonNull LinearLayout dayContainer, @NonNull View fillBackground, @NonNull View line,
      @NonNull CheckedTextView previousTv, @NonNull CheckedTextView todayTv,
      @NonNull CheckedTextView tomorrowTv, @NonNull CheckedTextView yesterdayTv) {
    this.root = root;
    this.afterTv = afterTv;
    this.dayContainer = dayContainer;
    this.fillBackground = fillBackground;
    this.line = line;
    this.previousTv = previousTv;
    this.todayTv = todayTv;
    this.tomorrowTv = tomorrowTv;
    this.yesterdayTv = yesterdayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupTestTimeBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up child so the error can name it
    int id;
    // Children are checked in this order: afterTv, day_container, fill_background, line,
    // previousTv, todayTv, tomorrowTv, yesterdayTv. If, for example, day_container and line are
    // both missing, id holds R.id.day_container when the break happens, so only that one is
    // reported.
    missingId: {
      id = R.id.afterTv;
      CheckedTextView afterTv = ViewBindings.findChildViewById(rootView, R.id.afterTv);
      if (afterTv == null) {
        break missingId;
      }

      id = R.id.day_container;
      LinearLayout dayContainer = ViewBindings.findChildViewById(rootView, R.id.day_container);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.fill_background;
      View fillBackground = ViewBindings.findChildViewById(rootView, R.id.fill_background);
      if (fillBackground == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.previousTv;
      CheckedTextView previousTv = ViewBindings.findChildViewById(rootView, R.id.previousTv);
      if (previousTv == null) {
        break missingId;
      }

      id = R.id.todayTv;
      CheckedTextView todayTv = ViewBindings.findChildViewById(rootView, R.id.todayTv);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.tomorrowTv;
      CheckedTextView tomorrowTv = ViewBindings.findChildViewById(rootView, R.id.tomorrowTv);
      if (tomorrowTv == null) {
        break missingId;
      }

      id = R.id.yesterdayTv;
      CheckedTextView yesterdayTv = ViewBindings.findChildViewById(rootView, R.id.yesterdayTv);
      if (yesterdayTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so reordering the lookups above needs
      // no change here, but changing the constructor does.
      return new PopupTestTimeBinding((LinearLayout) rootView, afterTv, dayContainer, fillBackground,
          line, previousTv, todayTv, tomorrowTv, yesterdayTv);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupTestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTestTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind receives the LinearLayout root itself; parent is
    // used only for layout params here.
    View root = inflater.inflate(R.layout.popup_test_time, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
