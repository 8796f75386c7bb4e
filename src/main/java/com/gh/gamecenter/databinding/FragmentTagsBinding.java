/*
 * Binds the fragment_tags layout, whose LinearLayout root holds a filter view, a divider, a tags
 * list, and a swipe-to-refresh list with a skeleton placeholder. bind looks up six required
 * children in a fixed order and then constructs the binding. If any is absent, it throws a
 * NullPointerException naming the first missing id. The two RecyclerView fields are separate lists
 * found under different ids.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.common.view.ConfigFilterView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name drops the underscore form of its id, config_container, so layout and code names
   * differ slightly.
   */
  @NonNull
  public final ConfigFilterView configContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final FrameLayout listSkeleton;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  public FragmentTagsBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigFilterView configContainer, @NonNull View divider,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull FrameLayout listSkeleton, @NonNull RecyclerView tagsRecyclerView) {
    this.rootView = rootView;
    this.configContainer = configContainer;
    this.divider = divider;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.listSkeleton = listSkeleton;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, the root is added by
    // hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the error path can report which child was not found.
      id = R.id.config_container;
      ConfigFilterView configContainer = ViewBindings.findChildViewById(rootView, id);
      if (configContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The skeleton container is required like the list itself. A layout that removes it fails
      // binding even if the list views exist.
      id = R.id.list_skeleton;
      FrameLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (listSkeleton == null) {
        break missingId;
      }

      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentTagsBinding((LinearLayout) rootView, configContainer, divider,
          listRefresh, listRv, listSkeleton, tagsRecyclerView);
    }
    // Maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
