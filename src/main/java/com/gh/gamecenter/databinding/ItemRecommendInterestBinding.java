/*
 * Gives typed access to the views of the item_recommend_interest layout: a background view, an
 * interest text, and three numbered label TextViews. inflate builds the tree and passes its root
 * to bind. bind resolves the five children in field order and constructs the binding only if all
 * are present. A missing child ends the lookups there and raises a NullPointerException that
 * carries that child's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendInterestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so whatever class the layout uses under this id is accepted without a
   * cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView interestTv;

  /**
   * labelTv1, labelTv2 and labelTv3 are separate fields looked up one after another, not a list.
   * Each must exist for bind to succeed.
   */
  @NonNull
  public final TextView labelTv1;

  @NonNull
  public final TextView labelTv2;

  @NonNull
  public final TextView labelTv3;

  public ItemRecommendInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView interestTv, @NonNull TextView labelTv1,
      @NonNull TextView labelTv2, @NonNull TextView labelTv3) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.interestTv = interestTv;
    this.labelTv1 = labelTv1;
    this.labelTv2 = labelTv2;
    this.labelTv3 = labelTv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recommend_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendInterestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run backgroundView, interestTv, labelTv1, labelTv2, labelTv3. If labelTv2 and
    // labelTv3 are both absent, the error names labelTv2.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.interestTv;
      TextView interestTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interestTv == null) {
        break missingId;
      }

      id = R.id.labelTv1;
      TextView labelTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv1 == null) {
        break missingId;
      }

      id = R.id.labelTv2;
      TextView labelTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv2 == null) {
        break missingId;
      }

      id = R.id.labelTv3;
      TextView labelTv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found. A different root
      // type throws ClassCastException here.
      return new ItemRecommendInterestBinding((ConstraintLayout) rootView, backgroundView,
          interestTv, labelTv1, labelTv2, labelTv3);
    }
    // Converts the last assigned id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
