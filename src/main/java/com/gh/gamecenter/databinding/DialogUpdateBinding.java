/*
 * Binds the dialog_update layout, whose two container views each hold a nested layout with its own
 * binding class. bind finds each container by id and hands it to that nested binding's bind, so
 * this class exposes only the two child bindings plus the RelativeLayout root, and reaching an
 * inner view goes through the child binding's fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code dialog_update.xml}.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppUpdateHintDialogBinding updateHintDialog;

  @NonNull
  public final AppUpdatingDialogBinding updatingDialog;

  public DialogUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppUpdateHintDialogBinding updateHintDialog,
      @NonNull AppUpdatingDialogBinding updatingDialog) {
    this.rootView = rootView;
    this.updateHintDialog = updateHintDialog;
    this.updatingDialog = updatingDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.updateHintContainerView;
      View updateHintContainerView = ViewBindings.findChildViewById(rootView, id);
      if (updateHintContainerView == null) {
        break missingId;
      }
      // The hint binding is built before the second container is checked. If updatingContainerView
      // is absent, this object is dropped and the exception names that second id. A failure inside
      // the nested bind surfaces from that class instead of from the check below.
      AppUpdateHintDialogBinding updateHintDialog = AppUpdateHintDialogBinding.bind(updateHintContainerView);

      id = R.id.updatingContainerView;
      View updatingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (updatingContainerView == null) {
        break missingId;
      }
      AppUpdatingDialogBinding updatingDialog = AppUpdatingDialogBinding.bind(updatingContainerView);

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogUpdateBinding((RelativeLayout) rootView, updateHintDialog, updatingDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
