/*
 * Binds the item_skeleton_catalog_simple_game layout, whose LinearLayout root is the only view
 * held, since no child views are referenced by id. Both inflate overloads inflate the layout and
 * pass the root to bind.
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

public final class ItemSkeletonCatalogSimpleGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSkeletonCatalogSimpleGameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonCatalogSimpleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonCatalogSimpleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, if given, only
    // supplies layout params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_skeleton_catalog_simple_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonCatalogSimpleGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemSkeletonCatalogSimpleGameBinding((LinearLayout) rootView);
  }
}
