package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;

/**
 * Binding for item_recommend_interest_image. It holds only the root, and no child views are looked
 * up.
 */
public final class ItemRecommendInterestImageBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  public ItemRecommendInterestImageBinding(@m0_2 ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemRecommendInterestImageBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemRecommendInterestImageBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_interest_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemRecommendInterestImageBinding bind(@m0_2 View rootView) {
    // With no lookups that could fail, a null root is the only check. The message names the
    // parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRecommendInterestImageBinding((ConstraintLayout) rootView);
  }
}
