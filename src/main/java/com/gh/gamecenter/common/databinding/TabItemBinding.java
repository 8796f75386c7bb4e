/*
 * Wraps the tab_item layout: a LinearLayout root holding one CheckedTextView. The two-argument
 * inflate builds the tree from the layout resource, attaches it only when asked, and passes the
 * root to bind. bind finds the CheckedTextView by ID and throws NullPointerException naming
 * tv_home_tab_bottom if it is absent.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A CheckedTextView, so the tab text can carry a checked state.
   */
  @NonNull
  public final CheckedTextView tvHomeTabBottom;

  public TabItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView tvHomeTabBottom) {
    this.rootView = rootView;
    this.tvHomeTabBottom = tvHomeTabBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // With only one required child, the null check and throw follow the lookup directly, without a
    // labeled block.
    int id = R.id.tv_home_tab_bottom;
    CheckedTextView tvHomeTabBottom = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvHomeTabBottom == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout after the lookup, so a missing child is reported before a
    // wrong root type.
    return new TabItemBinding((LinearLayout) rootView, tvHomeTabBottom);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
