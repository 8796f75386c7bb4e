/*
 * Wraps the reservation skeleton layout and exposes only its LinearLayout root; no child views are
 * looked up.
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

public final class FragmentReservationSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentReservationSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_reservation_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationSkeletonBinding bind(@NonNull View rootView) {
    // The only checks in bind are on the root itself. A null root throws NullPointerException with
    // the message rootView, and a root that is not a LinearLayout fails on the cast below. Because
    // no child ids are read, any content inside the root is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentReservationSkeletonBinding((LinearLayout) rootView);
  }
}
