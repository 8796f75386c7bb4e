package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

import feature.R;

public final class DialogManualInputBinding implements c_2 {
  @m0_2
  public final TextView titleText;

  @m0_2
  public final View divider;

  @m0_2
  public final TextView hintText;

  @m0_2
  public final EditText inputEdit;

  @m0_2
  public final View bottomDivider;

  @m0_2
  public final TextView confirmText;

  @m0_2
  public final FrameLayout rootView;

  public DialogManualInputBinding(@m0_2 FrameLayout rootView, @m0_2 TextView titleText,
      @m0_2 View divider, @m0_2 TextView hintText, @m0_2 EditText inputEdit,
      @m0_2 View bottomDivider, @m0_2 TextView confirmText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.hintText = hintText;
    this.inputEdit = inputEdit;
    this.bottomDivider = bottomDivider;
    this.confirmText = confirmText;
  }

  @Override
  @m0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogManualInputBinding inflate(@m0_2 LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogManualInputBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps bind working on this layout's root rather than the parent, which
    // the FrameLayout cast below depends on.
    View root = inflater.inflate(R.layout.dialog_manual_input, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogManualInputBinding bind(@m0_2 View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.manual_input_title;
      // All six views are required. The first one missing, in this order, is the one reported.
      TextView titleText = d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.manual_input_divider;
      View divider = d_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.manual_input_hint;
      TextView hintText = d_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.manual_input_edit;
      EditText inputEdit = d_2.a(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.manual_input_bottom_divider;
      View bottomDivider = d_2.a(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = d_2.a(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Assumes dialog_manual_input's root is a FrameLayout; any other root throws
      // ClassCastException.
      return new DialogManualInputBinding((FrameLayout) rootView, titleText, divider, hintText,
          inputEdit, bottomDivider, confirmText);
    }
    // id holds the failed lookup's value when the labeled block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
