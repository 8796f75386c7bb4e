/*
 * Turns the layout_reserve_wechat_work_reminder_unable layout into typed references: a
 * ConstraintLayout root and five required children. inflate creates the view tree and passes its
 * root to bind, while bind can also be used alone on an existing view. Every field is assigned
 * once in the constructor, and bind constructs the binding only after all five lookups succeed, so
 * none of them is null.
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

public final class LayoutReserveWechatWorkReminderUnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAdd;

  /**
   * Argument order matters: tvDescription, tvOpen and tvTitle are all TextViews, so swapping two
   * of them still compiles but binds the wrong views.
   */
  public LayoutReserveWechatWorkReminderUnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull TextView tvDescription, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle, @NonNull View vAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvDescription = tvDescription;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.vAdd = vAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveWechatWorkReminderUnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveWechatWorkReminderUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. When attachToParent is
    // true, the root is added explicitly and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_reserve_wechat_work_reminder_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveWechatWorkReminderUnableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_add;
      View vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root tag is any other
      // type.
      return new LayoutReserveWechatWorkReminderUnableBinding((ConstraintLayout) rootView, ivAdd,
          tvDescription, tvOpen, tvTitle, vAdd);
    }
    // id holds the last id assigned before the break, e.g. R.id.tv_open when description was found
    // but open was not; getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
