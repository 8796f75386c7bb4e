/*
 * Binds the item_article_detail_comment_empty layout, a LinearLayout root that holds a description
 * label, an icon, a data label, a reset-load label and two container views. inflate builds the
 * layout and calls bind. bind resolves the six children by id and throws on the first one missing,
 * and the resulting object only carries the references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArticleDetailCommentEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * rootAlias is the root itself exposed under a second name; bind casts the same view for both
   * fields.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final View container;

  @NonNull
  public final View emptyContainer;

  @NonNull
  public final TextView resetLoadTv;

  /**
   * Parameter order differs from field order: resetLoadTv follows dataTv and comes before
   * container and emptyContainer. Swapping two same-typed arguments in a call would compile and
   * bind the wrong views.
   */
  public ItemArticleDetailCommentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAlias, @NonNull TextView descTv, @NonNull ImageView iconIv,
      @NonNull TextView dataTv, @NonNull TextView resetLoadTv, @NonNull View container, @NonNull View emptyContainer) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.dataTv = dataTv;
    this.resetLoadTv = resetLoadTv;
    this.container = container;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_detail_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailCommentEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view exception.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.reuseNoneDataDescTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.reuseNoneDataIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.reuseNoneDataTv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.reuseResetLoadTv;
      TextView resetLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (resetLoadTv == null) {
        break missingId;
      }

      // container and emptyContainer are looked up as plain View, so any widget type under these
      // ids satisfies the check.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      return new ItemArticleDetailCommentEmptyBinding((LinearLayout) rootView, rootAlias, descTv,
          iconIv, dataTv, resetLoadTv, container, emptyContainer);
    }
    // id still holds the value set just before the failed lookup, for example R.id.reuseNoneDataIv
    // if descTv was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
