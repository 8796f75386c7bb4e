/*
 * Gives typed access to the views of the fragment_search_result layout: a refreshable list, menu
 * controls, two buttons and three state views. Either inflate overload loads that layout and hands
 * its root to bind. bind looks up each required child by ID in a fixed order and throws at the
 * first absent one. Two included layouts, the data-exception and no-data views, are wrapped in
 * their own binding objects. The loading view stays a plain LinearLayout. All fields are final and
 * set once in the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView closeMenuBtn;

  @NonNull
  public final RelativeLayout containerMenuClose;

  @NonNull
  public final RelativeLayout containerMenuOpen;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ImageView menuView;

  /**
   * This is a binding object for an included layout; bind finds the child as a plain View and
   * wraps it with ReuseDataExceptionBinding.bind.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  /**
   * Unlike the two included-layout fields, this is the LinearLayout itself, taken straight from
   * the lookup without a wrapping binding.
   */
  @NonNull
  public final LinearLayout reuseLlLoading;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  /**
   * This refers to the same object as root, because bind passes the cast rootView for both
   * arguments.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView seekFunctionBtn;

  @NonNull
  public final TextView seekGameBtn;

  public FragmentSearchResultBinding(@NonNull RelativeLayout root, @NonNull View blank,
      @NonNull ImageView closeMenuBtn,
      @NonNull RelativeLayout containerMenuClose, @NonNull RelativeLayout containerMenuOpen,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull ImageView menuView, @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull LinearLayout reuseLlLoading, @NonNull ReuseNoneDataBinding reuseNoneData,
      @NonNull RelativeLayout container,
      @NonNull TextView seekFunctionBtn, @NonNull TextView seekGameBtn) {
    this.root = root;
    this.blank = blank;
    this.closeMenuBtn = closeMenuBtn;
    // The assignments follow a different order than the parameters; each still matches its
    // parameter by name, so the order has no effect.
    this.container = container;
    this.containerMenuClose = containerMenuClose;
    this.containerMenuOpen = containerMenuOpen;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.menuView = menuView;
    this.reuseDataException = reuseDataException;
    this.reuseLlLoading = reuseLlLoading;
    this.reuseNoneData = reuseNoneData;
    this.seekFunctionBtn = seekFunctionBtn;
    this.seekGameBtn = seekGameBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; parent only supplies layout params. Attaching is
    // done separately so that bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID here before searching, so the error path can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.close_menu_btn;
      ImageView closeMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuBtn == null) {
        break missingId;
      }

      id = R.id.container_menu_close;
      RelativeLayout containerMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuClose == null) {
        break missingId;
      }

      id = R.id.container_menu_open;
      RelativeLayout containerMenuOpen = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuOpen == null) {
        break missingId;
      }

      // The lookup is generic, so the result is typed by the variable it is assigned to. If the
      // view with this ID is not a SwipeRefreshLayout, a ClassCastException follows rather than
      // the missing-view error.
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

      id = R.id.menu_view;
      ImageView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_ll_loading;
      LinearLayout reuseLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLlLoading == null) {
        break missingId;
      }

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      // There is no lookup or null check for container; it is the root itself, cast to
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.seek_function_btn;
      TextView seekFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (seekFunctionBtn == null) {
        break missingId;
      }

      id = R.id.seek_game_btn;
      TextView seekGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (seekGameBtn == null) {
        break missingId;
      }

      // The root is cast a second time here, so both root and container depend on the layout's
      // root being a RelativeLayout.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, blank, closeMenuBtn,
          containerMenuClose, containerMenuOpen, listRefresh, listRv, menuView,
          binding_reuseDataException, reuseLlLoading, binding_reuseNoneData, container,
          seekFunctionBtn, seekGameBtn);
    }
    // This is reached only through a break, when id holds the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
