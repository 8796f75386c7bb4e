/*
 * Wraps the bottom-tab guide popup layout, a ConstraintLayout holding two images and a text view,
 * in an object whose final fields give typed access to those views. Both inflate overloads build
 * the view tree from R.layout.popup_bottom_tab_guide and pass it to bind. bind looks up each child
 * by id and stops at the first one that is absent. Callers that inflated the layout themselves can
 * call bind directly. After construction the binding keeps no other state.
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

public final class PopupBottomTabGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideIconIv;

  @NonNull
  public final ImageView guideTriangleIv;

  @NonNull
  public final TextView guideTv;

  public PopupBottomTabGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideIconIv, @NonNull ImageView guideTriangleIv,
      @NonNull TextView guideTv) {
    this.rootView = rootView;
    this.guideIconIv = guideIconIv;
    this.guideTriangleIv = guideTriangleIv;
    this.guideTv = guideTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the inflated root, so this is the view
    // a popup or container should show.
    return rootView;
  }

  @NonNull
  public static PopupBottomTabGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomTabGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root receives layout params that suit it,
    // and attaching happens separately below, so attachToParent may be true only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.popup_bottom_tab_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomTabGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.guideIconIv;
      // Lookups run in field order, and the first null skips the return with id still naming that
      // view.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new PopupBottomTabGuideBinding((ConstraintLayout) rootView, guideIconIv,
          guideTriangleIv, guideTv);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing guideTv gives
    // a message ending in id/guideTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
