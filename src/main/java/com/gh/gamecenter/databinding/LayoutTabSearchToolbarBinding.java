/*
 * Inflates or wraps the layout_tab_search_toolbar layout and exposes its ConstraintLayout root and
 * eight children, among them a NoDefaultMinWidthTabLayout, a TabIndicatorView and two
 * ConstraintLayout containers. inflate creates the tree and passes it to bind, which resolves the
 * children in a fixed order and stops at the first one absent. Because bind throws before
 * construction whenever a child is missing, every field of a returned binding refers to a view
 * found in the bound tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout;
import com.gh.gamecenter.common.view.TabIndicatorView;

public final class LayoutTabSearchToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadContainer;

  @NonNull
  public final TabIndicatorView indicatorView;

  @NonNull
  public final TextView menuDownloadCountHint;

  @NonNull
  public final ImageView menuDownloadIv;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final NoDefaultMinWidthTabLayout tabLayout;

  /**
   * Seven of the nine parameters fall into three shared types (ConstraintLayout, ImageView,
   * TextView), so the order must match the call in bind or fields would be bound to the wrong
   * views.
   */
  public LayoutTabSearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadContainer, @NonNull TabIndicatorView indicatorView,
      @NonNull TextView menuDownloadCountHint, @NonNull ImageView menuDownloadIv,
      @NonNull ConstraintLayout searchContainer, @NonNull ImageView searchIv,
      @NonNull TextView searchTv, @NonNull NoDefaultMinWidthTabLayout tabLayout) {
    this.rootView = rootView;
    this.downloadContainer = downloadContainer;
    this.indicatorView = indicatorView;
    this.menuDownloadCountHint = menuDownloadCountHint;
    this.menuDownloadIv = menuDownloadIv;
    this.searchContainer = searchContainer;
    this.searchIv = searchIv;
    this.searchTv = searchTv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment; addView then attaches, and a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tab_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSearchToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // id is updated before each lookup so the code after the block can name the missing view; ids
    // mix camelCase and snake_case, for example indicatorView and menu_download_count_hint, and
    // each must match the layout exactly.
    missingId: {
      id = R.id.downloadContainer;
      ConstraintLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      TabIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.menu_download_count_hint;
      TextView menuDownloadCountHint = ViewBindings.findChildViewById(rootView, id);
      if (menuDownloadCountHint == null) {
        break missingId;
      }

      id = R.id.menu_download_iv;
      ImageView menuDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (menuDownloadIv == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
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

      id = R.id.tabLayout;
      // The generic lookup casts to NoDefaultMinWidthTabLayout at this assignment, so a different
      // view class under tabLayout throws ClassCastException.
      NoDefaultMinWidthTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutTabSearchToolbarBinding((ConstraintLayout) rootView, downloadContainer,
          indicatorView, menuDownloadCountHint, menuDownloadIv, searchContainer, searchIv,
          searchTv, tabLayout);
    }
    // getResourceName renders the numeric id as its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
