/*
 * Wraps the root LinearLayout of item_skeleton_subject_game; inflate creates the view and bind
 * turns a given root view into the binding.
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

public final class ItemSkeletonSubjectGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSkeletonSubjectGameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonSubjectGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container, and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonSubjectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_subject_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonSubjectGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The null argument is rejected explicitly because the cast below would let null through.
      throw new NullPointerException("rootView");
    }

    return new ItemSkeletonSubjectGameBinding((LinearLayout) rootView);
  }
}
