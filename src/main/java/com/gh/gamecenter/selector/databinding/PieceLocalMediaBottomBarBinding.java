/*
 * Binds piece_local_media_bottom_bar, a LinearLayout root with two TextViews, confirmTv and
 * previewTv. inflate always inflates without attaching, optionally adds the root to the parent
 * itself, then calls bind. bind checks confirmTv first and previewTv second, and the private
 * constructor only runs once both were found.
 */
package com.gh.gamecenter.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for piece_local_media_bottom_bar, the media picker's bottom bar (the preview and confirm buttons) that the picker and its preview include as bottomBar.
 */
public final class PieceLocalMediaBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView previewTv;

  private PieceLocalMediaBottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv, @NonNull TextView previewTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.previewTv = previewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceLocalMediaBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceLocalMediaBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.piece_local_media_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceLocalMediaBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The break from any failed lookup lands after the block, where id is still the one that
    // failed. For example, a missing previewTv leaves id at R.id.previewTv.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.previewTv;
      TextView previewTv = ViewBindings.findChildViewById(rootView, id);
      if (previewTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new PieceLocalMediaBottomBarBinding((LinearLayout) rootView, confirmTv, previewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

