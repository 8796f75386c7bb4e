/*
 * Wraps the FrameLayout root of an item layout that exposes no child views, so the binding holds
 * only that root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeGameTestV2ItemSpaceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemHomeGameTestV2ItemSpaceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTestV2ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTestV2ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true, the addView call
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_game_test_v2_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTestV2ItemSpaceBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here.
    return new ItemHomeGameTestV2ItemSpaceBinding((FrameLayout) rootView);
  }
}
