/*
 * Binds the tab_item_search_default_rank layout, whose root is a lone CheckedTextView, and exposes
 * it as both the root and the checked text. inflate creates the view and passes it to bind, which
 * only checks for null and casts.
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

public final class TabItemSearchDefaultRankBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  public TabItemSearchDefaultRankBinding(@NonNull CheckedTextView rootView,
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
  public static TabItemSearchDefaultRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSearchDefaultRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters without attaching; the add happens below
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tab_item_search_default_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSearchDefaultRankBinding bind(@NonNull View rootView) {
    // Null is rejected before the cast because there is no child lookup to produce a missing-view
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the checked text itself, so both fields hold one object; a non-CheckedTextView
    // root raises ClassCastException here.
    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new TabItemSearchDefaultRankBinding((CheckedTextView) rootView, checkedText);
  }
}
