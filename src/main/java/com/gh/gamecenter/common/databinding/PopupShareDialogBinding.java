/*
 * Binds the popup_share_dialog layout: a FrameLayout root holding five LinearLayout share options,
 * a cancel TextView and a cancel LinearLayout. The inflate overloads inflate the layout, attach it
 * only on request and pass it to bind. bind looks up the seven children in a fixed order and stops
 * at the first absent one, throwing with its resource name. As a result, every field of a returned
 * instance refers to a view that exists.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class PopupShareDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout optionWechat;

  @NonNull
  public final LinearLayout optionMoments;

  @NonNull
  public final LinearLayout optionQq;

  @NonNull
  public final LinearLayout optionWeibo;

  @NonNull
  public final LinearLayout optionCopyLink;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout cancelButton;

  /**
   * Stores the eight views as given and does no lookup or null check of its own, so bind is the
   * path that guarantees the views exist.
   */
  public PopupShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout optionWechat, @NonNull LinearLayout optionMoments,
      @NonNull LinearLayout optionQq, @NonNull LinearLayout optionWeibo,
      @NonNull LinearLayout optionCopyLink, @NonNull TextView cancelText,
      @NonNull LinearLayout cancelButton) {
    this.rootView = rootView;
    this.optionWechat = optionWechat;
    this.optionMoments = optionMoments;
    this.optionQq = optionQq;
    this.optionWeibo = optionWeibo;
    this.optionCopyLink = optionCopyLink;
    this.cancelText = cancelText;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the code after the block can report which ID failed.
    int id;
    // Any missing child view breaks out to report its resource name.
    missingId: {
      // The five option views come first, so a layout missing both option_weibo and cancel_text
      // reports option_weibo.
      id = R.id.option_wechat;
      LinearLayout optionWechat = ViewBindings.findChildViewById(rootView, id);
      if (optionWechat == null) {
        break missingId;
      }

      id = R.id.option_moments;
      LinearLayout optionMoments = ViewBindings.findChildViewById(rootView, id);
      if (optionMoments == null) {
        break missingId;
      }

      id = R.id.option_qq;
      LinearLayout optionQq = ViewBindings.findChildViewById(rootView, id);
      if (optionQq == null) {
        break missingId;
      }

      id = R.id.option_weibo;
      LinearLayout optionWeibo = ViewBindings.findChildViewById(rootView, id);
      if (optionWeibo == null) {
        break missingId;
      }

      id = R.id.option_copy_link;
      LinearLayout optionCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (optionCopyLink == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // cancel_button is looked up separately from cancel_text and must be present as a
      // LinearLayout in its own right.
      id = R.id.cancel_button;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new PopupShareDialogBinding((FrameLayout) rootView, optionWechat, optionMoments,
          optionQq, optionWeibo, optionCopyLink, cancelText, cancelButton);
    }
    // getResourceName converts the saved int ID into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
