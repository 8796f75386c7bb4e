/*
 * Wraps the question_edit_title_search_item layout as a holder for a ConstraintLayout root and
 * three required children: an answer count text, a divider View and a title text. The field names
 * are shorter than the ids they are bound to, so answerCount, for example, comes from
 * questions_edit_index_answer_count. inflate builds the tree and bind fills the holder, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionEditTitleSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final View indexLine;

  @NonNull
  public final TextView indexTitle;

  public QuestionEditTitleSearchItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView answerCount, @NonNull View indexLine, @NonNull TextView indexTitle) {
    this.root = root;
    this.answerCount = answerCount;
    this.indexLine = indexLine;
    this.indexTitle = indexTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionEditTitleSearchItemBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up child so the error can name it
    int id;
    // Lookups go answer count, line, title; if line and title are both missing, the error names
    // questions_edit_index_line because the search stops at the first null.
    missingId: {
      id = R.id.questions_edit_index_answer_count;
      TextView answerCount = ViewBindings.findChildViewById(rootView, R.id.questions_edit_index_answer_count);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.questions_edit_index_line;
      View indexLine = ViewBindings.findChildViewById(rootView, R.id.questions_edit_index_line);
      if (indexLine == null) {
        break missingId;
      }

      id = R.id.questions_edit_index_title;
      TextView indexTitle = ViewBindings.findChildViewById(rootView, R.id.questions_edit_index_title);
      if (indexTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new QuestionEditTitleSearchItemBinding((ConstraintLayout) rootView, answerCount,
          indexLine, indexTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuestionEditTitleSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionEditTitleSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root and not parent; attaching, if asked
    // for, happens next.
    View root = inflater.inflate(R.layout.question_edit_title_search_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
