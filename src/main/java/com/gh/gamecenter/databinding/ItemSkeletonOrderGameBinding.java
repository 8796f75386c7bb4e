/*
 * Inflates the item_skeleton_order_game layout and wraps its root LinearLayout, which is the only
 * view this binding exposes. Both inflate overloads end in bind, so inflation and wrapping follow
 * one path.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemSkeletonOrderGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSkeletonOrderGameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonOrderGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonOrderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater size the root from parent's layout params without attaching
    // it. Attaching is done just below, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_skeleton_order_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonOrderGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSkeletonOrderGameBinding((LinearLayout) rootView);
  }
}
