/*
 * Binds the custom variant of the recommend label, a layout made of one AppCompatTextView that
 * serves as both root and label.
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

public final class ItemHomeGameTestV2RecommendLabelCustomBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * Holds the same object as rootView, because bind passes the one root view into both constructor
   * parameters.
   */
  @NonNull
  public final AppCompatTextView label;

  public ItemHomeGameTestV2RecommendLabelCustomBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemHomeGameTestV2RecommendLabelCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTestV2RecommendLabelCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates a separate layout resource from the plain label binding; only the resource differs,
    // and the binding logic is the same.
    View root = inflater.inflate(R.layout.item_home_game_test_v2_recommend_label_custom, parent,
      false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTestV2RecommendLabelCustomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on layout shape: any root that is not an AppCompatTextView throws
    // a ClassCastException before a binding exists.
    AppCompatTextView view = (AppCompatTextView) rootView;

    return new ItemHomeGameTestV2RecommendLabelCustomBinding((AppCompatTextView) rootView, view);
  }
}
