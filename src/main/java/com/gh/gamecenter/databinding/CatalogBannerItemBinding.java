/*
 * Binds the catalog_banner_item layout: a FrameLayout root over an AutoScrollViewPager and a
 * LinearLayout with id indicatorContainer. bind requires both ids and throws naming the first
 * missing one. Both inflate overloads go through bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CatalogBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * Typed as the library's AutoScrollViewPager, so a view of another class with the viewPager id
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AutoScrollViewPager viewPager;

  public CatalogBannerItemBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout indicatorContainer, @NonNull AutoScrollViewPager viewPager) {
    this.root = root;
    this.indicatorContainer = indicatorContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CatalogBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does so only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.catalog_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // indicatorContainer is checked first; if it is absent, the viewPager lookup never runs.
      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found.
      return new CatalogBannerItemBinding((FrameLayout) rootView, indicatorContainer, viewPager);
    }
    // Example: with indicatorContainer present but viewPager absent, id holds R.id.viewPager here
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
