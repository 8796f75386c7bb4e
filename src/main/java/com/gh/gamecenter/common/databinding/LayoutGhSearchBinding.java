/*
 * Wraps an inflated search bar: a ConstraintLayout root with an EditText, a constraint Group, two
 * ImageViews and a divider View. inflate builds the tree, and bind resolves the five children by
 * id in a fixed order. It returns the holder or throws a NullPointerException for the first absent
 * id.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutGhSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final View divider;

  /**
   * No lookup happens here; holders built through bind have every view resolved.
   */
  public LayoutGhSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull Group searchGroup, @NonNull ImageView searchIcon, @NonNull ImageView clearIcon,
      @NonNull View divider) {
    this.root = rootView;
    this.searchInput = searchInput;
    this.searchGroup = searchGroup;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGhSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGhSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the view when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gh_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGhSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // searchGroup is looked up like any child, so the Group must exist in the layout with id
      // searchGroup or bind fails here.
      id = R.id.searchGroup;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      // searchIcon is bound to id leftIcon and clearIcon to id rightIcon, so the field names do
      // not match the ids in the layout.
      id = R.id.leftIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // The divider field comes from id searchDivider.
      id = R.id.searchDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayoutGhSearchBinding((ConstraintLayout) rootView, searchInput, searchGroup,
          searchIcon, clearIcon, divider);
    }
    // id holds the id that failed, e.g. R.id.rightIcon when the input, group and left icon were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
