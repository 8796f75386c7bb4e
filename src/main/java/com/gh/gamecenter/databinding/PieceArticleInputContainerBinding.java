/*
 * Binds R.layout.piece_article_input_container, whose ConstraintLayout root carries many children.
 * These include paired ImageView and TextView views for comment, like, share and star, a
 * constraint Group, a LinearLayout, several plain Views, and further ImageViews and TextViews.
 * bind looks up each child in a fixed order and builds the binding only if all are found. It
 * throws at the first miss. container is not looked up but is the root itself, and both inflate
 * overloads finish in bind.
 */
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
import android.widget.LinearLayout;

public final class PieceArticleInputContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomCommentIv;

  @NonNull
  public final TextView bottomCommentTv;

  /**
   * Same instance as rootView; bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView bottomLikeIv;

  @NonNull
  public final TextView bottomLikeTv;

  /**
   * Group is a ConstraintLayout helper, so this field is found by id like any child view. bind
   * breaks out if it is absent.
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

  @NonNull
  public final TextView atEmojiDivider;

  @NonNull
  public final ImageView atIcon;

  @NonNull
  public final View bgInput;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View inputShadow;

  @NonNull
  public final TextView pointsTaskTv;

  @NonNull
  public final TextView popkaIcon;

  @NonNull
  public final View editClickView;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final ImageView localCollectImage;

  /**
   * Declared as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomContainer;

  @NonNull
  public final TextView localCollectText;

  @NonNull
  public final TextView replyText;

  /**
   * The parameter order is not the field order; for example, localCollectText precedes
   * bottomContainer here but follows it among the fields. Many arguments share the ImageView,
   * TextView or View types, so a misplaced argument compiles silently. Keep bind's call aligned
   * with this list.
   */
  public PieceArticleInputContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomCommentIv, @NonNull TextView bottomCommentTv,
      @NonNull ConstraintLayout container, @NonNull ImageView bottomLikeIv,
      @NonNull TextView bottomLikeTv, @NonNull Group bottomShareGroup,
      @NonNull ImageView bottomShareIv, @NonNull TextView bottomShareTv,
      @NonNull ImageView bottomStarIv, @NonNull TextView bottomStarTv, @NonNull View divider,
      @NonNull TextView replyTv, @NonNull TextView atEmojiDivider, @NonNull ImageView atIcon, @NonNull View bgInput, @NonNull ImageView imgIcon, @NonNull View inputShadow, @NonNull TextView pointsTaskTv, @NonNull TextView popkaIcon, @NonNull View editClickView, @NonNull LinearLayout editContainer, @NonNull ImageView inviteImage, @NonNull TextView inviteText, @NonNull ImageView localCollectImage, @NonNull TextView localCollectText, @NonNull View bottomContainer, @NonNull TextView replyText) {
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
    this.atEmojiDivider = atEmojiDivider;
    this.atIcon = atIcon;
    this.bgInput = bgInput;
    this.imgIcon = imgIcon;
    this.inputShadow = inputShadow;
    this.pointsTaskTv = pointsTaskTv;
    this.popkaIcon = popkaIcon;
    this.editClickView = editClickView;
    this.editContainer = editContainer;
    this.inviteImage = inviteImage;
    this.inviteText = inviteText;
    this.localCollectImage = localCollectImage;
    this.localCollectText = localCollectText;
    this.bottomContainer = bottomContainer;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceArticleInputContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceArticleInputContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for LayoutParams and never attaches. The manual addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.piece_article_input_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceArticleInputContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view just searched for.
    // For example, if bottomLikeIv and replyText are both missing, the lookups stop at
    // bottomLikeIv and only that one is reported.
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

      // container is taken from the root with no id, so it cannot trigger the missing-view
      // exception, and the root must be a ConstraintLayout.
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
      // findChildViewById is generic, and the assignment casts its result. A view with this id
      // that is not a Group throws ClassCastException rather than the missing-view exception, and
      // the same holds for every typed lookup here.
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
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.atEmojiDivider;
      // atEmojiDivider is typed TextView, so the view with this id in the layout must be a
      // TextView or a subclass of it.
      TextView atEmojiDivider = ViewBindings.findChildViewById(rootView, id);
      if (atEmojiDivider == null) {
        break missingId;
      }

      id = R.id.atIcon;
      ImageView atIcon = ViewBindings.findChildViewById(rootView, id);
      if (atIcon == null) {
        break missingId;
      }

      id = R.id.bgInput;
      // bgInput, inputShadow, editClickView and bottomContainer are typed plain View, so only
      // their presence is checked, not their class.
      View bgInput = ViewBindings.findChildViewById(rootView, id);
      if (bgInput == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.inputShadow;
      View inputShadow = ViewBindings.findChildViewById(rootView, id);
      if (inputShadow == null) {
        break missingId;
      }

      id = R.id.pointsTaskTv;
      TextView pointsTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTaskTv == null) {
        break missingId;
      }

      id = R.id.popkaIcon;
      TextView popkaIcon = ViewBindings.findChildViewById(rootView, id);
      if (popkaIcon == null) {
        break missingId;
      }

      id = R.id.editClickView;
      View editClickView = ViewBindings.findChildViewById(rootView, id);
      if (editClickView == null) {
        break missingId;
      }

      id = R.id.editContainer;
      // editContainer must be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.inviteImage;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.inviteText;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.localCollectImage;
      ImageView localCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (localCollectImage == null) {
        break missingId;
      }

      id = R.id.localCollectText;
      TextView localCollectText = ViewBindings.findChildViewById(rootView, id);
      if (localCollectText == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // These arguments follow the constructor's parameter order, not the lookup or field order,
      // and container is the same object as the cast rootView.
      return new PieceArticleInputContainerBinding((ConstraintLayout) rootView, bottomCommentIv,
          bottomCommentTv, container, bottomLikeIv, bottomLikeTv, bottomShareGroup, bottomShareIv,
          bottomShareTv, bottomStarIv, bottomStarTv, divider, replyTv, atEmojiDivider, atIcon, bgInput, imgIcon, inputShadow, pointsTaskTv, popkaIcon, editClickView, editContainer, inviteImage, inviteText, localCollectImage, localCollectText, bottomContainer, replyText);
    }
    // Runs only after a break. getResourceName turns the saved id into its package:id/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
