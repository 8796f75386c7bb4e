/*
 * Binds the dialog_modify_nickname layout to typed fields: a LinearLayout root with a title, an
 * EditText for input, and cancel and confirm texts. Either inflate overload inflates the layout
 * and hands the root to bind, and bind can also take a root inflated elsewhere. bind returns an
 * instance only after all four child IDs resolve, so no field of a returned instance is null.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogModifyNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogNicknameCancel;

  @NonNull
  public final TextView dialogNicknameConfirm;

  @NonNull
  public final EditText dialogNicknameInput;

  @NonNull
  public final TextView dialogNicknameTitle;

  /**
   * Does no checking of its own; only bind confirms that each view was found before constructing.
   */
  public DialogModifyNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogNicknameCancel, @NonNull TextView dialogNicknameConfirm,
      @NonNull EditText dialogNicknameInput, @NonNull TextView dialogNicknameTitle) {
    this.rootView = rootView;
    this.dialogNicknameCancel = dialogNicknameCancel;
    this.dialogNicknameConfirm = dialogNicknameConfirm;
    this.dialogNicknameInput = dialogNicknameInput;
    this.dialogNicknameTitle = dialogNicknameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_modify_nickname, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyNicknameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw after this block can report which view was
    // missing. For example, if only the input field is absent, the message names
    // dialog_nickname_input.
    missingId: {
      id = R.id.dialog_nickname_cancel;
      TextView dialogNicknameCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNicknameCancel == null) {
        break missingId;
      }

      id = R.id.dialog_nickname_confirm;
      TextView dialogNicknameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogNicknameConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_nickname_input;
      EditText dialogNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogNicknameInput == null) {
        break missingId;
      }

      id = R.id.dialog_nickname_title;
      TextView dialogNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNicknameTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogModifyNicknameBinding((LinearLayout) rootView, dialogNicknameCancel,
          dialogNicknameConfirm, dialogNicknameInput, dialogNicknameTitle);
    }
    // Uses the root's resources to turn the numeric ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
