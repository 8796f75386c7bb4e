/*
 * Wraps an inflated filter row whose root is a CheckableLinearLayout holding a CheckableImageView
 * and a CheckedTextView. inflate builds the view tree, and bind then resolves checkIcon and label
 * by id. It either creates the holder or throws naming the first absent id.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvifen.view.CheckableImageView;
import com.fenvifen.view.CheckableLinearLayout;

import com.gh.gamecenter.R;

public final class ItemLineAxisFilterBinding implements ViewBinding {
  @NonNull
  public final CheckableLinearLayout root;

  @NonNull
  public final CheckableImageView checkIcon;

  @NonNull
  public final CheckedTextView label;

  /**
   * Holds the views exactly as passed; only bind makes sure each was found beneath the root.
   */
  public ItemLineAxisFilterBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckableImageView checkIcon, @NonNull CheckedTextView label) {
    this.root = rootView;
    this.checkIcon = checkIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLineAxisFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineAxisFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; addView below attaches the row when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_line_axis_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineAxisFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.checkIcon;
      CheckableImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.label;
      CheckedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a CheckableLinearLayout; any other root type throws ClassCastException
      // here, after both children were found.
      return new ItemLineAxisFilterBinding((CheckableLinearLayout) rootView, checkIcon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
