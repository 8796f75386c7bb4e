/*
 * Binds the multi-tab guide popup: a ConstraintLayout root with two icon images, a triangle image
 * and a text view. bind exposes the root twice, as rootView and as container. The inflate
 * overloads inflate R.layout.popup_multi_tab_guide and then call bind. bind resolves the four
 * children in order, and the first one missing aborts with a NullPointerException naming it.
 * Because container is the root itself, only the four children can be reported missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupMultiTabGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideIconFlipIv;

  @NonNull
  public final ImageView guideIconIv;

  @NonNull
  public final ImageView guideTriangleIv;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final ConstraintLayout container;

  public PopupMultiTabGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideIconFlipIv, @NonNull ImageView guideIconIv,
      @NonNull ImageView guideTriangleIv, @NonNull TextView guideTv,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.guideIconFlipIv = guideIconFlipIv;
    this.guideIconIv = guideIconIv;
    this.guideTriangleIv = guideTriangleIv;
    this.guideTv = guideTv;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the same object as the container field, since bind stores the root in both.
    return rootView;
  }

  @NonNull
  public static PopupMultiTabGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiTabGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.popup_multi_tab_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiTabGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.guideIconFlipIv;
      // A view with this id but of a class other than ImageView would throw ClassCastException at
      // this assignment rather than break out.
      ImageView guideIconFlipIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIconFlipIv == null) {
        break missingId;
      }

      id = R.id.guideIconIv;
      ImageView guideIconIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIconIv == null) {
        break missingId;
      }

      id = R.id.guideTriangleIv;
      ImageView guideTriangleIv = ViewBindings.findChildViewById(rootView, id);
      if (guideTriangleIv == null) {
        break missingId;
      }

      id = R.id.guideTv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      // container is the root cast to ConstraintLayout, so it needs no lookup or null check and
      // always refers to the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root is cast a second time for rootView, which throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new PopupMultiTabGuideBinding((ConstraintLayout) rootView, guideIconFlipIv,
          guideIconIv, guideTriangleIv, guideTv, container);
    }
    // id still holds the failed lookup's id, for example guideTriangleIv when only that image is
    // absent, even if guideIconFlipIv and guideIconIv were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
