/*
 * Binds the dialog_upload_schedule layout to typed fields: a CircleProgressBar, an ImageView and
 * four TextViews under a RelativeLayout root. The static inflate overloads build the tree from
 * that layout and pass its root to bind, which can also be called on its own for a tree inflated
 * elsewhere. bind checks the six children one at a time and stops at the first absent one, so
 * construction either yields a complete binding or throws.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.CircleProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code dialog_upload_schedule.xml}.
 */
public final class DialogUploadScheduleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the project's CircleProgressBar, so if the view under this id is a different class,
   * bind fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGiveUpUpload;

  @NonNull
  public final TextView tvUpload;

  public DialogUploadScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar circleProgressBar, @NonNull ImageView ivUpload,
      @NonNull TextView tvContactCustomerService, @NonNull TextView tvExit,
      @NonNull TextView tvGiveUpUpload, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.ivUpload = ivUpload;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvExit = tvExit;
    this.tvGiveUpUpload = tvGiveUpUpload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-built layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_schedule, parent, false);
    // Attaching after inflation, rather than through inflate's attachToRoot flag, keeps the
    // returned root the layout's own RelativeLayout instead of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_give_up_upload;
      TextView tvGiveUpUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUpUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The lookups run in the order progress
      // bar, icon, contact, exit, give-up, upload, and that order decides which id is reported
      // when several are absent.
      return new DialogUploadScheduleBinding((RelativeLayout) rootView, circleProgressBar, ivUpload,
          tvContactCustomerService, tvExit, tvGiveUpUpload, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
