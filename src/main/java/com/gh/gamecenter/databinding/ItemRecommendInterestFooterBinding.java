package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_recommend_interest_footer with two child views under a ConstraintLayout root.
 */
public final class ItemRecommendInterestFooterBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView interestedGameTv;

  @m0_2
  public final ImageView recommendIv;

  public ItemRecommendInterestFooterBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 TextView interestedGameTv, @m0_2 ImageView recommendIv) {
    this.rootView = rootView;
    this.interestedGameTv = interestedGameTv;
    this.recommendIv = recommendIv;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemRecommendInterestFooterBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation. attachToParent true with a null parent
   * fails at addView.
   */
  @m0_2
  public static ItemRecommendInterestFooterBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_interest_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemRecommendInterestFooterBinding bind(@m0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The text view is checked before the image, so it is the one named in the error if both are
    // missing.
    missingId: {
      id = R.Id.interestedGameTv;
      TextView interestedGameTv = (TextView) d_2.a(rootView, id);
      if (interestedGameTv == null) {
        break missingId;
      }

      id = R.Id.recommendIv;
      ImageView recommendIv = (ImageView) d_2.a(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the footer root is not a ConstraintLayout.
      return new ItemRecommendInterestFooterBinding((ConstraintLayout) rootView, interestedGameTv,
          recommendIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
