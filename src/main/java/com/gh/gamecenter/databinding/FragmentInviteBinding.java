/*
 * Resolves the fragment_invite view tree into typed references for an app bar, a content frame, a
 * back image, a search text button and a search input, under a CoordinatorLayout root. Both
 * inflate methods end in bind, which looks up the five ids in order and throws
 * NullPointerException naming the first one missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gh.gamecenter.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found under R.id.invite_appbar, which is the id a missing-view message will name.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under R.id.layout_fragment_content, the same id fragment_dorsania1 uses for its content
   * frame.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchInput;

  public FragmentInviteBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentLayout, @NonNull ImageView searchBack,
      @NonNull TextView searchButton, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.searchBack = searchBack;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params. A null parent
    // combined with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The app bar is checked first and the search input last, so a layout missing both
      // invite_appbar and search_input reports invite_appbar.
      id = R.id.invite_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_fragment_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // Requires a CoordinatorLayout root; any other root type fails this cast with
      // ClassCastException.
      return new FragmentInviteBinding((CoordinatorLayout) rootView, appBar, contentLayout,
          searchBack, searchButton, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
