/*
 * Binds the fragment_no_padding_tablayout_viewpager layout: a linear-layout root holding a tab
 * strip container with its TabLayout and TabIndicatorView, a divider, and a NoScrollableViewPager
 * for the pages. inflate creates the tree and passes it to bind. bind resolves all five children
 * before building the object and otherwise throws with the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNoPaddingTablayoutViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stored as a plain View, so any view class under the dividerLine id satisfies bind.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout fragmentTabContainer;

  @NonNull
  public final TabIndicatorView fragmentTabIndicator;

  @NonNull
  public final TabLayout fragmentTabLayout;

  @NonNull
  public final NoScrollableViewPager fragmentViewPager;

  public FragmentNoPaddingTablayoutViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull RelativeLayout fragmentTabContainer,
      @NonNull TabIndicatorView fragmentTabIndicator, @NonNull TabLayout fragmentTabLayout,
      @NonNull NoScrollableViewPager fragmentViewPager) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.fragmentTabContainer = fragmentTabContainer;
    this.fragmentTabIndicator = fragmentTabIndicator;
    this.fragmentTabLayout = fragmentTabLayout;
    this.fragmentViewPager = fragmentViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoPaddingTablayoutViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPaddingTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that it returns this layout's root, which bind
    // needs; the manual addView below covers the attach case.
    View root = inflater.inflate(R.layout.fragment_no_padding_tablayout_viewpager, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoPaddingTablayoutViewpagerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the labeled block can report which child was
    // absent.
    int id;
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fragment_tab_container;
      RelativeLayout fragmentTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabContainer == null) {
        break missingId;
      }

      id = R.id.fragment_tab_indicator;
      TabIndicatorView fragmentTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_tab_layout;
      TabLayout fragmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      NoScrollableViewPager fragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other root types throw ClassCastException here.
      return new FragmentNoPaddingTablayoutViewpagerBinding((LinearLayout) rootView, dividerLine,
          fragmentTabContainer, fragmentTabIndicator, fragmentTabLayout, fragmentViewPager);
    }
    // For example, without fragment_view_pager the message ends with id/fragment_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
