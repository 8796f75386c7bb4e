/*
 * Holds typed references to the suggest_pic_item layout: a ConstraintLayout root with a delete
 * icon and a Fresco SimpleDraweeView picture. The two-argument inflate builds the tree from the
 * layout resource and attaches it only on request. It then calls bind, which finds both children
 * by ID and throws NullPointerException naming the first missing one. getRoot returns the same
 * root.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuggestPicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Cast to AppCompatImageView in bind, so the iv_delete view must be that type or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final SimpleDraweeView sdPic;

  public SuggestPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull SimpleDraweeView sdPic) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.sdPic = sdPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestPicItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out of the block with id naming that
    // view; if both are missing, only iv_delete is reported.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.sd_pic;
      SimpleDraweeView sdPic = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (sdPic == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a missing child is reported before a
      // wrong root type.
      return new SuggestPicItemBinding((ConstraintLayout) rootView, ivDelete, sdPic);
    }
    // getResourceName converts the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SuggestPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent only controls the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.suggest_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
