/*
 * Holds typed references to the views of the fragment_main_home layout: a TouchSlopRecyclerView, a
 * SwipeRefreshLayout, a CheckableImageView and two included sub-layouts. Inflation feeds the new
 * tree straight into bind. bind resolves each child by id in order, binds the includes through
 * their own binding classes, and passes everything to the constructor. A binding never holds a
 * null view, because any failed lookup ends in an exception instead of an object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;
import com.fenvifen.view.CheckableImageView;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TouchSlopRecyclerView gameList;

  @NonNull
  public final SwipeRefreshLayout gameRefresh;

  @NonNull
  public final CheckableImageView replaceDataButton;

  /**
   * These wrap the included loading and no-connection layouts, and their inner children are read
   * through them.
   */
  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  public FragmentMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchSlopRecyclerView gameList, @NonNull SwipeRefreshLayout gameRefresh,
      @NonNull CheckableImageView replaceDataButton, @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection) {
    this.rootView = rootView;
    this.gameList = gameList;
    this.gameRefresh = gameRefresh;
    this.replaceDataButton = replaceDataButton;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater only supplies layout params from the parent.
    // The addView below does any attaching, and the returned root stays the layout's own view.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The game list is checked first, so if it and later views are both absent the message names
      // game_list.
      id = R.id.game_list;
      TouchSlopRecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.game_refresh;
      SwipeRefreshLayout gameRefresh = ViewBindings.findChildViewById(rootView, id);
      if (gameRefresh == null) {
        break missingId;
      }

      id = R.id.replace_data_button;
      CheckableImageView replaceDataButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceDataButton == null) {
        break missingId;
      }

      id = R.id.reuse_loading;
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      // An included layout whose inner views are incomplete fails inside ReuseLoadingBinding.bind,
      // with that class's own error, before the no-connection lookup runs.
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection =
          ReuseNoConnectionBinding.bind(reuseNoConnection);

      // This is reached only when all five lookups succeed. The cast requires the layout's root to
      // be a RelativeLayout.
      return new FragmentMainHomeBinding((RelativeLayout) rootView, gameList, gameRefresh,
          replaceDataButton, binding_reuseLoading, binding_reuseNoConnection);
    }
    // Uses the last id assigned before the break, which is exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
