/*
 * Wraps fragment_bravimex_skeleton in a binding whose only field is its RelativeLayout root.
 * inflate inflates the layout without attaching, adds it to the parent only when asked, and then
 * calls bind, which rejects null and casts the root.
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

public final class FragmentBravimexSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentBravimexSkeletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBravimexSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBravimexSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bravimex_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBravimexSkeletonBinding bind(@NonNull View rootView) {
    // No child lookup follows, so a null root is rejected here, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new FragmentBravimexSkeletonBinding((RelativeLayout) rootView);
  }
}
