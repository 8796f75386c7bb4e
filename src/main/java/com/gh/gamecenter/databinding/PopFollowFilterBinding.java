/*
 * Wraps the follow-filter popup, whose root is a ConstraintLayout. It exposes an inner filter
 * container, a FlexboxLayout, a FollowClippedView and a plain background view. inflate goes
 * through bind, which checks four ids in turn. bind then either builds the binding with the root
 * cast to ConstraintLayout or throws with the name of the first absent id. Several field names
 * differ from their layout ids, so trace a field through the id used in bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.forum.home.follow.FollowClippedView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopFollowFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.cl_filter_container, not from an id matching the field name.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final FlexboxLayout fblFilter;

  @NonNull
  public final FollowClippedView ivTopBackground;

  /**
   * Filled from R.id.v_background.
   */
  @NonNull
  public final View background;

  public PopFollowFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull FlexboxLayout fblFilter,
      @NonNull FollowClippedView ivTopBackground, @NonNull View background) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.fblFilter = fblFilter;
    this.ivTopBackground = ivTopBackground;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFollowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFollowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so bind always receives the inflated root.
    // A true flag needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.pop_follow_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFollowFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Checks cl_filter_container, fbl_filter, iv_top_background, then v_background. With only
    // iv_top_background absent, the first two succeed and the message names iv_top_background.
    missingId: {
      id = R.id.cl_filter_container;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.fbl_filter;
      FlexboxLayout fblFilter = ViewBindings.findChildViewById(rootView, id);
      if (fblFilter == null) {
        break missingId;
      }

      id = R.id.iv_top_background;
      FollowClippedView ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.v_background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new PopFollowFilterBinding((ConstraintLayout) rootView, filterContainer, fblFilter,
          ivTopBackground, background);
    }
    // id still holds the value set just before the failed lookup, which is what makes the name
    // correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
