/*
 * Binds the item_blank_divider layout, whose ConstraintLayout root has no children to look up.
 * inflate creates the layout and calls bind, which only rejects a null root and casts it. The
 * binding exposes that single view under three field names.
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

public final class ItemBlankDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; divider is assigned from this too, so all three fields refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  /** The root (the divider whose colour and height the holders set), under its id's name. */
  @NonNull
  public final ConstraintLayout divider;

  public ItemBlankDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.divider = rootAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlankDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlankDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blank_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlankDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the parameter, instead of
    // producing a binding whose fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout rootAlias = (ConstraintLayout) rootView;

    return new ItemBlankDividerBinding((ConstraintLayout) rootView, rootAlias);
  }
}
