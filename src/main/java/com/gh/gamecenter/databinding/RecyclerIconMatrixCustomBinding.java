/*
 * Binds the recycler_icon_matrix_custom layout, whose root is a LinearLayout. The layout holds a
 * title sub-layout and a RecyclerView. bind wraps the title in a LayoutTitleCustomBinding, looks
 * up the RecyclerView, and then builds the instance. It exposes the root view twice: as rootView
 * and as root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerIconMatrixCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  /**
   * Always the same object as rootView. bind fills both from the one cast of the view it was
   * given.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerIconMatrixCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleCustomBinding layoutTitle, @NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerIconMatrixCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerIconMatrixCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The view is added to parent afterwards only if attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_icon_matrix_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerIconMatrixCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested title binding is created before anything else is checked. If it throws, the
      // RecyclerView is not looked up.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

      // No lookup is needed here, because this view is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and root both receive the same LinearLayout, for example the value returned by
      // getRoot() == root.
      return new RecyclerIconMatrixCustomBinding((LinearLayout) rootView, binding_layoutTitle, root,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
