/*
 * Holds typed references to the views of the fragment_halo_personal layout, whose root is a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the two inflate overloads
 * or hand an already inflated root to bind. Both routes end in bind, which looks up every required
 * child by ID and calls the constructor only after all lookups succeed. Nine of the lookups are
 * included item layouts, each wrapped in a LayoutPersonalOtherItemBinding, so those fields expose
 * nested bindings instead of raw views. A missing child stops binding with a NullPointerException
 * that names that child's ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.CollapsingMotionLayout;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.ScaleIndicatorView;
import com.gh.gamecenter.common.view.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the view
 * tree it was built from; a freshly inflated layout needs a new binding.
 */
public final class FragmentHaloPersonalBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the same object in
   * refreshLayout, so the two fields refer to one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ScaleIndicatorView bannerIndicator;

  @NonNull
  public final RecyclerView bannerRv;

  /**
   * Nested binding built by bind from the view found under R.id.childrenPolicyItem, so the item's
   * own children are reached through this object's fields; the other
   * LayoutPersonalOtherItemBinding fields are filled the same way from their own IDs.
   */
  @NonNull
  public final LayoutPersonalOtherItemBinding childrenPolicyItem;

  @NonNull
  public final View colorBg;

  @NonNull
  public final ImageView darkModeIv;

  @NonNull
  public final LayoutPersonalOtherItemBinding feedbackItem;

  @NonNull
  public final RecyclerView funcRv;

  @NonNull
  public final LinearLayout functionContainer;

  @NonNull
  public final View gradientBg;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final LayoutPersonalOtherItemBinding infoListItem;

  @NonNull
  public final TextView loginMessageHint;

  @NonNull
  public final CollapsingMotionLayout motionLayout;

  @NonNull
  public final RelativeLayout msgRl;

  @NonNull
  public final TextView myCollectionTv;

  @NonNull
  public final TextView myGameCollectionTv;

  @NonNull
  public final TextView myGameTv;

  @NonNull
  public final TextView myPostTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout otherItems;

  @NonNull
  public final LayoutPersonalOtherItemBinding permissionAndUsageItem;

  @NonNull
  public final RelativeLayout personalBadge;

  @NonNull
  public final ImageView personalBadgeArrow;

  @NonNull
  public final TextView personalBadgeCountTv;

  @NonNull
  public final SimpleDraweeView personalBadgeIcon;

  @NonNull
  public final ImageView personalBadgeTips;

  @NonNull
  public final ImageView personalMsg;

  @NonNull
  public final ImageView personalSign;

  @NonNull
  public final AvatarBorderView personalUserIcon;

  @NonNull
  public final TextView personalUserName;

  @NonNull
  public final LayoutPersonalOtherItemBinding privacyPolicyItem;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final LayoutPersonalOtherItemBinding sdkListItem;

  @NonNull
  public final LayoutPersonalOtherItemBinding settingItem;

  @NonNull
  public final LayoutPersonalOtherItemBinding shareGhItem;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView tvMyAssets;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final LayoutPersonalOtherItemBinding userProtocolItem;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Filled by bind from a cast of the root itself rather than from an ID lookup, so no separate
   * child with a refresh-layout ID is required.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View whiteBg;

  /**
   * Takes every view by position, and many neighbouring parameters share a type such as TextView
   * or ImageView, so swapping two arguments still compiles but wires fields to the wrong views.
   * refreshLayout sits between infoListItem and loginMessageHint here even though its field is
   * declared near the end, and bind passes arguments in exactly this order.
   */
  public FragmentHaloPersonalBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout bannerContainer,
      @NonNull ScaleIndicatorView bannerIndicator, @NonNull RecyclerView bannerRv,
      @NonNull LayoutPersonalOtherItemBinding childrenPolicyItem, @NonNull View colorBg,
      @NonNull ImageView darkModeIv, @NonNull LayoutPersonalOtherItemBinding feedbackItem,
      @NonNull RecyclerView funcRv, @NonNull LinearLayout functionContainer,
      @NonNull View gradientBg, @NonNull TextView historyTv,
      @NonNull LayoutPersonalOtherItemBinding infoListItem,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView loginMessageHint, @NonNull CollapsingMotionLayout motionLayout,
      @NonNull RelativeLayout msgRl, @NonNull TextView myCollectionTv,
      @NonNull TextView myGameCollectionTv, @NonNull TextView myGameTv,
      @NonNull TextView myPostTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout otherItems,
      @NonNull LayoutPersonalOtherItemBinding permissionAndUsageItem,
      @NonNull RelativeLayout personalBadge, @NonNull ImageView personalBadgeArrow,
      @NonNull TextView personalBadgeCountTv, @NonNull SimpleDraweeView personalBadgeIcon,
      @NonNull ImageView personalBadgeTips, @NonNull ImageView personalMsg,
      @NonNull ImageView personalSign, @NonNull AvatarBorderView personalUserIcon,
      @NonNull TextView personalUserName,
      @NonNull LayoutPersonalOtherItemBinding privacyPolicyItem,
      @NonNull RecyclerView recommendRv, @NonNull LayoutPersonalOtherItemBinding sdkListItem,
      @NonNull LayoutPersonalOtherItemBinding settingItem,
      @NonNull LayoutPersonalOtherItemBinding shareGhItem, @NonNull StatusBarView statusBar,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout toolbarContainer,
      @NonNull TextView tvMyAssets, @NonNull TextView userIdTv,
      @NonNull LayoutPersonalOtherItemBinding userProtocolItem, @NonNull ViewPager viewPager,
      @NonNull View whiteBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerContainer = bannerContainer;
    this.bannerIndicator = bannerIndicator;
    this.bannerRv = bannerRv;
    this.childrenPolicyItem = childrenPolicyItem;
    this.colorBg = colorBg;
    this.darkModeIv = darkModeIv;
    this.feedbackItem = feedbackItem;
    this.funcRv = funcRv;
    this.functionContainer = functionContainer;
    this.gradientBg = gradientBg;
    this.historyTv = historyTv;
    this.infoListItem = infoListItem;
    this.loginMessageHint = loginMessageHint;
    this.motionLayout = motionLayout;
    this.msgRl = msgRl;
    this.myCollectionTv = myCollectionTv;
    this.myGameCollectionTv = myGameCollectionTv;
    this.myGameTv = myGameTv;
    this.myPostTv = myPostTv;
    this.nestedScrollView = nestedScrollView;
    this.otherItems = otherItems;
    this.permissionAndUsageItem = permissionAndUsageItem;
    this.personalBadge = personalBadge;
    this.personalBadgeArrow = personalBadgeArrow;
    this.personalBadgeCountTv = personalBadgeCountTv;
    this.personalBadgeIcon = personalBadgeIcon;
    this.personalBadgeTips = personalBadgeTips;
    this.personalMsg = personalMsg;
    this.personalSign = personalSign;
    this.personalUserIcon = personalUserIcon;
    this.personalUserName = personalUserName;
    this.privacyPolicyItem = privacyPolicyItem;
    this.recommendRv = recommendRv;
    this.sdkListItem = sdkListItem;
    this.settingItem = settingItem;
    this.shareGhItem = shareGhItem;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvMyAssets = tvMyAssets;
    this.userIdTv = userIdTv;
    this.userProtocolItem = userProtocolItem;
    this.viewPager = viewPager;
    this.refreshLayout = refreshLayout;
    this.whiteBg = whiteBg;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use refresh methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root's layout_* attributes are not turned into
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static FragmentHaloPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaloPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams for the root, but always with
    // attachToRoot false. When attaching, inflate would return the parent, and bind needs the
    // layout's own root, so attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_halo_personal, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before binding, so if bind throws here with
    // attachToParent true, the unbound tree stays attached.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labelled block, and each later lookup runs only if
   * every earlier one found its view. Example: if darkModeIv is absent, appBar through colorBg
   * succeed, id is left at R.id.darkModeIv, and the exception names that resource.
   */
  @NonNull
  public static FragmentHaloPersonalBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means a
    // lookup returned null.
    missingId: {
      // findChildViewById is generic, so each result is cast to the declared type when assigned. A
      // view with the right ID but another class fails with ClassCastException instead of the
      // missing-view error. XML IDs and field names can differ, as appbar here versus appBar.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      ScaleIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerRv;
      RecyclerView bannerRv = ViewBindings.findChildViewById(rootView, id);
      if (bannerRv == null) {
        break missingId;
      }

      id = R.id.childrenPolicyItem;
      View childrenPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (childrenPolicyItem == null) {
        break missingId;
      }
      // The included view is wrapped right after its null check, so the nested binding is only
      // built from a view that exists; the same step follows each of the other item lookups.
      LayoutPersonalOtherItemBinding binding_childrenPolicyItem = LayoutPersonalOtherItemBinding.bind(childrenPolicyItem);

      id = R.id.colorBg;
      View colorBg = ViewBindings.findChildViewById(rootView, id);
      if (colorBg == null) {
        break missingId;
      }

      id = R.id.darkModeIv;
      ImageView darkModeIv = ViewBindings.findChildViewById(rootView, id);
      if (darkModeIv == null) {
        break missingId;
      }

      id = R.id.feedbackItem;
      View feedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }
      LayoutPersonalOtherItemBinding binding_feedbackItem = LayoutPersonalOtherItemBinding.bind(feedbackItem);

      id = R.id.funcRv;
      RecyclerView funcRv = ViewBindings.findChildViewById(rootView, id);
      if (funcRv == null) {
        break missingId;
      }

      id = R.id.functionContainer;
      LinearLayout functionContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.gradientBg;
      View gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.historyTv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.infoListItem;
      View infoListItem = ViewBindings.findChildViewById(rootView, id);
      if (infoListItem == null) {
        break missingId;
      }
      LayoutPersonalOtherItemBinding binding_infoListItem = LayoutPersonalOtherItemBinding.bind(infoListItem);

      // The root is cast at this point in the sequence, so a root that is not a SwipeRefreshLayout
      // fails with ClassCastException only after the earlier lookups have passed. The constructor
      // call casts it again for rootView.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The XML ID uses underscores while the field is camel case, so a failure here reports
      // login_message_hint, not loginMessageHint; the same holds for msg_rl, other_items,
      // tv_my_assets and the personal_* IDs.
      id = R.id.login_message_hint;
      TextView loginMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (loginMessageHint == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      CollapsingMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.msg_rl;
      RelativeLayout msgRl = ViewBindings.findChildViewById(rootView, id);
      if (msgRl == null) {
        break missingId;
      }

      id = R.id.myCollectionTv;
      TextView myCollectionTv = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionTv == null) {
        break missingId;
      }

      id = R.id.myGameCollectionTv;
      TextView myGameCollectionTv = ViewBindings.findChildViewById(rootView, id);
      if (myGameCollectionTv == null) {
        break missingId;
      }

      id = R.id.myGameTv;
      TextView myGameTv = ViewBindings.findChildViewById(rootView, id);
      if (myGameTv == null) {
        break missingId;
      }

      id = R.id.myPostTv;
      TextView myPostTv = ViewBindings.findChildViewById(rootView, id);
      if (myPostTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.other_items;
      LinearLayout otherItems = ViewBindings.findChildViewById(rootView, id);
      if (otherItems == null) {
        break missingId;
      }

      // The lookups do not follow the constructor's parameter order, but each result is held in
      // its own local until the final call, so lookup order only decides which missing ID is
      // reported first.
      id = R.id.permissionAndUsageItem;
      View permissionAndUsageItem = ViewBindings.findChildViewById(rootView, id);
      if (permissionAndUsageItem == null) {
        break missingId;
      }
      LayoutPersonalOtherItemBinding binding_permissionAndUsageItem = LayoutPersonalOtherItemBinding.bind(permissionAndUsageItem);

      // The personal_badge container and its arrow, count, icon and tips children are each looked
      // up separately from the root, so each one is required even though they share a prefix.
      id = R.id.personal_badge;
      RelativeLayout personalBadge = ViewBindings.findChildViewById(rootView, id);
      if (personalBadge == null) {
        break missingId;
      }

      id = R.id.personal_badge_arrow;
      ImageView personalBadgeArrow = ViewBindings.findChildViewById(rootView, id);
      if (personalBadgeArrow == null) {
        break missingId;
      }

      id = R.id.personal_badge_count_tv;
      TextView personalBadgeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (personalBadgeCountTv == null) {
        break missingId;
      }

      id = R.id.personal_badge_icon;
      SimpleDraweeView personalBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalBadgeIcon == null) {
        break missingId;
      }

      id = R.id.personal_badge_tips;
      ImageView personalBadgeTips = ViewBindings.findChildViewById(rootView, id);
      if (personalBadgeTips == null) {
        break missingId;
      }

      id = R.id.personal_msg;
      ImageView personalMsg = ViewBindings.findChildViewById(rootView, id);
      if (personalMsg == null) {
        break missingId;
      }

      id = R.id.personal_sign;
      ImageView personalSign = ViewBindings.findChildViewById(rootView, id);
      if (personalSign == null) {
        break missingId;
      }

      id = R.id.personal_user_icon;
      AvatarBorderView personalUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalUserIcon == null) {
        break missingId;
      }

      id = R.id.personal_user_name;
      TextView personalUserName = ViewBindings.findChildViewById(rootView, id);
      if (personalUserName == null) {
        break missingId;
      }

      id = R.id.privacyPolicyItem;
      View privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }
      LayoutPersonalOtherItemBinding binding_privacyPolicyItem = LayoutPersonalOtherItemBinding.bind(privacyPolicyItem);

      id = R.id.recommendRv;
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.sdkListItem;
      View sdkListItem = ViewBindings.findChildViewById(rootView, id);
      if (sdkListItem == null) {
        break missingId;
      }
      LayoutPersonalOtherItemBinding binding_sdkListItem = LayoutPersonalOtherItemBinding.bind(sdkListItem);

      id = R.id.settingItem;
      View settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }
      LayoutPersonalOtherItemBinding binding_settingItem = LayoutPersonalOtherItemBinding.bind(settingItem);

      id = R.id.shareGhItem;
      View shareGhItem = ViewBindings.findChildViewById(rootView, id);
      if (shareGhItem == null) {
        break missingId;
      }
      LayoutPersonalOtherItemBinding binding_shareGhItem = LayoutPersonalOtherItemBinding.bind(shareGhItem);

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_my_assets;
      TextView tvMyAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAssets == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.userProtocolItem;
      View userProtocolItem = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolItem == null) {
        break missingId;
      }
      LayoutPersonalOtherItemBinding binding_userProtocolItem = LayoutPersonalOtherItemBinding.bind(userProtocolItem);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // whiteBg is the last required lookup; once it passes, every argument of the constructor
      // call below is non-null.
      id = R.id.whiteBg;
      View whiteBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      // rootView goes in first as the root and again, already cast, as refreshLayout right after
      // binding_infoListItem, matching the constructor's positional order.
      return new FragmentHaloPersonalBinding((SwipeRefreshLayout) rootView, appBar, bannerContainer,
          bannerIndicator, bannerRv, binding_childrenPolicyItem, colorBg, darkModeIv,
          binding_feedbackItem, funcRv, functionContainer, gradientBg, historyTv,
          binding_infoListItem, refreshLayout, loginMessageHint, motionLayout, msgRl, myCollectionTv,
          myGameCollectionTv, myGameTv, myPostTv, nestedScrollView, otherItems,
          binding_permissionAndUsageItem, personalBadge, personalBadgeArrow, personalBadgeCountTv,
          personalBadgeIcon, personalBadgeTips, personalMsg, personalSign, personalUserIcon,
          personalUserName, binding_privacyPolicyItem, recommendRv, binding_sdkListItem,
          binding_settingItem, binding_shareGhItem, statusBar, tabLayout, toolbarContainer,
          tvMyAssets, userIdTv, binding_userProtocolItem, viewPager, whiteBg);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message, such
    // as an entry ending in id/darkModeIv for the earlier example.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
