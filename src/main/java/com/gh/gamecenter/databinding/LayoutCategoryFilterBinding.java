/*
 * Holds typed references to a category filter bar: a ConstraintLayout root with a size group and a
 * type group, each made of a LinearLayout container, an arrow ImageView and a TextView. inflate
 * builds the view tree from R.layout.layout_category_filter and passes it to bind. bind resolves
 * every child by id and constructs the binding only when all six are found. rootView and
 * constraintRoot are the same object, so callers can use either.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCategoryFilterBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView sizeArrow;

  @NonNull
  public final ImageView typeArrow;

  @NonNull
  public final LinearLayout sizeContainer;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView typeText;

  public LayoutCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull ImageView sizeArrow,
      @NonNull ImageView typeArrow, @NonNull LinearLayout sizeContainer,
      @NonNull LinearLayout typeContainer, @NonNull TextView sizeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.sizeArrow = sizeArrow;
    this.typeArrow = typeArrow;
    this.sizeContainer = sizeContainer;
    this.typeContainer = typeContainer;
    this.sizeText = sizeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryFilterBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-id error.
    ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

    // id always holds the last id tried, so after a break it names the view that was absent.
    // Lookups run in the order listed, so only the first missing view is reported even if several
    // are absent.
    int id;
    missingId: {
      id = R.id.iv_size_arrow;
      ImageView sizeArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sizeArrow == null) {
        break missingId;
      }

      id = R.id.iv_type_arrow;
      ImageView typeArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (typeArrow == null) {
        break missingId;
      }

      id = R.id.ll_size_container;
      LinearLayout sizeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = R.id.ll_type_container;
      LinearLayout typeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root is passed twice, as rootView
      // and as constraintRoot.
      return new LayoutCategoryFilterBinding((ConstraintLayout) rootView, constraintRoot, sizeArrow,
          typeArrow, sizeContainer, typeContainer, sizeText, typeText);
    }
    // Turns the numeric id into its resource name, so a missing R.id.tv_size yields a message
    // ending in that id's full resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's type shape the root's layout params
    // without adding the view. The add happens only on request, and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
