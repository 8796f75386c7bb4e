/*
 * Wraps the layout_menu_question_post menu layout, a LinearLayout root with one required TextView
 * under the id menu_answer_post. inflate builds the views and bind looks that TextView up. bind
 * builds the holder only when the view is found, so callers can use the fields without null
 * checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMenuQuestionPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView menuAnswerPost;

  public LayoutMenuQuestionPostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuAnswerPost) {
    this.rootView = rootView;
    this.menuAnswerPost = menuAnswerPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuQuestionPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuQuestionPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching by hand afterwards keeps bind working on
    // the inflated root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_question_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuQuestionPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.menu_answer_post;
      TextView menuAnswerPost = ViewBindings.findChildViewById(rootView, id);
      if (menuAnswerPost == null) {
        break missingId;
      }

      // rootView must be a LinearLayout.
      return new LayoutMenuQuestionPostBinding((LinearLayout) rootView, menuAnswerPost);
    }
    // Only reached when the lookup fails; the resource name of menu_answer_post goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
