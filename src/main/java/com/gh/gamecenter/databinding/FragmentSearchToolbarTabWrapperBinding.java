/*
 * Gives typed access to the views of the fragment_search_toolbar_tab_wrapper layout, so callers
 * use fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind looks up each required id in a fixed order, wraps
 * the two included toolbar views in their own binding classes, and passes the results to the
 * constructor. bind throws at the first id it cannot find, so any binding it returns has every
 * field set. The fields are final and assigned once, and the object holds no other state.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.HomeRefreshHeader;
import com.gh.gamecenter.common.view.HomeSmartRefreshLayout;
import com.gh.gamecenter.common.view.HomeTwoLevelHeader;
import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout;
import com.gh.gamecenter.common.view.ScrimAwareCollapsingToolbarLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.google.android.material.appbar.AppBarLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is set once, from the one view tree passed to bind. Reading a field therefore costs
 * nothing after construction, but it goes stale if the caller later removes or replaces that view
 * in the tree.
 */
public final class FragmentSearchToolbarTabWrapperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewStub autoVideoViewStub;

  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final HomeRefreshHeader classicsHeader;

  @NonNull
  public final ScrimAwareCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View contentBgView;

  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final SimpleDraweeView gameImageIv;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final FrameLayout headerBackground;

  @NonNull
  public final View headerBgView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TabIndicatorView indicatorView;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final HomeSmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewStub reuseLoadingStub;

  @NonNull
  public final ViewStub reuseNoConnectionStub;

  @NonNull
  public final ViewStub reuseNoDataStub;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LayoutSearchToolbarBinding searchToolbar;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final FrameLayout statusBarBackground;

  @NonNull
  public final View tabBgView;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final NoDefaultMinWidthTabLayout tabLayout;

  @NonNull
  public final LayoutTabSearchToolbarBinding tabSearchToolbar;

  @NonNull
  public final FrameLayout toolbarBackground;

  @NonNull
  public final View toolbarBgView;

  @NonNull
  public final View topMaskView;

  @NonNull
  public final HomeTwoLevelHeader twoLevelHeader;

  @NonNull
  public final NoScrollableViewPager viewPager;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only stores its arguments, with no lookups or null checks. A caller other than bind must
   * supply views from one inflated tree itself. Many parameters share a type (View, TextView,
   * ViewStub, FrameLayout), so swapping two arguments would still compile; keep this order in step
   * with the call in bind.
   */
  public FragmentSearchToolbarTabWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ViewStub autoVideoViewStub,
      @NonNull View bottomMaskView, @NonNull HomeRefreshHeader classicsHeader,
      @NonNull ScrimAwareCollapsingToolbarLayout collapsingToolbar, @NonNull View contentBgView,
      @NonNull CardView contentContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView descTv, @NonNull DownloadButton downloadBtn,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull SimpleDraweeView gameImageIv,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameNameTv,
      @NonNull TextView gameSubtitleTv, @NonNull FrameLayout headerBackground,
      @NonNull View headerBgView, @NonNull ConstraintLayout headerContainer,
      @NonNull TabIndicatorView indicatorView, @NonNull TextView multiVersionDownloadTv,
      @NonNull ImageView muteIv, @NonNull HomeSmartRefreshLayout refreshLayout,
      @NonNull ViewStub reuseLoadingStub, @NonNull ViewStub reuseNoConnectionStub,
      @NonNull ViewStub reuseNoDataStub, @NonNull ImageView searchIv,
      @NonNull LayoutSearchToolbarBinding searchToolbar, @NonNull StatusBarView statusBar,
      @NonNull FrameLayout statusBarBackground, @NonNull View tabBgView,
      @NonNull ConstraintLayout tabContainer, @NonNull NoDefaultMinWidthTabLayout tabLayout,
      @NonNull LayoutTabSearchToolbarBinding tabSearchToolbar,
      @NonNull FrameLayout toolbarBackground, @NonNull View toolbarBgView,
      @NonNull View topMaskView, @NonNull HomeTwoLevelHeader twoLevelHeader,
      @NonNull NoScrollableViewPager viewPager, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.autoVideoViewStub = autoVideoViewStub;
    this.bottomMaskView = bottomMaskView;
    this.classicsHeader = classicsHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.contentBgView = contentBgView;
    this.contentContainer = contentContainer;
    this.coordinator = coordinator;
    this.descTv = descTv;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameImageIv = gameImageIv;
    this.gameNameContainer = gameNameContainer;
    this.gameNameTv = gameNameTv;
    this.gameSubtitleTv = gameSubtitleTv;
    this.headerBackground = headerBackground;
    this.headerBgView = headerBgView;
    this.headerContainer = headerContainer;
    this.indicatorView = indicatorView;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.muteIv = muteIv;
    this.refreshLayout = refreshLayout;
    this.reuseLoadingStub = reuseLoadingStub;
    this.reuseNoConnectionStub = reuseNoConnectionStub;
    this.reuseNoDataStub = reuseNoDataStub;
    this.searchIv = searchIv;
    this.searchToolbar = searchToolbar;
    this.statusBar = statusBar;
    this.statusBarBackground = statusBarBackground;
    this.tabBgView = tabBgView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.tabSearchToolbar = tabSearchToolbar;
    this.toolbarBackground = toolbarBackground;
    this.toolbarBgView = toolbarBgView;
    this.topMaskView = topMaskView;
    this.twoLevelHeader = twoLevelHeader;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchToolbarTabWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchToolbarTabWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so that LayoutInflater builds
    // the root's LayoutParams from it. If inflate attached the view itself it would return parent,
    // and bind would then get the wrong root. Attaching is therefore done separately below.
    View root = inflater.inflate(R.layout.fragment_search_toolbar_tab_wrapper, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchToolbarTabWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The label and the String local declared after the block share the name missingId. Java keeps
    // labels in their own namespace, so the two do not clash. Each step writes id before its
    // lookup, so a break leaves id at the view that was missing. For example, if coordinator is
    // absent, the lookups from appbar through contentContainer succeed, id is R.id.coordinator at
    // the break, and the exception names that id.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself. It returns null instead of throwing when no view has the id, which is what makes
      // the break below reachable.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.autoVideoViewStub;
      ViewStub autoVideoViewStub = ViewBindings.findChildViewById(rootView, id);
      if (autoVideoViewStub == null) {
        break missingId;
      }

      id = R.id.bottomMaskView;
      View bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      HomeRefreshHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      ScrimAwareCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentBgView;
      View contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      CardView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.gameImageIv;
      SimpleDraweeView gameImageIv = ViewBindings.findChildViewById(rootView, id);
      if (gameImageIv == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      FrameLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerBgView;
      View headerBgView = ViewBindings.findChildViewById(rootView, id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      TabIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.muteIv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      HomeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // These ids are spelled with underscores while the fields use camel case, so searching the
      // code by field name will not find the layout ids.
      id = R.id.reuse_loading_stub;
      ViewStub reuseLoadingStub = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoadingStub == null) {
        break missingId;
      }

      id = R.id.reuse_no_connection_stub;
      ViewStub reuseNoConnectionStub = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnectionStub == null) {
        break missingId;
      }

      id = R.id.reuse_no_data_stub;
      ViewStub reuseNoDataStub = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoDataStub == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      // Looked up as a plain View because the field stores a binding of the included layout, not
      // the view itself.
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the outer lookup. Whatever LayoutSearchToolbarBinding.bind
      // does with an incomplete include therefore happens before statusBar and the later ids are
      // looked up.
      LayoutSearchToolbarBinding binding_searchToolbar = LayoutSearchToolbarBinding.bind(searchToolbar);

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      FrameLayout statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tabBgView;
      View tabBgView = ViewBindings.findChildViewById(rootView, id);
      if (tabBgView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      NoDefaultMinWidthTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabSearchToolbar;
      View tabSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchToolbar == null) {
        break missingId;
      }
      // As with searchToolbar, the include is wrapped before toolbarBackground and the remaining
      // ids are checked.
      LayoutTabSearchToolbarBinding binding_tabSearchToolbar = LayoutTabSearchToolbarBinding.bind(tabSearchToolbar);

      id = R.id.toolbarBackground;
      FrameLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarBgView;
      View toolbarBgView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgView == null) {
        break missingId;
      }

      id = R.id.topMaskView;
      View topMaskView = ViewBindings.findChildViewById(rootView, id);
      if (topMaskView == null) {
        break missingId;
      }

      id = R.id.twoLevelHeader;
      HomeTwoLevelHeader twoLevelHeader = ViewBindings.findChildViewById(rootView, id);
      if (twoLevelHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, and the one RelativeLayout is passed both
      // as rootView and as rootLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new FragmentSearchToolbarTabWrapperBinding(rootLayout, appbar,
          autoVideoViewStub, bottomMaskView, classicsHeader, collapsingToolbar, contentBgView,
          contentContainer, coordinator, descTv, downloadBtn, downloadTipsLottie, gameImageIv,
          gameNameContainer, gameNameTv, gameSubtitleTv, headerBackground, headerBgView,
          headerContainer, indicatorView, multiVersionDownloadTv, muteIv, refreshLayout,
          reuseLoadingStub, reuseNoConnectionStub, reuseNoDataStub, searchIv, binding_searchToolbar,
          statusBar, statusBarBackground, tabBgView, tabContainer, tabLayout, binding_tabSearchToolbar,
          toolbarBackground, toolbarBgView, topMaskView, twoLevelHeader, viewPager, rootLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message shows which view is missing rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind's return type is @NonNull, so a missing view ends in this exception, and the caller
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
