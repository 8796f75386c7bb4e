/*
 * Maps vspace_fragment_home onto ten typed child fields plus a RelativeLayout root, among them a
 * StatusBarView from a shared widget package. inflate creates the tree with a LayoutInflater and
 * passes it to bind; bind can also wrap a view inflated elsewhere. Lookups go through
 * ViewBindings.findChildViewById, which searches below the given root, and the first null ends the
 * scan.
 */
package com.lg.vspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lg.common.widget.StatusBarView;
import com.gh.gamecenter.R;

/**
 * Typed references to the views of vspace_fragment_home, including the StatusBarView topStackView; bind
 * throws rather than return a partial binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout descTipTv;

  @NonNull
  public final TextView goHomeTv;

  @NonNull
  public final ImageView installIconIv;

  @NonNull
  public final TextView moreTipTv;

  @NonNull
  public final ImageView playIconIv;

  @NonNull
  public final LinearLayout selectView;

  @NonNull
  public final ImageView settingIconIv;

  @NonNull
  public final ImageView toolIconIv;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final StatusBarView topStackView;

  /**
   * Takes views as given; bind is what ensures each one was found.
   */
  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout descTipTv,
      @NonNull TextView goHomeTv, @NonNull ImageView installIconIv, @NonNull TextView moreTipTv,
      @NonNull ImageView playIconIv, @NonNull LinearLayout selectView,
      @NonNull ImageView settingIconIv, @NonNull ImageView toolIconIv,
      @NonNull RelativeLayout topContainer, @NonNull StatusBarView topStackView) {
    this.rootView = rootView;
    this.descTipTv = descTipTv;
    this.goHomeTv = goHomeTv;
    this.installIconIv = installIconIv;
    this.moreTipTv = moreTipTv;
    this.playIconIv = playIconIv;
    this.selectView = selectView;
    this.settingIconIv = settingIconIv;
    this.toolIconIv = toolIconIv;
    this.topContainer = topContainer;
    this.topStackView = topStackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML width and height params are dropped until the caller adds
    // it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and keeps the return value the root itself.
    View root = inflater.inflate(R.layout.vspace_fragment_home, parent, false);
    if (attachToParent) {
      // Attaching afterwards leaves root as this layout's top view for bind; parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids are checked in a fixed order, so with both goHomeTv and toolIconIv missing only
      // goHomeTv is reported.
      id = R.id.descTipTv;
      LinearLayout descTipTv = ViewBindings.findChildViewById(rootView, id);
      if (descTipTv == null) {
        break missingId;
      }

      id = R.id.goHomeTv;
      TextView goHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (goHomeTv == null) {
        break missingId;
      }

      id = R.id.installIconIv;
      ImageView installIconIv = ViewBindings.findChildViewById(rootView, id);
      if (installIconIv == null) {
        break missingId;
      }

      id = R.id.moreTipTv;
      TextView moreTipTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTipTv == null) {
        break missingId;
      }

      id = R.id.playIconIv;
      ImageView playIconIv = ViewBindings.findChildViewById(rootView, id);
      if (playIconIv == null) {
        break missingId;
      }

      id = R.id.selectView;
      LinearLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.settingIconIv;
      ImageView settingIconIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIconIv == null) {
        break missingId;
      }

      id = R.id.toolIconIv;
      ImageView toolIconIv = ViewBindings.findChildViewById(rootView, id);
      if (toolIconIv == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topStackView;
      // The generic return is cast on assignment; a view with this id that is not a StatusBarView
      // fails with ClassCastException here.
      StatusBarView topStackView = ViewBindings.findChildViewById(rootView, id);
      if (topStackView == null) {
        break missingId;
      }

      // The cast requires vspace_fragment_home's root to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, descTipTv, goHomeTv, installIconIv,
          moreTipTv, playIconIv, selectView, settingIconIv, toolIconIv, topContainer, topStackView);
    }
    // Only reachable through break, so id is the one whose lookup failed; getResourceName gives
    // its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers handling missing-view failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
