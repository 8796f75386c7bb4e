/*
 * Inflates or binds the recycler_fold_slide_large_image_custom layout. The layout has a title
 * section, bound as a nested LayoutTitleCustomBinding, and a StackRecyclerView. inflate passes the
 * inflated root to bind, which looks up both children and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StackRecyclerView;

public final class RecyclerFoldSlideLargeImageCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a View: the title section is wrapped in its own binding class, so its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  @NonNull
  public final StackRecyclerView recyclerView;

  public RecyclerFoldSlideLargeImageCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleCustomBinding layoutTitle, @NonNull StackRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFoldSlideLargeImageCustomBinding inflateDetached(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFoldSlideLargeImageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToParent false, so the LinearLayout root is returned
    // while its layout params still come from parent.
    View root = inflater.inflate(R.layout.recycler_fold_slide_large_image_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFoldSlideLargeImageCustomBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      // The title is looked up as a plain View because only its id is checked here. Its typed
      // children are resolved by the nested bind call below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title binding is built before recycler_view is looked up, so any failure while binding
      // the title comes before a missing recycler_view is reported.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      StackRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a tree with a
      // different root type fails here with ClassCastException.
      return new RecyclerFoldSlideLargeImageCustomBinding((LinearLayout) rootView, binding_layoutTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
