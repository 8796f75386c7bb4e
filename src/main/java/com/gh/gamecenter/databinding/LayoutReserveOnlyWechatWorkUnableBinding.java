/*
 * Exposes the six child views of layout_reserve_only_wechat_work_unable, rooted at a
 * ConstraintLayout, as final fields. The flow runs from inflate, which builds the tree without
 * attaching it, to bind, which resolves each child ID in turn and passes the results to the
 * constructor in the same order. It uses the same child IDs and field names as
 * LayoutReserveOnlyWechatUnableBinding and differs only in the layout resource it inflates.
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

import com.gh.gamecenter.R;

public final class LayoutReserveOnlyWechatWorkUnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView openWechatReminder;

  @NonNull
  public final View descriptionBackground;

  @NonNull
  public final View submitBackground;

  /**
   * Assigns fields one to one. Callers that skip bind must supply non-null views themselves,
   * because the annotations are not enforced here.
   */
  public LayoutReserveOnlyWechatWorkUnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recommendIcon, @NonNull ImageView wechatIcon,
      @NonNull TextView description, @NonNull TextView openWechatReminder,
      @NonNull View descriptionBackground, @NonNull View submitBackground) {
    this.rootView = rootView;
    this.recommendIcon = recommendIcon;
    this.wechatIcon = wechatIcon;
    this.description = description;
    this.openWechatReminder = openWechatReminder;
    this.descriptionBackground = descriptionBackground;
    this.submitBackground = submitBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReserveOnlyWechatWorkUnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for standalone use: no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveOnlyWechatWorkUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the root is added at most
    // once. A null parent with attachToParent true ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_reserve_only_wechat_work_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveOnlyWechatWorkUnableBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Each step overwrites id before its lookup runs, so after a break the variable names
      // exactly the view that was missing.
      id = R.id.iv_recommend;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_open_wechat_reminder;
      TextView openWechatReminder = ViewBindings.findChildViewById(rootView, id);
      if (openWechatReminder == null) {
        break missingId;
      }

      id = R.id.v_description_background;
      View descriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBackground == null) {
        break missingId;
      }

      id = R.id.v_submit_background;
      View submitBackground = ViewBindings.findChildViewById(rootView, id);
      if (submitBackground == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout.
      return new LayoutReserveOnlyWechatWorkUnableBinding((ConstraintLayout) rootView,
          recommendIcon, wechatIcon, description, openWechatReminder, descriptionBackground,
          submitBackground);
    }
    // The message carries the resource name in package:id/entry form rather than the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
