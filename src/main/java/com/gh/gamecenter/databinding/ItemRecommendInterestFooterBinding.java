/*
 * Gives typed access to the item_recommend_interest_footer layout: one TextView and one ImageView
 * under a ConstraintLayout root. inflate builds the tree and calls bind. bind looks up
 * interestedGameTv and then recommendIv, and returns a binding only when both exist. A missing
 * view throws a NullPointerException naming the first one not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendInterestFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView interestedGameTv;

  @NonNull
  public final ImageView recommendIv;

  public ItemRecommendInterestFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView interestedGameTv, @NonNull ImageView recommendIv) {
    this.rootView = rootView;
    this.interestedGameTv = interestedGameTv;
    this.recommendIv = recommendIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendInterestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendInterestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params. Attaching follows by hand and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_recommend_interest_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendInterestFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // interestedGameTv is checked first, so if both children are missing, the error names
    // interestedGameTv.
    missingId: {
      id = R.id.interestedGameTv;
      TextView interestedGameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interestedGameTv == null) {
        break missingId;
      }

      id = R.id.recommendIv;
      ImageView recommendIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemRecommendInterestFooterBinding((ConstraintLayout) rootView, interestedGameTv,
          recommendIv);
    }
    // Reached only when a lookup returned null. Names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
