/*
 * Wraps the inflated dialog_news_detail_share layout, whose root is a FrameLayout, in an object
 * that holds a typed reference to each of its thirty-one child views. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. Both routes end
 * in bind, which looks up every child by id in a fixed order and builds the binding only when all
 * of them are found. The first id that finds nothing stops the lookup, and its resource name is
 * reported in a NullPointerException. The fields are final and set once in the constructor, so a
 * binding keeps the same views for its whole life.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this layout's child fields.
 */
public final class DialogNewsDetailShareBinding implements ViewBinding {
  /**
   * Root of the layout and the view getRoot returns; every other field is a view found somewhere
   * below it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dragClose;

  @NonNull
  public final View handleView;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQqZone;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatMoments;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final HorizontalScrollView svShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqZone;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatMoments;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final View vCopyLinkBackground;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vQqBackground;

  @NonNull
  public final View vQqZoneBackground;

  @NonNull
  public final View vSmsBackground;

  @NonNull
  public final View vWechatBackground;

  @NonNull
  public final View vWechatMomentsBackground;

  /**
   * Declared among the background views but taken as the last constructor argument, so the field
   * order here differs from the parameter order that bind must follow.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final View vWeiboBackground;

  /**
   * Stores each argument as passed and checks none of them; the NonNull marks are only
   * annotations, and it is bind's lookups that make sure no argument is null.
   */
  public DialogNewsDetailShareBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull ConstraintLayout container,
      @NonNull View dividerLine1, @NonNull View dragClose, @NonNull View handleView,
      @NonNull ImageView ivCopyLink, @NonNull ImageView ivQq, @NonNull ImageView ivQqZone,
      @NonNull ImageView ivSms, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatMoments,
      @NonNull ImageView ivWeibo, @NonNull HorizontalScrollView svShare,
      @NonNull TextView tvCancel, @NonNull TextView tvCopyLink, @NonNull TextView tvQq,
      @NonNull TextView tvQqZone, @NonNull TextView tvSms, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatMoments, @NonNull TextView tvWeibo,
      @NonNull View vCopyLinkBackground, @NonNull View vDivider, @NonNull View vQqBackground,
      @NonNull View vQqZoneBackground, @NonNull View vSmsBackground,
      @NonNull View vWechatBackground, @NonNull View vWechatMomentsBackground,
      @NonNull View vWeiboBackground, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.container = container;
    this.dividerLine1 = dividerLine1;
    this.dragClose = dragClose;
    this.handleView = handleView;
    this.ivCopyLink = ivCopyLink;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivSms = ivSms;
    this.ivWechat = ivWechat;
    this.ivWechatMoments = ivWechatMoments;
    this.ivWeibo = ivWeibo;
    this.svShare = svShare;
    this.tvCancel = tvCancel;
    this.tvCopyLink = tvCopyLink;
    this.tvQq = tvQq;
    this.tvQqZone = tvQqZone;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWechatMoments = tvWechatMoments;
    this.tvWeibo = tvWeibo;
    this.vCopyLinkBackground = vCopyLinkBackground;
    this.vDivider = vDivider;
    this.vQqBackground = vQqBackground;
    this.vQqZoneBackground = vQqZoneBackground;
    this.vSmsBackground = vSmsBackground;
    this.vWechatBackground = vWechatBackground;
    this.vWechatMomentsBackground = vWechatMomentsBackground;
    this.vWeiboBackground = vWeiboBackground;
    this.hintText = hintText;
  }

  /**
   * Returns the FrameLayout that was handed to bind, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_width and layout_height attributes yield no layout
   * params, and the view stays unattached for the caller to place.
   */
  @NonNull
  public static DialogNewsDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still lets
    // it build the root's layout params from the parent's type; attachment, if asked for, happens
    // on the next step.
    View root = inflater.inflate(R.layout.dialog_news_detail_share, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all thirty-one ids, so the view need not come from the
   * inflate methods here; it must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static DialogNewsDetailShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A full run returns from inside the block, so the code after it runs only after a break;
    // because id is reassigned just before each lookup, the order of steps decides which name is
    // reported when several views are absent.
    missingId: {
      id = R.id.cl_share;
      // If a view with this id exists but is of another class than the local variable, the
      // assignment throws ClassCastException instead of producing null.
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      // Example: if cl_share is found but container is not, id holds R.id.container at the break,
      // and the exception names container even if later views are missing too.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_line_1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.drag_close;
      View dragClose = ViewBindings.findChildViewById(rootView, id);
      if (dragClose == null) {
        break missingId;
      }

      id = R.id.handle_view;
      View handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.iv_copy_link;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qq_zone;
      ImageView ivQqZone = ViewBindings.findChildViewById(rootView, id);
      if (ivQqZone == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_moments;
      ImageView ivWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatMoments == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.sv_share;
      HorizontalScrollView svShare = ViewBindings.findChildViewById(rootView, id);
      if (svShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_zone;
      TextView tvQqZone = ViewBindings.findChildViewById(rootView, id);
      if (tvQqZone == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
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

      id = R.id.tv_wechat_moments;
      TextView tvWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatMoments == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibo == null) {
        break missingId;
      }

      id = R.id.v_copy_link_background;
      View vCopyLinkBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCopyLinkBackground == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_qq_background;
      View vQqBackground = ViewBindings.findChildViewById(rootView, id);
      if (vQqBackground == null) {
        break missingId;
      }

      id = R.id.v_qq_zone_background;
      View vQqZoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (vQqZoneBackground == null) {
        break missingId;
      }

      id = R.id.v_sms_background;
      View vSmsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vSmsBackground == null) {
        break missingId;
      }

      id = R.id.v_wechat_background;
      View vWechatBackground = ViewBindings.findChildViewById(rootView, id);
      if (vWechatBackground == null) {
        break missingId;
      }

      id = R.id.v_wechat_moments_background;
      View vWechatMomentsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vWechatMomentsBackground == null) {
        break missingId;
      }

      id = R.id.v_weibo_background;
      View vWeiboBackground = ViewBindings.findChildViewById(rootView, id);
      if (vWeiboBackground == null) {
        break missingId;
      }

      // Looked up last, matching its last place in the constructor, so its id is reported only
      // when every other view is present.
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the arguments follow the constructor's
      // order with vWeiboBackground before hintText, and the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogNewsDetailShareBinding((FrameLayout) rootView, clShare, container,
          dividerLine1, dragClose, handleView, ivCopyLink, ivQq, ivQqZone, ivSms, ivWechat,
          ivWechatMoments, ivWeibo, svShare, tvCancel, tvCopyLink, tvQq, tvQqZone, tvSms, tvTitle,
          tvWechat, tvWechatMoments, tvWeibo, vCopyLinkBackground, vDivider, vQqBackground,
          vQqZoneBackground, vSmsBackground, vWechatBackground, vWechatMomentsBackground,
          vWeiboBackground, hintText);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding means no field of a returned
    // binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
