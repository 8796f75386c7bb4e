/*
 * Turns the layout fragment_game_collection_square_skeleton into a binding whose only field is its
 * root LinearLayout. inflate loads the layout detached, adds it to the parent only when asked, and
 * hands it to bind, which checks for null and casts the root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FragmentGameCollectionSquareSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public FragmentGameCollectionSquareSkeletonBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGameCollectionSquareSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCollectionSquareSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater size the root from parent's
    // layout params, and it returns the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_game_collection_square_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCollectionSquareSkeletonBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this explicit check is what turns a
    // null argument into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGameCollectionSquareSkeletonBinding((LinearLayout) rootView);
  }
}
