/*
 * Holds the two child views of dialog_answer_drag_hint, a drag hint image and an OK text, under a
 * LinearLayout root. inflate builds the layout and passes it to bind. bind checks both ids and
 * returns the binding, or throws for the first one missing.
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

public final class DialogAnswerDragHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDragHint;

  @NonNull
  public final TextView tvOk;

  public DialogAnswerDragHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDragHint, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivDragHint = ivDragHint;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerDragHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerDragHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching, if requested, happens through
    // addView, so the result is always the layout root.
    View root = inflater.inflate(R.layout.dialog_answer_drag_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerDragHintBinding bind(@NonNull View rootView) {
    int id;
    // If iv_drag_hint is missing, tv_ok is never looked up and the message names iv_drag_hint.
    missingId: {
      id = R.id.iv_drag_hint;
      ImageView ivDragHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogAnswerDragHintBinding((LinearLayout) rootView, ivDragHint, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
