/*
 * Holds typed references to the root ConstraintLayout and five children of the
 * dialog_wechat_reserve_success layout. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind looks up each child by id and throws, naming the first one it
 * cannot find. Otherwise it builds the binding from all six views, which getRoot and the public
 * fields then expose.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.RadiusCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWechatReserveSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through R.id.cardView. The card's own type is RadiusCardView, so a layout that declares
   * a different class for that id fails at the assignment in bind.
   */
  @NonNull
  public final RadiusCardView cardView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final ImageView titleImage;

  public DialogWechatReserveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView cardView, @NonNull ImageView closeButton,
      @NonNull TextView contentText, @NonNull TextView openButton, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.openButton = openButton;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatReserveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatReserveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root even when a parent is
    // given; the parent then contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_wechat_reserve_success, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatReserveSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in the order cardView, closeBtn, contentTv, openBtn, titleIv. If both contentTv
    // and titleIv were missing, the message would name only contentTv.
    missingId: {
      id = R.id.cardView;
      RadiusCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.openBtn;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root element is another type
      // throws ClassCastException here after every child lookup has succeeded.
      return new DialogWechatReserveSuccessBinding((ConstraintLayout) rootView, cardView,
          closeButton, contentText, openButton, titleImage);
    }
    // id still holds the resource id of the failed lookup, which getResourceName turns into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
