/*
 * Collects the views of the activity_editor_insert_game layout into one object, with typed final
 * fields for its search bar, app bar, swipe-refresh wrapper and two RecyclerViews. Either inflate
 * builds the view tree and hands it to bind, or a caller passes an existing tree to bind directly.
 * bind looks up the eight required children by id in a fixed order and builds the object only when
 * every one is found; otherwise it throws and names the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditorInsertGameBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to LinearLayout for this field, so a tree with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView defaultList;

  @NonNull
  public final LinearLayout defaultListContainer;

  @NonNull
  public final AppBarLayout listAppbar;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchInput;

  /**
   * Stores each view as given, with no lookups or null checks; only bind ensures that every one
   * was actually found.
   */
  public ActivityEditorInsertGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView defaultList, @NonNull LinearLayout defaultListContainer,
      @NonNull AppBarLayout listAppbar, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull RecyclerView listRv, @NonNull ImageView searchBack,
      @NonNull TextView searchButton, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.defaultList = defaultList;
    this.defaultListContainer = defaultListContainer;
    this.listAppbar = listAppbar;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.searchBack = searchBack;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorInsertGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorInsertGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // adding it is left to the next step.
    View root = inflater.inflate(R.layout.activity_editor_insert_game, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorInsertGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id on the
    // view that was not found. Example: if default_list is found but default_list_container is
    // not, the second break fires with id equal to R.id.default_list_container, and the code after
    // the block reports that id.
    missingId: {
      id = R.id.default_list;
      RecyclerView defaultList = ViewBindings.findChildViewById(rootView, id);
      if (defaultList == null) {
        break missingId;
      }

      id = R.id.default_list_container;
      LinearLayout defaultListContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultListContainer == null) {
        break missingId;
      }

      id = R.id.list_appbar;
      AppBarLayout listAppbar = ViewBindings.findChildViewById(rootView, id);
      if (listAppbar == null) {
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

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new ActivityEditorInsertGameBinding((LinearLayout) rootView, defaultList,
          defaultListContainer, listAppbar, listRefresh, listRv, searchBack, searchButton,
          searchInput);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message names the view, for instance ending in id/list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
