/*
 * Wraps the item_skeleton_forum_article_ask layout: a LinearLayout root and three child views with
 * ids headView, viewLeft and viewRight. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up the three children in that order and throws on the first one that is
 * absent; otherwise it builds a binding holding all four references.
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

public final class ItemSkeletonForumArticleAskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View headView;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  public ItemSkeletonForumArticleAskBinding(@NonNull LinearLayout rootView,
      @NonNull View headView, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.headView = headView;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonForumArticleAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonForumArticleAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_skeleton_forum_article_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonForumArticleAskBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the first missing view; if viewLeft
      // is absent, the error names it and viewRight is not searched.
      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSkeletonForumArticleAskBinding((LinearLayout) rootView, headView, viewLeft,
          viewRight);
    }
    // Reached only by a break; turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
