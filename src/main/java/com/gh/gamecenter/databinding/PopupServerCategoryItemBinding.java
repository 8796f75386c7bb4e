/*
 * Binds one row of the server category popup: a ConstraintLayout holding a category name text view
 * and a labels container. The inflate overloads inflate R.layout.popup_server_category_item and
 * pass the root to bind. bind requires both children and throws a NullPointerException naming the
 * first one absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupServerCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout labelsContainer;

  public PopupServerCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull LinearLayout labelsContainer) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.labelsContainer = labelsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the row's ConstraintLayout, which is what gets added to a list container.
    return rootView;
  }

  @NonNull
  public static PopupServerCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout params from a container, which matters when rows
    // are later added to a container by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupServerCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating lets the row take layout params matching that container;
    // with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_server_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupServerCategoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.category_name;
      // category_name is looked up first, so if both views are missing the error names it.
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.labels_container;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopupServerCategoryItemBinding((ConstraintLayout) rootView, categoryName,
          labelsContainer);
    }
    // The numeric id is turned into its resource name, such as one ending in id/labels_container,
    // so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
