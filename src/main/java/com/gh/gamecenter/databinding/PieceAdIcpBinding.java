/*
 * Binds R.layout.piece_ad_icp and exposes only its ConstraintLayout root. bind looks up no
 * children, so it fails only on a null or wrongly typed root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class PieceAdIcpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PieceAdIcpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceAdIcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceAdIcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides LayoutParams here. Attaching happens through addView and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.piece_ad_icp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceAdIcpBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast runs. A
    // root that is not a ConstraintLayout throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    return new PieceAdIcpBinding((ConstraintLayout) rootView);
  }
}
