/*
 * Wraps an inflated tab-and-pager layout and keeps typed references to its LinearLayout root and
 * five child views. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It then either builds the holder or throws for the first id it cannot find. Callers read
 * the fields directly once construction succeeds, and nothing here changes them afterwards.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import com.gh.gamecenter.R;

public final class FragmentTablayoutViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollableViewPager viewPager;

  /**
   * Stores the given views as they are; bind is the route that makes sure each one was found
   * beneath rootView.
   */
  public FragmentTablayoutViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull RelativeLayout tabContainer,
      @NonNull TabIndicatorView tabIndicator, @NonNull TabLayout tabLayout,
      @NonNull NoScrollableViewPager viewPager) {
    this.root = rootView;
    this.divider = divider;
    this.tabContainer = tabContainer;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type without adding the view. Adding happens below only when asked for, and a true flag with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tablayout_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTablayoutViewpagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewPager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentTablayoutViewpagerBinding((LinearLayout) rootView, divider, tabContainer,
          tabIndicator, tabLayout, viewPager);
    }
    // id still holds the last id tried, e.g. R.id.tabLayout if the first three lookups succeeded,
    // and getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
