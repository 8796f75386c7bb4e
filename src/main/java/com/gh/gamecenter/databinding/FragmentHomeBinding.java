/*
 * Binds the views of the fragment_home layout to typed, final fields, so callers reach each child
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root to bind, or calls bind on a root it already holds. bind looks
 * up every required child by resource id in a fixed order. At the first id it cannot find, it
 * throws with that id's resource name; otherwise it passes the root and all found views to the
 * constructor. Once built, an instance only holds references and adds no behaviour of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.common.view.ZoomCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once by the constructor, so an instance always describes one
 * inflated tree. A freshly inflated copy of the layout needs a new instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root itself. bind casts the view it receives to FrameLayout instead of searching
   * for it by id, so the layout's top element must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Field names do not always match the ids they come from: this one is read from R.id.appbar,
   * authContainer from R.id.auth_container and viewPager from R.id.viewpager. When renaming either
   * side, search bind for the id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout authContainer;

  @NonNull
  public final SimpleDraweeView authIcon;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final ImageView badgeArrow;

  @NonNull
  public final RelativeLayout badgeContainer;

  @NonNull
  public final LinearLayout badgeContentContainer;

  @NonNull
  public final TextView badgeCountTv;

  @NonNull
  public final SimpleDraweeView badgeIcon;

  @NonNull
  public final ImageView badgeMyBadgeIcon;

  @NonNull
  public final ImageView badgeTips;

  /**
   * Declared as ImageView, the type bind expects under R.id.badge_tv; if the layout element under
   * that id becomes another view class, the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView badgeTv;

  @NonNull
  public final LinearLayout changeBgTips;

  @NonNull
  public final ZoomCoordinatorLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout ipAndRegionContainer;

  @NonNull
  public final TextView ipRegionTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout recentVisitContainer;

  @NonNull
  public final TextView recentVisitEmpty;

  @NonNull
  public final SimpleDraweeView recentVisitIcon;

  @NonNull
  public final LinearLayout recentVisitRightContainer;

  @NonNull
  public final TextView recentVisitTv;

  @NonNull
  public final LinearLayout regulationAndBadgeContainer;

  @NonNull
  public final ImageView regulationTestContainer;

  /**
   * Holds the nested binding built for the view under R.id.reuse_no_connection, not that view
   * itself.
   */
  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  /**
   * Typed only as View, so bind accepts any view class under R.id.shadowView; tabTopView is held
   * the same way.
   */
  @NonNull
  public final View shadowView;

  /**
   * statusBar and statusBarView share the StatusBarView type but come from two separate ids,
   * R.id.statusBar and R.id.statusBarView, and bind requires both to exist.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound to the id spelled R.id.tabTopVIew, whose casing differs from this field name, so a text
   * search for tabTopView will not reach the layout entry; change both spellings together with the
   * layout.
   */
  @NonNull
  public final View tabTopView;

  @NonNull
  public final TextView todayVisitCount;

  @NonNull
  public final TextView todayVisitTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final SimpleDraweeView userBackground;

  @NonNull
  public final RelativeLayout userBackgroundContainer;

  @NonNull
  public final LinearLayout userChangeBgBtn;

  @NonNull
  public final TextView userConcernBtn;

  @NonNull
  public final LinearLayout userConcernContainer;

  @NonNull
  public final TextView userConcernedBtn;

  @NonNull
  public final LinearLayout userCountContainer;

  @NonNull
  public final TextView userEditBtn;

  @NonNull
  public final LinearLayout userFansContainer;

  @NonNull
  public final TextView userFansCount;

  @NonNull
  public final TextView userFansCountHint;

  @NonNull
  public final LinearLayout userFollowerContainer;

  @NonNull
  public final TextView userFollowerCount;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final TextView userIntroduce;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userSmallContainer;

  @NonNull
  public final SimpleDraweeView userSmallIcon;

  @NonNull
  public final TextView userSmallName;

  @NonNull
  public final LinearLayout userVoteContainer;

  @NonNull
  public final TextView userVoteCount;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHomeBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout authContainer, @NonNull SimpleDraweeView authIcon,
      @NonNull TextView authTv, @NonNull ImageView badgeArrow, @NonNull RelativeLayout badgeContainer,
      @NonNull LinearLayout badgeContentContainer, @NonNull TextView badgeCountTv,
      @NonNull SimpleDraweeView badgeIcon, @NonNull ImageView badgeMyBadgeIcon,
      @NonNull ImageView badgeTips, @NonNull ImageView badgeTv, @NonNull LinearLayout changeBgTips,
      @NonNull ZoomCoordinatorLayout container, @NonNull ConstraintLayout contentContainer,
      @NonNull LinearLayout ipAndRegionContainer, @NonNull TextView ipRegionTv,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout recentVisitContainer, @NonNull TextView recentVisitEmpty,
      @NonNull SimpleDraweeView recentVisitIcon, @NonNull LinearLayout recentVisitRightContainer,
      @NonNull TextView recentVisitTv, @NonNull LinearLayout regulationAndBadgeContainer,
      @NonNull ImageView regulationTestContainer, @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull View shadowView, @NonNull StatusBarView statusBar,
      @NonNull StatusBarView statusBarView, @NonNull ConstraintLayout tabContainer,
      @NonNull TabIndicatorView tabIndicator, @NonNull TabLayout tabLayout,
      @NonNull View tabTopView, @NonNull TextView todayVisitCount, @NonNull TextView todayVisitTv,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContainer,
      @NonNull SimpleDraweeView userBackground, @NonNull RelativeLayout userBackgroundContainer,
      @NonNull LinearLayout userChangeBgBtn, @NonNull TextView userConcernBtn,
      @NonNull LinearLayout userConcernContainer, @NonNull TextView userConcernedBtn,
      @NonNull LinearLayout userCountContainer, @NonNull TextView userEditBtn,
      @NonNull LinearLayout userFansContainer, @NonNull TextView userFansCount,
      @NonNull TextView userFansCountHint, @NonNull LinearLayout userFollowerContainer,
      @NonNull TextView userFollowerCount, @NonNull AvatarBorderView userIcon,
      @NonNull TextView userIdTv, @NonNull TextView userIntroduce, @NonNull TextView userName,
      @NonNull LinearLayout userSmallContainer, @NonNull SimpleDraweeView userSmallIcon,
      @NonNull TextView userSmallName, @NonNull LinearLayout userVoteContainer,
      @NonNull TextView userVoteCount, @NonNull ViewPager viewPager) {
    // Assignments follow the parameter list one for one. Adding a view means adding a field, a
    // parameter, an assignment here, and a lookup plus an argument in bind.
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.authContainer = authContainer;
    this.authIcon = authIcon;
    this.authTv = authTv;
    this.badgeArrow = badgeArrow;
    this.badgeContainer = badgeContainer;
    this.badgeContentContainer = badgeContentContainer;
    this.badgeCountTv = badgeCountTv;
    this.badgeIcon = badgeIcon;
    this.badgeMyBadgeIcon = badgeMyBadgeIcon;
    this.badgeTips = badgeTips;
    this.badgeTv = badgeTv;
    this.changeBgTips = changeBgTips;
    this.container = container;
    this.contentContainer = contentContainer;
    this.ipAndRegionContainer = ipAndRegionContainer;
    this.ipRegionTv = ipRegionTv;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.recentVisitContainer = recentVisitContainer;
    this.recentVisitEmpty = recentVisitEmpty;
    this.recentVisitIcon = recentVisitIcon;
    this.recentVisitRightContainer = recentVisitRightContainer;
    this.recentVisitTv = recentVisitTv;
    this.regulationAndBadgeContainer = regulationAndBadgeContainer;
    this.regulationTestContainer = regulationTestContainer;
    this.reuseNoConnection = reuseNoConnection;
    this.shadowView = shadowView;
    this.statusBar = statusBar;
    this.statusBarView = statusBarView;
    this.tabContainer = tabContainer;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.tabTopView = tabTopView;
    this.todayVisitCount = todayVisitCount;
    this.todayVisitTv = todayVisitTv;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.userBackground = userBackground;
    this.userBackgroundContainer = userBackgroundContainer;
    this.userChangeBgBtn = userChangeBgBtn;
    this.userConcernBtn = userConcernBtn;
    this.userConcernContainer = userConcernContainer;
    this.userConcernedBtn = userConcernedBtn;
    this.userCountContainer = userCountContainer;
    this.userEditBtn = userEditBtn;
    this.userFansContainer = userFansContainer;
    this.userFansCount = userFansCount;
    this.userFansCountHint = userFansCountHint;
    this.userFollowerContainer = userFollowerContainer;
    this.userFollowerCount = userFollowerCount;
    this.userIcon = userIcon;
    this.userIdTv = userIdTv;
    this.userIntroduce = userIntroduce;
    this.userName = userName;
    this.userSmallContainer = userSmallContainer;
    this.userSmallIcon = userSmallIcon;
    this.userSmallName = userSmallName;
    this.userVoteContainer = userVoteContainer;
    this.userVoteCount = userVoteCount;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to FrameLayout and returns the root
   * bind received, so callers can use FrameLayout members without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent and attachToParent false, so the inflated tree gets no layout params from
   * a parent and is added to no parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when the caller wants attachment. With false,
    // LayoutInflater returns the layout's own root rather than the parent, which is the view bind
    // needs, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attachment happens here instead, after inflation, so the binding's root is the inflated
    // FrameLayout and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up every field except the root by id under rootView and builds the binding, or throws
   * NullPointerException naming the first id not found. rootView must be a fragment_home root, and
   * a tree without R.id.appbar fails on the very first lookup.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives a break. Each step writes its id
    // here before searching, which leaves the failing id in place for the error message after the
    // block.
    int id;
    // Labelled block used as the single exit for all failures. Any null lookup breaks out to the
    // throw below, and the return inside is reached only when every lookup succeeds.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to the declared local type, so a view of another class under the id raises
      // ClassCastException here rather than yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, and the first failure ends the search. Example: if both
      // R.id.badge_tips and R.id.user_name are absent, the break happens at badge_tips, the
      // message names only that id, and user_name is never checked.
      if (appBar == null) {
        break missingId;
      }

      id = R.id.auth_container;
      LinearLayout authContainer = ViewBindings.findChildViewById(rootView, id);
      if (authContainer == null) {
        break missingId;
      }

      id = R.id.authIcon;
      SimpleDraweeView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.authTv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.badge_arrow;
      ImageView badgeArrow = ViewBindings.findChildViewById(rootView, id);
      if (badgeArrow == null) {
        break missingId;
      }

      id = R.id.badge_container;
      RelativeLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badgeContentContainer;
      LinearLayout badgeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContentContainer == null) {
        break missingId;
      }

      id = R.id.badge_count_tv;
      TextView badgeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountTv == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      SimpleDraweeView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badgeMyBadgeIcon;
      ImageView badgeMyBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeMyBadgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_tips;
      ImageView badgeTips = ViewBindings.findChildViewById(rootView, id);
      if (badgeTips == null) {
        break missingId;
      }

      id = R.id.badge_tv;
      ImageView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.changeBgTips;
      LinearLayout changeBgTips = ViewBindings.findChildViewById(rootView, id);
      if (changeBgTips == null) {
        break missingId;
      }

      // R.id.container must be a ZoomCoordinatorLayout or a subclass of it, as each typed local
      // requires of its own id.
      id = R.id.container;
      ZoomCoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ipAndRegionContainer;
      LinearLayout ipAndRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (ipAndRegionContainer == null) {
        break missingId;
      }

      id = R.id.ipRegionTv;
      TextView ipRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (ipRegionTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recent_visit_container;
      ConstraintLayout recentVisitContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentVisitContainer == null) {
        break missingId;
      }

      id = R.id.recent_visit_empty;
      TextView recentVisitEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recentVisitEmpty == null) {
        break missingId;
      }

      id = R.id.recent_visit_icon;
      SimpleDraweeView recentVisitIcon = ViewBindings.findChildViewById(rootView, id);
      if (recentVisitIcon == null) {
        break missingId;
      }

      id = R.id.recentVisitRightContainer;
      LinearLayout recentVisitRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentVisitRightContainer == null) {
        break missingId;
      }

      id = R.id.recent_visit_tv;
      TextView recentVisitTv = ViewBindings.findChildViewById(rootView, id);
      if (recentVisitTv == null) {
        break missingId;
      }

      id = R.id.regulation_and_badge_container;
      LinearLayout regulationAndBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (regulationAndBadgeContainer == null) {
        break missingId;
      }

      id = R.id.regulation_test_container;
      ImageView regulationTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (regulationTestContainer == null) {
        break missingId;
      }

      id = R.id.reuse_no_connection;
      // Looked up as a plain View; typed access to its contents comes from the nested binding
      // built just below.
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, which resolves its children from that view rather
      // than from rootView. This runs before the later lookups, so its work happens before
      // shadowView and the remaining ids are searched.
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tabTopVIew;
      View tabTopView = ViewBindings.findChildViewById(rootView, id);
      if (tabTopView == null) {
        break missingId;
      }

      id = R.id.todayVisitCount;
      TextView todayVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (todayVisitCount == null) {
        break missingId;
      }

      id = R.id.today_visit_tv;
      TextView todayVisitTv = ViewBindings.findChildViewById(rootView, id);
      if (todayVisitTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.user_background;
      SimpleDraweeView userBackground = ViewBindings.findChildViewById(rootView, id);
      if (userBackground == null) {
        break missingId;
      }

      id = R.id.user_background_container;
      RelativeLayout userBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.user_change_bg_btn;
      LinearLayout userChangeBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (userChangeBgBtn == null) {
        break missingId;
      }

      id = R.id.user_concern_btn;
      TextView userConcernBtn = ViewBindings.findChildViewById(rootView, id);
      if (userConcernBtn == null) {
        break missingId;
      }

      id = R.id.user_concern_container;
      LinearLayout userConcernContainer = ViewBindings.findChildViewById(rootView, id);
      if (userConcernContainer == null) {
        break missingId;
      }

      id = R.id.user_concerned_btn;
      TextView userConcernedBtn = ViewBindings.findChildViewById(rootView, id);
      if (userConcernedBtn == null) {
        break missingId;
      }

      id = R.id.user_count_container;
      LinearLayout userCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (userCountContainer == null) {
        break missingId;
      }

      id = R.id.user_edit_btn;
      TextView userEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (userEditBtn == null) {
        break missingId;
      }

      id = R.id.user_fans_container;
      LinearLayout userFansContainer = ViewBindings.findChildViewById(rootView, id);
      if (userFansContainer == null) {
        break missingId;
      }

      id = R.id.user_fans_count;
      TextView userFansCount = ViewBindings.findChildViewById(rootView, id);
      if (userFansCount == null) {
        break missingId;
      }

      id = R.id.user_fans_count_hint;
      TextView userFansCountHint = ViewBindings.findChildViewById(rootView, id);
      if (userFansCountHint == null) {
        break missingId;
      }

      id = R.id.user_follower_container;
      LinearLayout userFollowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (userFollowerContainer == null) {
        break missingId;
      }

      id = R.id.user_follower_count;
      TextView userFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (userFollowerCount == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.user_introduce;
      TextView userIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduce == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_small_container;
      LinearLayout userSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (userSmallContainer == null) {
        break missingId;
      }

      id = R.id.user_small_icon;
      SimpleDraweeView userSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSmallIcon == null) {
        break missingId;
      }

      id = R.id.user_small_name;
      TextView userSmallName = ViewBindings.findChildViewById(rootView, id);
      if (userSmallName == null) {
        break missingId;
      }

      id = R.id.user_vote_container;
      LinearLayout userVoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (userVoteContainer == null) {
        break missingId;
      }

      id = R.id.user_vote_count;
      TextView userVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (userVoteCount == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds does control reach the constructor call, so bind never
      // builds a binding with a missing child.
      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView, cast to FrameLayout, fills
      // the rootLayout slot, and the nested binding, not the raw view, is passed for
      // reuseNoConnection.
      return new FragmentHomeBinding((FrameLayout) rootView, appBar, authContainer, authIcon,
          authTv, badgeArrow, badgeContainer, badgeContentContainer, badgeCountTv, badgeIcon,
          badgeMyBadgeIcon, badgeTips, badgeTv, changeBgTips, container, contentContainer,
          ipAndRegionContainer, ipRegionTv, ivBack, ivMore, ivShare, recentVisitContainer,
          recentVisitEmpty, recentVisitIcon, recentVisitRightContainer, recentVisitTv,
          regulationAndBadgeContainer, regulationTestContainer, binding_reuseNoConnection,
          shadowView, statusBar, statusBarView, tabContainer, tabIndicator, tabLayout, tabTopView,
          todayVisitCount, todayVisitTv, toolbar, toolbarContainer, userBackground,
          userBackgroundContainer, userChangeBgBtn, userConcernBtn, userConcernContainer,
          userConcernedBtn, userCountContainer, userEditBtn, userFansContainer, userFansCount,
          userFansCountHint, userFollowerContainer, userFollowerCount, userIcon, userIdTv,
          userIntroduce, userName, userSmallContainer, userSmallIcon, userSmallName,
          userVoteContainer, userVoteCount, viewPager);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns it
    // into the full package:type/entry form, which makes the failure readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
