/*
 * Binds the item_comment_edit_image layout: a ConstraintLayout root with a deleteBtn ImageView and
 * a pictureView SimpleDraweeView from Fresco. inflate builds the tree, optionally attaches it, and
 * calls bind. bind checks deleteBtn before pictureView, so a layout missing both reports
 * deleteBtn.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommentEditImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final SimpleDraweeView pictureView;

  public ItemCommentEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull SimpleDraweeView pictureView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.pictureView = pictureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the manual addView below needs a non-null
    // parent when it is true.
    View root = inflater.inflate(R.layout.item_comment_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentEditImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.pictureView;
      SimpleDraweeView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views; the root must be a ConstraintLayout
      // or the cast throws.
      return new ItemCommentEditImageBinding((ConstraintLayout) rootView, deleteBtn, pictureView);
    }
    // id holds whichever lookup broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
