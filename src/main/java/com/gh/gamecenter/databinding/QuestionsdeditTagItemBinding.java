/*
 * Wraps the questionsdedit_tag_item layout, whose root is a single TextView with no children to
 * look up. bind only checks that the view is non-null and casts it, and inflate builds that view
 * and binds it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class QuestionsdeditTagItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public QuestionsdeditTagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsdeditTagItemBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView on null input; there are no child
    // ids to report.
    Objects.requireNonNull(rootView, "rootView");
    // The view passed in must be a TextView, or this cast throws ClassCastException.
    return new QuestionsdeditTagItemBinding((TextView) rootView);
  }

  @NonNull
  public static QuestionsdeditTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsdeditTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView itself.
    View root = inflater.inflate(R.layout.questionsdedit_tag_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
