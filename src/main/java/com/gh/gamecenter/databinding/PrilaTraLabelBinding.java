/*
 * Wraps the subject_rows_label layout, a HorizontalScrollView root holding a LinearLayout label
 * container, so callers reach both views through typed fields. Either inflate the layout, which
 * hands the new view to bind, or call bind on an existing view; bind resolves the container and
 * returns the wrapper or throws.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrilaTraLabelBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout labelContainer;

  public PrilaTraLabelBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout labelContainer) {
    this.rootView = rootView;
    this.labelContainer = labelContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrilaTraLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrilaTraLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // adding the view; the add happens below only when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.subject_rows_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrilaTraLabelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.label_container;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a HorizontalScrollView
      // raises ClassCastException here.
      return new PrilaTraLabelBinding((HorizontalScrollView) rootView, labelContainer);
    }
    // Reached only through the break; the resource name makes the exception message readable
    // instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
