/*
 * Binds solva_tia12_item_custom, whose FrameLayout root contains three included sub-layouts: a
 * title part, plus a left and a right item that share one layout type. Instead of raw views it
 * exposes nested bindings, so callers reach the inner views through layoutTitle, leftView and
 * rightView. bind finds each included root by id and immediately wraps it with that sub-layout's
 * own bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for solva_tia12_item_custom: a FrameLayout root and the views its callers read.
 */
public final class SolvaTia12ItemCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  /**
   * leftView and rightView are two separate instances of the same binding class, one per included
   * copy.
   */
  @NonNull
  public final SolvaTiaItemCustomBinding leftView;

  @NonNull
  public final SolvaTiaItemCustomBinding rightView;

  private SolvaTia12ItemCustomBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTitleCustomBinding layoutTitle,
      @NonNull SolvaTiaItemCustomBinding leftView,
      @NonNull SolvaTiaItemCustomBinding rightView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolvaTia12ItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolvaTia12ItemCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.solva_tia12_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolvaTia12ItemCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is layoutTitle, leftView, rightView. The first absent include root exits the
      // block with id naming it.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Each included view is wrapped as soon as it is found, so the nested bind runs before the
      // next id is looked up.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }
      // The same sub-layout appears twice, told apart only by the leftView and rightView ids on
      // their roots.
      SolvaTiaItemCustomBinding binding_leftView = SolvaTiaItemCustomBinding.bind(leftView);

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }
      SolvaTiaItemCustomBinding binding_rightView = SolvaTiaItemCustomBinding.bind(rightView);

      return new SolvaTia12ItemCustomBinding((FrameLayout) rootView, binding_layoutTitle, binding_leftView, binding_rightView);
    }
    // Only a missing include root is reported here; for example, a layout without rightView gives
    // a message ending in "id/rightView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
