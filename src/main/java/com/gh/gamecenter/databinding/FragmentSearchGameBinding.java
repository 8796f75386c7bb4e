/*
 * Binds the game search layout, whose SwipeRefreshLayout root wraps a search bar, a result list, a
 * prompt text and a divider. The search bar is made of a back icon, an input, a search button and
 * an icon. The root also holds two included state layouts, one for data errors and one for empty
 * results. inflate creates the tree and calls bind, which resolves each view in a fixed order and
 * wraps the includes in their own bindings. bind throws an exception naming the first id it cannot
 * find. The root is exposed both as rootView and as listDiscoverSwipeRefresh.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchGameBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Held as a plain View, so a view of any type under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Same object as rootView. bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout listDiscoverSwipeRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final EditText searchInput;

  public FragmentSearchGameBinding(@NonNull SwipeRefreshLayout rootView, @NonNull View divider,
      @NonNull ImageView ivSearch, @NonNull SwipeRefreshLayout listDiscoverSwipeRefresh,
      @NonNull RecyclerView listRv, @NonNull TextView promptTv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull ImageView searchBack,
      @NonNull TextView searchButton, @NonNull ConstraintLayout searchContainer,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivSearch = ivSearch;
    this.listDiscoverSwipeRefresh = listDiscoverSwipeRefresh;
    this.listRv = listRv;
    this.promptTv = promptTv;
    this.reuseDataException = reuseDataException;
    this.reuseNoneData = reuseNoneData;
    this.searchBack = searchBack;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so the error path always names the last view searched.
    // Example: if search_button is missing, every lookup up to search_back succeeds, id becomes
    // R.id.search_button, and the exception names it without checking searchContainer or
    // search_input.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change id. If the root is not a
      // SwipeRefreshLayout, ClassCastException is thrown here, before list_rv and the later
      // children are checked.
      SwipeRefreshLayout listDiscoverSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.promptTv;
      TextView promptTv = ViewBindings.findChildViewById(rootView, id);
      if (promptTv == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // The include is wrapped immediately after it is found. Errors from the nested bind appear
      // before reuse_none_data is searched.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.search_back;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new FragmentSearchGameBinding((SwipeRefreshLayout) rootView, divider, ivSearch,
          listDiscoverSwipeRefresh, listRv, promptTv, binding_reuseDataException,
          binding_reuseNoneData, searchBack, searchButton, searchContainer, searchInput);
    }
    // Reached only by a break, and it reports the failed view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
