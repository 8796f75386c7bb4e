/*
 * Collects typed references to the twelve child views of the fragment_game_server_test_v2 layout,
 * whose root is a ConstraintLayout. Each inflate overload inflates the layout and hands the root
 * to bind. bind resolves every child by id in declaration order and passes them to the
 * constructor. Unlike the detail wrapper binding, no child here is an included layout, so each
 * field is the found view itself with no nested binding. A missing child ends bind with a
 * NullPointerException that names the first id not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.SegmentedIconFilterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameServerTestV2Binding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and filterContainer is a separate ConstraintLayout found below
   * it by id, so the two fields refer to different views.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View dismissView;

  @NonNull
  public final View filterBackground;

  @NonNull
  public final ConstraintLayout filterContainer;

  /**
   * Typed as SegmentedIconFilterView, so the view under R.id.filterView must be that class; the
   * value from the generic findChildViewById is cast on assignment, and a different view class
   * there fails with ClassCastException.
   */
  @NonNull
  public final SegmentedIconFilterView filterView;

  @NonNull
  public final TextView myReserveTv;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final ImageView pullDownTipIv;

  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final FrameLayout settingGuideContainer;

  @NonNull
  public final ImageView settingGuideIv;

  /**
   * Keeps the references exactly as passed, without checks, so only bind verifies that each came
   * from the inflated layout.
   */
  public FragmentGameServerTestV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull FrameLayout contentContainer, @NonNull View dismissView,
      @NonNull View filterBackground, @NonNull ConstraintLayout filterContainer,
      @NonNull SegmentedIconFilterView filterView, @NonNull TextView myReserveTv,
      @NonNull ImageView optionIv, @NonNull ImageView pullDownTipIv,
      @NonNull FrameLayout settingContainer, @NonNull FrameLayout settingGuideContainer,
      @NonNull ImageView settingGuideIv) {
    this.rootView = rootView;
    this.background = background;
    this.contentContainer = contentContainer;
    this.dismissView = dismissView;
    this.filterBackground = filterBackground;
    this.filterContainer = filterContainer;
    this.filterView = filterView;
    this.myReserveTv = myReserveTv;
    this.optionIv = optionIv;
    this.pullDownTipIv = pullDownTipIv;
    this.settingContainer = settingContainer;
    this.settingGuideContainer = settingGuideContainer;
    this.settingGuideIv = settingGuideIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameServerTestV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameServerTestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params; addView attaches afterwards when
    // attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_game_server_test_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameServerTestV2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id tracks the lookup in progress, and a break leaves it on the failing one. With background
    // through filterView present but myReserveTv absent, six lookups succeed, then the message
    // names myReserveTv and the remaining five ids are never checked.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dismissView;
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.filterBackground;
      View filterBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterBackground == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterView;
      SegmentedIconFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.myReserveTv;
      TextView myReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (myReserveTv == null) {
        break missingId;
      }

      id = R.id.optionIv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.pullDownTipIv;
      ImageView pullDownTipIv = ViewBindings.findChildViewById(rootView, id);
      if (pullDownTipIv == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      FrameLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.settingGuideContainer;
      FrameLayout settingGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideContainer == null) {
        break missingId;
      }

      id = R.id.settingGuideIv;
      ImageView settingGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideIv == null) {
        break missingId;
      }

      // Reached only when all twelve views resolved; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentGameServerTestV2Binding((ConstraintLayout) rootView, background,
          contentContainer, dismissView, filterBackground, filterContainer, filterView, myReserveTv,
          optionIv, pullDownTipIv, settingContainer, settingGuideContainer, settingGuideIv);
    }
    // The numeric id is turned into its package:type/entry resource name before it goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
