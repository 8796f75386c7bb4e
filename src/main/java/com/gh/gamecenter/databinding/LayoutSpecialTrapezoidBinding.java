/*
 * Inflates or wraps the layout_special_trapezoid layout and exposes its ConstraintLayout root, two
 * image views, a text view and a background view. bind casts the root before any lookup, then
 * resolves the four children in a fixed order and throws with the first missing id. rootView and
 * rootContainer end up as the same object, so either field reaches the root.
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

public final class LayoutSpecialTrapezoidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView, set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView hintTv;

  /**
   * backgroundView is a plain View, so the lookup accepts a view of any class under v_background.
   */
  @NonNull
  public final View backgroundView;

  /**
   * ivHint and titleIv are both ImageView, so swapping these arguments would compile yet attach
   * each field to the other view.
   */
  public LayoutSpecialTrapezoidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView ivHint,
      @NonNull ImageView titleIv, @NonNull TextView hintTv, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivHint = ivHint;
    this.titleIv = titleIv;
    this.hintTv = hintTv;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialTrapezoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialTrapezoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_special_trapezoid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialTrapezoidBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      // The id iv_title fills the field titleIv, and tv_hint below fills hintTv, so field names
      // and ids differ in word order.
      id = R.id.iv_title;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.v_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in rootContainer.
      return new LayoutSpecialTrapezoidBinding((ConstraintLayout) rootView, rootContainer, ivHint,
          titleIv, hintTv, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
