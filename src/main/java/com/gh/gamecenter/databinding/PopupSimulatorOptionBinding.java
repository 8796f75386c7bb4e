/*
 * Wraps the popup_simulator_option layout as a holder for its LinearLayout root and three required
 * children: two LinearLayout items and a shadow View. Both inflate overloads build the view tree
 * and hand it to bind, which looks up each child by id and either returns the filled holder or
 * throws a NullPointerException naming the first child it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupSimulatorOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout itemComplete;

  @NonNull
  public final LinearLayout itemDelete;

  @NonNull
  public final View viewShadow;

  public PopupSimulatorOptionBinding(@NonNull LinearLayout root, @NonNull LinearLayout itemComplete,
      @NonNull LinearLayout itemDelete, @NonNull View viewShadow) {
    this.root = root;
    this.itemComplete = itemComplete;
    this.itemDelete = itemDelete;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupSimulatorOptionBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up child so the error can name it
    int id;
    // Each successful lookup falls through to the next, and any null breaks out of this block, so
    // the lines after it run only when a child is missing.
    missingId: {
      id = R.id.item_complete;
      LinearLayout itemComplete = ViewBindings.findChildViewById(rootView, R.id.item_complete);
      if (itemComplete == null) {
        break missingId;
      }

      id = R.id.item_delete;
      LinearLayout itemDelete = ViewBindings.findChildViewById(rootView, R.id.item_delete);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, R.id.view_shadow);
      if (viewShadow == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PopupSimulatorOptionBinding((LinearLayout) rootView, itemComplete, itemDelete,
          viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupSimulatorOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSimulatorOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here lets parent supply layout params while returning the layout's own root,
    // which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.popup_simulator_option, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
