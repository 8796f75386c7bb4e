/*
 * Gives direct access to the views of dialog_bind_phone: close and content images, a description
 * container, a divider, a positive text and a title, all inside a FrameLayout root. Each inflate
 * overload turns the layout into a view tree and calls bind. bind finds the six children in order
 * and constructs the binding, throwing for the first absent id. The class keeps only these
 * references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView contentIv;

  /**
   * A LinearLayout. If the view under R.id.descContainer has another type, bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView positiveTv;

  @NonNull
  public final TextView titleTv;

  public DialogBindPhoneBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView contentIv, @NonNull LinearLayout descContainer, @NonNull View divider,
      @NonNull TextView positiveTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentIv = contentIv;
    this.descContainer = descContainer;
    this.divider = divider;
    this.positiveTv = positiveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but never attaching keeps the returned view the FrameLayout
    // root, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A break leaves it pointing at the first missing view, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentIv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.descContainer;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.positiveTv;
      TextView positiveTv = ViewBindings.findChildViewById(rootView, id);
      if (positiveTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogBindPhoneBinding((FrameLayout) rootView, closeIv, contentIv, descContainer,
          divider, positiveTv, titleTv);
    }
    // The message carries the full resource name, such as package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
