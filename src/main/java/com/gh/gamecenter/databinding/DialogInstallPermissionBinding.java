/*
 * Binds the child views of the dialog_install_permission layout to typed final fields. Both
 * inflate overloads end in bind, and bind also works on a root inflated elsewhere. bind resolves
 * all seven child IDs in a fixed order and calls the constructor only after every lookup succeeds,
 * so each field of an instance it returns is non-null. If an ID is absent, no object is built and
 * a NullPointerException names the first missing one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInstallPermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView activateTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView notificationIv;

  @NonNull
  public final LottieAnimationView switchLottie;

  @NonNull
  public final TextView titleTv;

  public DialogInstallPermissionBinding(@NonNull FrameLayout rootView, @NonNull TextView activateTv,
      @NonNull ImageView closeIv, @NonNull TextView closeTv, @NonNull TextView contentTv,
      @NonNull ImageView notificationIv, @NonNull LottieAnimationView switchLottie,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.activateTv = activateTv;
    this.closeIv = closeIv;
    this.closeTv = closeTv;
    this.contentTv = contentTv;
    this.notificationIv = notificationIv;
    this.switchLottie = switchLottie;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the layout file are not applied, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller wants the view attached, so parent
    // only supplies layout parameters for the root here. The addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_install_permission, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of this block leaves
    // id holding the failing ID. Lookups run in field order, so if both closeIv and titleTv are
    // absent the message names closeIv.
    missingId: {
      id = R.id.activateTv;
      TextView activateTv = ViewBindings.findChildViewById(rootView, id);
      if (activateTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.notificationIv;
      ImageView notificationIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.switchLottie;
      LottieAnimationView switchLottie = ViewBindings.findChildViewById(rootView, id);
      if (switchLottie == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogInstallPermissionBinding((FrameLayout) rootView, activateTv, closeIv,
          closeTv, contentTv, notificationIv, switchLottie, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
