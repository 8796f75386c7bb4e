/*
 * Holds typed references to the toolbar_search layout: a LinearLayout root with a back area,
 * search input, clear, history and search-action views. The two-argument inflate builds the tree
 * from the layout resource and attaches it only when asked. It then passes the root to bind, which
 * looks up each child by ID in a fixed order and throws NullPointerException naming the first
 * missing one. getRoot returns that same root.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A RelativeLayout rather than an image, found by the ID btn_back; listeners go on the whole
   * area.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearchHistory;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView btnSearchOn;

  /**
   * Not looked up: bind assigns the root itself, so root and rootView are the same LinearLayout
   * object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etSearch;

  /**
   * Stores the views without checks; only bind confirms that each one exists.
   */
  public ToolbarSearchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull ImageView btnClear, @NonNull ImageView btnSearchHistory,
      @NonNull ImageView ivSearchIcon, @NonNull RelativeLayout searchLayout,
      @NonNull TextView btnSearchOn, @NonNull LinearLayout root,
      @NonNull EditText etSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSearchHistory = btnSearchHistory;
    this.ivSearchIcon = ivSearchIcon;
    this.searchLayout = searchLayout;
    this.btnSearchOn = btnSearchOn;
    this.root = root;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still set, so the throw after it
    // names the exact missing view.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search_history;
      ImageView btnSearchHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.btn_search_on;
      TextView btnSearchOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOn == null) {
        break missingId;
      }

      // The root cast here means a root of another layout type throws ClassCastException before
      // et_search is looked up.
      LinearLayout root = (LinearLayout) rootView;

      // Looked up last, so if et_search and an earlier view are both missing, the message names
      // the earlier one.
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      return new ToolbarSearchBinding((LinearLayout) rootView, btnBack, btnClear, btnSearchHistory,
          ivSearchIcon, searchLayout, btnSearchOn, root, etSearch);
    }
    // getResourceName turns the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView runs only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
