/*
 * Wraps the fragment_main_skeleton_item_bottom_tab layout, whose only bound view is its
 * LinearLayout root; no child ids are looked up. inflate inflates the layout and passes the root
 * to bind. bind checks the root for null and casts it, and the resulting object just returns that
 * root from getRoot.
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

import java.util.Objects;

public final class FragmentMainSkeletonItemBottomTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentMainSkeletonItemBottomTabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSkeletonItemBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSkeletonItemBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout itself, which bind requires; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_skeleton_item_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSkeletonItemBottomTabBinding bind(@NonNull View rootView) {
    // A null root fails here, before the cast, with a NullPointerException whose message is
    // rootView. There is no child id to report because none is looked up.
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new FragmentMainSkeletonItemBottomTabBinding((LinearLayout) rootView);
  }
}
