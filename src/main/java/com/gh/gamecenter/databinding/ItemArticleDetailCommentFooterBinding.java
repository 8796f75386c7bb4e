/*
 * Binds the item_article_detail_comment_footer layout, whose FrameLayout root contains a footer
 * label, a tip label and a progress bar. bind looks the three children up by id, stops at the
 * first one absent and throws with its resource name. Both inflate overloads route through bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArticleDetailCommentFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The constructor takes footerTv, progressBar, tipTv in that order, unlike the field
   * declarations, which place tipTv before progressBar.
   */
  public ItemArticleDetailCommentFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView footerTv, @NonNull ProgressBar progressBar, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.footerTv = footerTv;
    this.progressBar = progressBar;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_detail_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailCommentFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    // Lookup order is footerTv, progressBar, tipTv, which is also the order in which missing
    // children would be reported.
    missingId: {
      id = R.id.footerTv;
      TextView footerTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found, so a wrongly typed root
      // that also lacks a child reports the missing child first.
      return new ItemArticleDetailCommentFooterBinding((FrameLayout) rootView, footerTv, progressBar, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
