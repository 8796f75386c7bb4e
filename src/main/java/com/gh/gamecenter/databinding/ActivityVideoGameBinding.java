/*
 * Wraps the video game layout: inflate creates it from the layout resource, bind resolves nine
 * child views by id, and the private constructor stores them with the FrameLayout root. Lookups
 * run in the order the fields are declared and stop at the first missing id, which is then
 * reported by resource name in a NullPointerException. Callers then read the public fields
 * directly; the class keeps no other state.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.gh.gamecenter.common.view.TabIndicatorView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_video_game: a FrameLayout root and the views its callers read.
 */
public final class ActivityVideoGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * tabContainer is exposed as a plain View, unlike tabLayout and tabIndicator which keep their
   * widget types.
   */
  @NonNull
  public final View tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView videoCount;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Declared last, so its id is checked last in bind.
   */
  @NonNull
  public final TabIndicatorView tabIndicator;

  private ActivityVideoGameBinding(@NonNull FrameLayout rootView,
      @NonNull View tabContainer,
      @NonNull TabLayout tabLayout,
      @NonNull GameIconView gameIcon,
      @NonNull TextView gameName,
      @NonNull TextView videoCount,
      @NonNull TextView playCount,
      @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager,
      @NonNull TabIndicatorView tabIndicator) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.videoCount = videoCount;
    this.playCount = playCount;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller owns adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the check below.
    View root = inflater.inflate(R.layout.activity_video_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGameBinding bind(@NonNull View rootView) {
    // Tracks the current id; if gameIcon is absent, tabContainer and tabLayout have been found, id
    // equals R.id.gameIcon when the block is left, and later ids are not checked.
    int id;
    missingId: {
      id = R.id.tabContainer;
      // Returns null when rootView is not a ViewGroup, so a non-container root fails here on the
      // first id.
      View tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.playCount;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Every argument is known non-null here; the cast fails with ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityVideoGameBinding((FrameLayout) rootView, tabContainer, tabLayout, gameIcon, gameName, videoCount, playCount, toolbar, viewPager, tabIndicator);
    }
    // Only reached via a break, so id always refers to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
