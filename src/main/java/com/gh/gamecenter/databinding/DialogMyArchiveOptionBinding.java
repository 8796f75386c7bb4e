/*
 * Binds the dialog_my_archive_option layout to typed fields: a ConstraintLayout root with title,
 * edit, share, delete and cancel texts and a plain View named line1. Inflation through either
 * overload ends in bind, and bind can also wrap a root inflated elsewhere. It resolves six child
 * IDs in order and constructs the binding only when every one is found. Otherwise a
 * NullPointerException names the first missing ID.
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

public final class DialogMyArchiveOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView editTv;

  /**
   * Declared as a plain View, so any view class under the line1 ID satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView titleTv;

  public DialogMyArchiveOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView deleteTv, @NonNull TextView editTv,
      @NonNull View line1, @NonNull TextView shareTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteTv = deleteTv;
    this.editTv = editTv;
    this.line1 = line1;
    this.shareTv = shareTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyArchiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyArchiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, if non-null, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_my_archive_option, parent, false);
    // Attaching requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyArchiveOptionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight to the code after this block, where id still holds that
    // lookup's ID. Since cancelBtn is looked up first, its absence is reported before any other.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogMyArchiveOptionBinding((ConstraintLayout) rootView, cancelBtn, deleteTv,
          editTv, line1, shareTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
