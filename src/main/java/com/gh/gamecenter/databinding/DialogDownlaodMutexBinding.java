/*
 * Binds dialog_downlaod_mutex, a RelativeLayout root with a dialogContent TextView and a
 * dialogPositive TextView. inflate or inflateStandalone inflate the layout and hand it to bind,
 * which finds both children and returns the binding, or throws naming the missing one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDownlaodMutexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogPositive;

  public DialogDownlaodMutexBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogPositive) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogPositive = dialogPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownlaodMutexBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, dialog_content then dialog_positive; if both are missing, only dialog_content
    // is reported, since the block is left on the first failure.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new DialogDownlaodMutexBinding((RelativeLayout) rootView, dialogContent,
          dialogPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDownlaodMutexBinding inflateStandalone(
      @NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached, so the caller has to add it to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownlaodMutexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_downlaod_mutex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
