/*
 * Binds the home_game_collection_item_custom layout, whose LinearLayout root holds an included
 * title layout and a StackRecyclerView. The title include is found by id and wrapped in its own
 * LayoutTitleCustomBinding, so this binding holds a nested binding rather than a raw view. Both
 * inflate overloads create the tree and call bind. bind resolves the include first and the
 * recycler view second. It throws a NullPointerException naming the id of the first one it cannot
 * find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StackRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeGameCollectionItemCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View; callers reach the title's own views through this
   * object.
   */
  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  @NonNull
  public final StackRecyclerView recyclerView;

  /**
   * Takes the nested binding already built; the constructor does not bind the title itself.
   */
  public HomeGameCollectionItemCustomBinding(@NonNull LinearLayout rootView,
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
  public static HomeGameCollectionItemCustomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_title;
      // The include is first fetched as a plain View by the id layout_title, so this step only
      // checks that it is present.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is looked up, so any failure it raises comes
      // before a missing recycler view could be reported.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      // Same id, recycler_view, as the non-custom variant, but here it sits under a LinearLayout
      // root.
      StackRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout differs from the ConstraintLayout roots used by the other home
      // bindings; a root of another type throws ClassCastException here.
      return new HomeGameCollectionItemCustomBinding((LinearLayout) rootView,
          binding_layoutTitle, recyclerView);
    }
    // id holds layout_title or recycler_view, whichever lookup failed, and is expanded to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeGameCollectionItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameCollectionItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the manual addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_game_collection_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
