/*
 * Binds the game detail body layout: a ConstraintLayout root holding an action menu, a back button
 * and its container, a mask view, a status bar view, and a tab container with a TabLayout and
 * indicator. It also holds a toolbar and a view pager, all exposed as typed fields. inflate
 * creates the tree from R.layout.layout_game_detail_body and passes it to bind. bind looks up ten
 * child ids in a fixed order and throws a NullPointerException naming the first one missing. The
 * constructor only stores references; bind is the route that checks them.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameDetailBodyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionMenuView actionMenuView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final View maskView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoScrollableViewPager viewPager;

  /**
   * Takes the ten children in the same order bind finds them, after the root.
   */
  public LayoutGameDetailBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionMenuView actionMenuView, @NonNull ImageView backButton,
      @NonNull FrameLayout backContainer, @NonNull View maskView, @NonNull StatusBarView statusBar,
      @NonNull ConstraintLayout tabContainer, @NonNull TabIndicatorView tabIndicator,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull NoScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.actionMenuView = actionMenuView;
    this.backButton = backButton;
    this.backContainer = backContainer;
    this.maskView = maskView;
    this.statusBar = statusBar;
    this.tabContainer = tabContainer;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the new root, and parent, when given, still
    // supplies layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_game_detail_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailBodyBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order, and each break leaves id at the id that failed. Only a full pass
    // reaches the return.
    missingId: {
      id = R.id.actionMenuView;
      ActionMenuView actionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuView == null) {
        break missingId;
      }

      // The id backBtn fills the field backButton.
      id = R.id.backBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backContainer;
      FrameLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.maskView;
      // maskView is a plain View, so any view class with this id is accepted.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // The inferred type of each lookup acts as a cast. A view with the right id but another
      // class, such as one that is not a StatusBarView here, throws ClassCastException rather than
      // being reported as missing.
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast is the last step and throws
      // ClassCastException only after all ten lookups succeed.
      return new LayoutGameDetailBodyBinding((ConstraintLayout) rootView, actionMenuView,
          backButton, backContainer, maskView, statusBar, tabContainer, tabIndicator, tabLayout,
          toolbar, viewPager);
    }
    // Example: if toolbar is absent, the first eight lookups pass and the ninth breaks, so the
    // message ends with toolbar's resource name and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
