/*
 * Wraps the fragment_answer_comment layout in typed, final references to its root FrameLayout and
 * five child views. Callers can inflate the layout through either inflate method or pass an
 * existing root to bind, and every path ends in bind. bind looks up the five children in a fixed
 * order and builds the object only when all of them are found. The first absent child stops the
 * lookup and becomes a NullPointerException that names its resource, so a finished binding never
 * holds a missing view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAnswerCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView answerCommentCloseIv;

  @NonNull
  public final RelativeLayout answerCommentContainer;

  @NonNull
  public final TextView answerCommentDialogCountTv;

  @NonNull
  public final RelativeLayout answerCommentTitleContainer;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View titleDivider;

  public FragmentAnswerCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView answerCommentCloseIv, @NonNull RelativeLayout answerCommentContainer,
      @NonNull TextView answerCommentDialogCountTv,
      @NonNull RelativeLayout answerCommentTitleContainer, @NonNull View titleDivider) {
    // The constructor only stores what it is given; @NonNull is an annotation and is not checked
    // at run time, so a direct caller passing null would leave a null field.
    this.rootView = rootView;
    this.answerCommentCloseIv = answerCommentCloseIv;
    this.answerCommentContainer = answerCommentContainer;
    this.answerCommentDialogCountTv = answerCommentDialogCountTv;
    this.answerCommentTitleContainer = answerCommentTitleContainer;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, while the parent is
    // still used to build layout params. When attachToParent is true, parent must be non-null, or
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_answer_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is attached, so a missing child throws while the root already
    // sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.answer_comment_close_iv;
      ImageView answerCommentCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (answerCommentCloseIv == null) {
        break missingId;
      }

      id = R.id.answer_comment_container;
      RelativeLayout answerCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerCommentContainer == null) {
        break missingId;
      }

      id = R.id.answer_comment_dialog_count_tv;
      TextView answerCommentDialogCountTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCommentDialogCountTv == null) {
        break missingId;
      }

      id = R.id.answer_comment_title_container;
      RelativeLayout answerCommentTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerCommentTitleContainer == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed; a root of another class
      // throws ClassCastException here.
      return new FragmentAnswerCommentBinding((FrameLayout) rootView, answerCommentCloseIv,
          answerCommentContainer, answerCommentDialogCountTv, answerCommentTitleContainer,
          titleDivider);
    }
    // id still holds the last id assigned. For example, if the close icon is found but the
    // container is missing, id is answer_comment_container, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
