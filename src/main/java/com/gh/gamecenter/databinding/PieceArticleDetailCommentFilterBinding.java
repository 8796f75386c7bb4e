/*
 * Binds R.layout.piece_article_detail_comment_filter. It holds a ConstraintLayout root, a second
 * reference to that same root named container, and eight children: TextViews, a divider View, a
 * SegmentedFilterView and an ImageView. bind checks the children in order and throws on the first
 * absent one. Both inflate overloads end in bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.SegmentedFilterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceArticleDetailCommentFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentHintCountTv;

  @NonNull
  public final TextView commentHintTv;

  @NonNull
  public final View divider;

  /**
   * Always refers to the same object as rootView, because bind fills it from the root instead of a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView filterLatestTv;

  @NonNull
  public final TextView filterOldestTv;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final SegmentedFilterView orderSfv;

  /**
   * The parameter order differs from the field order: orderSfv comes before filterLatestTv and
   * filterOldestTv. Callers must follow the parameters, since the four TextView arguments could be
   * swapped without a compile error.
   */
  public PieceArticleDetailCommentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentHintCountTv, @NonNull TextView commentHintTv, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull SegmentedFilterView orderSfv, @NonNull TextView filterLatestTv, @NonNull TextView filterOldestTv, @NonNull ImageView extraIcon, @NonNull TextView extraLabel) {
    this.rootView = rootView;
    this.commentHintCountTv = commentHintCountTv;
    this.commentHintTv = commentHintTv;
    this.divider = divider;
    this.container = container;
    this.orderSfv = orderSfv;
    this.filterLatestTv = filterLatestTv;
    this.filterOldestTv = filterOldestTv;
    this.extraIcon = extraIcon;
    this.extraLabel = extraLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceArticleDetailCommentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceArticleDetailCommentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the explicit addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.piece_article_detail_comment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceArticleDetailCommentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order commentHintCountTv, commentHintTv, divider, orderSfv,
    // filterLatestTv, filterOldestTv, extraIcon, extraLabel. If several are absent, only the first
    // in this order is reported.
    missingId: {
      id = R.id.commentHintCountTv;
      TextView commentHintCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentHintCountTv == null) {
        break missingId;
      }

      id = R.id.commentHintTv;
      TextView commentHintTv = ViewBindings.findChildViewById(rootView, id);
      if (commentHintTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // container needs no lookup and no id, so it can never be the reported missing view. It is
      // the root cast to ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.orderSfv;
      // A view with this id that is not a SegmentedFilterView throws ClassCastException on
      // assignment instead of breaking out.
      SegmentedFilterView orderSfv = ViewBindings.findChildViewById(rootView, id);
      if (orderSfv == null) {
        break missingId;
      }

      id = R.id.filterLatestTv;
      TextView filterLatestTv = ViewBindings.findChildViewById(rootView, id);
      if (filterLatestTv == null) {
        break missingId;
      }

      id = R.id.filterOldestTv;
      TextView filterOldestTv = ViewBindings.findChildViewById(rootView, id);
      if (filterOldestTv == null) {
        break missingId;
      }

      id = R.id.extraIcon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.extraLabel;
      TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and container end up as the same
      // instance.
      return new PieceArticleDetailCommentFilterBinding((ConstraintLayout) rootView,
          commentHintCountTv, commentHintTv, divider, container, orderSfv, filterLatestTv, filterOldestTv, extraIcon, extraLabel);
    }
    // Reached only through a break, with id holding the first unresolved id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
