/*
 * Binds the dialog_simulaor_game_guide layout, a RelativeLayout root, to two ImageViews and the
 * CardView snapshotContainer. The inflate overloads inflate the layout detached, optionally add it
 * to a parent, and pass the root to bind. bind looks up lineView, simulatorGameSnapshot and
 * snapshotContainer in turn. A binding is built only when all three exist; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSimulaorGameGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as ImageView here, while DialogShareArchiveBinding binds its lineView ID as a plain
   * View; the cast in bind expects an ImageView in this layout.
   */
  @NonNull
  public final ImageView lineView;

  @NonNull
  public final ImageView simulatorGameSnapshot;

  @NonNull
  public final CardView snapshotContainer;

  public DialogSimulaorGameGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lineView, @NonNull ImageView simulatorGameSnapshot,
      @NonNull CardView snapshotContainer) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.simulatorGameSnapshot = simulatorGameSnapshot;
    this.snapshotContainer = snapshotContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimulaorGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimulaorGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simulaor_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimulaorGameGuideBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lineView;
      // The cast assumes the layout declares lineView as an ImageView; a different widget type
      // under this ID throws ClassCastException instead of the missing-view error.
      ImageView lineView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.simulatorGameSnapshot;
      ImageView simulatorGameSnapshot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (simulatorGameSnapshot == null) {
        break missingId;
      }

      id = R.id.snapshotContainer;
      // The CardView class comes from androidx.cardview, so the layout must use that class or a
      // subclass for this cast to hold.
      CardView snapshotContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (snapshotContainer == null) {
        break missingId;
      }

      return new DialogSimulaorGameGuideBinding((RelativeLayout) rootView, lineView,
          simulatorGameSnapshot, snapshotContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
