/*
 * Wraps the NestedScrollView root of the nested_scroll_no_connection layout and exposes no child
 * views. Callers reach it through getRoot, whether it came from one of the two inflate overloads
 * or from bind on a view they already have; both paths end in the same null check and cast.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class NestedScrollNoConnectionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public NestedScrollNoConnectionBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attachToParent is true, addView below does it,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.nested_scroll_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollNoConnectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than NestedScrollView fails here with ClassCastException.
    return new NestedScrollNoConnectionBinding((NestedScrollView) rootView);
  }
}
