/*
 * Binds a FrameLayout root that holds two included layouts, a loading state and a no-connection
 * state. Each include is exposed as its own nested binding rather than as a raw view. inflate
 * builds the view tree and calls bind. bind finds each include by id, wraps it with that include's
 * own bind, and throws an exception naming the first include it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding over the include with id reuseLoading. The include's inner views are reached
   * through this object, not through this class.
   */
  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  public FragmentReloadBinding(@NonNull FrameLayout rootView,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection) {
    this.rootView = rootView;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.reuseLoading;
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      // The include is wrapped right after it is found and before the next one is searched. A
      // failure inside ReuseLoadingBinding.bind therefore surfaces before reuseNoConnection is
      // checked at all.
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.reuseNoConnection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      return new FragmentReloadBinding((FrameLayout) rootView, binding_reuseLoading,
          binding_reuseNoConnection);
    }
    // Reached only by a break. At that point id holds either reuseLoading or reuseNoConnection,
    // whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
