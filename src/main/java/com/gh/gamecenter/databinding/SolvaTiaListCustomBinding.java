/*
 * Inflates or wraps the solva_tia_list_custom layout and exposes two things: a nested binding for
 * an included title layout, and a RecyclerView. bind finds the included view, wraps it with
 * LayoutTitleCustomBinding.bind, then finds the RecyclerView. It returns the combined binding or
 * throws, naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for solva_tia_list_custom: a FrameLayout root and the views its callers read.
 */
public final class SolvaTiaListCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding rather than a View. The included layout's views are reached through it, and its own
   * root is the view found under the layoutTitle id.
   */
  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private SolvaTiaListCustomBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTitleCustomBinding layoutTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolvaTiaListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolvaTiaListCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.solva_tia_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolvaTiaListCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included view is found by the id on the include itself. Only after it is found is it
      // wrapped, so a missing include reports layoutTitle.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is looked up. If that call throws, the exception
      // leaves this method and recyclerView is never checked.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException when the layout root is another type.
      return new SolvaTiaListCustomBinding((FrameLayout) rootView, binding_layoutTitle, recyclerView);
    }
    // Reports either layoutTitle or recyclerView, whichever was the first missing, by its
    // qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
