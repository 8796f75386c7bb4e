/*
 * Holds the layout_menu_question_and_answer menu layout: a RelativeLayout root and one required
 * TextView, menuQuestionAndAnswer. The inflate overloads create the tree and pass it to bind,
 * which finds the TextView and returns the holder or throws naming the missing id. An instance
 * returned by bind therefore always has both views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMenuQuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView menuQuestionAndAnswer;

  public LayoutMenuQuestionAndAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuQuestionAndAnswer) {
    this.rootView = rootView;
    this.menuQuestionAndAnswer = menuQuestionAndAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned view as the
    // root itself; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.layout_menu_question_and_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuQuestionAndAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.menu_question_and_answer;
      TextView menuQuestionAndAnswer = ViewBindings.findChildViewById(rootView, id);
      if (menuQuestionAndAnswer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new LayoutMenuQuestionAndAnswerBinding((RelativeLayout) rootView,
          menuQuestionAndAnswer);
    }
    // id is R.id.menu_question_and_answer at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
