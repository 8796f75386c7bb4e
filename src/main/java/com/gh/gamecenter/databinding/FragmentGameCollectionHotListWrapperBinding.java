/*
 * Wraps an inflated fragment_game_collection_hot_list_wrapper layout in a holder that keeps typed
 * references to its thirteen views. Callers enter through one of the inflate overloads or call
 * bind directly on a view that is already inflated. Both inflate paths end in bind. bind finds
 * each required child by id and wraps the no-connection include in its own binding. It passes
 * everything to the constructor, or throws naming the first id it could not find. The result is
 * used read-only: every field is final and set once.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.view.ScrimAwareCollapsingToolbarLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is non-null once bind returns, because bind throws before construction if any lookup
 * fails.
 */
public final class FragmentGameCollectionHotListWrapperBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ScrimAwareCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final View nightMaskView;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabTopView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references exactly as passed and checks nothing. bind is the only place that
   * verifies each view exists, so callers building this directly must supply real views
   * themselves.
   */
  public FragmentGameCollectionHotListWrapperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ScrimAwareCollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView headIv, @NonNull View nightMaskView,
      @NonNull ReuseNoConnectionBinding reuseNoConnection, @NonNull StatusBarView statusBar,
      @NonNull ConstraintLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull View tabTopView, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headIv = headIv;
    this.nightMaskView = nightMaskView;
    this.reuseNoConnection = reuseNoConnection;
    this.statusBar = statusBar;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.tabTopView = tabTopView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCollectionHotListWrapperBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout params generated from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCollectionHotListWrapperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_game_collection_hot_list_wrapper, parent, false);
    // Attaching by hand keeps the return value the binding rather than the parent; parent must be
    // non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same checks as an externally supplied view.
    return bind(root);
  }

  @NonNull
  public static FragmentGameCollectionHotListWrapperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A labeled block lets any failed lookup jump straight past the constructor call to the error
    // path with a single break.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed;
      // for example, if appbar is found but collapsingToolbar is not, the message names
      // collapsingToolbar.
      id = R.id.appbar;
      // findChildViewById searches beneath the root's children, not the root itself, and returns
      // null when nothing matches, which is what each null check tests.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      ScrimAwareCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nightMaskView;
      View nightMaskView = ViewBindings.findChildViewById(rootView, id);
      if (nightMaskView == null) {
        break missingId;
      }

      id = R.id.reuse_no_connection;
      // The include is first found as a plain View so a missing include reports this layout's id,
      // not one from inside the include.
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks, so a child missing inside the include
      // can still throw here, naming that child's id.
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabTopView;
      View tabTopView = ViewBindings.findChildViewById(rootView, id);
      if (tabTopView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; another root type fails
      // here with a ClassCastException even if every child was found.
      return new FragmentGameCollectionHotListWrapperBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, headIv, nightMaskView, binding_reuseNoConnection, statusBar,
          tabContainer, tabLayout, tabTopView, titleTv, toolbar, viewPager);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
