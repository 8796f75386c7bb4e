/*
 * Wraps the search_game_index_item layout, whose LinearLayout root holds two divider views, an
 * included search_game_item, a tag container and a spacer view. inflate creates the tree, and bind
 * resolves the children in a fixed order. The included row is bound through
 * SearchGameItemBinding.bind, so this holder keeps that nested binding. The first required view
 * that is missing stops binding with a NullPointerException naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchGameIndexItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * This field holds a nested binding, not a View; the included row's TextViews and buttons are
   * read through its fields.
   */
  @NonNull
  public final SearchGameItemBinding gameItemIncluded;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View tagSpace;

  public SearchGameIndexItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull SearchGameItemBinding gameItemIncluded,
      @NonNull LinearLayout tagContainer, @NonNull View topDivider, @NonNull View tagSpace) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.gameItemIncluded = gameItemIncluded;
    this.tagContainer = tagContainer;
    this.topDivider = topDivider;
    this.tagSpace = tagSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGameIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGameIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. Attaching happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.search_game_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGameIndexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, and id is updated before each one, so the error names the
      // first view that is absent. A missing bottomDivider is reported even if the included row is
      // also missing.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.game_item_included;
      View gameItemIncluded = ViewBindings.findChildViewById(rootView, id);
      if (gameItemIncluded == null) {
        break missingId;
      }
      // Binding the included row here means a view missing inside it throws from the nested bind.
      // That happens before tagContainer, topDivider and tagSpace are checked.
      SearchGameItemBinding binding_gameItemIncluded = SearchGameItemBinding.bind(gameItemIncluded);

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tagSpace;
      View tagSpace = ViewBindings.findChildViewById(rootView, id);
      if (tagSpace == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new SearchGameIndexItemBinding((LinearLayout) rootView, bottomDivider,
          binding_gameItemIncluded, tagContainer, topDivider, tagSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
