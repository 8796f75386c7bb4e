/*
 * Binds the fragment_forum_detail layout to an object that holds a typed, final reference to each
 * of its required child views, so callers reach them without ID lookups. Both inflate overloads
 * inflate the layout, optionally attach it to a parent, and pass the result to bind. bind resolves
 * each child in a fixed order and wraps four included layouts in their own binding objects. It
 * then builds the instance from the results, or throws NullPointerException naming the first ID it
 * could not find. After construction nothing changes: every field is final and refers to a view
 * inside the single tree returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.ViewPagerSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.CustomOrderDrawChildLinearLayout;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

/**
 * Plain holder with no behaviour beyond getRoot; every reference is fixed once in the constructor,
 * so a new instance must be bound whenever a fresh view tree is inflated.
 */
public final class FragmentForumDetailBinding implements ViewBinding {

  /**
   * Top view of the bound tree; bind obtains it by casting the view it was given, so that view
   * must be a RelativeLayout or the cast throws ClassCastException after all child lookups have
   * succeeded.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView communityEdit;

  @NonNull public final View dividerLine;

  @NonNull public final TextView followTv;

  @NonNull public final AppBarLayout forumAppbar;

  @NonNull public final SimpleDraweeView forumBackground;

  @NonNull public final CoordinatorLayout forumContainer;

  @NonNull public final ImageView forumDefaultBackground;

  @NonNull public final TextView forumHeatTv;

  @NonNull public final View forumMaskDefaultView;

  @NonNull public final ConstraintLayout forumNameContainer;

  @NonNull public final TextView forumNameTv;

  @NonNull public final LinearLayout forumRuleContainer;

  @NonNull public final GameIconView forumThumbBig;

  @NonNull public final GameIconView forumThumbSmall;

  @NonNull public final ConstraintLayout forumTopContentArrowContainer;

  @NonNull public final ImageView forumTopContentArrowIv;

  @NonNull public final ConstraintLayout forumTopContentContainer;

  @NonNull public final RecyclerView forumTopContentRv;

  @NonNull public final View forumTopMaskContainer;

  @NonNull public final TabIndicatorView fragmentTabIndicator;

  @NonNull public final TabLayout fragmentTabLayout;

  @NonNull public final NoScrollableViewPager fragmentViewPager;

  @NonNull public final TextView gameDetailTv;

  @NonNull public final ConstraintLayout headContainer;

  @NonNull public final CustomOrderDrawChildLinearLayout moderatorContainer;

  @NonNull public final TextView moderatorGuideClose;

  @NonNull public final RelativeLayout moderatorGuideContainer;

  @NonNull public final TextView moderatorTv;

  @NonNull public final ViewPagerSwipeRefreshLayout refreshLayout;

  /**
   * Unlike most fields, this one and the next three hold nested binding objects rather than views,
   * so their children are reached through those objects' own fields.
   */
  @NonNull public final ReuseDataExceptionBinding reuseDataException;

  @NonNull public final ReuseLoadingBinding reuseLoading;

  @NonNull public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull public final ReuseNoneDataBinding reuseNoneData;

  @NonNull public final ImageView searchIv;

  @NonNull public final ConstraintLayout sectionContainer;

  @NonNull public final View sectionMoreBackground;

  @NonNull public final ImageView sectionMoreIv;

  @NonNull public final RecyclerView sectionRv;

  @NonNull public final FrameLayout skeletonContainer;

  @NonNull public final ConstraintLayout tabContainer;

  @NonNull public final LinearLayout titleContainer;

  @NonNull public final TextView titleTv;

  @NonNull public final Toolbar toolbar;

  public FragmentForumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView communityEdit, @NonNull View dividerLine, @NonNull TextView followTv,
      @NonNull AppBarLayout forumAppbar, @NonNull SimpleDraweeView forumBackground,
      @NonNull CoordinatorLayout forumContainer, @NonNull ImageView forumDefaultBackground,
      @NonNull TextView forumHeatTv, @NonNull View forumMaskDefaultView,
      @NonNull ConstraintLayout forumNameContainer, @NonNull TextView forumNameTv,
      @NonNull LinearLayout forumRuleContainer, @NonNull GameIconView forumThumbBig,
      @NonNull GameIconView forumThumbSmall,
      @NonNull ConstraintLayout forumTopContentArrowContainer,
      @NonNull ImageView forumTopContentArrowIv,
      @NonNull ConstraintLayout forumTopContentContainer, @NonNull RecyclerView forumTopContentRv,
      @NonNull View forumTopMaskContainer, @NonNull TabIndicatorView fragmentTabIndicator,
      @NonNull TabLayout fragmentTabLayout, @NonNull NoScrollableViewPager fragmentViewPager,
      @NonNull TextView gameDetailTv, @NonNull ConstraintLayout headContainer,
      @NonNull CustomOrderDrawChildLinearLayout moderatorContainer,
      @NonNull TextView moderatorGuideClose, @NonNull RelativeLayout moderatorGuideContainer,
      @NonNull TextView moderatorTv, @NonNull ViewPagerSwipeRefreshLayout refreshLayout,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull ImageView searchIv,
      @NonNull ConstraintLayout sectionContainer, @NonNull View sectionMoreBackground,
      @NonNull ImageView sectionMoreIv, @NonNull RecyclerView sectionRv,
      @NonNull FrameLayout skeletonContainer, @NonNull ConstraintLayout tabContainer,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleTv, @NonNull Toolbar toolbar) {
    // Straight field copies; the object keeps no other state, so these assignments are all the
    // setup an instance gets.
    this.rootView = rootView;
    this.communityEdit = communityEdit;
    this.dividerLine = dividerLine;
    this.followTv = followTv;
    this.forumAppbar = forumAppbar;
    this.forumBackground = forumBackground;
    this.forumContainer = forumContainer;
    this.forumDefaultBackground = forumDefaultBackground;
    this.forumHeatTv = forumHeatTv;
    this.forumMaskDefaultView = forumMaskDefaultView;
    this.forumNameContainer = forumNameContainer;
    this.forumNameTv = forumNameTv;
    this.forumRuleContainer = forumRuleContainer;
    this.forumThumbBig = forumThumbBig;
    this.forumThumbSmall = forumThumbSmall;
    this.forumTopContentArrowContainer = forumTopContentArrowContainer;
    this.forumTopContentArrowIv = forumTopContentArrowIv;
    this.forumTopContentContainer = forumTopContentContainer;
    this.forumTopContentRv = forumTopContentRv;
    this.forumTopMaskContainer = forumTopMaskContainer;
    this.fragmentTabIndicator = fragmentTabIndicator;
    this.fragmentTabLayout = fragmentTabLayout;
    this.fragmentViewPager = fragmentViewPager;
    this.gameDetailTv = gameDetailTv;
    this.headContainer = headContainer;
    this.moderatorContainer = moderatorContainer;
    this.moderatorGuideClose = moderatorGuideClose;
    this.moderatorGuideContainer = moderatorGuideContainer;
    this.moderatorTv = moderatorTv;
    this.refreshLayout = refreshLayout;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.searchIv = searchIv;
    this.sectionContainer = sectionContainer;
    this.sectionMoreBackground = sectionMoreBackground;
    this.sectionMoreIv = sectionMoreIv;
    this.sectionRv = sectionRv;
    this.skeletonContainer = skeletonContainer;
    this.tabContainer = tabContainer;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root on every call and narrows the interface's View return type to
   * RelativeLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build layout params from and the
   * layout's root layout_* attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, because with true the inflater would
    // return the parent rather than the layout's own root, and bind needs that root; parent is
    // still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_forum_detail, parent, false);
    // Attaching by hand here gives the same result as letting the inflater attach, while keeping a
    // reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so a layout that lacks a required ID fails here at
    // inflation time rather than later on first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentForumDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Labelled block: every failed lookup breaks out to the throw after the block, and the only
    // normal exit is the return at its end. Lookups follow the field names in alphabetical order,
    // not the order of views in the layout, so the reported ID is the first missing one in that
    // order. For example, if forumHeatTv and searchIv were both absent, the seven lookups before
    // forumHeatTv succeed, id is left as R.id.forumHeatTv, and only that name appears in the
    // message.
    missingId: {
      // id is assigned before each lookup so that, whenever a break happens, it still holds the ID
      // of the view that was not found.
      id = R.id.community_edit;
      // findChildViewById yields null when no matching view is found, and the generic return is
      // inferred from the declared local type, so each local fixes the expected class of its view.
      ImageView communityEdit = ViewBindings.findChildViewById(rootView, id);
      if (communityEdit == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.forumAppbar;
      AppBarLayout forumAppbar = ViewBindings.findChildViewById(rootView, id);
      if (forumAppbar == null) {
        break missingId;
      }

      id = R.id.forumBackground;
      SimpleDraweeView forumBackground = ViewBindings.findChildViewById(rootView, id);
      if (forumBackground == null) {
        break missingId;
      }

      id = R.id.forumContainer;
      CoordinatorLayout forumContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.id.forumDefaultBackground;
      ImageView forumDefaultBackground = ViewBindings.findChildViewById(rootView, id);
      if (forumDefaultBackground == null) {
        break missingId;
      }

      id = R.id.forumHeatTv;
      TextView forumHeatTv = ViewBindings.findChildViewById(rootView, id);
      if (forumHeatTv == null) {
        break missingId;
      }

      id = R.id.forumMaskDefaultView;
      View forumMaskDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (forumMaskDefaultView == null) {
        break missingId;
      }

      id = R.id.forumNameContainer;
      ConstraintLayout forumNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumNameContainer == null) {
        break missingId;
      }

      id = R.id.forumNameTv;
      TextView forumNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forumNameTv == null) {
        break missingId;
      }

      id = R.id.forumRuleContainer;
      LinearLayout forumRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumRuleContainer == null) {
        break missingId;
      }

      id = R.id.forumThumbBig;
      GameIconView forumThumbBig = ViewBindings.findChildViewById(rootView, id);
      if (forumThumbBig == null) {
        break missingId;
      }

      id = R.id.forumThumbSmall;
      GameIconView forumThumbSmall = ViewBindings.findChildViewById(rootView, id);
      if (forumThumbSmall == null) {
        break missingId;
      }

      id = R.id.forumTopContentArrowContainer;
      ConstraintLayout forumTopContentArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumTopContentArrowContainer == null) {
        break missingId;
      }

      id = R.id.forumTopContentArrowIv;
      ImageView forumTopContentArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (forumTopContentArrowIv == null) {
        break missingId;
      }

      id = R.id.forumTopContentContainer;
      ConstraintLayout forumTopContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumTopContentContainer == null) {
        break missingId;
      }

      id = R.id.forumTopContentRv;
      RecyclerView forumTopContentRv = ViewBindings.findChildViewById(rootView, id);
      if (forumTopContentRv == null) {
        break missingId;
      }

      id = R.id.forumTopMaskContainer;
      View forumTopMaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumTopMaskContainer == null) {
        break missingId;
      }

      // The IDs here and a few others use underscores while most use camel case; each R.id name
      // must match the layout exactly, as written in this method.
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

      id = R.id.gameDetailTv;
      TextView gameDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTv == null) {
        break missingId;
      }

      id = R.id.headContainer;
      ConstraintLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.moderatorContainer;
      CustomOrderDrawChildLinearLayout moderatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (moderatorContainer == null) {
        break missingId;
      }

      id = R.id.moderatorGuideClose;
      TextView moderatorGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (moderatorGuideClose == null) {
        break missingId;
      }

      id = R.id.moderatorGuideContainer;
      RelativeLayout moderatorGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (moderatorGuideContainer == null) {
        break missingId;
      }

      id = R.id.moderatorTv;
      TextView moderatorTv = ViewBindings.findChildViewById(rootView, id);
      if (moderatorTv == null) {
        break missingId;
      }

      // refreshLayout is resolved like the other views even though it may also contain some of
      // them; each lookup starts from rootView, so nesting depth does not change how a view is
      // found.
      id = R.id.refresh_layout;
      ViewPagerSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Included layouts are first found as plain views by their include ID and only then wrapped,
      // so the null check guards the include itself.
      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // The nested bind call runs right away, before any later lookup in this method, so anything
      // it does with its own children happens while this method is still partway through its own
      // sequence.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      // Same two steps as the data-exception include: find the include's root view, check it for
      // null, then wrap it.
      id = R.id.reuse_loading;
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      // Same two steps again for the no-connection include.
      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      // Last of the four includes; from here on the remaining lookups are plain views again.
      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      ConstraintLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.sectionMoreBackground;
      View sectionMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (sectionMoreBackground == null) {
        break missingId;
      }

      id = R.id.sectionMoreIv;
      ImageView sectionMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionMoreIv == null) {
        break missingId;
      }

      id = R.id.sectionRv;
      RecyclerView sectionRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionRv == null) {
        break missingId;
      }

      id = R.id.skeleton_container;
      FrameLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      id = R.id.tab_container;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all of the required views were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the included layouts are passed as their binding
      // objects, not as the raw views that were found.
      return new FragmentForumDetailBinding((RelativeLayout) rootView, communityEdit, dividerLine,
          followTv, forumAppbar, forumBackground, forumContainer, forumDefaultBackground,
          forumHeatTv, forumMaskDefaultView, forumNameContainer, forumNameTv, forumRuleContainer,
          forumThumbBig, forumThumbSmall, forumTopContentArrowContainer, forumTopContentArrowIv,
          forumTopContentContainer, forumTopContentRv, forumTopMaskContainer, fragmentTabIndicator,
          fragmentTabLayout, fragmentViewPager, gameDetailTv, headContainer, moderatorContainer,
          moderatorGuideClose, moderatorGuideContainer, moderatorTv, refreshLayout,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, searchIv, sectionContainer, sectionMoreBackground, sectionMoreIv,
          sectionRv, skeletonContainer, tabContainer, titleContainer, titleTv, toolbar);
    }
    // getResourceName turns the integer ID back into its "package:type/entry" resource name so the
    // message is readable; it throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure signal for a missing view, and it propagates through
    // both inflate overloads to their callers, so no partially built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
