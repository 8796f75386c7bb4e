/*
 * Wraps the inflated fragment_subject_tab_skeleton layout. The layout exposes no child views by
 * id, so the binding keeps only its RelativeLayout root, and bind does nothing but check for null
 * and cast.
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

public final class FragmentSubjectTabSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentSubjectTabSkeletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectTabSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectTabSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_subject_tab_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectTabSkeletonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check throws an exception
    // that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSubjectTabSkeletonBinding((RelativeLayout) rootView);
  }
}
