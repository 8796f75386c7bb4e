/*
 * Binds the news_footer_item layout: a LinearLayout root holding a hint TextView and a
 * ProgressBar. The inflate overloads load the layout and pass the root to bind. bind resolves both
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsFooterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView newsFooterHint;

  /**
   * The binding only stores this ProgressBar and never changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar newsFooterLoading;

  public NewsFooterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newsFooterHint,
      @NonNull ProgressBar newsFooterLoading) {
    this.rootView = rootView;
    this.newsFooterHint = newsFooterHint;
    this.newsFooterLoading = newsFooterLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the footer root is inflated with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the footer root. A given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.news_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out with its id for the error message
    missingId: {
      // The hint is looked up before the progress bar, so if both are absent the error names
      // news_footer_hint.
      id = R.id.news_footer_hint;
      TextView newsFooterHint = ViewBindings.findChildViewById(rootView, id);
      if (newsFooterHint == null) {
        break missingId;
      }

      id = R.id.news_footer_loading;
      ProgressBar newsFooterLoading = ViewBindings.findChildViewById(rootView, id);
      if (newsFooterLoading == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast requires the layout's root to be a
      // LinearLayout.
      return new NewsFooterItemBinding((LinearLayout) rootView, newsFooterHint, newsFooterLoading);
    }
    // id still holds the failed lookup, turned here into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
