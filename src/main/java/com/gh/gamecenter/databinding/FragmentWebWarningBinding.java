/*
 * Binds the fragment_web_warning layout, a ConstraintLayout root holding two included layouts, and
 * exposes each as its own nested binding rather than as a raw view. Both inflate overloads feed
 * bind. bind finds each include root by id, passes it to the nested binding's bind, and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final ReuseToolbarBinding toolbar;

  public FragmentWebWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull ReuseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.reuseNoneData = reuseNoneData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the ConstraintLayout bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_web_warning, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebWarningBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.reuse_none_data;
      // Only the include's root is found here; its inner views are resolved from that root by
      // ReuseNoneDataBinding.bind.
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      // Searched only after reuse_none_data was found, so a layout missing both reports
      // reuse_none_data.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding binding_toolbar = ReuseToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWebWarningBinding((ConstraintLayout) rootView, binding_reuseNoneData,
          binding_toolbar);
    }
    // Converts the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
