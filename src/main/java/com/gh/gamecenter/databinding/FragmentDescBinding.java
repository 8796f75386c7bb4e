/*
 * Wraps the fragment_desc layout: a RelativeLayout root holding a RecyclerView and an included
 * loading layout, which is exposed as its own ReuseLoadingBinding rather than as a plain view.
 * inflate builds the view tree and hands it to bind, which finds both children by ID and fails
 * with the missing ID's resource name if either is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDescBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding for the included loading layout, created by ReuseLoadingBinding.bind on the view found
   * under reuse_loading.
   */
  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  public FragmentDescBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull ReuseLoadingBinding reuseLoading) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.reuseLoading = reuseLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reuse_loading;
      // Looked up as a plain View because only its ID is checked here; its own children are
      // resolved by the nested bind.
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error for a child of the included layout,
      // after this method's checks have passed.
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      return new FragmentDescBinding((RelativeLayout) rootView, recyclerview, binding_reuseLoading);
    }
    // Reached only through the break above, when id holds the first ID that was not found, either
    // recyclerview or reuse_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
