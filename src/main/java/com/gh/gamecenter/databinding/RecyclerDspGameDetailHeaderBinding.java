/*
 * Inflates or binds the recycler_dsp_game_detail_header layout and keeps a typed, final reference
 * to each of its required child views. inflate (or inflateDetached, which calls inflate with no
 * parent) builds the view tree and passes its root to bind. bind looks up every child by resource
 * id in a fixed order and hands them all to the constructor. If any child is missing, bind throws
 * instead of returning a partly filled binding. As a result, every field of a returned instance is
 * non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.SegmentedFilterView;
import com.gh.gamecenter.feature.view.GameIconView;

/**
 * Each instance holds one inflated view tree. Its fields never change after construction, so a
 * holder can keep the binding for as long as it keeps the root view.
 */
public final class RecyclerDspGameDetailHeaderBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so binding a tree whose root is another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that draws nothing. Its position comes from the views it references,
   * and it is held here like any other child.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout clCoverContainer;

  /**
   * A ConstraintLayout Group sets its visibility on all the views the layout lists in it. Changing
   * this one reference shows or hides that whole set together; gSuitableAge and gViolenceLevel
   * below work the same way.
   */
  @NonNull
  public final Group gApkSize;

  @NonNull
  public final Group gSuitableAge;

  @NonNull
  public final Group gViolenceLevel;

  @NonNull
  public final GameIconView ivGameIcon;

  @NonNull
  public final ImageView ivWarn;

  /**
   * This class only holds the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCovers;

  @NonNull
  public final SegmentedFilterView sfvCover;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeHint;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvApkSizeHint;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGalleryIndicator;

  @NonNull
  public final TextView tvGameDetailTips;

  @NonNull
  public final TextView tvGameDetailTitle;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvIcpContent;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final TextView tvIntroExpand;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvManufacturerContent;

  @NonNull
  public final TextView tvPermissionsAndPurpose;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionContent;

  @NonNull
  public final TextView tvViolenceLevelHint;

  /**
   * This field and the other View fields below are held as the base View type, so only base View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View vApkSize;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vGameDetail;

  @NonNull
  public final View vSuitableAge;

  @NonNull
  public final View vViolenceLevel;

  /**
   * Stores the references exactly as passed and does no lookup or null check of its own. bind is
   * the path that guarantees every argument was actually found in the tree.
   */
  public RecyclerDspGameDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull ConstraintLayout clCoverContainer, @NonNull Group gApkSize,
      @NonNull Group gSuitableAge, @NonNull Group gViolenceLevel, @NonNull GameIconView ivGameIcon,
      @NonNull ImageView ivWarn, @NonNull RecyclerView rvCovers,
      @NonNull SegmentedFilterView sfvCover, @NonNull TextView tvAge, @NonNull TextView tvAgeHint,
      @NonNull TextView tvApkSize, @NonNull TextView tvApkSizeHint,
      @NonNull TextView tvDescription, @NonNull TextView tvGalleryIndicator,
      @NonNull TextView tvGameDetailTips, @NonNull TextView tvGameDetailTitle,
      @NonNull TextView tvGameName, @NonNull TextView tvIcp, @NonNull TextView tvIcpContent,
      @NonNull TextView tvIntroContent, @NonNull TextView tvIntroExpand,
      @NonNull TextView tvIntroTitle, @NonNull TextView tvLevel, @NonNull TextView tvManufacturer,
      @NonNull TextView tvManufacturerContent, @NonNull TextView tvPermissionsAndPurpose,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionContent, @NonNull TextView tvViolenceLevelHint,
      @NonNull View vApkSize, @NonNull View vDivider1, @NonNull View vDivider2,
      @NonNull View vDivider3, @NonNull View vGameDetail, @NonNull View vSuitableAge,
      @NonNull View vViolenceLevel) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.clCoverContainer = clCoverContainer;
    this.gApkSize = gApkSize;
    this.gSuitableAge = gSuitableAge;
    this.gViolenceLevel = gViolenceLevel;
    this.ivGameIcon = ivGameIcon;
    this.ivWarn = ivWarn;
    this.rvCovers = rvCovers;
    this.sfvCover = sfvCover;
    this.tvAge = tvAge;
    this.tvAgeHint = tvAgeHint;
    this.tvApkSize = tvApkSize;
    this.tvApkSizeHint = tvApkSizeHint;
    this.tvDescription = tvDescription;
    this.tvGalleryIndicator = tvGalleryIndicator;
    this.tvGameDetailTips = tvGameDetailTips;
    this.tvGameDetailTitle = tvGameDetailTitle;
    this.tvGameName = tvGameName;
    this.tvIcp = tvIcp;
    this.tvIcpContent = tvIcpContent;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroExpand = tvIntroExpand;
    this.tvIntroTitle = tvIntroTitle;
    this.tvLevel = tvLevel;
    this.tvManufacturer = tvManufacturer;
    this.tvManufacturerContent = tvManufacturerContent;
    this.tvPermissionsAndPurpose = tvPermissionsAndPurpose;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVersion = tvVersion;
    this.tvVersionContent = tvVersionContent;
    this.tvViolenceLevelHint = tvViolenceLevelHint;
    this.vApkSize = vApkSize;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vGameDetail = vGameDetail;
    this.vSuitableAge = vSuitableAge;
    this.vViolenceLevel = vViolenceLevel;
  }

  /**
   * Returns the same root on every call. This is the view a caller adds to a parent or hands to a
   * RecyclerView.ViewHolder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_* attributes, so the caller must
   * give the returned root layout params before attaching it.
   */
  @NonNull
  public static RecyclerDspGameDetailHeaderBinding inflateDetached(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static RecyclerDspGameDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so the root's layout params are generated from it.
    // attachToParent is still passed as false so that inflate returns the layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.recycler_dsp_game_detail_header, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. So if a required child is missing, the exception is
      // thrown after the view is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children one at a time and stops at the first one it cannot find. For example, if
   * tv_age is missing, the lookups from barrier_1 through sfv_cover succeed, id is left as
   * R.id.tv_age, and the break skips the constructor call. The thrown message then carries the
   * full resource name of tv_age.
   */
  @NonNull
  public static RecyclerDspGameDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Falling off the end of this labeled block by break is the only route to the error lines
    // after it. The return at the bottom is reached only when every lookup succeeded.
    missingId: {
      id = R.id.barrier_1;
      // ViewBindings.findChildViewById searches the descendants of rootView but does not match
      // rootView itself. If a view has the right id but a different class, the assignment fails
      // with ClassCastException rather than taking the missing-id path.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, R.id.barrier_1);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cl_cover_container;
      ConstraintLayout clCoverContainer = ViewBindings.findChildViewById(rootView, R.id.cl_cover_container);
      if (clCoverContainer == null) {
        break missingId;
      }

      id = R.id.g_apk_size;
      Group gApkSize = ViewBindings.findChildViewById(rootView, R.id.g_apk_size);
      if (gApkSize == null) {
        break missingId;
      }

      id = R.id.g_suitable_age;
      Group gSuitableAge = ViewBindings.findChildViewById(rootView, R.id.g_suitable_age);
      if (gSuitableAge == null) {
        break missingId;
      }

      id = R.id.g_violence_level;
      Group gViolenceLevel = ViewBindings.findChildViewById(rootView, R.id.g_violence_level);
      if (gViolenceLevel == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      GameIconView ivGameIcon = ViewBindings.findChildViewById(rootView, R.id.iv_game_icon);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, R.id.iv_warn);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.rv_covers;
      RecyclerView rvCovers = ViewBindings.findChildViewById(rootView, R.id.rv_covers);
      if (rvCovers == null) {
        break missingId;
      }

      id = R.id.sfv_cover;
      SegmentedFilterView sfvCover = ViewBindings.findChildViewById(rootView, R.id.sfv_cover);
      if (sfvCover == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_hint;
      TextView tvAgeHint = ViewBindings.findChildViewById(rootView, R.id.tv_age_hint);
      if (tvAgeHint == null) {
        break missingId;
      }

      id = R.id.tv_apk_size;
      TextView tvApkSize = ViewBindings.findChildViewById(rootView, R.id.tv_apk_size);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tv_apk_size_hint;
      TextView tvApkSizeHint = ViewBindings.findChildViewById(rootView, R.id.tv_apk_size_hint);
      if (tvApkSizeHint == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      // This id is mixed-case, unlike the other ids, and the lookup has to match the layout's id
      // exactly.
      id = R.id.tv_galleryIndicator;
      TextView tvGalleryIndicator = ViewBindings.findChildViewById(rootView, R.id.tv_galleryIndicator);
      if (tvGalleryIndicator == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_tips;
      TextView tvGameDetailTips = ViewBindings.findChildViewById(rootView, R.id.tv_game_detail_tips);
      if (tvGameDetailTips == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_title;
      TextView tvGameDetailTitle = ViewBindings.findChildViewById(rootView, R.id.tv_game_detail_title);
      if (tvGameDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, R.id.tv_game_name);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, R.id.tv_icp);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_icp_content;
      TextView tvIcpContent = ViewBindings.findChildViewById(rootView, R.id.tv_icp_content);
      if (tvIcpContent == null) {
        break missingId;
      }

      id = R.id.tv_intro_content;
      TextView tvIntroContent = ViewBindings.findChildViewById(rootView, R.id.tv_intro_content);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = R.id.tv_intro_expand;
      TextView tvIntroExpand = ViewBindings.findChildViewById(rootView, R.id.tv_intro_expand);
      if (tvIntroExpand == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, R.id.tv_intro_title);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, R.id.tv_manufacturer);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer_content;
      TextView tvManufacturerContent = ViewBindings.findChildViewById(rootView, R.id.tv_manufacturer_content);
      if (tvManufacturerContent == null) {
        break missingId;
      }

      id = R.id.tv_permissions_and_purpose;
      TextView tvPermissionsAndPurpose = ViewBindings.findChildViewById(rootView, R.id.tv_permissions_and_purpose);
      if (tvPermissionsAndPurpose == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.tv_privacy_policy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, R.id.tv_version_content);
      if (tvVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_violence_level_hint;
      TextView tvViolenceLevelHint = ViewBindings.findChildViewById(rootView, R.id.tv_violence_level_hint);
      if (tvViolenceLevelHint == null) {
        break missingId;
      }

      id = R.id.v_apk_size;
      View vApkSize = ViewBindings.findChildViewById(rootView, R.id.v_apk_size);
      if (vApkSize == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, R.id.v_divider_1);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, R.id.v_divider_2);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider_3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, R.id.v_divider_3);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.v_game_detail;
      View vGameDetail = ViewBindings.findChildViewById(rootView, R.id.v_game_detail);
      if (vGameDetail == null) {
        break missingId;
      }

      id = R.id.v_suitable_age;
      View vSuitableAge = ViewBindings.findChildViewById(rootView, R.id.v_suitable_age);
      if (vSuitableAge == null) {
        break missingId;
      }

      id = R.id.v_violence_level;
      View vViolenceLevel = ViewBindings.findChildViewById(rootView, R.id.v_violence_level);
      if (vViolenceLevel == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups have succeeded. A
      // wrong root type therefore surfaces here, not as a missing id.
      return new RecyclerDspGameDetailHeaderBinding((ConstraintLayout) rootView, barrier1,
          clCoverContainer, gApkSize, gSuitableAge, gViolenceLevel, ivGameIcon, ivWarn, rvCovers,
          sfvCover, tvAge, tvAgeHint, tvApkSize, tvApkSizeHint, tvDescription, tvGalleryIndicator,
          tvGameDetailTips, tvGameDetailTitle, tvGameName, tvIcp, tvIcpContent, tvIntroContent,
          tvIntroExpand, tvIntroTitle, tvLevel, tvManufacturer, tvManufacturerContent,
          tvPermissionsAndPurpose, tvPrivacyPolicy, tvVersion, tvVersionContent, tvViolenceLevelHint,
          vApkSize, vDivider1, vDivider2, vDivider3, vGameDetail, vSuitableAge, vViolenceLevel);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name, in the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers either receive a complete binding or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
