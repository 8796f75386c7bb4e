/*
 * Holds typed references to the views of the R.layout.fragment_energy_center tree, so callers can
 * reach them without repeated lookups. Both inflate overloads build the tree and hand its root to
 * bind. bind resolves every required ID below that root in a fixed order and stops at the first
 * one it cannot find. Only when all lookups succeed does bind call the private constructor, so
 * each public field of a returned instance refers to a non-null view. A missing view ends in a
 * NullPointerException naming the resource that failed. A view of the wrong class ends in a
 * ClassCastException from the typed assignment.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding keeps the views found when bind ran and never looks them up again.
 */
public final class FragmentEnergyCenterBinding {
  /**
   * The view passed to bind, exposed through getRoot. It is the same object as energyRootLayout,
   * because bind fills both from a cast of one reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView energyAmount;

  @NonNull
  public final ImageView energyCenterBack;

  @NonNull
  public final ImageView energyCenterHelp;

  @NonNull
  public final RelativeLayout energyFinishedLayout;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout energyRootLayout;

  @NonNull
  public final ImageView energyTaskFinished;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final ImageView helpLayoutClose;

  /**
   * Filled from R.id.helpLayoutDividerA, not from an ID spelled like the field. The next two
   * fields come from R.id.helpLayoutTextLayoutA and R.id.helpLayoutTextLayoutADivider, so search
   * the layout for those IDs.
   */
  @NonNull
  public final View helpLayoutDivider1;

  @NonNull
  public final LinearLayout helpLayoutTextLayout1;

  @NonNull
  public final View helpLayoutTextLayout1Divider;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView infoLayoutClose;

  /**
   * Filled from R.id.infoLayoutDividerA. The next two fields come from R.id.infoLayoutTextLayoutA
   * and R.id.infoLayoutTextLayoutADivider.
   */
  @NonNull
  public final View infoLayoutDivider1;

  @NonNull
  public final LinearLayout infoLayoutTextLayout1;

  @NonNull
  public final View infoLayoutTextLayout1Divider;

  @NonNull
  public final ImageView level1;

  @NonNull
  public final ImageView level2;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final ImageView loginLayoutClose;

  /**
   * Filled from R.id.loginLayoutDividerA. The next two fields come from
   * R.id.loginLayoutTextLayoutA and R.id.loginLayoutTextLayoutADivider.
   */
  @NonNull
  public final View loginLayoutDivider1;

  @NonNull
  public final LinearLayout loginLayoutTextLayout1;

  @NonNull
  public final View loginLayoutTextLayout1Divider;

  @NonNull
  public final TextView myEnergyTextView;

  @NonNull
  public final RelativeLayout myRankLayout;

  @NonNull
  public final ImageView myRankLevel;

  /**
   * Filled from R.id.myRankTextLayoutA1; the field name and the ID differ, so trace this view in
   * the layout by that ID.
   */
  @NonNull
  public final LinearLayout myRankTextLayout2;

  @NonNull
  public final TextView myRankTextView;

  @NonNull
  public final ImageView myRankedAimage;

  @NonNull
  public final ImageView myRankedBimage;

  @NonNull
  public final TextView myRankedBtext;

  @NonNull
  public final ImageView myRankedCimage;

  @NonNull
  public final LinearLayout myRankedCtextLayout;

  @NonNull
  public final RelativeLayout myRankedLayout;

  @NonNull
  public final ImageView myRankedaccentImage;

  @NonNull
  public final View myRankedaccentImageDivider;

  @NonNull
  public final LinearLayout myRankedrootLayout;

  @NonNull
  public final View myRankedrootLayoutDivider;

  @NonNull
  public final StatusBarView statusbarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout taskCenterLayout;

  @NonNull
  public final ImageView taskCenterLayoutClose;

  /**
   * Filled from R.id.taskCenterLayoutDividerA. The next two fields come from
   * R.id.taskCenterLayoutTextLayoutA and R.id.taskCenterLayoutTextLayoutADivider.
   */
  @NonNull
  public final View taskCenterLayoutDivider1;

  @NonNull
  public final LinearLayout taskCenterLayoutTextLayout1;

  @NonNull
  public final View taskCenterLayoutTextLayout1Divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout unloginEnergyTaskFinished;

  @NonNull
  public final ImageView unloginEnergyTaskFinishedClose;

  /**
   * Filled from R.id.unloginEnergyTaskFinishedDividerA. The next two fields come from the matching
   * TextLayoutA and TextLayoutADivider IDs.
   */
  @NonNull
  public final View unloginEnergyTaskFinishedDivider1;

  @NonNull
  public final LinearLayout unloginEnergyTaskFinishedTextLayout1;

  @NonNull
  public final View unloginEnergyTaskFinishedTextLayout1Divider;

  @NonNull
  public final TextView unloginTipTextview;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final RelativeLayout bottomSheet;

  /**
   * collapsedBg, expandedBg and actionContainer are held as plain View, so bind accepts any view
   * class under these IDs. Callers need a cast to reach subclass methods.
   */
  @NonNull
  public final View collapsedBg;

  @NonNull
  public final View expandedBg;

  @NonNull
  public final View actionContainer;

  /**
   * Called only from bind, after every lookup has returned non-null. Arguments are matched purely
   * by position, so adding a view means changing the field list, this parameter list and the call
   * in bind together, in the same order.
   */
  private FragmentEnergyCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView energyAmount, @NonNull ImageView energyCenterBack,
      @NonNull ImageView energyCenterHelp, @NonNull RelativeLayout energyFinishedLayout,
      @NonNull CoordinatorLayout energyRootLayout, @NonNull ImageView energyTaskFinished,
      @NonNull RelativeLayout helpLayout, @NonNull ImageView helpLayoutClose,
      @NonNull View helpLayoutDivider1, @NonNull LinearLayout helpLayoutTextLayout1,
      @NonNull View helpLayoutTextLayout1Divider, @NonNull RelativeLayout infoLayout,
      @NonNull ImageView infoLayoutClose, @NonNull View infoLayoutDivider1,
      @NonNull LinearLayout infoLayoutTextLayout1, @NonNull View infoLayoutTextLayout1Divider,
      @NonNull ImageView level1, @NonNull ImageView level2, @NonNull RelativeLayout loginLayout,
      @NonNull ImageView loginLayoutClose, @NonNull View loginLayoutDivider1,
      @NonNull LinearLayout loginLayoutTextLayout1, @NonNull View loginLayoutTextLayout1Divider,
      @NonNull TextView myEnergyTextView, @NonNull RelativeLayout myRankLayout,
      @NonNull ImageView myRankLevel, @NonNull LinearLayout myRankTextLayout2,
      @NonNull TextView myRankTextView, @NonNull ImageView myRankedAimage,
      @NonNull ImageView myRankedBimage, @NonNull TextView myRankedBtext,
      @NonNull ImageView myRankedCimage, @NonNull LinearLayout myRankedCtextLayout,
      @NonNull RelativeLayout myRankedLayout, @NonNull ImageView myRankedaccentImage,
      @NonNull View myRankedaccentImageDivider, @NonNull LinearLayout myRankedrootLayout,
      @NonNull View myRankedrootLayoutDivider, @NonNull StatusBarView statusbarView,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout taskCenterLayout,
      @NonNull ImageView taskCenterLayoutClose, @NonNull View taskCenterLayoutDivider1,
      @NonNull LinearLayout taskCenterLayoutTextLayout1,
      @NonNull View taskCenterLayoutTextLayout1Divider, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout unloginEnergyTaskFinished,
      @NonNull ImageView unloginEnergyTaskFinishedClose,
      @NonNull View unloginEnergyTaskFinishedDivider1,
      @NonNull LinearLayout unloginEnergyTaskFinishedTextLayout1,
      @NonNull View unloginEnergyTaskFinishedTextLayout1Divider,
      @NonNull TextView unloginTipTextview, @NonNull ViewPager viewpager,
      @NonNull TabIndicatorView tabIndicator, @NonNull RelativeLayout bottomSheet,
      @NonNull View collapsedBg, @NonNull View expandedBg, @NonNull View actionContainer) {
    this.rootView = rootView;
    this.energyAmount = energyAmount;
    this.energyCenterBack = energyCenterBack;
    this.energyCenterHelp = energyCenterHelp;
    this.energyFinishedLayout = energyFinishedLayout;
    this.energyRootLayout = energyRootLayout;
    this.energyTaskFinished = energyTaskFinished;
    this.helpLayout = helpLayout;
    this.helpLayoutClose = helpLayoutClose;
    this.helpLayoutDivider1 = helpLayoutDivider1;
    this.helpLayoutTextLayout1 = helpLayoutTextLayout1;
    this.helpLayoutTextLayout1Divider = helpLayoutTextLayout1Divider;
    this.infoLayout = infoLayout;
    this.infoLayoutClose = infoLayoutClose;
    this.infoLayoutDivider1 = infoLayoutDivider1;
    this.infoLayoutTextLayout1 = infoLayoutTextLayout1;
    this.infoLayoutTextLayout1Divider = infoLayoutTextLayout1Divider;
    this.level1 = level1;
    this.level2 = level2;
    this.loginLayout = loginLayout;
    this.loginLayoutClose = loginLayoutClose;
    this.loginLayoutDivider1 = loginLayoutDivider1;
    this.loginLayoutTextLayout1 = loginLayoutTextLayout1;
    this.loginLayoutTextLayout1Divider = loginLayoutTextLayout1Divider;
    this.myEnergyTextView = myEnergyTextView;
    this.myRankLayout = myRankLayout;
    this.myRankLevel = myRankLevel;
    this.myRankTextLayout2 = myRankTextLayout2;
    this.myRankTextView = myRankTextView;
    this.myRankedAimage = myRankedAimage;
    this.myRankedBimage = myRankedBimage;
    this.myRankedBtext = myRankedBtext;
    this.myRankedCimage = myRankedCimage;
    this.myRankedCtextLayout = myRankedCtextLayout;
    this.myRankedLayout = myRankedLayout;
    this.myRankedaccentImage = myRankedaccentImage;
    this.myRankedaccentImageDivider = myRankedaccentImageDivider;
    this.myRankedrootLayout = myRankedrootLayout;
    this.myRankedrootLayoutDivider = myRankedrootLayoutDivider;
    this.statusbarView = statusbarView;
    this.tabLayout = tabLayout;
    this.taskCenterLayout = taskCenterLayout;
    this.taskCenterLayoutClose = taskCenterLayoutClose;
    this.taskCenterLayoutDivider1 = taskCenterLayoutDivider1;
    this.taskCenterLayoutTextLayout1 = taskCenterLayoutTextLayout1;
    this.taskCenterLayoutTextLayout1Divider = taskCenterLayoutTextLayout1Divider;
    this.toolbar = toolbar;
    this.unloginEnergyTaskFinished = unloginEnergyTaskFinished;
    this.unloginEnergyTaskFinishedClose = unloginEnergyTaskFinishedClose;
    this.unloginEnergyTaskFinishedDivider1 = unloginEnergyTaskFinishedDivider1;
    this.unloginEnergyTaskFinishedTextLayout1 = unloginEnergyTaskFinishedTextLayout1;
    this.unloginEnergyTaskFinishedTextLayout1Divider = unloginEnergyTaskFinishedTextLayout1Divider;
    this.unloginTipTextview = unloginTipTextview;
    this.viewpager = viewpager;
    this.tabIndicator = tabIndicator;
    this.bottomSheet = bottomSheet;
    this.collapsedBg = collapsedBg;
    this.expandedBg = expandedBg;
    this.actionContainer = actionContainer;
  }

  /**
   * Returns the view bind received. After inflate with attachToParent false, this root has no
   * parent yet, so the caller decides where it goes.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-generated layout params are applied to the root and
   * nothing is attached; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentEnergyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout params for the root even though the
   * inflate call never attaches. attachToParent true requires a non-null parent, because
   * parent.addView is then called on it directly.
   */
  @NonNull
  public static FragmentEnergyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent. bind needs
    // that root both as its search root and as the view it casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_energy_center, parent, false);
    // Attachment is done here instead, appending the root as the last child of parent with the
    // params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the new root's subtree only, so views elsewhere in parent that share
    // these IDs are never matched.
    return bind(root);
  }

  /**
   * Calls findViewById on rootView for each ID in turn; that search also checks rootView itself,
   * and a failed lookup skips all later ones. This works on any tree inflated from this layout,
   * not only one built by inflate, but rootView must be a CoordinatorLayout or the cast below
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentEnergyCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // missing, which the error message after the block relies on.
    int id;
    // Labeled block: break missingId jumps past the return to the error path. The code after the
    // block therefore runs only when some lookup returned null.
    missingId: {
      id = R.id.energyAmount;
      TextView energyAmount = rootView.findViewById(id);
      if (energyAmount == null) {
        break missingId;
      }

      id = R.id.energyCenterBack;
      ImageView energyCenterBack = rootView.findViewById(id);
      if (energyCenterBack == null) {
        break missingId;
      }

      id = R.id.energyCenterHelp;
      ImageView energyCenterHelp = rootView.findViewById(id);
      if (energyCenterHelp == null) {
        break missingId;
      }

      id = R.id.energyFinishedLayout;
      RelativeLayout energyFinishedLayout = rootView.findViewById(id);
      if (energyFinishedLayout == null) {
        break missingId;
      }

      // The root is reused instead of searched for. The cast runs here, after the first four
      // lookups, so if one of those four views is missing the NullPointerException path is taken
      // before the cast is ever reached.
      CoordinatorLayout energyRootLayout = (CoordinatorLayout) rootView;

      id = R.id.energyTaskFinished;
      ImageView energyTaskFinished = rootView.findViewById(id);
      if (energyTaskFinished == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.helpLayoutClose;
      ImageView helpLayoutClose = rootView.findViewById(id);
      if (helpLayoutClose == null) {
        break missingId;
      }

      // Local names here follow the IDs, not the fields; the constructor call pairs them with
      // fields by position only.
      id = R.id.helpLayoutDividerA;
      View helpLayoutDividerA = rootView.findViewById(id);
      if (helpLayoutDividerA == null) {
        break missingId;
      }

      id = R.id.helpLayoutTextLayoutA;
      LinearLayout helpLayoutTextLayoutA = rootView.findViewById(id);
      if (helpLayoutTextLayoutA == null) {
        break missingId;
      }

      id = R.id.helpLayoutTextLayoutADivider;
      View helpLayoutTextLayoutADivider = rootView.findViewById(id);
      if (helpLayoutTextLayoutADivider == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayoutClose;
      ImageView infoLayoutClose = rootView.findViewById(id);
      if (infoLayoutClose == null) {
        break missingId;
      }

      id = R.id.infoLayoutDividerA;
      View infoLayoutDividerA = rootView.findViewById(id);
      if (infoLayoutDividerA == null) {
        break missingId;
      }

      id = R.id.infoLayoutTextLayoutA;
      LinearLayout infoLayoutTextLayoutA = rootView.findViewById(id);
      if (infoLayoutTextLayoutA == null) {
        break missingId;
      }

      id = R.id.infoLayoutTextLayoutADivider;
      View infoLayoutTextLayoutADivider = rootView.findViewById(id);
      if (infoLayoutTextLayoutADivider == null) {
        break missingId;
      }

      id = R.id.level1;
      ImageView level1 = rootView.findViewById(id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      ImageView level2 = rootView.findViewById(id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginLayoutClose;
      ImageView loginLayoutClose = rootView.findViewById(id);
      if (loginLayoutClose == null) {
        break missingId;
      }

      id = R.id.loginLayoutDividerA;
      View loginLayoutDividerA = rootView.findViewById(id);
      if (loginLayoutDividerA == null) {
        break missingId;
      }

      id = R.id.loginLayoutTextLayoutA;
      LinearLayout loginLayoutTextLayoutA = rootView.findViewById(id);
      if (loginLayoutTextLayoutA == null) {
        break missingId;
      }

      id = R.id.loginLayoutTextLayoutADivider;
      View loginLayoutTextLayoutADivider = rootView.findViewById(id);
      if (loginLayoutTextLayoutADivider == null) {
        break missingId;
      }

      id = R.id.myEnergyTextView;
      TextView myEnergyTextView = rootView.findViewById(id);
      if (myEnergyTextView == null) {
        break missingId;
      }

      id = R.id.myRankLayout;
      RelativeLayout myRankLayout = rootView.findViewById(id);
      if (myRankLayout == null) {
        break missingId;
      }

      id = R.id.myRankLevel;
      ImageView myRankLevel = rootView.findViewById(id);
      if (myRankLevel == null) {
        break missingId;
      }

      // This local fills the myRankTextLayout2 field, so keep its place in the constructor call
      // aligned with that parameter.
      id = R.id.myRankTextLayoutA1;
      LinearLayout myRankTextLayoutA1 = rootView.findViewById(id);
      if (myRankTextLayoutA1 == null) {
        break missingId;
      }

      id = R.id.myRankTextView;
      TextView myRankTextView = rootView.findViewById(id);
      if (myRankTextView == null) {
        break missingId;
      }

      id = R.id.myRankedAimage;
      ImageView myRankedAimage = rootView.findViewById(id);
      if (myRankedAimage == null) {
        break missingId;
      }

      id = R.id.myRankedBimage;
      ImageView myRankedBimage = rootView.findViewById(id);
      if (myRankedBimage == null) {
        break missingId;
      }

      id = R.id.myRankedBtext;
      TextView myRankedBtext = rootView.findViewById(id);
      if (myRankedBtext == null) {
        break missingId;
      }

      id = R.id.myRankedCimage;
      ImageView myRankedCimage = rootView.findViewById(id);
      if (myRankedCimage == null) {
        break missingId;
      }

      id = R.id.myRankedCtextLayout;
      LinearLayout myRankedCtextLayout = rootView.findViewById(id);
      if (myRankedCtextLayout == null) {
        break missingId;
      }

      id = R.id.myRankedLayout;
      RelativeLayout myRankedLayout = rootView.findViewById(id);
      if (myRankedLayout == null) {
        break missingId;
      }

      id = R.id.myRankedaccentImage;
      ImageView myRankedaccentImage = rootView.findViewById(id);
      if (myRankedaccentImage == null) {
        break missingId;
      }

      id = R.id.myRankedaccentImageDivider;
      View myRankedaccentImageDivider = rootView.findViewById(id);
      if (myRankedaccentImageDivider == null) {
        break missingId;
      }

      id = R.id.myRankedrootLayout;
      LinearLayout myRankedrootLayout = rootView.findViewById(id);
      if (myRankedrootLayout == null) {
        break missingId;
      }

      id = R.id.myRankedrootLayoutDivider;
      View myRankedrootLayoutDivider = rootView.findViewById(id);
      if (myRankedrootLayoutDivider == null) {
        break missingId;
      }

      id = R.id.statusbarView;
      StatusBarView statusbarView = rootView.findViewById(id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.taskCenterLayout;
      RelativeLayout taskCenterLayout = rootView.findViewById(id);
      if (taskCenterLayout == null) {
        break missingId;
      }

      id = R.id.taskCenterLayoutClose;
      ImageView taskCenterLayoutClose = rootView.findViewById(id);
      if (taskCenterLayoutClose == null) {
        break missingId;
      }

      id = R.id.taskCenterLayoutDividerA;
      View taskCenterLayoutDividerA = rootView.findViewById(id);
      if (taskCenterLayoutDividerA == null) {
        break missingId;
      }

      id = R.id.taskCenterLayoutTextLayoutA;
      LinearLayout taskCenterLayoutTextLayoutA = rootView.findViewById(id);
      if (taskCenterLayoutTextLayoutA == null) {
        break missingId;
      }

      id = R.id.taskCenterLayoutTextLayoutADivider;
      View taskCenterLayoutTextLayoutADivider = rootView.findViewById(id);
      if (taskCenterLayoutTextLayoutADivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unloginEnergyTaskFinished;
      RelativeLayout unloginEnergyTaskFinished = rootView.findViewById(id);
      if (unloginEnergyTaskFinished == null) {
        break missingId;
      }

      id = R.id.unloginEnergyTaskFinishedClose;
      ImageView unloginEnergyTaskFinishedClose = rootView.findViewById(id);
      if (unloginEnergyTaskFinishedClose == null) {
        break missingId;
      }

      id = R.id.unloginEnergyTaskFinishedDividerA;
      View unloginEnergyTaskFinishedDividerA = rootView.findViewById(id);
      if (unloginEnergyTaskFinishedDividerA == null) {
        break missingId;
      }

      id = R.id.unloginEnergyTaskFinishedTextLayoutA;
      LinearLayout unloginEnergyTaskFinishedTextLayoutA = rootView.findViewById(id);
      if (unloginEnergyTaskFinishedTextLayoutA == null) {
        break missingId;
      }

      id = R.id.unloginEnergyTaskFinishedTextLayoutADivider;
      View unloginEnergyTaskFinishedTextLayoutADivider = rootView.findViewById(id);
      if (unloginEnergyTaskFinishedTextLayoutADivider == null) {
        break missingId;
      }

      id = R.id.unloginTipTextview;
      TextView unloginTipTextview = rootView.findViewById(id);
      if (unloginTipTextview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabIndicatorView tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      RelativeLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.collapsedBg;
      View collapsedBg = rootView.findViewById(id);
      if (collapsedBg == null) {
        break missingId;
      }

      id = R.id.expandedBg;
      View expandedBg = rootView.findViewById(id);
      if (expandedBg == null) {
        break missingId;
      }

      // Last required ID; reaching the return below means every lookup above found a view.
      id = R.id.actionContainer;
      View actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This cast cannot fail here, because the
      // same cast already succeeded for energyRootLayout.
      return new FragmentEnergyCenterBinding((CoordinatorLayout) rootView, energyAmount,
          energyCenterBack, energyCenterHelp, energyFinishedLayout, energyRootLayout,
          energyTaskFinished, helpLayout, helpLayoutClose, helpLayoutDividerA,
          helpLayoutTextLayoutA, helpLayoutTextLayoutADivider, infoLayout, infoLayoutClose,
          infoLayoutDividerA, infoLayoutTextLayoutA, infoLayoutTextLayoutADivider, level1, level2,
          loginLayout, loginLayoutClose, loginLayoutDividerA, loginLayoutTextLayoutA,
          loginLayoutTextLayoutADivider, myEnergyTextView, myRankLayout, myRankLevel,
          myRankTextLayoutA1, myRankTextView, myRankedAimage, myRankedBimage, myRankedBtext,
          myRankedCimage, myRankedCtextLayout, myRankedLayout, myRankedaccentImage,
          myRankedaccentImageDivider, myRankedrootLayout, myRankedrootLayoutDivider, statusbarView,
          tabLayout, taskCenterLayout, taskCenterLayoutClose, taskCenterLayoutDividerA,
          taskCenterLayoutTextLayoutA, taskCenterLayoutTextLayoutADivider, toolbar,
          unloginEnergyTaskFinished, unloginEnergyTaskFinishedClose,
          unloginEnergyTaskFinishedDividerA, unloginEnergyTaskFinishedTextLayoutA,
          unloginEnergyTaskFinishedTextLayoutADivider, unloginTipTextview, viewpager,
          tabIndicator, bottomSheet, collapsedBg, expandedBg, actionContainer);
    }
    // Example: if R.id.level2 is absent, the block breaks with id equal to R.id.level2, and
    // getResourceName yields a name of the form package:id/level2. The message therefore points at
    // that entry, and none of the IDs after level2 are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown without any null being dereferenced, so its message, not its stack
    // position, identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
