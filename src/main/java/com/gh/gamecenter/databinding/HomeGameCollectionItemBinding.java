/*
 * Binds the home_game_collection_item layout: a ConstraintLayout root and one required
 * StackRecyclerView with id recycler_view. inflate creates the tree and calls bind. bind returns
 * an instance only when the recycler view is found, and otherwise throws a NullPointerException
 * that names the id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StackRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeGameCollectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StackRecyclerView recyclerView;

  /**
   * Stores both references without checks; bind is the path that verifies the recycler view
   * exists.
   */
  public HomeGameCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull StackRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup still uses the labelled block, so a failure reaches the shared message
    // code below.
    missingId: {
      id = R.id.recycler_view;
      // The lookup type is StackRecyclerView, so a view with this id must be that class or a
      // subclass.
      StackRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new HomeGameCollectionItemBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeGameCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so it only shapes layout params; attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.home_game_collection_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
