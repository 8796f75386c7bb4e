/*
 * Inflates or wraps the layout_setting_item row and keeps typed references to its ConstraintLayout
 * root and eleven children: text views, an image view, a checkable image, a Lottie animation view
 * and a plain View. inflate creates the tree and hands it to bind, which resolves every child or
 * throws, so a constructed binding has no null field. Callers then read and update the children
 * through the public final fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

public final class LayoutSettingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView newVersionTv;

  /**
   * Typed as plain View, so the redDot id may sit on any view class without failing the cast in
   * bind.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final CheckableImageView switchIv;

  @NonNull
  public final LottieAnimationView switchLottie;

  @NonNull
  public final TextView textMoreTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameter order puts titleTv before actionTv and summaryTv, unlike the field order; bind
   * passes arguments in this same order, and since seven parameters are TextView a reordering
   * would compile yet bind the wrong views.
   */
  public LayoutSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView newVersionTv, @NonNull View redDot,
      @NonNull ImageView selectedIv, @NonNull CheckableImageView switchIv,
      @NonNull LottieAnimationView switchLottie, @NonNull TextView textMoreTv,
      @NonNull TextView tipsTv, @NonNull TextView titleTv, @NonNull TextView actionTv, @NonNull TextView summaryTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.newVersionTv = newVersionTv;
    this.redDot = redDot;
    this.selectedIv = selectedIv;
    this.switchIv = switchIv;
    this.switchLottie = switchLottie;
    this.textMoreTv = textMoreTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.actionTv = actionTv;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root receive layout params suited to it;
    // addView below then attaches it, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // id is reassigned before each lookup so a break leaves it holding the id that came back null;
    // lookups run in a fixed order, so if both contentTv and summaryTv are missing only contentTv
    // is named.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.newVersionTv;
      TextView newVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.switchIv;
      CheckableImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.switchLottie;
      // LottieAnimationView comes from the Lottie library, so the layout must declare that class
      // for this id or the cast at this assignment fails.
      LottieAnimationView switchLottie = ViewBindings.findChildViewById(rootView, id);
      if (switchLottie == null) {
        break missingId;
      }

      id = R.id.textMoreTv;
      TextView textMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (textMoreTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.summaryTv;
      TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree does not start at a
      // ConstraintLayout.
      return new LayoutSettingItemBinding((ConstraintLayout) rootView, contentTv, newVersionTv,
          redDot, selectedIv, switchIv, switchLottie, textMoreTv, tipsTv, titleTv, actionTv, summaryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
