/*
 * Wraps the item_skeleton_forum_article layout: a LinearLayout root and one child view with id
 * headView. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * headView and throws if it is absent.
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
import androidx.viewbinding.ViewBindings;

public final class ItemSkeletonForumArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View headView;

  public ItemSkeletonForumArticleBinding(@NonNull LinearLayout rootView,
      @NonNull View headView) {
    this.rootView = rootView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonForumArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonForumArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_skeleton_forum_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonForumArticleBinding bind(@NonNull View rootView) {
    // A missing child view jumps to the error below.
    int id;
    missingId: {
      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSkeletonForumArticleBinding((LinearLayout) rootView, headView);
    }
    // Reached only when headView was not found; id still holds R.id.headView, so the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
