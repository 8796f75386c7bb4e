/*
 * Wraps the root ScaleFrameLayout of the item_skeleton_subject_collection_single_row layout and
 * exposes it as the binding root. No child views are looked up, so any view tree whose root is a
 * ScaleFrameLayout binds.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;
import com.fenvifen.view.scale.ScaleFrameLayout;

public final class ItemSkeletonSubjectCollectionSingleRowBinding implements ViewBinding {
  @NonNull
  public final ScaleFrameLayout rootView;

  public ItemSkeletonSubjectCollectionSingleRowBinding(@NonNull ScaleFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScaleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonSubjectCollectionSingleRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_subject_collection_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonSubjectCollectionSingleRowBinding bind(@NonNull View rootView) {
    // Only the root is checked: a null view throws NullPointerException with message "rootView",
    // and a root of another class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSkeletonSubjectCollectionSingleRowBinding((ScaleFrameLayout) rootView);
  }
}
