/*
 * Wraps the root LinearLayout of the item_skeleton_subject_collection_double_row layout and
 * exposes it as the binding root. No child views are looked up, so any view tree with a
 * LinearLayout root binds.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class ItemSkeletonSubjectCollectionDoubleRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSkeletonSubjectCollectionDoubleRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonSubjectCollectionDoubleRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_subject_collection_double_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonSubjectCollectionDoubleRowBinding bind(@NonNull View rootView) {
    // Only the root is checked: a null view throws NullPointerException with message "rootView",
    // and a root of another class throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSkeletonSubjectCollectionDoubleRowBinding((LinearLayout) rootView);
  }
}
