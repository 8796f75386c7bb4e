/*
 * Binds the piece_special_trapezoid_center layout to typed fields, either by inflating the layout
 * first or by wrapping a root that is already inflated. Both paths end in bind, which looks up the
 * three children by id and throws as soon as one is absent. A binding that is returned therefore
 * holds a non-null reference to every view it exposes. Callers reach the children through the
 * public final fields and the root through getRoot.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class PieceSpecialTrapezoidCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView titleIv;

  public PieceSpecialTrapezoidCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hintIv, @NonNull TextView hintTv, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.hintIv = hintIv;
    this.hintTv = hintTv;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceSpecialTrapezoidCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceSpecialTrapezoidCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.piece_special_trapezoid_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceSpecialTrapezoidCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new PieceSpecialTrapezoidCenterBinding((ConstraintLayout) rootView, hintIv, hintTv,
          titleIv);
    }
    // getResourceName gives the package:type/entry form. For example, if hintIv is found but
    // hintTv is not, the message ends in id/hintTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
