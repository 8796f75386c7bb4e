/*
 * Turns the layout_search_bar layout into typed references to its ConstraintLayout root and eight
 * required children. inflate creates the views and always finishes through bind, and bind can also
 * take an existing root view. The root is exposed twice, as rootView and as searchBarLayout, and
 * both refer to the same object. A binding is returned only when all eight child lookups succeed;
 * otherwise the first id not found is reported in a NullPointerException.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the root itself, not a separate child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View searchButton;

  @NonNull
  public final View searchContainer;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Parameters do not follow the field order: clearIcon comes before searchButton and
   * searchContainer. searchBackground, searchButton and searchContainer are all plain Views, so a
   * misplaced argument among them compiles but binds the wrong view.
   */
  public LayoutSearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ConstraintLayout searchBarLayout, @NonNull View searchBackground,
      @NonNull ImageView searchIv, @NonNull TextView searchTv, @NonNull ImageView tvBack,
      @NonNull TextView tvSearch, @NonNull ImageView clearIcon, @NonNull View searchButton, @NonNull View searchContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.searchBarLayout = searchBarLayout;
    this.searchBackground = searchBackground;
    this.searchIv = searchIv;
    this.searchTv = searchTv;
    this.tvBack = tvBack;
    this.tvSearch = tvSearch;
    this.clearIcon = clearIcon;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching is done
    // explicitly below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Taken from the root, not looked up by id, so this step cannot break out; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout searchBarLayout = (ConstraintLayout) rootView;

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as searchBarLayout. The arguments follow the
      // constructor's order, not the field order.
      return new LayoutSearchBarBinding((ConstraintLayout) rootView, etSearch, searchBarLayout,
          searchBackground, searchIv, searchTv, tvBack, tvSearch, clearIcon, searchButton, searchContainer);
    }
    // id holds the lookup that failed; e.g. if only searchContainer is absent, all earlier lookups
    // pass and R.id.searchContainer is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
