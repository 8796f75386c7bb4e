/*
 * Wraps fragment_bravimex_search_default, a ConstraintLayout root, in a binding with a no-data
 * container and the binding of an included search-default layout. inflate inflates detached,
 * attaches only if asked, and delegates to bind. bind finds noDataContainer first, then
 * searchContent, and wraps the latter with FragmentSearchDefaultBinding.bind before building the
 * object; a missing id throws with its resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Typed holder for fragment_bravimex_search_default. searchContent is an included layout wrapped in
 * FragmentSearchDefaultBinding.
 */
public final class FragmentBravimexSearchDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noDataContainer;

  /**
   * A nested binding, not a view; the included layout's views are reached through it.
   */
  @NonNull
  public final FragmentSearchDefaultBinding searchContent;

  public FragmentBravimexSearchDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noDataContainer, @NonNull FragmentSearchDefaultBinding searchContent) {
    this.rootView = rootView;
    this.noDataContainer = noDataContainer;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBravimexSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBravimexSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; attachToParent true needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_bravimex_search_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBravimexSearchDefaultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.noDataContainer;
      LinearLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.searchContent;
      View searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }
      // The nested bind runs last, so its own failures surface only after both outer ids were
      // found.
      FragmentSearchDefaultBinding binding_searchContent = FragmentSearchDefaultBinding.bind(searchContent);

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentBravimexSearchDefaultBinding((ConstraintLayout) rootView, noDataContainer,
          binding_searchContent);
    }
    // id holds the lookup that failed: noDataContainer if it is absent, otherwise searchContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
