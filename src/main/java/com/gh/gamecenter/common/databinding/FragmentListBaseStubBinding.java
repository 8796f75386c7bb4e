/*
 * Binds the fragment_list_base_stub layout, a FrameLayout root holding a single ViewStub with id
 * stub; bind throws naming that id when the stub is absent.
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

public final class FragmentListBaseStubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the ViewStub itself, not what it inflates. After stub.inflate() the stub leaves the
   * hierarchy, so the inflated view must be taken from that call's return value, and a second
   * inflate() throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stub;

  public FragmentListBaseStubBinding(@NonNull FrameLayout rootView, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBaseStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBaseStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_base_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBaseStubBinding bind(@NonNull View rootView) {
    int id = R.id.stub;
    ViewStub stub = ViewBindings.findChildViewById(rootView, id);
    if (stub == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The stub is not inflated here, so the binding is complete before the stub's content exists.
    return new FragmentListBaseStubBinding((FrameLayout) rootView, stub);
  }
}
