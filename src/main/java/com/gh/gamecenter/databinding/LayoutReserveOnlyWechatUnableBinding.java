/*
 * Holds typed references to the six children of layout_reserve_only_wechat_unable under its
 * ConstraintLayout root: two icons, two text views and two background views. inflate creates the
 * view tree detached, optionally adds it to a parent, then calls bind. bind checks each ID in a
 * fixed order and builds the holder only when all six resolve; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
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

public final class LayoutReserveOnlyWechatUnableBinding implements ViewBinding {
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

  /**
   * descriptionBackground and submitBackground are plain View objects, so without a cast only View
   * methods are available on them.
   */
  @NonNull
  public final View descriptionBackground;

  @NonNull
  public final View submitBackground;

  /**
   * Parameters arrive in bind's lookup order, and the constructor itself checks nothing.
   */
  public LayoutReserveOnlyWechatUnableBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutReserveOnlyWechatUnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReserveOnlyWechatUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater apply the root's layout
    // parameters without adding the root twice. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reserve_only_wechat_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReserveOnlyWechatUnableBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // IDs are searched only under this root, so iv_recommend and the other IDs that sibling
      // reserve layouts reuse do not collide.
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

      // This line is reached only when every lookup returned a view. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutReserveOnlyWechatUnableBinding((ConstraintLayout) rootView, recommendIcon,
          wechatIcon, description, openWechatReminder, descriptionBackground, submitBackground);
    }
    // Example: if v_description_background and v_submit_background are both missing, id still
    // holds the former, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
