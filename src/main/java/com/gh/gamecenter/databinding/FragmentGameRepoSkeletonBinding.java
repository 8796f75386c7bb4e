/*
 * Binds the fragment_game_repo_skeleton layout, exposing only its RelativeLayout root and no child
 * views, so bind checks nothing but the root itself.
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

public final class FragmentGameRepoSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentGameRepoSkeletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRepoSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRepoSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_repo_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRepoSkeletonBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure cases are a null rootView, reported by this
    // explicit NullPointerException, and a root that is not a RelativeLayout, which makes the cast
    // below throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGameRepoSkeletonBinding((RelativeLayout) rootView);
  }
}
