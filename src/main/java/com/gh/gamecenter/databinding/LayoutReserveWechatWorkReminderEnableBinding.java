/*
 * Turns the layout_reserve_wechat_work_reminder_enable layout into typed references: a
 * ConstraintLayout root and four required children. inflate creates the views and hands the new
 * root to bind, while bind can also be called on a view that already exists. bind is the only
 * method that looks up children, so a binding is returned only when all four are found.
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

public final class LayoutReserveWechatWorkReminderEnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vModify;

  /**
   * Stores the views without checking them; bind calls this only after every lookup has returned a
   * view.
   */
  public LayoutReserveWechatWorkReminderEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivModify, @NonNull TextView tvTitle, @NonNull TextView tvWechat,
      @NonNull View vModify) {
    this.rootView = rootView;
    this.ivModify = ivModify;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.vModify = vModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveWechatWorkReminderEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveWechatWorkReminderEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only supplies layout params and attaching
    // happens on the next lines; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_reserve_wechat_work_reminder_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveWechatWorkReminderEnableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.v_modify;
      View vModify = ViewBindings.findChildViewById(rootView, id);
      if (vModify == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutReserveWechatWorkReminderEnableBinding((ConstraintLayout) rootView, ivModify,
          tvTitle, tvWechat, vModify);
    }
    // Reached only through a break, so id still holds the lookup that failed, e.g. R.id.tv_wechat
    // if only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
