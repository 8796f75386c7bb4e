/*
 * Binds the fragment_follow_home layout, whose root is itself a SwipeRefreshLayout holding a
 * LinearLayout, a TouchSlopRecyclerView and three included layouts for empty, header and loading
 * content. bind checks the required ids in order, wraps the view found for each include in that
 * layout's own binding, and exposes the root twice, as rootView and as refreshLayout. A missing id
 * ends the lookup with a NullPointerException naming it; otherwise inflate or a direct bind call
 * returns the holder.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFollowHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Field name and include id differ: bind finds this include under layout_empty.
   */
  @NonNull
  public final ReuseNoneDataBinding emptyState;

  /**
   * Nested binding of the include with id layout_header, built with a binding class from this
   * package, while the empty and loading includes use bindings from common.databinding.
   */
  @NonNull
  public final RecyclerFollowHomeHeaderBinding headerState;

  @NonNull
  public final ReuseLoadingBinding loadingState;

  @NonNull
  public final LinearLayout llEmptyContainer;

  @NonNull
  public final TouchSlopRecyclerView recyclerView;

  /**
   * The same object as rootView; no separate child plays this role.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Callers building this by hand must pass the root again as refreshLayout to keep the two fields
   * the same object.
   */
  public FragmentFollowHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ReuseNoneDataBinding emptyState,
      @NonNull RecyclerFollowHomeHeaderBinding headerState,
      @NonNull ReuseLoadingBinding loadingState, @NonNull LinearLayout llEmptyContainer,
      @NonNull TouchSlopRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.headerState = headerState;
    this.loadingState = loadingState;
    this.llEmptyContainer = llEmptyContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the returned view the SwipeRefreshLayout root, while
    // still giving it layout params from parent's type; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order sets which id is reported: with both layout_header and recycler_view
    // absent, layout_header is named.
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_emptyState = ReuseNoneDataBinding.bind(layoutEmpty);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs before the loading include is looked up, so if this nested bind throws, the later ids
      // are never checked.
      RecyclerFollowHomeHeaderBinding binding_headerState = RecyclerFollowHomeHeaderBinding.bind(layoutHeader);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_loadingState = ReuseLoadingBinding.bind(layoutLoading);

      id = R.id.ll_empty_container;
      LinearLayout llEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id that is not a TouchSlopRecyclerView fails the cast on assignment.
      TouchSlopRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only among the root's
      // descendants. This cast and the one below both need a SwipeRefreshLayout root and throw
      // ClassCastException otherwise.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentFollowHomeBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          binding_headerState, binding_loadingState, llEmptyContainer, recyclerView, refreshLayout);
    }
    // Turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
