package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.piece_article_input_container, holding the bottom bar's comment, like,
 * share and star views plus the reply entry. "container" is the root itself.
 */
public final class PieceArticleInputContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomCommentIv;

  @NonNull
  public final TextView bottomCommentTv;

  /**
   * Same object as rootView, assigned from the root in bind() rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView bottomLikeIv;

  @NonNull
  public final TextView bottomLikeTv;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding it hides
   * those views together.
   */
  @NonNull
  public final Group bottomShareGroup;

  @NonNull
  public final ImageView bottomShareIv;

  @NonNull
  public final TextView bottomShareTv;

  @NonNull
  public final ImageView bottomStarIv;

  @NonNull
  public final TextView bottomStarTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView replyTv;

  public PieceArticleInputContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomCommentIv, @NonNull TextView bottomCommentTv,
      @NonNull ConstraintLayout container, @NonNull ImageView bottomLikeIv,
      @NonNull TextView bottomLikeTv, @NonNull Group bottomShareGroup,
      @NonNull ImageView bottomShareIv, @NonNull TextView bottomShareTv,
      @NonNull ImageView bottomStarIv, @NonNull TextView bottomStarTv, @NonNull View divider,
      @NonNull TextView replyTv) {
    this.rootView = rootView;
    this.bottomCommentIv = bottomCommentIv;
    this.bottomCommentTv = bottomCommentTv;
    this.container = container;
    this.bottomLikeIv = bottomLikeIv;
    this.bottomLikeTv = bottomLikeTv;
    this.bottomShareGroup = bottomShareGroup;
    this.bottomShareIv = bottomShareIv;
    this.bottomShareTv = bottomShareTv;
    this.bottomStarIv = bottomStarIv;
    this.bottomStarTv = bottomStarTv;
    this.divider = divider;
    this.replyTv = replyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceArticleInputContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceArticleInputContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind() always gets the layout root. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.piece_article_input_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceArticleInputContainerBinding bind(@NonNull View rootView) {
    int id;
    // Twelve views are looked up in order. The first missing one stops the block, and its id is
    // left in "id" for the message.
    missingId: {
      id = R.id.bottomCommentIv;
      ImageView bottomCommentIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentIv == null) {
        break missingId;
      }

      id = R.id.bottomCommentTv;
      TextView bottomCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentTv == null) {
        break missingId;
      }

      // The child lookup never returns the root itself, so the container comes from a plain cast.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.bottomLikeIv;
      ImageView bottomLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLikeIv == null) {
        break missingId;
      }

      id = R.id.bottomLikeTv;
      TextView bottomLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLikeTv == null) {
        break missingId;
      }

      id = R.id.bottomShareGroup;
      // A Group is looked up like any other view, so a missing Group also aborts the bind.
      Group bottomShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareGroup == null) {
        break missingId;
      }

      id = R.id.bottomShareIv;
      ImageView bottomShareIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareIv == null) {
        break missingId;
      }

      id = R.id.bottomShareTv;
      TextView bottomShareTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareTv == null) {
        break missingId;
      }

      id = R.id.bottomStarIv;
      ImageView bottomStarIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomStarIv == null) {
        break missingId;
      }

      id = R.id.bottomStarTv;
      TextView bottomStarTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomStarTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // If several layouts share the id "divider", this finds the one inside this root.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      // Argument order must match the constructor, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new PieceArticleInputContainerBinding((ConstraintLayout) rootView, bottomCommentIv,
          bottomCommentTv, container, bottomLikeIv, bottomLikeTv, bottomShareGroup, bottomShareIv,
          bottomShareTv, bottomStarIv, bottomStarTv, divider, replyTv);
    }
    // Only one id is reported even if several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
