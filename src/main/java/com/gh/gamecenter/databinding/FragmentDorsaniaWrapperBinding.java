package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.fenvifen.view.NoScrollableViewPager;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the views of fragment_dorsania_wrapper. Field names differ from their IDs: for example,
 * tabIndicator is fragment_tab_indicator and tabContainer is fragment_tab_rl.
 */
public final class FragmentDorsaniaWrapperBinding implements c_2 {
  @m0_2
  public final LinearLayout root;

  @m0_2
  public final View divider;

  @m0_2
  public final TabIndicatorView tabIndicator;

  @m0_2
  public final TabLayout tabLayout;

  @m0_2
  public final RelativeLayout tabContainer;

  @m0_2
  public final NoScrollableViewPager viewPager;

  @m0_2
  public final TextView dorsaniaHistoryTitle;

  public FragmentDorsaniaWrapperBinding(@m0_2 LinearLayout root, @m0_2 View divider,
      @m0_2 TabIndicatorView tabIndicator, @m0_2 TabLayout tabLayout,
      @m0_2 RelativeLayout tabContainer, @m0_2 NoScrollableViewPager viewPager,
      @m0_2 TextView dorsaniaHistoryTitle) {
    this.root = root;
    this.divider = divider;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
    this.dorsaniaHistoryTitle = dorsaniaHistoryTitle;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return root;
  }

  @m0_2
  public static FragmentDorsaniaWrapperBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static FragmentDorsaniaWrapperBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but is not attached, so the attach
    // below can be skipped.
    View root = inflater.inflate(R.layout.fragment_dorsania_wrapper, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static FragmentDorsaniaWrapperBinding bind(@m0_2 View rootView) {
    int id;
    // id is set before each lookup, so a break names the first missing view in this order.
    missingId: {
      id = R.id.divider;
      View divider = d_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_tab_indicator;
      // Each typed cast throws ClassCastException if the view with this ID is of another type.
      TabIndicatorView tabIndicator = (TabIndicatorView) d_2.a(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_tab_layout;
      TabLayout tabLayout = (TabLayout) d_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_tab_rl;
      RelativeLayout tabContainer = (RelativeLayout) d_2.a(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      NoScrollableViewPager viewPager = (NoScrollableViewPager) d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.dorsania_history_title;
      TextView dorsaniaHistoryTitle = (TextView) d_2.a(rootView, id);
      if (dorsaniaHistoryTitle == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new FragmentDorsaniaWrapperBinding((LinearLayout) rootView, divider, tabIndicator,
          tabLayout, tabContainer, viewPager, dorsaniaHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
