/*
 * Holds typed references to the views of the dialog_reserve_item layout. inflate builds the tree
 * and passes its root to bind, which finds the two children by id and gives them, with the root
 * cast to ConstraintLayout, to the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReserveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final GameIconView icon;

  public DialogReserveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameNameTv, @NonNull GameIconView icon) {
    this.rootView = rootView;
    this.gameNameTv = gameNameTv;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent; the
    // addView below runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reserve_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic lookup is checked against GameIconView on assignment, so a view of another
      // class under this id throws ClassCastException.
      GameIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new DialogReserveItemBinding((ConstraintLayout) rootView, gameNameTv, icon);
    }
    // Reached only through a break, with id set to gameNameTv's or icon's id, whichever was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
