/*
 * Inflates or wraps the item_game_detail_news layout and resolves four TextViews under its
 * FrameLayout root, so callers use typed fields instead of repeating findViewById calls. Both
 * inflate overloads end in bind. bind looks up each id in a fixed order. It either passes all four
 * views to the private constructor or throws for the first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_game_detail_news: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to FrameLayout, so a layout whose
   * root has another type fails at that cast with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newsType;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsTypeTv;

  @NonNull
  public final TextView newsTitleTv;

  private ItemGameDetailNewsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView newsType,
      @NonNull TextView newsTitle,
      @NonNull TextView newsTypeTv,
      @NonNull TextView newsTitleTv) {
    this.rootView = rootView;
    this.newsType = newsType;
    this.newsTitle = newsTitle;
    this.newsTypeTv = newsTypeTv;
    this.newsTitleTv = newsTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters for the
   * new root. Attaching is done by hand afterwards, which means parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemGameDetailNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailNewsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id it was searching
    // for, so the error names the first missing view. For example, if newsType is found but
    // newsTitle is absent, id is left as R.id.newsTitle.
    missingId: {
      id = R.id.newsType;
      TextView newsType = ViewBindings.findChildViewById(rootView, id);
      if (newsType == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.newsTypeTv;
      TextView newsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTypeTv == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      return new ItemGameDetailNewsBinding((FrameLayout) rootView, newsType, newsTitle, newsTypeTv, newsTitleTv);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message ends in something like id/newsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
