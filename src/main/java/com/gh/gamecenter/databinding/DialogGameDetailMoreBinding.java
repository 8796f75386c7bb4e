/*
 * Binds the dialog_game_detail_more layout: a FrameLayout root and twenty-five children, each kept
 * in a final field. The children are a ConstraintLayout, two HorizontalScrollViews, two
 * LinearLayouts, a GameIconView, twelve TextViews and seven plain Views. inflate produces the
 * tree, and bind resolves every child by ID in constructor-parameter order, building the binding
 * only if all are found. The last three children, extraInfoView, extraLabelView and hintView, come
 * after titleContainer in the fields, the constructor and the lookups, not in alphabetical
 * position.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGameDetailMoreBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot. bind casts the root view to this type.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final HorizontalScrollView actionScrollview;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView concernTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView copyLinkTv;

  @NonNull
  public final TextView copyrightTv;

  /**
   * Declared as plain View, so bind accepts any view class under divider_line_1. dividerLine2,
   * dragClose, handleView, extraInfoView, extraLabelView and hintView are typed the same way.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View dragClose;

  @NonNull
  public final TextView feedbackTv;

  /**
   * Typed as GameIconView. bind requires the view under gameIconView to be an instance of it,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final View handleView;

  @NonNull
  public final HorizontalScrollView shareContainer;

  @NonNull
  public final TextView sharePyquanTv;

  @NonNull
  public final TextView shareQqTv;

  @NonNull
  public final TextView shareQqzoneTv;

  @NonNull
  public final TextView shareSmsTv;

  @NonNull
  public final TextView shareWechatTv;

  @NonNull
  public final TextView shareWeiboTv;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final View extraInfoView;

  @NonNull
  public final View extraLabelView;

  @NonNull
  public final View hintView;

  /**
   * Twenty-six parameters in the same order as the fields. Many share the TextView or View type,
   * so reordering arguments at a call site compiles but binds the wrong views.
   */
  public DialogGameDetailMoreBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout actionContainer, @NonNull HorizontalScrollView actionScrollview,
      @NonNull TextView cancelTv, @NonNull TextView concernTv,
      @NonNull ConstraintLayout container, @NonNull TextView copyLinkTv,
      @NonNull TextView copyrightTv, @NonNull View dividerLine1, @NonNull View dividerLine2,
      @NonNull View dragClose, @NonNull TextView feedbackTv, @NonNull GameIconView gameIconView,
      @NonNull TextView gameNameTv, @NonNull View handleView,
      @NonNull HorizontalScrollView shareContainer, @NonNull TextView sharePyquanTv,
      @NonNull TextView shareQqTv, @NonNull TextView shareQqzoneTv,
      @NonNull TextView shareSmsTv, @NonNull TextView shareWechatTv,
      @NonNull TextView shareWeiboTv, @NonNull LinearLayout titleContainer, @NonNull View extraInfoView, @NonNull View extraLabelView, @NonNull View hintView) {
    this.root = root;
    this.actionContainer = actionContainer;
    this.actionScrollview = actionScrollview;
    this.cancelTv = cancelTv;
    this.concernTv = concernTv;
    this.container = container;
    this.copyLinkTv = copyLinkTv;
    this.copyrightTv = copyrightTv;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dragClose = dragClose;
    this.feedbackTv = feedbackTv;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
    this.handleView = handleView;
    this.shareContainer = shareContainer;
    this.sharePyquanTv = sharePyquanTv;
    this.shareQqTv = shareQqTv;
    this.shareQqzoneTv = shareQqzoneTv;
    this.shareSmsTv = shareSmsTv;
    this.shareWechatTv = shareWechatTv;
    this.shareWeiboTv = shareWeiboTv;
    this.titleContainer = titleContainer;
    this.extraInfoView = extraInfoView;
    this.extraLabelView = extraLabelView;
    this.hintView = hintView;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower FrameLayout return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGameDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns a detached root and leaves
    // attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent, if any, for layout parameters only. The root is attached by the
    // addView call below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDetailMoreBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each lookup assigns id first, so at any break id names the view that was not found. The
    // block ends either in the return or by breaking out to the throw after it.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_scrollview;
      // Two children, actionScrollview and shareContainer, are HorizontalScrollViews. A view of
      // another class under either ID throws ClassCastException from the unchecked cast rather
      // than the missing-ID error.
      HorizontalScrollView actionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (actionScrollview == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.concern_tv;
      TextView concernTv = ViewBindings.findChildViewById(rootView, id);
      if (concernTv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copy_link_tv;
      TextView copyLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkTv == null) {
        break missingId;
      }

      id = R.id.copyright_tv;
      TextView copyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTv == null) {
        break missingId;
      }

      id = R.id.divider_line_1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.divider_line_2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.drag_close;
      View dragClose = ViewBindings.findChildViewById(rootView, id);
      if (dragClose == null) {
        break missingId;
      }

      id = R.id.feedback_tv;
      TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.handle_view;
      View handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.share_container;
      HorizontalScrollView shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.share_pyquan_tv;
      TextView sharePyquanTv = ViewBindings.findChildViewById(rootView, id);
      if (sharePyquanTv == null) {
        break missingId;
      }

      id = R.id.share_qq_tv;
      TextView shareQqTv = ViewBindings.findChildViewById(rootView, id);
      if (shareQqTv == null) {
        break missingId;
      }

      id = R.id.share_qqzone_tv;
      TextView shareQqzoneTv = ViewBindings.findChildViewById(rootView, id);
      if (shareQqzoneTv == null) {
        break missingId;
      }

      id = R.id.share_sms_tv;
      TextView shareSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSmsTv == null) {
        break missingId;
      }

      id = R.id.share_wechat_tv;
      TextView shareWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatTv == null) {
        break missingId;
      }

      id = R.id.share_weibo_tv;
      TextView shareWeiboTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWeiboTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // These three lookups run last, matching their position at the end of the constructor. A
      // missing hintView is therefore reported only after all twenty-four earlier views were
      // found.
      id = R.id.extraInfoView;
      View extraInfoView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoView == null) {
        break missingId;
      }

      id = R.id.extraLabelView;
      View extraLabelView = ViewBindings.findChildViewById(rootView, id);
      if (extraLabelView == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The argument list mirrors the constructor order exactly. Each value is non-null here
      // because every earlier check would have broken out on null.
      return new DialogGameDetailMoreBinding((FrameLayout) rootView, actionContainer,
          actionScrollview, cancelTv, concernTv, container, copyLinkTv, copyrightTv, dividerLine1,
          dividerLine2, dragClose, feedbackTv, gameIconView, gameNameTv, handleView, shareContainer,
          sharePyquanTv, shareQqTv, shareQqzoneTv, shareSmsTv, shareWechatTv, shareWeiboTv,
          titleContainer, extraInfoView, extraLabelView, hintView);
    }
    // Example: if concern_tv is absent, id was set to R.id.concern_tv just before the failed
    // lookup. The message is then the fixed prefix followed by that resource's full name, and none
    // of the twenty-one later IDs are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that handle it must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
