/*
 * Wraps the quick-login background layout, whose root is a ConstraintLayout and which exposes no
 * child views. bind therefore only rejects a null root and casts it. inflate loads the layout and
 * delegates to bind, as in the other bindings.
 */
package com.gh.gamecenter.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutQuickLoginBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutQuickLoginBackgroundBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickLoginBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickLoginBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quick_login_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickLoginBackgroundBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookups run here that would otherwise fail first; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new LayoutQuickLoginBackgroundBinding((ConstraintLayout) rootView);
  }
}
