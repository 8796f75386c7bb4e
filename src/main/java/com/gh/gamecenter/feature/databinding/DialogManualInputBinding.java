/*
 * Binds the dialog_manual_input layout: a title, hint text, edit field, confirm and cancel buttons
 * and two divider views under a FrameLayout root. inflate creates the tree without attaching it,
 * optionally adds it to the parent, then passes it to bind. bind looks up the seven children in a
 * fixed order and builds the binding from them. The first missing child stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views it
 * was built from.
 */
public final class DialogManualInputBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout rootView;

  public DialogManualInputBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull View divider, @NonNull TextView hintText, @NonNull EditText contentEt,
      @NonNull View bottomDivider, @NonNull TextView confirmBtn, @NonNull TextView cancelBtn) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.hintText = hintText;
    this.contentEt = contentEt;
    this.bottomDivider = bottomDivider;
    this.confirmBtn = confirmBtn;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the check below, and with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.manual_input_title;
      // All seven views are required. The first one missing, in this order, is the one reported.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.manual_input_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.manual_input_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.manual_input_edit;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.manual_input_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The confirm button is found by the id confirm_text rather than a manual_input_ name, so a
      // layout edit must keep that id.
      id = R.id.confirm_text;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.manual_input_cancel;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another view type fails here.
      return new DialogManualInputBinding((FrameLayout) rootView, titleText, divider, hintText,
          contentEt, bottomDivider, confirmBtn, cancelBtn);
    }
    // For example, if the edit field is absent, id is manual_input_edit when the block exits, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
