/*
 * Binds the subject_rows_label_item layout, whose root is itself a CheckedTextView, so no child
 * lookup is needed. inflate creates the view and passes it to bind, which exposes that one view
 * under two fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class PrilaTraLabelItemBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  public PrilaTraLabelItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrilaTraLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrilaTraLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.subject_rows_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrilaTraLabelItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so null is the only input rejected before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // checkedText and rootView end up as the same object, because the layout's only view is its
    // root.
    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new PrilaTraLabelItemBinding((CheckedTextView) rootView, checkedText);
  }
}
