/*
 * Wraps the item_recommend_interest_image layout, which exposes no child views, so the binding
 * holds only its ConstraintLayout root. inflate builds the tree and passes the root to bind. bind
 * makes no id lookups and only checks the root for null before casting it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemRecommendInterestImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemRecommendInterestImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendInterestImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendInterestImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_interest_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendInterestImageBinding bind(@NonNull View rootView) {
    // With no children to look up there is no id to report, so the message names the parameter
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemRecommendInterestImageBinding((ConstraintLayout) rootView);
  }
}
