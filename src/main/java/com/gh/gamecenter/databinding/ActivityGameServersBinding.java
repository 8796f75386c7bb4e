/*
 * Binds the views of the activity_game_servers layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds eight children by id and then calls the constructor, and it can also be
 * called directly on a tree inflated elsewhere. Each lookup must succeed or bind throws before any
 * instance exists, so a returned instance has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.gh.gamecenter.R;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGameServersBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, also returned by getRoot. bind obtains it by casting the
   * view it was given.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ActionMenuView actionMenuView;

  @NonNull
  public final Toolbar normalToolbar;

  @NonNull
  public final CheckedTextView serverPublish;

  @NonNull
  public final CheckedTextView serverTest;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final NoScrollableViewPager viewPager;

  /**
   * Only stores the references it is given and performs no lookup or check. A caller using it
   * directly must pass views from the same tree.
   */
  public ActivityGameServersBinding(@NonNull LinearLayout root,
      @NonNull ActionMenuView actionMenuView, @NonNull Toolbar normalToolbar,
      @NonNull CheckedTextView serverPublish, @NonNull CheckedTextView serverTest,
      @NonNull RelativeLayout tabContainer, @NonNull View tabIndicator,
      @NonNull TextView toolbarTitleTv, @NonNull NoScrollableViewPager viewPager) {
    this.root = root;
    this.actionMenuView = actionMenuView;
    this.normalToolbar = normalToolbar;
    this.serverPublish = serverPublish;
    this.serverTest = serverTest;
    this.tabContainer = tabContainer;
    this.tabIndicator = tabIndicator;
    this.toolbarTitleTv = toolbarTitleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGameServersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, because inflating
    // with true would return the parent instead of the new root, and bind needs the root. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_game_servers, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameServersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // Example: if server_publish is absent, actionMenuView and normal_toolbar are found, id
    // becomes R.id.server_publish, the null check breaks, and the message ends with that id's
    // resource name in package:id/server_publish form.
    missingId: {
      id = R.id.actionMenuView;
      ActionMenuView actionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuView == null) {
        break missingId;
      }

      id = R.id.normal_toolbar;
      Toolbar normalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.server_publish;
      CheckedTextView serverPublish = ViewBindings.findChildViewById(rootView, id);
      if (serverPublish == null) {
        break missingId;
      }

      id = R.id.server_test;
      CheckedTextView serverTest = ViewBindings.findChildViewById(rootView, id);
      if (serverTest == null) {
        break missingId;
      }

      id = R.id.tab_container;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast throws ClassCastException if the given
      // root view is not a LinearLayout.
      return new ActivityGameServersBinding((LinearLayout) rootView, actionMenuView, normalToolbar,
          serverPublish, serverTest, tabContainer, tabIndicator, toolbarTitleTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
