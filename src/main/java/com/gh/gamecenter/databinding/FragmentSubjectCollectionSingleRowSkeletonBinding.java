/*
 * Wraps the root RelativeLayout of the fragment_subject_collection_single_row_skeleton layout and
 * exposes it as the binding root. No child views are looked up, so any view tree with a
 * RelativeLayout root binds.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class FragmentSubjectCollectionSingleRowSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentSubjectCollectionSingleRowSkeletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectCollectionSingleRowSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subject_collection_single_row_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectCollectionSingleRowSkeletonBinding bind(@NonNull View rootView) {
    // Only the root is checked: a null view throws NullPointerException with message "rootView",
    // and a root of another class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSubjectCollectionSingleRowSkeletonBinding((RelativeLayout) rootView);
  }
}
