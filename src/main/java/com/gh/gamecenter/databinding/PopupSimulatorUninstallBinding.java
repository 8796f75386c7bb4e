/*
 * Wraps the popup_simulator_uninstall layout as a holder for its LinearLayout root, an uninstall
 * button container and a shadow View. The inflate overloads create the tree and pass it to bind,
 * which checks both children by id before building the holder and throws a NullPointerException
 * naming the missing one otherwise.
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

public final class PopupSimulatorUninstallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout unInstallBtn;

  @NonNull
  public final View viewShadow;

  public PopupSimulatorUninstallBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout unInstallBtn, @NonNull View viewShadow) {
    this.root = root;
    this.unInstallBtn = unInstallBtn;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupSimulatorUninstallBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up child so the error can name it
    int id;
    // Lookups run in a fixed order, so if both children are absent the error names unInstallBtn,
    // the first one checked.
    missingId: {
      id = R.id.unInstallBtn;
      LinearLayout unInstallBtn = ViewBindings.findChildViewById(rootView, R.id.unInstallBtn);
      if (unInstallBtn == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, R.id.view_shadow);
      if (viewShadow == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new PopupSimulatorUninstallBinding((LinearLayout) rootView, unInstallBtn, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupSimulatorUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSimulatorUninstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root, not parent, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.popup_simulator_uninstall, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
