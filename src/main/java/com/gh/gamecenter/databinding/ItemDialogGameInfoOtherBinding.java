/*
 * Binds the item_dialog_game_info_other layout: a LinearLayout root with five TextViews (desTv,
 * permissionsTv, privacyPolicyTv, requestUpdateTv, tipsTv) found by id. inflate builds the tree,
 * optionally attaches it, and passes it to bind. bind looks the five up in that fixed order and
 * returns the wrapper only if all are present. Otherwise it throws NullPointerException naming the
 * first one missing.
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

public final class ItemDialogGameInfoOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView permissionsTv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView requestUpdateTv;

  @NonNull
  public final TextView tipsTv;

  public ItemDialogGameInfoOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desTv, @NonNull TextView permissionsTv, @NonNull TextView privacyPolicyTv,
      @NonNull TextView requestUpdateTv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.permissionsTv = permissionsTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.requestUpdateTv = requestUpdateTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogGameInfoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are not applied and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogGameInfoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.item_dialog_game_info_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogGameInfoOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // All five children are TextViews, so a view of another type under one of these ids would
      // not match the declared field type.
      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.permissionsTv;
      TextView permissionsTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTv == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.requestUpdateTv;
      TextView requestUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (requestUpdateTv == null) {
        break missingId;
      }

      // Last of five checks; if requestUpdateTv and tipsTv are both absent, the error names
      // requestUpdateTv, since it is checked first.
      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The fields follow the lookup order; the root must be a LinearLayout or the cast throws.
      return new ItemDialogGameInfoOtherBinding((LinearLayout) rootView, desTv, permissionsTv,
          privacyPolicyTv, requestUpdateTv, tipsTv);
    }
    // id keeps the value it had at the break, so only one missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
