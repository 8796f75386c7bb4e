/*
 * Resolves the fragment_dorsania1 view tree into typed references for a content frame, an app bar,
 * a swipe-refresh layout and a search bar. Both inflate methods end in bind, so every construction
 * path checks the same ids in the same order. If an id cannot be found, bind throws
 * NullPointerException naming the first missing one. The references are final and set only by the
 * constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_dorsania1. searchBar is a nested binding of an included
 * layout, not a plain view.
 */
public final class FragmentDorsania1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutFragmentContent;

  @NonNull
  public final AppBarLayout dorsaniaAppBar;

  @NonNull
  public final SwipeRefreshLayout dorsaniaRefresh;

  /**
   * Built by LayoutSearchBarBinding.bind on the view found under R.id.search_bar, so the search
   * bar's inner views are reached through that object.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBar;

  public FragmentDorsania1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutFragmentContent, @NonNull AppBarLayout dorsaniaAppBar,
      @NonNull SwipeRefreshLayout dorsaniaRefresh, @NonNull LayoutSearchBarBinding searchBar) {
    this.rootView = rootView;
    this.layoutFragmentContent = layoutFragmentContent;
    this.dorsaniaAppBar = dorsaniaAppBar;
    this.dorsaniaRefresh = dorsaniaRefresh;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorsania1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsania1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; parent is passed only so the inflater can
    // build the root's layout params. Attaching is done by the addView below, and attachToParent
    // true with a null parent makes that addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dorsania1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsania1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_fragment_content;
      FrameLayout layoutFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentContent == null) {
        break missingId;
      }

      id = R.id.dorsania_appbar;
      AppBarLayout dorsaniaAppBar = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaAppBar == null) {
        break missingId;
      }

      id = R.id.dorsania_refresh;
      SwipeRefreshLayout dorsaniaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaRefresh == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_searchBar = LayoutSearchBarBinding.bind(searchBar);

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentDorsania1Binding((RelativeLayout) rootView, layoutFragmentContent,
          dorsaniaAppBar, dorsaniaRefresh, binding_searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
