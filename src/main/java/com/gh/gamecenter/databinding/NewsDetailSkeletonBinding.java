/*
 * Wraps the news_detail_skeleton layout, whose only bound view is its LinearLayout root. There are
 * no child lookups, so binding cannot fail on missing ids, only on a null or wrongly typed root.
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

public final class NewsDetailSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NewsDetailSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the skeleton root itself for bind.
    View root = inflater.inflate(R.layout.news_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailSkeletonBinding bind(@NonNull View rootView) {
    // There are no lookups that would dereference rootView, and casting null succeeds in Java.
    // Without this check, a null would pass through and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a LinearLayout fails here with ClassCastException.
    return new NewsDetailSkeletonBinding((LinearLayout) rootView);
  }
}
