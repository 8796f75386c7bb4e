/*
 * Binds the fragment_add_games layout: a LinearLayout root with a title, a RelativeLayout holding
 * a TabLayout and a TabIndicatorView, a NoScrollableViewPager and an add-all TextView. inflate
 * builds the tree, and bind resolves the six children in order, returning a complete binding or
 * throwing with the first missing id. Nothing here links the tabs, indicator and pager to each
 * other; that wiring is left to the caller.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class FragmentAddGamesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gameTabContainer;

  @NonNull
  public final TabIndicatorView gameTabIndicator;

  @NonNull
  public final TabLayout gameTabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final NoScrollableViewPager viewPager;

  @NonNull
  public final TextView addAllTv;

  /**
   * Argument order matches bind, with title first and addAllTv last. Both are TextView, so
   * swapping them still compiles.
   */
  public FragmentAddGamesBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull RelativeLayout gameTabContainer, @NonNull TabIndicatorView gameTabIndicator,
      @NonNull TabLayout gameTabLayout, @NonNull NoScrollableViewPager viewPager, @NonNull TextView addAllTv) {
    this.rootView = rootView;
    this.gameTabContainer = gameTabContainer;
    this.gameTabIndicator = gameTabIndicator;
    this.gameTabLayout = gameTabLayout;
    this.title = title;
    this.viewPager = viewPager;
    this.addAllTv = addAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes have no container to turn them into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGamesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_games_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.game_tab_container;
      RelativeLayout gameTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameTabContainer == null) {
        break missingId;
      }

      // The indicator is looked up from rootView like the others, not from gameTabContainer, so
      // the lookup succeeds wherever it sits under the root.
      id = R.id.game_tab_indicator;
      TabIndicatorView gameTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gameTabIndicator == null) {
        break missingId;
      }

      id = R.id.game_tab_layout;
      TabLayout gameTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Found last, so if both it and an earlier view are absent, the exception names the earlier
      // one.
      id = R.id.addAllTv;
      TextView addAllTv = ViewBindings.findChildViewById(rootView, id);
      if (addAllTv == null) {
        break missingId;
      }

      return new FragmentAddGamesBinding((LinearLayout) rootView, title, gameTabContainer,
          gameTabIndicator, gameTabLayout, viewPager, addAllTv);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
