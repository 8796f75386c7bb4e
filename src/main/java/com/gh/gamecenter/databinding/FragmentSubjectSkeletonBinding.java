/*
 * Wraps the inflated fragment_subject_skeleton layout. The layout exposes no child views by id, so
 * the binding holds only its RelativeLayout root, and bind does nothing beyond a null check and a
 * cast.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FragmentSubjectSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentSubjectSkeletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root get layout params built for that
    // parent, while adding it stays under this method's control. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_subject_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectSkeletonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with an exception
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSubjectSkeletonBinding((RelativeLayout) rootView);
  }
}
