/*
 * Binds the forum_article_ask_list_skeleton layout, whose only exposed view is its RelativeLayout
 * root; no children are looked up by ID. inflate builds the layout and passes it to bind. bind
 * only checks for null and casts the root.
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

public final class ForumArticleAskListSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ForumArticleAskListSkeletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumArticleAskListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumArticleAskListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment happens only through the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.forum_article_ask_list_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumArticleAskListSkeletonBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, this null check is the only validation. A null root fails with
    // a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new ForumArticleAskListSkeletonBinding((RelativeLayout) rootView);
  }
}
