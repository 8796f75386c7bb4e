/*
 * Binds the item_article_detail_comment_pager layout, a LinearLayout root with a divider, a
 * ConstraintLayout tab container, a TabIndicatorView, a TabLayout, a NoScrollableViewPager and a
 * SegmentedFilterView. inflate builds the layout and passes its root to bind. bind resolves all
 * six children by id in a fixed order and throws naming the first missing one. The fields hold the
 * found views, and getRoot returns the LinearLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.SegmentedFilterView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArticleDetailCommentPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SegmentedFilterView orderFilter;

  @NonNull
  public final NoScrollableViewPager viewPager;

  /**
   * viewPager comes before orderFilter here, while the fields declare orderFilter first; calls
   * must follow this parameter order.
   */
  public ItemArticleDetailCommentPagerBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull ConstraintLayout tabContainer,
      @NonNull TabIndicatorView tabIndicator, @NonNull TabLayout tabLayout,
      @NonNull NoScrollableViewPager viewPager, @NonNull SegmentedFilterView orderFilter) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.tabContainer = tabContainer;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.orderFilter = orderFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailCommentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailCommentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from the parent, while
    // attachToRoot false leaves adding it to the lines below.
    View root = inflater.inflate(R.layout.item_article_detail_comment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailCommentPagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Four children use ids prefixed fragment_ while their fields drop the prefix, so search by
      // id name when tracing a field back to the layout.
      id = R.id.fragment_tab_container;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.fragment_tab_indicator;
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The filter's id is orderSfv rather than its field name, and it is checked last, so it is
      // reported only when the five earlier lookups succeeded.
      id = R.id.orderSfv;
      SegmentedFilterView orderFilter = ViewBindings.findChildViewById(rootView, id);
      if (orderFilter == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new ItemArticleDetailCommentPagerBinding((LinearLayout) rootView, dividerLine,
          tabContainer, tabIndicator, tabLayout, viewPager, orderFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
