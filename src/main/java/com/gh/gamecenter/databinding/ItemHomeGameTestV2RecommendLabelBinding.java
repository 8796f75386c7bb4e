/*
 * Binds a recommend label layout whose single view is its AppCompatTextView root, exposed both as
 * rootView and as label.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeGameTestV2RecommendLabelBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * label and rootView refer to one object, so text or style set through either field changes the
   * same view.
   */
  @NonNull
  public final AppCompatTextView label;

  public ItemHomeGameTestV2RecommendLabelBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTestV2RecommendLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTestV2RecommendLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_game_test_v2_recommend_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTestV2RecommendLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the root itself is the label, and a root of another type throws a
    // ClassCastException here.
    AppCompatTextView view = (AppCompatTextView) rootView;

    return new ItemHomeGameTestV2RecommendLabelBinding((AppCompatTextView) rootView, view);
  }
}
