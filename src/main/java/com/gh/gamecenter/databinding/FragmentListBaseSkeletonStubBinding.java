/*
 * Gives a typed handle on the single ViewStub inside the FrameLayout root of the
 * fragment_list_base_skeleton_stub layout. inflate inflates the layout and hands the root to bind.
 * bind checks that the stub is present before building the holder, and it also works on a view
 * inflated elsewhere.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListBaseSkeletonStubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub stub;

  public FragmentListBaseSkeletonStubBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBaseSkeletonStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBaseSkeletonStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout itself for bind; the root is added
    // to the parent below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_list_base_skeleton_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBaseSkeletonStubBinding bind(@NonNull View rootView) {
    int id;
    // Control reaches the exception after this block only if the stub lookup returns null.
    missingId: {
      id = R.id.stub;
      // An inflated ViewStub replaces itself in its parent, so bind must run while the stub is
      // still in place. After that, this lookup returns null and bind throws.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentListBaseSkeletonStubBinding((FrameLayout) rootView, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
