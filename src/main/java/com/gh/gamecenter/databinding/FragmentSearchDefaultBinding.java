/*
 * Binds the default search screen. Its ScrollView root contains a history area and a
 * hot-and-discovery tag area, each a flex layout inside a height-limited container with a heading
 * include. It also holds a hot list and a ranking section made of a tab layout, a tab indicator
 * and a view pager. inflate produces the tree and calls bind, which resolves each view in a fixed
 * order and wraps the three heading includes in LayoutSubjectHeadBinding. bind throws an exception
 * naming the first id it cannot find. The root is exposed twice, as rootView and as
 * scrollContainer.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.LimitHeightLinearLayout;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchDefaultBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FlexboxLayout historyFlex;

  @NonNull
  public final LimitHeightLinearLayout historyFlexContainer;

  /**
   * Nested heading binding built from the view with id historyHeadContainer. The field name
   * differs from that id, and the other two heading bindings follow the same pattern.
   */
  @NonNull
  public final LayoutSubjectHeadBinding historyHeadBinding;

  @NonNull
  public final FlexboxLayout hotAndDiscoveryTagFlex;

  @NonNull
  public final LimitHeightLinearLayout hotAndDiscoveryTagFlexContainer;

  @NonNull
  public final LayoutSubjectHeadBinding hotAndDiscoveryTagHeadBinding;

  @NonNull
  public final LayoutSubjectHeadBinding hotHeadBinding;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final TabIndicatorView rankTabIndicator;

  @NonNull
  public final TabLayout rankTabLayout;

  @NonNull
  public final ViewPager rankViewPager;

  /**
   * Same object as rootView. bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final ScrollView scrollContainer;

  public FragmentSearchDefaultBinding(@NonNull ScrollView rootView,
      @NonNull FlexboxLayout historyFlex, @NonNull LimitHeightLinearLayout historyFlexContainer,
      @NonNull LayoutSubjectHeadBinding historyHeadBinding,
      @NonNull FlexboxLayout hotAndDiscoveryTagFlex,
      @NonNull LimitHeightLinearLayout hotAndDiscoveryTagFlexContainer,
      @NonNull LayoutSubjectHeadBinding hotAndDiscoveryTagHeadBinding,
      @NonNull LayoutSubjectHeadBinding hotHeadBinding, @NonNull RecyclerView hotList,
      @NonNull TabIndicatorView rankTabIndicator, @NonNull TabLayout rankTabLayout,
      @NonNull ViewPager rankViewPager, @NonNull ScrollView scrollContainer) {
    this.rootView = rootView;
    this.historyFlex = historyFlex;
    this.historyFlexContainer = historyFlexContainer;
    this.historyHeadBinding = historyHeadBinding;
    this.hotAndDiscoveryTagFlex = hotAndDiscoveryTagFlex;
    this.hotAndDiscoveryTagFlexContainer = hotAndDiscoveryTagFlexContainer;
    this.hotAndDiscoveryTagHeadBinding = hotAndDiscoveryTagHeadBinding;
    this.hotHeadBinding = hotHeadBinding;
    this.hotList = hotList;
    this.rankTabIndicator = rankTabIndicator;
    this.rankTabLayout = rankTabLayout;
    this.rankViewPager = rankViewPager;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the error path below with id naming the view that failed.
    // Example: if hot_list is missing, the lookups from history_flex through hotHeadContainer
    // succeed, id becomes R.id.hot_list, the break skips the constructor, and the message names
    // hot_list.
    missingId: {
      id = R.id.history_flex;
      FlexboxLayout historyFlex = ViewBindings.findChildViewById(rootView, id);
      if (historyFlex == null) {
        break missingId;
      }

      id = R.id.history_flex_container;
      LimitHeightLinearLayout historyFlexContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyFlexContainer == null) {
        break missingId;
      }

      id = R.id.historyHeadContainer;
      View historyHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyHeadContainer == null) {
        break missingId;
      }
      // The heading include is wrapped as soon as it is found. Any error from
      // LayoutSubjectHeadBinding.bind therefore comes before the later lookups are tried.
      LayoutSubjectHeadBinding binding_historyHeadBinding = LayoutSubjectHeadBinding.bind(historyHeadContainer);

      id = R.id.hot_and_discovery_tag_flex;
      FlexboxLayout hotAndDiscoveryTagFlex = ViewBindings.findChildViewById(rootView, id);
      if (hotAndDiscoveryTagFlex == null) {
        break missingId;
      }

      id = R.id.hot_and_discovery_tag_flex_container;
      LimitHeightLinearLayout hotAndDiscoveryTagFlexContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotAndDiscoveryTagFlexContainer == null) {
        break missingId;
      }

      id = R.id.hotAndDiscoveryTagHeadContainer;
      View hotAndDiscoveryTagHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotAndDiscoveryTagHeadContainer == null) {
        break missingId;
      }
      LayoutSubjectHeadBinding binding_hotAndDiscoveryTagHeadBinding = LayoutSubjectHeadBinding.bind(hotAndDiscoveryTagHeadContainer);

      id = R.id.hotHeadContainer;
      View hotHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotHeadContainer == null) {
        break missingId;
      }
      LayoutSubjectHeadBinding binding_hotHeadBinding = LayoutSubjectHeadBinding.bind(hotHeadContainer);

      id = R.id.hot_list;
      RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.rankTabIndicator;
      TabIndicatorView rankTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rankTabIndicator == null) {
        break missingId;
      }

      id = R.id.rankTabLayout;
      TabLayout rankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTabLayout == null) {
        break missingId;
      }

      id = R.id.rankViewPager;
      ViewPager rankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      // The lookup helper searches only the views beneath the root, so the root must be taken by
      // cast instead. No id is assigned for it, so it can never be the one reported missing.
      ScrollView scrollContainer = (ScrollView) rootView;

      return new FragmentSearchDefaultBinding((ScrollView) rootView, historyFlex,
          historyFlexContainer, binding_historyHeadBinding, hotAndDiscoveryTagFlex,
          hotAndDiscoveryTagFlexContainer, binding_hotAndDiscoveryTagHeadBinding,
          binding_hotHeadBinding, hotList, rankTabIndicator, rankTabLayout, rankViewPager,
          scrollContainer);
    }
    // Reached only through a break, and it converts the failed integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
