/*
 * Binds the views of the activity_poster_edit layout to typed final fields and exposes the
 * ConstraintLayout root through getRoot. Both inflate overloads inflate the layout and hand its
 * root to bind. bind finds nine required child views by id in declaration order and constructs the
 * binding only when all of them exist. A missing view aborts with a NullPointerException that
 * carries the resource name of that id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ActivityPosterEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A RelativeLayout inside the ConstraintLayout root; each field's type has to match the class of
   * the view with that id in the layout.
   */
  @NonNull
  public final RelativeLayout activityTabContainer;

  @NonNull
  public final TabIndicatorView activityTabIndicator;

  @NonNull
  public final TabLayout activityTabLayout;

  @NonNull
  public final NoScrollableViewPager activityViewPager;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final Toolbar normalToolbar;

  /**
   * A second ConstraintLayout, separate from rootView; findChildViewById skips the view it starts
   * from, so the root itself can never satisfy this lookup.
   */
  @NonNull
  public final ConstraintLayout normalToolbarContainer;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Takes already resolved views and assigns them unchanged; bind is what makes sure none of them
   * is null.
   */
  public ActivityPosterEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityTabContainer,
      @NonNull TabIndicatorView activityTabIndicator, @NonNull TabLayout activityTabLayout,
      @NonNull NoScrollableViewPager activityViewPager, @NonNull TextView confirm,
      @NonNull TextView normalTitle, @NonNull Toolbar normalToolbar,
      @NonNull ConstraintLayout normalToolbarContainer, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.activityTabContainer = activityTabContainer;
    this.activityTabIndicator = activityTabIndicator;
    this.activityTabLayout = activityTabLayout;
    this.activityViewPager = activityViewPager;
    this.confirm = confirm;
    this.normalTitle = normalTitle;
    this.normalToolbar = normalToolbar;
    this.normalToolbarContainer = normalToolbarContainer;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityPosterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind needs to search under.
    View root = inflater.inflate(R.layout.activity_poster_edit, parent, false);
    // A true flag with a null parent fails at addView, so the two arguments must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any step jumps past the return to the error path; the steps run in field order,
    // so the first missing id wins when several are absent.
    missingId: {
      id = R.id.activity_tab_container;
      RelativeLayout activityTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTabContainer == null) {
        break missingId;
      }

      id = R.id.activity_tab_indicator;
      TabIndicatorView activityTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityTabIndicator == null) {
        break missingId;
      }

      id = R.id.activity_tab_layout;
      TabLayout activityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_view_pager;
      NoScrollableViewPager activityViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityViewPager == null) {
        break missingId;
      }

      id = R.id.confirm;
      // The result is cast to TextView on assignment, so a view of another class under this id
      // throws ClassCastException here, not the missing-view message.
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.normal_toolbar;
      Toolbar normalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.normal_toolbar_container;
      ConstraintLayout normalToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbarContainer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only if the layout's top view is one, because getRoot
      // promises that type.
      return new ActivityPosterEditBinding((ConstraintLayout) rootView, activityTabContainer,
          activityTabIndicator, activityTabLayout, activityViewPager, confirm, normalTitle,
          normalToolbar, normalToolbarContainer, statusBar);
    }
    // getResourceName converts the int id into a readable name such as one ending in
    // id/status_bar, so the error names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
