/*
 * Binds the home_divider_item layout, whose ConstraintLayout root holds a single required child
 * with id divider. The root is exposed through rootView, rootLayout and space, and all three point
 * to the same object. bind checks only the divider, and inflate creates the tree and hands it to
 * bind.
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
import androidx.viewbinding.ViewBindings;

public final class HomeDividerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  /** The root (the spacer whose height the holders set), under its id's name. */
  @NonNull
  public final ConstraintLayout space;

  /**
   * Takes no separate argument for space; the field is filled from rootLayout so it can never
   * differ from it.
   */
  public HomeDividerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.space = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDividerItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException before
    // the divider is even checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Unlike the multi-view bindings, this single lookup needs no labelled block; the id is used
    // directly in both the lookup and the message.
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(R.id.divider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same cast root is passed twice, as rootView and rootLayout.
    return new HomeDividerItemBinding(rootLayout, rootLayout, divider);
  }

  @NonNull
  public static HomeDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only so the inflater can build matching layout params; attaching happens
    // in the step below, and only when asked.
    View root = inflater.inflate(R.layout.home_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
