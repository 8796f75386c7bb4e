/*
 * Binds a layout whose root is a single TextView, so bind does no child lookups and needs only a
 * null check and a cast. inflate creates the view from R.layout.layout_category_filter_size and
 * optionally adds it to a parent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LayoutCategoryFilterSizeBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  public LayoutCategoryFilterSizeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryFilterSizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; the binding keeps no state
    // beyond this one view.
    return new LayoutCategoryFilterSizeBinding((TextView) rootView);
  }

  @NonNull
  public static LayoutCategoryFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryFilterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_filter_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
