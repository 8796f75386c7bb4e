/*
 * Binds fragment_answer_detail_container, whose only bound view is its RelativeLayout root, so
 * bind just checks for null and casts. inflate creates the tree unattached, adds it to parent when
 * attachToParent is true, then passes the root to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class FragmentAnswerDetailContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentAnswerDetailContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentAnswerDetailContainerBinding bind(@NonNull View rootView) {
    // With no child lookups this null check is the only validation; a root of another class fails
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAnswerDetailContainerBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static FragmentAnswerDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_answer_detail_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
