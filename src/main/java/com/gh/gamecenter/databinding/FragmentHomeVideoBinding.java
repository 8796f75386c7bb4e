/*
 * Holds typed references to the views of the fragment_home_video layout, so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a root that is already inflated. bind looks up
 * all twelve child views by id in a fixed order. It constructs the binding only when every one is
 * found, and otherwise throws, naming the first id it could not find. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.HorizontalScrollableView;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeVideoBinding implements ViewBinding {

  /**
   * The layout's root. bind casts the given view to this type, so a root of any other class fails
   * with a ClassCastException.
   */
  @NonNull
  public final MaterializedRelativeLayout rootView;

  @NonNull
  public final HorizontalScrollableView adBannerLeft;

  @NonNull
  public final HorizontalScrollableView adBannerRight;

  /**
   * Looked up by the id do_not_delete_this_empty_layout, so the field name and the layout id
   * differ here.
   */
  @NonNull
  public final CoordinatorLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabIndicatorView mTabIndicator;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final NoScrollableViewPager mViewPager;

  @NonNull
  public final LinearLayout marqueeAd;

  @NonNull
  public final TextView marqueeAdTitle;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final StatusBarView statusbar;

  /**
   * Typed as a plain View, so callers that need a subclass's methods must cast it themselves.
   */
  @NonNull
  public final View scrollTopBtn;

  /**
   * Stores the views as given, with no checks. bind is the path that verifies every view exists
   * before it calls this constructor.
   */
  public FragmentHomeVideoBinding(@NonNull MaterializedRelativeLayout rootView,
      @NonNull HorizontalScrollableView adBannerLeft,
      @NonNull HorizontalScrollableView adBannerRight,
      @NonNull CoordinatorLayout emptyLayout, @NonNull ImageView ivBack,
      @NonNull TabIndicatorView mTabIndicator, @NonNull TabLayout mTabLayout,
      @NonNull NoScrollableViewPager mViewPager, @NonNull LinearLayout marqueeAd,
      @NonNull TextView marqueeAdTitle, @NonNull ImageView moreIv,
      @NonNull StatusBarView statusbar, @NonNull View scrollTopBtn) {
    this.rootView = rootView;
    this.adBannerLeft = adBannerLeft;
    this.adBannerRight = adBannerRight;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.mTabIndicator = mTabIndicator;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.marqueeAd = marqueeAd;
    this.marqueeAdTitle = marqueeAdTitle;
    this.moreIv = moreIv;
    this.statusbar = statusbar;
    this.scrollTopBtn = scrollTopBtn;
  }

  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used to add the root.
   */
  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root for its cast. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_home_video, parent, false);
    // Adding the view by hand attaches it as inflation would, but without changing which view was
    // returned above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout. Each required child is searched for under rootView,
   * in the order the fields are declared.
   */
  @NonNull
  public static FragmentHomeVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each search. If three views were absent, only the first one in this order,
    // for example adBannerLeft, would be reported.
    missingId: {
      id = R.id.adBannerLeft;
      HorizontalScrollableView adBannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLeft == null) {
        break missingId;
      }

      id = R.id.adBannerRight;
      HorizontalScrollableView adBannerRight = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRight == null) {
        break missingId;
      }

      id = R.id.do_not_delete_this_empty_layout;
      CoordinatorLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mTabIndicator;
      TabIndicatorView mTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mTabIndicator == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollableViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.marquee_ad;
      LinearLayout marqueeAd = ViewBindings.findChildViewById(rootView, id);
      if (marqueeAd == null) {
        break missingId;
      }

      id = R.id.marquee_ad_title;
      TextView marqueeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (marqueeAdTitle == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarView statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.scrollTopBtn;
      View scrollTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout root is a
      // MaterializedRelativeLayout.
      return new FragmentHomeVideoBinding((MaterializedRelativeLayout) rootView, adBannerLeft,
          adBannerRight, emptyLayout, ivBack, mTabIndicator, mTabLayout, mViewPager, marqueeAd,
          marqueeAdTitle, moreIv, statusbar, scrollTopBtn);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in something
    // like :id/iv_back, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
