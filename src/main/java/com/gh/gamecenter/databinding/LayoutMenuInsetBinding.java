/*
 * Holds only the root view of layout_menu_inset. inflate creates that root and passes it to bind,
 * which does no child lookups and accepts a root of any View type.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMenuInsetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutMenuInsetBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is done below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_menu_inset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuInsetBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just "rootView", before
    // any binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMenuInsetBinding(rootView);
  }
}
