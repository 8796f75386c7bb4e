/*
 * Binds the skeleton category item: a LinearLayout root and one child LinearLayout, viewLeft. With
 * a single view to find, bind checks it directly instead of tracking an id through a labeled
 * block, and throws a NullPointerException naming viewLeft when it is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ItemSkeletonCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewLeft;

  public ItemSkeletonCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewLeft) {
    this.rootView = rootView;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_skeleton_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonCategoryBinding bind(@NonNull View rootView) {
    LinearLayout viewLeft = ViewBindings.findChildViewById(rootView, R.id.viewLeft);
    if (viewLeft == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewLeft);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails with ClassCastException if the layout's top view is not a LinearLayout.
    return new ItemSkeletonCategoryBinding((LinearLayout) rootView, viewLeft);
  }
}
