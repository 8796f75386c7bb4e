/*
 * Binds the fragment_game_collection_square_al_skeleton layout. That layout has no views
 * referenced by id, so the binding holds only its LinearLayout root. Both inflate overloads end in
 * bind. bind performs no child lookups.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

/**
 * No child fields exist, so a caller reaches any inner view only through getRoot.
 */
public final class FragmentGameCollectionSquareAlSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentGameCollectionSquareAlSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCollectionSquareAlSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCollectionSquareAlSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_collection_square_al_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCollectionSquareAlSkeletonBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; with no required children there is no missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root passed in is not a LinearLayout.
    return new FragmentGameCollectionSquareAlSkeletonBinding((LinearLayout) rootView);
  }
}
