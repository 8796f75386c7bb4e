/*
 * Wraps fragment_bravimex_success, a ConstraintLayout root with a hint image, hint texts, a rule
 * text and two text views used as buttons, in an immutable binding. inflate inflates detached,
 * attaches on request and calls bind. bind looks up the six children in field order, breaks at the
 * first absent id and throws an exception naming it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Typed holder for fragment_bravimex_success. All six child views are required, and a missing one
 * makes bind throw.
 */
public final class FragmentBravimexSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TextView, not a Button, so it has only the behaviour of a text view.
   */
  @NonNull
  public final TextView checkBravimexBtn;

  @NonNull
  public final TextView checkCommentBtn;

  @NonNull
  public final TextView commentRuleTv;

  @NonNull
  public final TextView hintContentTv;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TextView hintTitleTv;

  /**
   * Stores the seven references unchecked; bind supplies them only after every lookup succeeded.
   */
  public FragmentBravimexSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBravimexBtn, @NonNull TextView checkCommentBtn,
      @NonNull TextView commentRuleTv, @NonNull TextView hintContentTv, @NonNull ImageView hintIv,
      @NonNull TextView hintTitleTv) {
    this.rootView = rootView;
    this.checkBravimexBtn = checkBravimexBtn;
    this.checkCommentBtn = checkCommentBtn;
    this.commentRuleTv = commentRuleTv;
    this.hintContentTv = hintContentTv;
    this.hintIv = hintIv;
    this.hintTitleTv = hintTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBravimexSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBravimexSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bravimex_success, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only descendants of rootView through findChildViewById, so each id must be on a child
   * view.
   */
  @NonNull
  public static FragmentBravimexSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBravimexBtn;
      TextView checkBravimexBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBravimexBtn == null) {
        break missingId;
      }

      id = R.id.checkCommentBtn;
      TextView checkCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkCommentBtn == null) {
        break missingId;
      }

      id = R.id.commentRuleTv;
      TextView commentRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (commentRuleTv == null) {
        break missingId;
      }

      id = R.id.hintContentTv;
      TextView hintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (hintContentTv == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.hintTitleTv;
      TextView hintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleTv == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentBravimexSuccessBinding((ConstraintLayout) rootView, checkBravimexBtn,
          checkCommentBtn, commentRuleTv, hintContentTv, hintIv, hintTitleTv);
    }
    // id is left on the failed lookup: with the two button texts and commentRuleTv present but
    // hintContentTv absent, the message names hintContentTv and hintIv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
