/*
 * Binds the home_slide_list_custom layout: a ConstraintLayout root with a background view and a
 * RecyclerView. bind finds backgroundView and then recycler_view, and builds the holder only when
 * both are present; otherwise it names the first absent id in an exception.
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

public final class HomeSlideListCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods such as background or visibility setters can be
   * used on it without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeSlideListCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSlideListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSlideListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_slide_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSlideListCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // recycler_view is searched only within this root's own tree, so another layout using the
      // same id name does not affect the lookup here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new HomeSlideListCustomBinding((ConstraintLayout) rootView, backgroundView, recyclerView);
    }
    // With both views absent, the name reported is backgroundView's, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
