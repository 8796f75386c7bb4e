/*
 * Binds the fragment_played_game layout, whose SwipeRefreshLayout root holds an app bar, a list,
 * start, end and data text views, a skeleton placeholder, a no-data include and two cards built
 * from the same included layout. inflate creates the tree and passes its root to bind, which
 * resolves nine child IDs in a fixed order and builds the binding only if all are found. The root
 * is stored twice, as rootLayout and swipeRefreshLayout, and a failed lookup ends in a
 * NullPointerException that names the missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlayedGameBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * mostPlayedBinding and recentlyPlayedBinding share one binding class but are separate
   * instances, each over the subtree found at its own container ID, so they refer to different
   * views.
   */
  @NonNull
  public final LayoutPlayedGameCardBinding mostPlayedBinding;

  @NonNull
  public final TextView playedGameDataView;

  @NonNull
  public final TextView playedGameEndView;

  @NonNull
  public final TextView playedGameStartView;

  @NonNull
  public final LayoutPlayedGameCardBinding recentlyPlayedBinding;

  @NonNull
  public final ReuseNoneDataBinding noneDataBinding;

  @NonNull
  public final FrameLayout skeletonPlaceholder;

  public FragmentPlayedGameBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView listRecycler, @NonNull LayoutPlayedGameCardBinding mostPlayedBinding,
      @NonNull TextView playedGameDataView, @NonNull TextView playedGameEndView,
      @NonNull TextView playedGameStartView,
      @NonNull LayoutPlayedGameCardBinding recentlyPlayedBinding,
      @NonNull ReuseNoneDataBinding noneDataBinding, @NonNull FrameLayout skeletonPlaceholder) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.listRecycler = listRecycler;
    this.mostPlayedBinding = mostPlayedBinding;
    this.playedGameDataView = playedGameDataView;
    this.playedGameEndView = playedGameEndView;
    this.playedGameStartView = playedGameStartView;
    this.recentlyPlayedBinding = recentlyPlayedBinding;
    this.noneDataBinding = noneDataBinding;
    this.skeletonPlaceholder = skeletonPlaceholder;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPlayedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout params; with attachToParent
    // true the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_played_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayedGameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is reused by cast; no ID is
      // set here, and a root that is not a SwipeRefreshLayout throws ClassCastException rather
      // than the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.mostPlayedContainer;
      View mostPlayedContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedContainer == null) {
        break missingId;
      }
      // The container is located as a plain View and then wrapped by the card layout's own binding
      // class.
      LayoutPlayedGameCardBinding mostPlayedBinding = LayoutPlayedGameCardBinding.bind(mostPlayedContainer);

      id = R.id.playedGameDataTv;
      TextView playedGameDataView = ViewBindings.findChildViewById(rootView, id);
      if (playedGameDataView == null) {
        break missingId;
      }

      id = R.id.playedGameEndTv;
      TextView playedGameEndView = ViewBindings.findChildViewById(rootView, id);
      if (playedGameEndView == null) {
        break missingId;
      }

      id = R.id.playedGameStartTv;
      TextView playedGameStartView = ViewBindings.findChildViewById(rootView, id);
      if (playedGameStartView == null) {
        break missingId;
      }

      id = R.id.recentlyPlayedContainer;
      View recentlyPlayedContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayedContainer == null) {
        break missingId;
      }
      LayoutPlayedGameCardBinding recentlyPlayedBinding = LayoutPlayedGameCardBinding.bind(recentlyPlayedContainer);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding noneDataBinding = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.skeletonPlaceholder;
      FrameLayout skeletonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPlaceholder == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one at the swipeRefreshLayout step and therefore
      // cannot fail here.
      return new FragmentPlayedGameBinding((SwipeRefreshLayout) rootView, appBarLayout,
          swipeRefreshLayout, listRecycler, mostPlayedBinding, playedGameDataView,
          playedGameEndView, playedGameStartView, recentlyPlayedBinding, noneDataBinding,
          skeletonPlaceholder);
    }
    // Example: if every lookup before it succeeds but recentlyPlayedContainer is missing, id
    // equals R.id.recentlyPlayedContainer at the break, so the message names it and
    // reuse_none_data and skeletonPlaceholder are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
