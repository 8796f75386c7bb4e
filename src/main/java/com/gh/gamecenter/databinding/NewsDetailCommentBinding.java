/*
 * Binds the news_detail_comment layout: a LinearLayout root holding a plain View, a nested
 * LinearLayout and a title TextView. Both inflate overloads load the layout and hand its root to
 * bind. bind looks the three children up by id in a fixed order and builds the object only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsDetailCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget kind under newsdetail_comment_line passes the lookup.
   */
  @NonNull
  public final View newsdetailCommentLine;

  /**
   * This is a LinearLayout, not a recycling list, and the binding adds no child rows to it.
   */
  @NonNull
  public final LinearLayout newsdetailCommentList;

  @NonNull
  public final TextView newsdetailCommentTitle;

  /**
   * The three views are stored exactly as passed. bind is the path that has already checked each
   * one for null.
   */
  public NewsDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull View newsdetailCommentLine, @NonNull LinearLayout newsdetailCommentList,
      @NonNull TextView newsdetailCommentTitle) {
    this.rootView = rootView;
    this.newsdetailCommentLine = newsdetailCommentLine;
    this.newsdetailCommentList = newsdetailCommentList;
    this.newsdetailCommentTitle = newsdetailCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned root is the inflated layout, never the parent.
    View root = inflater.inflate(R.layout.news_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw even when the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static NewsDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out with its id for the error message
    missingId: {
      // Lookup order is line, list, title. If the line and title ids are both absent, the line id
      // is the one reported.
      id = R.id.newsdetail_comment_line;
      View newsdetailCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailCommentLine == null) {
        break missingId;
      }

      id = R.id.newsdetail_comment_list;
      LinearLayout newsdetailCommentList = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailCommentList == null) {
        break missingId;
      }

      id = R.id.newsdetail_comment_title;
      TextView newsdetailCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailCommentTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root other than a LinearLayout throws
      // ClassCastException here.
      return new NewsDetailCommentBinding((LinearLayout) rootView, newsdetailCommentLine,
          newsdetailCommentList, newsdetailCommentTitle);
    }
    // id holds the failed lookup, so getResourceName gives its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
