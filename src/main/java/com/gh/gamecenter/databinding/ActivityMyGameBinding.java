/*
 * Binds the views of the activity_my_game layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already has the
 * inflated tree can call bind directly. bind looks up fourteen child views by id in a fixed order
 * and builds the object only if every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final, so a binding always points at the tree it was
 * built from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyGameBinding implements ViewBinding {
  /**
   * Top of the inflated tree, and the view under which every other field was found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabIndicatorView activityTabIndicator;

  @NonNull
  public final TabLayout activityTabLayout;

  @NonNull
  public final NoScrollableViewPager activityViewPager;

  /**
   * A ConstraintLayout Group is a helper that lists other views by id, and its visibility is
   * applied to all of them, so those views are shown or hidden through this field.
   */
  @NonNull
  public final Group gGameCollection;

  @NonNull
  public final Group gMore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGameCollection;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vGameCollection;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMore;

  @NonNull
  public final View vToolbarBackground;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures each one is non-null
   * and was found under rootView.
   */
  public ActivityMyGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabIndicatorView activityTabIndicator, @NonNull TabLayout activityTabLayout,
      @NonNull NoScrollableViewPager activityViewPager, @NonNull Group gGameCollection,
      @NonNull Group gMore, @NonNull ImageView ivBack, @NonNull ImageView ivGameCollection,
      @NonNull ImageView ivMore, @NonNull TextView tvCancel, @NonNull View vBack,
      @NonNull View vGameCollection, @NonNull View vLine, @NonNull View vMore,
      @NonNull View vToolbarBackground) {
    this.rootView = rootView;
    this.activityTabIndicator = activityTabIndicator;
    this.activityTabLayout = activityTabLayout;
    this.activityViewPager = activityViewPager;
    this.gGameCollection = gGameCollection;
    this.gMore = gMore;
    this.ivBack = ivBack;
    this.ivGameCollection = ivGameCollection;
    this.ivMore = ivMore;
    this.tvCancel = tvCancel;
    this.vBack = vBack;
    this.vGameCollection = vGameCollection;
    this.vLine = vLine;
    this.vMore = vMore;
    this.vToolbarBackground = vToolbarBackground;
  }

  /**
   * Returns the same object the binding was built on, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the root keeps none
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand below, so root is the layout's
    // own top view rather than parent; passing parent still lets the inflater build layout params
    // that fit it.
    View root = inflater.inflate(R.layout.activity_my_game, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out to the error path after this block, so reaching the return
    // inside means all fourteen views were found. Lookups run in field order, so if several ids
    // are missing, only the first one is reported.
    missingId: {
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

      id = R.id.g_game_collection;
      Group gGameCollection = ViewBindings.findChildViewById(rootView, id);
      if (gGameCollection == null) {
        break missingId;
      }

      id = R.id.g_more;
      Group gMore = ViewBindings.findChildViewById(rootView, id);
      if (gMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_game_collection;
      ImageView ivGameCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCollection == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_game_collection;
      View vGameCollection = ViewBindings.findChildViewById(rootView, id);
      if (vGameCollection == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_more;
      View vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.v_toolbar_background;
      View vToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBackground == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityMyGameBinding((ConstraintLayout) rootView, activityTabIndicator,
          activityTabLayout, activityViewPager, gGameCollection, gMore, ivBack, ivGameCollection,
          ivMore, tvCancel, vBack, vGameCollection, vLine, vMore, vToolbarBackground);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_cancel is reported with a name ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
