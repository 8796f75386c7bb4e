/*
 * Binds the tab_item_subject_tab layout, a single CheckedTextView acting as both root and content.
 * inflate builds the view and passes it to bind, which rejects null, casts the view, and stores it
 * in both fields.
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

public final class TabItemSubjectTabBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  public TabItemSubjectTabBinding(@NonNull CheckedTextView rootView,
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
  public static TabItemSubjectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSubjectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at inflation; the view is attached below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_subject_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSubjectTabBinding bind(@NonNull View rootView) {
    // The only failure bind reports itself is a null view; any other mismatch shows up as a
    // ClassCastException from the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is cast once for the field and again for the root argument, and both refer to the
    // same object.
    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new TabItemSubjectTabBinding((CheckedTextView) rootView, checkedText);
  }
}
