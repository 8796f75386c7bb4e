/*
 * Binds item_updatable_other_game_hint: a ConstraintLayout root with closeHintTv and selectorTv
 * found by id, and hintLayout, which is the root itself. bind stops at the first missing child
 * with a NullPointerException naming its resource, so the constructor never gets a null child from
 * it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpdatableOtherGameHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closeHintTv;

  /**
   * Refers to the same view as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView selectorTv;

  public ItemUpdatableOtherGameHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeHintTv, @NonNull ConstraintLayout hintLayout,
      @NonNull TextView selectorTv) {
    this.rootView = rootView;
    this.closeHintTv = closeHintTv;
    this.hintLayout = hintLayout;
    this.selectorTv = selectorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatableOtherGameHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdatableOtherGameHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_updatable_other_game_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatableOtherGameHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.closeHintTv;
      TextView closeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (closeHintTv == null) {
        break missingId;
      }

      // Cast after closeHintTv is found, so a root of the wrong type is reported only once the
      // first child exists; with closeHintTv missing the error is the missing-id exception.
      ConstraintLayout hintLayout = (ConstraintLayout) rootView;

      id = R.id.selectorTv;
      TextView selectorTv = ViewBindings.findChildViewById(rootView, id);
      if (selectorTv == null) {
        break missingId;
      }

      return new ItemUpdatableOtherGameHintBinding((ConstraintLayout) rootView, closeHintTv,
          hintLayout, selectorTv);
    }
    // id here is whichever lookup failed, either closeHintTv or selectorTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
