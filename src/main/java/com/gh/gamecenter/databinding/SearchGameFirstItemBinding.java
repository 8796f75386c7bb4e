/*
 * Wraps the search_game_first_item layout, whose LinearLayout root holds an included
 * search_game_item, two LinearLayout containers and two plain views. inflate builds the tree, and
 * bind resolves each required child in a fixed order. The included view is not kept as a View:
 * bind hands it to SearchGameItemBinding.bind and keeps the nested binding it returns. The first
 * child that cannot be found stops binding with a NullPointerException naming that id.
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

public final class SearchGameFirstItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomBackground;

  /**
   * This field holds a nested binding, not a View, so the included row's children are reached
   * through gameItemIncluded's own fields.
   */
  @NonNull
  public final SearchGameItemBinding gameItemIncluded;

  @NonNull
  public final LinearLayout llFirstSettingContainer;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final View topDivider;

  /**
   * The arguments come in a different order from the field declarations, with bottomBackground
   * last, so direct callers must follow this parameter order.
   */
  public SearchGameFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull SearchGameItemBinding gameItemIncluded,
      @NonNull LinearLayout llFirstSettingContainer, @NonNull LinearLayout tagContainer,
      @NonNull View topDivider, @NonNull View bottomBackground) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.gameItemIncluded = gameItemIncluded;
    this.llFirstSettingContainer = llFirstSettingContainer;
    this.tagContainer = tagContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGameFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGameFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent can still supply layout params. It is
    // added afterwards only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.search_game_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGameFirstItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the break leaves id holding the first view that is
    // missing. If topDivider is absent, id is R.id.topDivider when the break happens, and
    // v_bottom_background is never checked.
    missingId: {
      id = R.id.game_item_included;
      View gameItemIncluded = ViewBindings.findChildViewById(rootView, id);
      if (gameItemIncluded == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If the included layout lacks one of its
      // own views, that call throws with the nested id, and the views after it here are never
      // checked.
      SearchGameItemBinding binding_gameItemIncluded = SearchGameItemBinding.bind(gameItemIncluded);

      id = R.id.ll_first_setting_container;
      LinearLayout llFirstSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFirstSettingContainer == null) {
        break missingId;
      }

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

      // The field bottomBackground is filled from the layout id v_bottom_background, so the field
      // name and the id differ.
      id = R.id.v_bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SearchGameFirstItemBinding((LinearLayout) rootView, binding_gameItemIncluded,
          llFirstSettingContainer, tagContainer, topDivider, bottomBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
