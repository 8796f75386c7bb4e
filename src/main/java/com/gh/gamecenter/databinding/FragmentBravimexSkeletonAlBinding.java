/*
 * Wraps the fragment_bravimex_skeleton_al layout, whose root is a RelativeLayout, in a binding
 * that holds only that root. inflate inflates it detached, optionally adds it to the parent, and
 * passes it to bind, which checks for null and casts without any child lookups.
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

public final class FragmentBravimexSkeletonAlBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentBravimexSkeletonAlBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBravimexSkeletonAlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBravimexSkeletonAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_bravimex_skeleton_al, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBravimexSkeletonAlBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null root into an exception named
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new FragmentBravimexSkeletonAlBinding((RelativeLayout) rootView);
  }
}
