/*
 * Wraps the personal_home_top layout, whose root is a ConstraintLayout, with no child views bound.
 * Both inflate overloads route through bind, which checks for null and then casts the root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

/**
 * Binds the personal_home_top layout (the profile header row). Its callers use only the root.
 */
public final class PersonalHomeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PersonalHomeTopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomeTopBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException whose message is "rootView", before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting requires a ConstraintLayout root. Any other view type fails with ClassCastException.
    return new PersonalHomeTopBinding((ConstraintLayout) rootView);
  }
}
