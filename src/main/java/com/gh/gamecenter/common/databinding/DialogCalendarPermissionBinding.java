/*
 * Binds the dialog_calendar_permission layout: a ConstraintLayout root, a BasicIconView and five
 * TextViews. The inflate methods load the layout and pass the root to bind. bind resolves
 * calendarIconView and then calendarTextView1 through calendarTextView5, each into the field of
 * matching position. It returns a binding only when all six are found. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.common.view.BasicIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogCalendarPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BasicIconView iconView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  public DialogCalendarPermissionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BasicIconView iconView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCalendarPermissionBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The icon is looked up first. If it is absent, the message names calendarIconView even when
      // some text views are also absent.
      id = R.id.calendarIconView;
      BasicIconView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      // calendarTextView1 through calendarTextView5 map in order onto textView1 through textView5.
      // Reordering these blocks changes which absent ID is reported first, but not which field
      // gets which view.
      id = R.id.calendarTextView1;
      TextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.calendarTextView2;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.calendarTextView3;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.calendarTextView4;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.calendarTextView5;
      TextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six children resolve. A root of
      // another type throws ClassCastException here.
      return new DialogCalendarPermissionBinding((ConstraintLayout) view, iconView, textView1,
          textView2, textView3, textView4, textView5);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCalendarPermissionBinding inflateWithoutParent(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but is not attached by the inflater.
    // The manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calendar_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
