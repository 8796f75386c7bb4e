/*
 * Binds the reuse_loading layout, whose LinearLayout root is the only view it exposes, under both
 * rootView and loadingLayout. The inflate overloads inflate the layout, attach it only on request
 * and call bind. bind rejects a null root, casts it and needs no child lookups.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class ReuseLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  public ReuseLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReuseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReuseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, addView below attaches it
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.reuse_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReuseLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingLayout is the root itself, so both fields refer to the same object; the cast throws
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout loadingLayout = (LinearLayout) rootView;

    return new ReuseLoadingBinding((LinearLayout) rootView, loadingLayout);
  }
}
