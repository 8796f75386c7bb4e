/*
 * Ties the inflated fragment_dorsania_wrapper layout, which has a LinearLayout root, to a divider,
 * a TabIndicatorView, a TabLayout, a RelativeLayout, a NoScrollableViewPager and a TextView.
 * inflate builds the tree and forwards its root to bind, and bind may also receive an existing
 * tree. bind resolves the six views in a fixed order and throws a NullPointerException naming the
 * first absent one, so it never builds a partly filled instance.
 */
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
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_dorsania_wrapper. Field names differ from their IDs: for example,
 * tabIndicator is fragment_tab_indicator and tabContainer is fragment_tab_rl.
 */
public final class FragmentDorsaniaWrapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final NoScrollableViewPager viewPager;

  @NonNull
  public final TextView dorsaniaHistoryTitle;

  /**
   * Assigns the root and the six views with no checks of its own.
   */
  public FragmentDorsaniaWrapperBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TabIndicatorView tabIndicator, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout tabContainer, @NonNull NoScrollableViewPager viewPager,
      @NonNull TextView dorsaniaHistoryTitle) {
    this.root = root;
    this.divider = divider;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
    this.dorsaniaHistoryTitle = dorsaniaHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDorsaniaWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsaniaWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only informs layout params here; the addView below does the
    // attaching and requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dorsania_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsaniaWrapperBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is kept as a plain View with no cast, so its class is not checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_tab_indicator;
      // Each typed lookup casts, so a view with the right ID but another class causes
      // ClassCastException here instead of the missing-ID error.
      TabIndicatorView tabIndicator = (TabIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_tab_rl;
      RelativeLayout tabContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      NoScrollableViewPager viewPager = (NoScrollableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.dorsania_history_title;
      TextView dorsaniaHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaHistoryTitle == null) {
        break missingId;
      }

      return new FragmentDorsaniaWrapperBinding((LinearLayout) rootView, divider, tabIndicator,
          tabLayout, tabContainer, viewPager, dorsaniaHistoryTitle);
    }
    // For example, a tree without the view pager reports a name ending in :id/fragment_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
