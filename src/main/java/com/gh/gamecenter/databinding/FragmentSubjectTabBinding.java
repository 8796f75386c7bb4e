/*
 * Binds the fragment_subject_tab layout: a ConstraintLayout root holding a tab strip with an
 * indicator, a ViewPager, and a group of setting and guide views. Both inflate overloads end in
 * bind, which looks up every required child by id in a fixed order and passes them to the
 * constructor. If any one is missing, no instance is created. Instead, a NullPointerException
 * names the first missing id. Every field is final and set once in the constructor, so the binding
 * is a fixed snapshot of the views found at bind time.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout;
import com.gh.gamecenter.common.view.TabIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

public final class FragmentSubjectTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final View settingClickView;

  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final ConstraintLayout settingGuideContainer;

  @NonNull
  public final ImageView settingGuideIv;

  @NonNull
  public final View skipView;

  @NonNull
  public final NoDefaultMinWidthTabLayout subjectTab;

  @NonNull
  public final ConstraintLayout subjectTabContainer;

  @NonNull
  public final TabIndicatorView subjectTabIndicator;

  @NonNull
  public final ViewPager subjectViewpager;

  @NonNull
  public final View settingBgView;

  @NonNull
  public final View settingShadeView;

  @NonNull
  public final TextView settingGuideCancelTv;

  @NonNull
  public final TextView settingGuideConfirmTv;

  /**
   * Arguments are stored as given, with no checks; bind is the path that guarantees each one is
   * non-null and of the declared type.
   */
  public FragmentSubjectTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View maskView, @NonNull ImageView optionIv,
      @NonNull View settingClickView, @NonNull FrameLayout settingContainer,
      @NonNull ConstraintLayout settingGuideContainer, @NonNull ImageView settingGuideIv,
      @NonNull View skipView, @NonNull NoDefaultMinWidthTabLayout subjectTab,
      @NonNull ConstraintLayout subjectTabContainer, @NonNull TabIndicatorView subjectTabIndicator,
      @NonNull ViewPager subjectViewpager, @NonNull View settingBgView, @NonNull View settingShadeView, @NonNull TextView settingGuideCancelTv, @NonNull TextView settingGuideConfirmTv) {
    this.rootView = rootView;
    this.background = background;
    this.maskView = maskView;
    this.optionIv = optionIv;
    this.settingClickView = settingClickView;
    this.settingContainer = settingContainer;
    this.settingGuideContainer = settingGuideContainer;
    this.settingGuideIv = settingGuideIv;
    this.skipView = skipView;
    this.subjectTab = subjectTab;
    this.subjectTabContainer = subjectTabContainer;
    this.subjectTabIndicator = subjectTabIndicator;
    this.subjectViewpager = subjectViewpager;
    this.settingBgView = settingBgView;
    this.settingShadeView = settingShadeView;
    this.settingGuideCancelTv = settingGuideCancelTv;
    this.settingGuideConfirmTv = settingGuideConfirmTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, and attaching is done afterwards by hand,
    // so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_subject_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View can be passed, but it must be a ConstraintLayout, or the final cast throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentSubjectTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the block is left, it still holds the id
      // whose view was not found.
      id = R.id.background;
      // findChildViewById returns null when nothing under rootView has this id, which sends
      // control to the error path below.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.optionIv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.settingClickView;
      View settingClickView = ViewBindings.findChildViewById(rootView, id);
      if (settingClickView == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      FrameLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.settingGuideContainer;
      ConstraintLayout settingGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideContainer == null) {
        break missingId;
      }

      id = R.id.settingGuideIv;
      ImageView settingGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideIv == null) {
        break missingId;
      }

      id = R.id.skipView;
      View skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.subject_tab;
      // The lookup is generic, so its result is cast to the declared type at this assignment; a
      // view of another class at this id throws ClassCastException rather than reaching the
      // missing-id path.
      NoDefaultMinWidthTabLayout subjectTab = ViewBindings.findChildViewById(rootView, id);
      if (subjectTab == null) {
        break missingId;
      }

      id = R.id.subject_tab_container;
      ConstraintLayout subjectTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectTabContainer == null) {
        break missingId;
      }

      id = R.id.subject_tab_indicator;
      TabIndicatorView subjectTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subjectTabIndicator == null) {
        break missingId;
      }

      id = R.id.subject_viewpager;
      ViewPager subjectViewpager = ViewBindings.findChildViewById(rootView, id);
      if (subjectViewpager == null) {
        break missingId;
      }

      // The lookups run in the same order as the constructor parameters. When several views are
      // missing, only the first one in this sequence is reported, for example background before
      // maskView.
      id = R.id.settingBgView;
      View settingBgView = ViewBindings.findChildViewById(rootView, id);
      if (settingBgView == null) {
        break missingId;
      }

      id = R.id.settingShadeView;
      View settingShadeView = ViewBindings.findChildViewById(rootView, id);
      if (settingShadeView == null) {
        break missingId;
      }

      id = R.id.settingGuideCancelTv;
      TextView settingGuideCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideCancelTv == null) {
        break missingId;
      }

      id = R.id.settingGuideConfirmTv;
      TextView settingGuideConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideConfirmTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The argument order must match the
      // constructor signature, because several parameters share the type View and a swap would
      // still compile.
      return new FragmentSubjectTabBinding((ConstraintLayout) rootView, background, maskView,
          optionIv, settingClickView, settingContainer, settingGuideContainer, settingGuideIv,
          skipView, subjectTab, subjectTabContainer, subjectTabIndicator, subjectViewpager, settingBgView, settingShadeView, settingGuideCancelTv, settingGuideConfirmTv);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. This keeps the exception readable without mapping ids by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
