/*
 * Maps the dialog_disallow_privacy_policy layout, rooted in a ConstraintLayout, to six typed
 * fields: back and review TextViews, an icon ImageView, and a LinearLayout reserve container with
 * two reserve text views. bind resolves them by id and builds the binding in one step, throwing if
 * any is absent. The inflate methods inflate the layout and reuse bind, and getRoot returns the
 * bound root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDisallowPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout reserveContainer;

  @NonNull
  public final TextView reserveContentHintTv;

  @NonNull
  public final TextView reserveContentTv;

  @NonNull
  public final TextView reviewButton;

  /**
   * Performs no checks of its own; the NonNull annotations are the only contract, and bind is the
   * caller that ensures each view was found.
   */
  public DialogDisallowPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButton, @NonNull ImageView icon,
      @NonNull LinearLayout reserveContainer, @NonNull TextView reserveContentHintTv,
      @NonNull TextView reserveContentTv, @NonNull TextView reviewButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.icon = icon;
    this.reserveContainer = reserveContainer;
    this.reserveContentHintTv = reserveContentHintTv;
    this.reserveContentTv = reserveContentTv;
    this.reviewButton = reviewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisallowPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order back_button, icon, reserve_container, reserve_content_hint_tv,
    // reserve_content_tv, review_button; the chain stops at the first null and leaves the
    // remaining views unsearched.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.reserve_container;
      LinearLayout reserveContainer = ViewBindings.findChildViewById(rootView, id);
      if (reserveContainer == null) {
        break missingId;
      }

      id = R.id.reserve_content_hint_tv;
      TextView reserveContentHintTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveContentHintTv == null) {
        break missingId;
      }

      id = R.id.reserve_content_tv;
      TextView reserveContentTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveContentTv == null) {
        break missingId;
      }

      id = R.id.review_button;
      TextView reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout; it becomes rootView unchanged.
      return new DialogDisallowPrivacyPolicyBinding((ConstraintLayout) rootView, backButton, icon,
          reserveContainer, reserveContentHintTv, reserveContentTv, reviewButton);
    }
    // Resolves the failing numeric id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDisallowPrivacyPolicyBinding inflateStandalone(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisallowPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent serves only to build layout params for the root; when
    // it is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_disallow_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
