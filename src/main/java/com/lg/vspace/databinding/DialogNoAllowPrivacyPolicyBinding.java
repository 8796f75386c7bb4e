/*
 * Gives typed access to the six views of dialog_no_allow_privacy_policy under its ConstraintLayout
 * root: two text buttons, an icon, a LinearLayout and two TextViews. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view to bind; both paths end
 * in bind, which checks each view in turn and returns a binding only when all six are present.
 */
package com.lg.vspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Every field is final and assigned once in the constructor.
 */
public final class DialogNoAllowPrivacyPolicyBinding implements ViewBinding {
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
   * Stores the given views as they are without checking them; bind is the path that ensures none
   * is null.
   */
  public DialogNoAllowPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogNoAllowPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAllowPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_allow_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAllowPrivacyPolicyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, the first in this
      // sequence is the one reported; with back_button and icon both absent, back_button is named.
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

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new DialogNoAllowPrivacyPolicyBinding((ConstraintLayout) rootView, backButton, icon,
          reserveContainer, reserveContentHintTv, reserveContentTv, reviewButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
