/*
 * Binds the item_comment_picture layout, a ConstraintLayout root holding one commentPicture
 * SimpleDraweeView found by id. Both inflate overloads end in bind, which returns the wrapper only
 * when commentPicture is found. Otherwise it throws NullPointerException with the resource name of
 * the missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommentPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView commentPicture;

  public ItemCommentPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView commentPicture) {
    this.rootView = rootView;
    this.commentPicture = commentPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; adding to it is done separately, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.commentPicture;
      SimpleDraweeView commentPicture = ViewBindings.findChildViewById(rootView, id);
      if (commentPicture == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemCommentPictureBinding((ConstraintLayout) rootView, commentPicture);
    }
    // Reached only when commentPicture is missing, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
