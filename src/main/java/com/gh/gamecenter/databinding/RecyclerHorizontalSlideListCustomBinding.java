/*
 * Binds the recycler_horizontal_slide_list_custom layout. The layout is a title sub-layout above a
 * RecyclerView. bind wraps the view with id layout_title in its own LayoutTitleCustomBinding, then
 * looks up the RecyclerView. It builds the instance only when both are present; otherwise it
 * throws, naming the absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHorizontalSlideListCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view. Reach the title's own views through its fields.
   */
  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerHorizontalSlideListCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCustomBinding layoutTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHorizontalSlideListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHorizontalSlideListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below. A true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.recycler_horizontal_slide_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHorizontalSlideListCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup. If this nested bind throws, recycler_view is never
      // looked up.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      // The assignment casts to RecyclerView, so a view of another type with this id throws
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerHorizontalSlideListCustomBinding((ConstraintLayout) rootView,
          binding_layoutTitle, recyclerView);
    }
    // id is either layout_title or recycler_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
