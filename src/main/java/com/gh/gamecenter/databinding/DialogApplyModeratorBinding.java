/*
 * Exposes the title, description and confirm texts of the dialog_apply_moderator layout, rooted in
 * a LinearLayout. Both inflate forms end in bind. bind resolves the three ids in order and either
 * builds the binding or throws naming the first absent one.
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

public final class DialogApplyModeratorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Filled from R.id.desTv; the field and id names differ, so a search for one will not find the
   * other.
   */
  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  public DialogApplyModeratorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView descTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyModeratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving it to the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apply_moderator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyModeratorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id set to that view's id. The code after the block turns
    // that id into the exception message.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when confirmTv, desTv and titleTv were all found.
      return new DialogApplyModeratorBinding((LinearLayout) rootView, confirmTv, descTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
