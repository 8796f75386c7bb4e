/*
 * Wraps a layout whose root is a RelativeLayout and gives access to that root only, since it holds
 * no child views. Both inflate methods end in bind, which checks and casts the view, and callers
 * reach it through getRoot.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemGameTestV2ListSheletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemGameTestV2ListSheletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTestV2ListSheletonBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type makes this cast throw ClassCastException; a null root is rejected
    // just above with the message rootView.
    return new ItemGameTestV2ListSheletonBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static ItemGameTestV2ListSheletonBinding inflateNoParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTestV2ListSheletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_test_v2_list_sheleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
