/*
 * Binds the fragment_web layout, whose root is a MaterializedRelativeLayout, to eight required
 * child views, among them a NestedScrollWebView2, a ProgressBar and a FrameLayout. Inflating only
 * builds the tree and passes its root to bind. bind resolves the ids one by one and throws a
 * NullPointerException naming the first id it cannot find, so callers get final fields and never
 * repeat the lookups.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;
import com.gh.gamecenter.common.view.NestedScrollWebView2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final MaterializedRelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeBtn;

  /**
   * Read from the id do_not_delete_this_empty_layout, not from an id matching the field name; bind
   * throws if the layout drops it.
   */
  @NonNull
  public final CoordinatorLayout emptyLayout;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final RelativeLayout newsBottom;

  @NonNull
  public final TextView webComment;

  @NonNull
  public final ProgressBar webProgressBar;

  /**
   * Typed as plain View, so any view class under toolbarContainer is accepted and its lookup can
   * fail only on absence.
   */
  @NonNull
  public final View toolbarContainer;

  @NonNull
  public final NestedScrollWebView2 webView;

  /**
   * The last two parameters are webView then toolbarContainer, the reverse of the field
   * declaration order, so a direct call must follow this signature and not the fields.
   */
  public FragmentWebBinding(@NonNull MaterializedRelativeLayout rootView,
      @NonNull RelativeLayout closeBtn, @NonNull CoordinatorLayout emptyLayout,
      @NonNull FrameLayout fullscreenContainer, @NonNull RelativeLayout newsBottom,
      @NonNull TextView webComment, @NonNull ProgressBar webProgressBar,
      @NonNull NestedScrollWebView2 webView, @NonNull View toolbarContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.emptyLayout = emptyLayout;
    this.fullscreenContainer = fullscreenContainer;
    this.newsBottom = newsBottom;
    this.webComment = webComment;
    this.webProgressBar = webProgressBar;
    this.webView = webView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the MaterializedRelativeLayout that bind casts, not the
    // parent that attaching inflation would return.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    // The order below decides which id is reported when several are absent: without closeBtn and
    // webview, only closeBtn is named.
    missingId: {
      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.do_not_delete_this_empty_layout;
      CoordinatorLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.news_bottom;
      RelativeLayout newsBottom = ViewBindings.findChildViewById(rootView, id);
      if (newsBottom == null) {
        break missingId;
      }

      id = R.id.web_comment;
      TextView webComment = ViewBindings.findChildViewById(rootView, id);
      if (webComment == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      // A view of another class under webview fails the implicit cast with ClassCastException
      // instead of reaching the missing-id message.
      NestedScrollWebView2 webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a
      // MaterializedRelativeLayout throws ClassCastException here.
      return new FragmentWebBinding((MaterializedRelativeLayout) rootView, closeBtn, emptyLayout,
          fullscreenContainer, newsBottom, webComment, webProgressBar, webView, toolbarContainer);
    }
    // Builds the message from the resource name of the id that was being searched when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
