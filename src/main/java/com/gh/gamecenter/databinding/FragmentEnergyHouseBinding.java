/*
 * Binds the views of R.layout.fragment_energy_house to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves each required ID in a fixed order under that root and builds the binding only if every
 * lookup returns a view. The first missing ID ends the walk with a NullPointerException naming
 * that resource. The root itself is only cast to FrameLayout, and only once all lookups have
 * succeeded.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.MarqueeView;
import com.gh.gamecenter.common.view.NestedRecyclerView;
import com.gh.common.view.ScrimAwareCollapsingToolbarLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.gh.gamecenter.R;

/**
 * Constructed only by bind through the private constructor, so every public field of an instance
 * refers to a view that was found when bind ran.
 */
public final class FragmentEnergyHouseBinding {
  /**
   * The layout root, exposed through getRoot; unlike the other fields it is not searched for by
   * ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView energyAmount;

  @NonNull
  public final NestedRecyclerView energyHouseRecyclerView;

  @NonNull
  public final TextView energyRankTv;

  @NonNull
  public final RelativeLayout energyRankView;

  @NonNull
  public final AppBarLayout houseAppBar;

  @NonNull
  public final ImageView houseHelpIv;

  @NonNull
  public final ImageView houseShareIv;

  @NonNull
  public final ScrimAwareCollapsingToolbarLayout houseToolbarLayout;

  /**
   * houseTopContainerLayout and houseTopContentLayout are both looked up by ID rather than taken
   * from the root, so neither is the FrameLayout returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout houseTopContainerLayout;

  @NonNull
  public final CoordinatorLayout houseTopContentLayout;

  @NonNull
  public final ImageView level1;

  @NonNull
  public final ImageView level2;

  @NonNull
  public final LinearLayout levelView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout nextLevelView;

  @NonNull
  public final StatusBarView statusbarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final LinearLayout sizeContainer;

  @NonNull
  public final TabIndicatorView stl;

  @NonNull
  public final TextView loginTipTv;

  /**
   * Arguments are assigned by position. A new view must be added to the field list, this parameter
   * list and the constructor call in bind, all in the same order.
   */
  private FragmentEnergyHouseBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView energyAmount, @NonNull NestedRecyclerView energyHouseRecyclerView,
      @NonNull TextView energyRankTv, @NonNull RelativeLayout energyRankView,
      @NonNull AppBarLayout houseAppBar, @NonNull ImageView houseHelpIv,
      @NonNull ImageView houseShareIv, @NonNull ScrimAwareCollapsingToolbarLayout houseToolbarLayout,
      @NonNull CoordinatorLayout houseTopContainerLayout,
      @NonNull CoordinatorLayout houseTopContentLayout, @NonNull ImageView level1,
      @NonNull ImageView level2, @NonNull LinearLayout levelView,
      @NonNull MarqueeView marqueeView, @NonNull LinearLayout nextLevelView,
      @NonNull StatusBarView statusbarView, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull AvatarBorderView userIcon, @NonNull TextView userNameTv,
      @NonNull ViewPager viewpager, @NonNull RelativeLayout bottomSheet,
      @NonNull LinearLayout sizeContainer, @NonNull TabIndicatorView stl,
      @NonNull TextView loginTipTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.energyAmount = energyAmount;
    this.energyHouseRecyclerView = energyHouseRecyclerView;
    this.energyRankTv = energyRankTv;
    this.energyRankView = energyRankView;
    this.houseAppBar = houseAppBar;
    this.houseHelpIv = houseHelpIv;
    this.houseShareIv = houseShareIv;
    this.houseToolbarLayout = houseToolbarLayout;
    this.houseTopContainerLayout = houseTopContainerLayout;
    this.houseTopContentLayout = houseTopContentLayout;
    this.level1 = level1;
    this.level2 = level2;
    this.levelView = levelView;
    this.marqueeView = marqueeView;
    this.nextLevelView = nextLevelView;
    this.statusbarView = statusbarView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userIcon = userIcon;
    this.userNameTv = userNameTv;
    this.viewpager = viewpager;
    this.bottomSheet = bottomSheet;
    this.sizeContainer = sizeContainer;
    this.stl = stl;
    this.loginTipTv = loginTipTv;
  }

  /**
   * Returns the FrameLayout handed to bind. It is attached nowhere unless inflate was asked to
   * attach it or the caller adds it.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-generated layout params are applied to the root and
   * nothing is attached.
   */
  @NonNull
  public static FragmentEnergyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it
   * directly. A given parent also shapes the root's layout params during inflation.
   */
  @NonNull
  public static FragmentEnergyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. bind needs that root
    // as its search root and as the FrameLayout it casts.
    View root = inflater.inflate(R.layout.fragment_energy_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the new root's subtree, so views with the same IDs elsewhere in parent
    // are never picked up.
    return bind(root);
  }

  /**
   * Each findViewById result goes into a typed local, so a view of another class under a required
   * ID throws ClassCastException. A missing view breaks out of the labeled block. rootView must be
   * a FrameLayout, which is checked only by the cast in the final constructor call.
   */
  @NonNull
  public static FragmentEnergyHouseBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path after the block can name the view that
    // stopped the walk.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.energyAmount;
      TextView energyAmount = rootView.findViewById(id);
      if (energyAmount == null) {
        break missingId;
      }

      id = R.id.energyHouseRecyclerView;
      NestedRecyclerView energyHouseRecyclerView = rootView.findViewById(id);
      if (energyHouseRecyclerView == null) {
        break missingId;
      }

      id = R.id.energyRankTv;
      TextView energyRankTv = rootView.findViewById(id);
      if (energyRankTv == null) {
        break missingId;
      }

      id = R.id.energyRankView;
      RelativeLayout energyRankView = rootView.findViewById(id);
      if (energyRankView == null) {
        break missingId;
      }

      id = R.id.houseAppBar;
      AppBarLayout houseAppBar = rootView.findViewById(id);
      if (houseAppBar == null) {
        break missingId;
      }

      id = R.id.houseHelpIv;
      ImageView houseHelpIv = rootView.findViewById(id);
      if (houseHelpIv == null) {
        break missingId;
      }

      id = R.id.houseShareIv;
      ImageView houseShareIv = rootView.findViewById(id);
      if (houseShareIv == null) {
        break missingId;
      }

      id = R.id.houseToolbarLayout;
      ScrimAwareCollapsingToolbarLayout houseToolbarLayout = rootView.findViewById(id);
      if (houseToolbarLayout == null) {
        break missingId;
      }

      id = R.id.houseTopContainerLayout;
      CoordinatorLayout houseTopContainerLayout = rootView.findViewById(id);
      if (houseTopContainerLayout == null) {
        break missingId;
      }

      id = R.id.houseTopContentLayout;
      CoordinatorLayout houseTopContentLayout = rootView.findViewById(id);
      if (houseTopContentLayout == null) {
        break missingId;
      }

      id = R.id.level1;
      ImageView level1 = rootView.findViewById(id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      ImageView level2 = rootView.findViewById(id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.levelView;
      LinearLayout levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.nextLevelView;
      LinearLayout nextLevelView = rootView.findViewById(id);
      if (nextLevelView == null) {
        break missingId;
      }

      id = R.id.statusbarView;
      StatusBarView statusbarView = rootView.findViewById(id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AvatarBorderView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      RelativeLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.sizeContainer;
      LinearLayout sizeContainer = rootView.findViewById(id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = R.id.stl;
      TabIndicatorView stl = rootView.findViewById(id);
      if (stl == null) {
        break missingId;
      }

      id = R.id.loginTipTv;
      TextView loginTipTv = rootView.findViewById(id);
      if (loginTipTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast is the first check of the
      // root's class, so a root of another type fails here with ClassCastException rather than
      // earlier.
      return new FragmentEnergyHouseBinding((FrameLayout) rootView, backIv, energyAmount,
          energyHouseRecyclerView, energyRankTv, energyRankView, houseAppBar, houseHelpIv,
          houseShareIv, houseToolbarLayout, houseTopContainerLayout, houseTopContentLayout, level1,
          level2, levelView, marqueeView, nextLevelView, statusbarView, tabLayout, title, toolbar,
          toolbarTitle, userIcon, userNameTv, viewpager, bottomSheet,
          sizeContainer, stl, loginTipTv);
    }
    // Example: if R.id.stl is absent, the walk stops there with id equal to R.id.stl, and the
    // message ends with a name of the form package:id/stl. loginTipTv, which comes after it, is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
