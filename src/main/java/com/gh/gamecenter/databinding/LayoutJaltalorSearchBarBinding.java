/*
 * Wraps the inflated search bar layout, a ConstraintLayout root with four child views, in a holder
 * whose final fields reach each child directly. Both inflate methods end in bind, which looks the
 * children up by ID and then hands them to the constructor. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Typed handles to the children of layout_jaltalor_search_bar. Every field is non-null once bind
 * returns, because bind throws before construction if any view is missing.
 */
public final class LayoutJaltalorSearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView etSearch;

  /**
   * Typed as View, so search_background may be any widget class in the layout.
   */
  @NonNull
  public final View searchBackground;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the views as given with no null check, so only bind guarantees that the children exist.
   */
  public LayoutJaltalorSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etSearch, @NonNull View searchBackground, @NonNull ImageView searchIv,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.searchBackground = searchBackground;
    this.searchIv = searchIv;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJaltalorSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJaltalorSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching is
    // left to the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_jaltalor_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJaltalorSearchBarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and it runs only after all four
      // lookups succeed.
      return new LayoutJaltalorSearchBarBinding((ConstraintLayout) rootView, etSearch,
          searchBackground, searchIv, tvSearch);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
