package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_recommend_interest: a background view, one interest label and three numbered
 * labels.
 */
public final class ItemRecommendInterestBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final View backgroundView;

  @m0_2
  public final TextView interestTv;

  @m0_2
  public final TextView labelTv1;

  @m0_2
  public final TextView labelTv2;

  @m0_2
  public final TextView labelTv3;

  public ItemRecommendInterestBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 View backgroundView, @m0_2 TextView interestTv, @m0_2 TextView labelTv1,
      @m0_2 TextView labelTv2, @m0_2 TextView labelTv3) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.interestTv = interestTv;
    this.labelTv1 = labelTv1;
    this.labelTv2 = labelTv2;
    this.labelTv3 = labelTv3;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemRecommendInterestBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only provides layout params. Passing true requires a non-null
   * parent.
   */
  @m0_2
  public static ItemRecommendInterestBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemRecommendInterestBinding bind(@m0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.Id.backgroundView;
      // backgroundView is kept as a plain View, so no cast can fail for it.
      View backgroundView = d_2.a(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.Id.interestTv;
      TextView interestTv = (TextView) d_2.a(rootView, id);
      if (interestTv == null) {
        break missingId;
      }

      // The three labels are checked in order 1, 2, 3. If labelTv2 and labelTv3 are both absent,
      // the error names labelTv2.
      id = R.Id.labelTv1;
      TextView labelTv1 = (TextView) d_2.a(rootView, id);
      if (labelTv1 == null) {
        break missingId;
      }

      id = R.Id.labelTv2;
      TextView labelTv2 = (TextView) d_2.a(rootView, id);
      if (labelTv2 == null) {
        break missingId;
      }

      id = R.Id.labelTv3;
      TextView labelTv3 = (TextView) d_2.a(rootView, id);
      if (labelTv3 == null) {
        break missingId;
      }

      // Only reached when all five lookups are non-null. The root must be a ConstraintLayout.
      return new ItemRecommendInterestBinding((ConstraintLayout) rootView, backgroundView,
          interestTv, labelTv1, labelTv2, labelTv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
