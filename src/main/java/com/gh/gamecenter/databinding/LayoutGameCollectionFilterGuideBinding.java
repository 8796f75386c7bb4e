/*
 * Binds the filter guide layout, whose LinearLayout root is the only view exposed, both as
 * rootView and as filterContainer. bind does no id lookups, so it cannot fail for a missing child.
 * It fails only on a null root or a root that is not a LinearLayout.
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

public final class LayoutGameCollectionFilterGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  public LayoutGameCollectionFilterGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterContainer) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCollectionFilterGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCollectionFilterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_collection_filter_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCollectionFilterGuideBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass both casts and be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // filterContainer is the same object as the root: two fields, one view.
    LinearLayout filterContainer = (LinearLayout) rootView;

    return new LayoutGameCollectionFilterGuideBinding((LinearLayout) rootView, filterContainer);
  }
}
