/*
 * Binds the dialog_installed_game layout, with its cancel and OK texts and a RecyclerView, to
 * typed fields under a LinearLayout root. Callers inflate through either inflate overload or hand
 * an existing root to bind. Both paths return an instance only when all three child IDs resolve;
 * otherwise bind throws a NullPointerException naming the missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInstalledGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final RecyclerView dialogInstalledGameRv;

  @NonNull
  public final TextView dialogOk;

  public DialogInstalledGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull RecyclerView dialogInstalledGameRv,
      @NonNull TextView dialogOk) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogInstalledGameRv = dialogInstalledGameRv;
    this.dialogOk = dialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstalledGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstalledGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When a parent is given it only shapes the root's
    // layout parameters, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.dialog_installed_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstalledGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: any failed lookup breaks to the error path with id
    // still set to that lookup's ID. For example, a missing dialog_ok reaches the throw with id
    // equal to that resource.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_installed_game_rv;
      RecyclerView dialogInstalledGameRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogInstalledGameRv == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogInstalledGameBinding((LinearLayout) rootView, dialogCancel,
          dialogInstalledGameRv, dialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
