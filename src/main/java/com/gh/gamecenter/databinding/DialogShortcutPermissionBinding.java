package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for R.layout.dialog_shortcut_permission. Both buttons are required children of a
 * FrameLayout root.
 */
public final class DialogShortcutPermissionBinding implements c_2 {
  @m0_2
  public final FrameLayout rootView;

  @m0_2
  public final TextView negativeButton;

  @m0_2
  public final TextView positiveButton;

  public DialogShortcutPermissionBinding(@m0_2 FrameLayout rootView,
      @m0_2 TextView negativeButton, @m0_2 TextView positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @m0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogShortcutPermissionBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogShortcutPermissionBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root itself. Here parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_shortcut_permission, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogShortcutPermissionBinding bind(@m0_2 View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The checks run in this order, so if both buttons are absent only dialog_negative is
      // reported.
      id = R.id.dialog_negative;
      TextView negativeButton = (TextView) d_2.a(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView positiveButton = (TextView) d_2.a(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new DialogShortcutPermissionBinding((FrameLayout) rootView, negativeButton,
          positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
