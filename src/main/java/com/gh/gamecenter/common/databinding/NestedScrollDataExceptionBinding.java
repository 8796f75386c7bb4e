/*
 * Wraps the root of the nested_scroll_data_exception layout, a NestedScrollView with no child
 * fields, so callers can inflate it or adopt an inflated one and reach it through getRoot. Both
 * inflate overloads pass their result to bind, which only checks the root for null and casts it.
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

public final class NestedScrollDataExceptionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public NestedScrollDataExceptionBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollDataExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollDataExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, addView below does it
    // and parent must not be null.
    View root = inflater.inflate(R.layout.nested_scroll_data_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollDataExceptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a NestedScrollView.
    return new NestedScrollDataExceptionBinding((NestedScrollView) rootView);
  }
}
