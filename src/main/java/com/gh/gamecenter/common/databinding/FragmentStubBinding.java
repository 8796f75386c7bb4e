/*
 * Binds the fragment_stub layout, a FrameLayout root with one ViewStub, with the same shape and
 * stub id as FragmentListBaseStubBinding but from a separate layout resource.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class FragmentStubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field keeps pointing at the ViewStub after it is inflated and removed, so later code must
   * use the view returned by stub.inflate(), not this field, to reach the content.
   */
  @NonNull
  public final ViewStub stub;

  public FragmentStubBinding(@NonNull FrameLayout rootView, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStubBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; an absent stub throws with its resource
    // name.
    int id = R.id.stub;
    ViewStub stub = ViewBindings.findChildViewById(rootView, id);
    if (stub == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentStubBinding((FrameLayout) rootView, stub);
  }
}
