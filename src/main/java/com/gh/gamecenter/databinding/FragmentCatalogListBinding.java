/*
 * Gives typed access to the views of the catalog list layout: a filter bar, a divider, a
 * pull-to-refresh wrapper around a list, and a skeleton container. The inflate overloads load that
 * layout and pass its root to bind. bind resolves the five required children by id in declaration
 * order and throws a NullPointerException naming the first id it cannot find. No included blocks
 * are wrapped here, and every field is a plain view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.common.view.CatalogFilterView;
import com.gh.gamecenter.R;

public final class FragmentCatalogListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The lookup result is assigned straight to this app-specific view type, so the layout must
   * declare that class under filter_container or bind fails with ClassCastException.
   */
  @NonNull
  public final CatalogFilterView filterContainer;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final FrameLayout listSkeleton;

  public FragmentCatalogListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull CatalogFilterView filterContainer, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull RecyclerView listRv, @NonNull FrameLayout listSkeleton) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterContainer = filterContainer;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.listSkeleton = listSkeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, so the view handed to bind
    // is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_catalog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id set to the
    // lookup that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_container;
      CatalogFilterView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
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

      id = R.id.list_skeleton;
      FrameLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (listSkeleton == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentCatalogListBinding((RelativeLayout) rootView, divider, filterContainer,
          listRefresh, listRv, listSkeleton);
    }
    // Turns the failing id into its full resource name for the message; for example, a layout
    // without list_skeleton but with all earlier ids yields a message ending in the list_skeleton
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
