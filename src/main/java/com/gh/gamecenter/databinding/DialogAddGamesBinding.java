/*
 * Gives typed access to the views of the dialog_add_games layout, a search bar with input, back
 * and button controls, title, close and save controls, and a content frame. The inflate overloads
 * build the tree and call bind. bind finds each required child in turn and either returns a
 * complete binding or throws, naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddGamesBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike many sibling bindings, so getRoot returns that type
   * directly.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleTv;

  public DialogAddGamesBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull FrameLayout contentContainer, @NonNull View divider, @NonNull ImageView ivSearch,
      @NonNull TextView saveTv, @NonNull ImageView searchBack, @NonNull TextView searchButton,
      @NonNull ConstraintLayout searchContainer, @NonNull EditText searchInput,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.ivSearch = ivSearch;
    this.saveTv = saveTv;
    this.searchBack = searchBack;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned binding wraps the layout's own root.
    // Passing a parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_games, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGamesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out of the block at the first null leaves it
    // naming exactly that view for the error below.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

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

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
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

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_input;
      // The lookup result is typed as EditText. A view with this id of another class causes
      // ClassCastException at this assignment, not the missing-view error.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all ten children have been found. A root that is not a
      // LinearLayout therefore throws ClassCastException only when every child is present.
      return new DialogAddGamesBinding((LinearLayout) rootView, closeIv, contentContainer, divider,
          ivSearch, saveTv, searchBack, searchButton, searchContainer, searchInput, titleTv);
    }
    // The thrown message uses the resource name of the first id not found. For example, a missing
    // searchContainer gives a message ending in id/searchContainer, and the later search_input and
    // titleTv lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
