/*
 * Binds layout_menu_simulator_uninstall, a FrameLayout root with two TextViews, completeTv and
 * unInstallTv. bind looks up completeTv first and unInstallTv second. It builds the holder only
 * when both exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMenuSimulatorUninstallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView unInstallTv;

  public LayoutMenuSimulatorUninstallBinding(@NonNull FrameLayout rootView,
      @NonNull TextView completeTv, @NonNull TextView unInstallTv) {
    this.rootView = rootView;
    this.completeTv = completeTv;
    this.unInstallTv = unInstallTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSimulatorUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSimulatorUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_simulator_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSimulatorUninstallBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.completeTv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      // Reached only after completeTv was found, so a failure here always reports unInstallTv.
      id = R.id.unInstallTv;
      TextView unInstallTv = ViewBindings.findChildViewById(rootView, id);
      if (unInstallTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException after
      // both lookups pass.
      return new LayoutMenuSimulatorUninstallBinding((FrameLayout) rootView, completeTv,
          unInstallTv);
    }
    // If both children are absent the message names only completeTv, since the block exits at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
