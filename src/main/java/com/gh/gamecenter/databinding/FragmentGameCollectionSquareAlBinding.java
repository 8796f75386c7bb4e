/*
 * Binds the fragment_game_collection_square_al layout, whose root is itself a SwipeRefreshLayout
 * holding a list and a skeleton placeholder. inflate always delegates to bind. bind reuses the
 * root for the swipe-refresh field and looks up the other two children by id. If either is
 * missing, bind throws with its resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;

/**
 * rootView and swipeRefreshLayout refer to the same object after bind, so either can be used for
 * refresh control.
 */
public final class FragmentGameCollectionSquareAlBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TouchSlopRecyclerView listRv;

  @NonNull
  public final FrameLayout skeletonPlaceholder;

  /**
   * Fields are assigned as given; the constructor does not check that rootView and
   * swipeRefreshLayout are the same view.
   */
  public FragmentGameCollectionSquareAlBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TouchSlopRecyclerView listRv,
      @NonNull FrameLayout skeletonPlaceholder) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.listRv = listRv;
    this.skeletonPlaceholder = skeletonPlaceholder;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCollectionSquareAlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCollectionSquareAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached below if requested, so the method can always return the
    // binding.
    View root = inflater.inflate(R.layout.fragment_game_collection_square_al, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCollectionSquareAlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root cannot be found by id lookup, which only searches beneath its children, so it is
      // taken by a direct cast; this throws ClassCastException if the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // id is first assigned here, before any break, so the error path always has a value to
      // report.
      id = R.id.list_rv;
      TouchSlopRecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.skeletonPlaceholder;
      FrameLayout skeletonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPlaceholder == null) {
        break missingId;
      }

      // rootView is cast a second time for the first constructor argument, giving two references
      // to one object.
      return new FragmentGameCollectionSquareAlBinding((SwipeRefreshLayout) rootView,
          swipeRefreshLayout, listRv, skeletonPlaceholder);
    }
    // Only reached after a break, with id set to either list_rv or skeletonPlaceholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
