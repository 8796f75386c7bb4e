/*
 * Binds the piece_refresh_hint layout, whose root is itself the single TextView the caller needs.
 * bind takes the inflated root, rejects null and exposes that same view under two fields, rootView
 * and hintText. The two inflate overloads inflate the layout, optionally attach it and then hand
 * it to bind.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class PieceRefreshHintBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView hintText;

  public PieceRefreshHintBinding(@NonNull TextView rootView, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceRefreshHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceRefreshHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attachToParent is true, addView below does it,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.piece_refresh_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceRefreshHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child to look up: hintText and rootView end up as the same TextView
    // object, and a root of another type throws ClassCastException here.
    TextView hintText = (TextView) rootView;

    return new PieceRefreshHintBinding((TextView) rootView, hintText);
  }
}
