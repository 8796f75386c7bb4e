/*
 * Binds dialog_cancel_reservation, a LinearLayout holding title, content, negative and positive
 * texts. inflate creates the layout and hands the root to bind. bind looks up the four children in
 * a fixed order and builds the binding only when every one is present. The fields are final, so a
 * binding stays tied to the view tree it was made from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCancelReservationBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the received view to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final TextView dialogPositive;

  @NonNull
  public final TextView dialogTitle;

  public DialogCancelReservationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogNegative,
      @NonNull TextView dialogPositive, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true, the root is added with
    // addView, so a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_cancel_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReservationBinding bind(@NonNull View rootView) {
    int id;
    // If dialog_content is missing, the block ends at once and the exception names dialog_content,
    // even if other ids are absent too.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_negative;
      TextView dialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegative == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogCancelReservationBinding((LinearLayout) rootView, dialogContent,
          dialogNegative, dialogPositive, dialogTitle);
    }
    // Runs only after a break, turning the recorded id into its resource name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
