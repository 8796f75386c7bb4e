/*
 * Wraps the views of R.layout.dialog_receive_badge in final typed fields. inflate builds the tree
 * and forwards its root to bind, which looks up five required children before calling the
 * constructor. A missing child ends bind with an exception that names its resource, so any binding
 * returned holds all five views. The badge image field is a Fresco SimpleDraweeView, while its
 * light background is a plain ImageView.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReceiveBadgeBinding implements ViewBinding {
  /**
   * This is the view bind received, narrowed to FrameLayout, and getRoot hands it back.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SimpleDraweeView dialogBadge;

  @NonNull
  public final ImageView dialogBadgeLightBg;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Only assigns the fields. The presence checks live in bind, not here.
   */
  public DialogReceiveBadgeBinding(@NonNull FrameLayout root,
      @NonNull SimpleDraweeView dialogBadge, @NonNull ImageView dialogBadgeLightBg,
      @NonNull TextView dialogContent, @NonNull TextView dialogOk, @NonNull TextView dialogTitle) {
    this.root = root;
    this.dialogBadge = dialogBadge;
    this.dialogBadgeLightBg = dialogBadgeLightBg;
    this.dialogContent = dialogContent;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReceiveBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout params on the layout's root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand makes the call return the inflated root
    // rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_receive_badge, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in field order, and the first null leaves the block. For instance, if
    // dialog_content is missing, dialog_badge and dialog_badge_light_bg were already found and id
    // stays R.id.dialog_content.
    missingId: {
      id = R.id.dialog_badge;
      SimpleDraweeView dialogBadge = ViewBindings.findChildViewById(rootView, id);
      if (dialogBadge == null) {
        break missingId;
      }

      id = R.id.dialog_badge_light_bg;
      ImageView dialogBadgeLightBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBadgeLightBg == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This runs only after every lookup succeeded. A root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new DialogReceiveBadgeBinding((FrameLayout) rootView, dialogBadge, dialogBadgeLightBg,
          dialogContent, dialogOk, dialogTitle);
    }
    // getResourceName turns the int id into a readable resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
