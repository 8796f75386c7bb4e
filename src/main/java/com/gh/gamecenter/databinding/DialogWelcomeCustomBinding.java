/*
 * Binds the dialog_welcome_custom layout with the same four ids, field names and view types that
 * DialogWelcomeBinding uses for dialog_welcome, so this layout must define every one of them as
 * well. inflate builds the tree and passes its root to bind. bind finds the children in a fixed
 * order and either constructs the binding or throws, naming the first missing view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWelcomeCustomBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout; container is a different view, the
   * one whose id is R.id.container.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeBackupButton;

  @NonNull
  public final WrapContentDraweeView openingCover;

  public DialogWelcomeCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView closeButton,
      @NonNull ImageView closeBackupButton, @NonNull WrapContentDraweeView openingCover) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.closeBackupButton = closeBackupButton;
    this.openingCover = openingCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not the parent, comes back for
    // bind. A given parent only supplies layout params, and the attach follows separately.
    View root = inflater.inflate(R.layout.dialog_welcome_custom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is container, iv_close, iv_close_backup, iv_opening_cover, and the first miss ends the
    // search. With only iv_opening_cover absent, the three earlier lookups succeed before the
    // break.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_close_backup;
      ImageView closeBackupButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBackupButton == null) {
        break missingId;
      }

      id = R.id.iv_opening_cover;
      WrapContentDraweeView openingCover = ViewBindings.findChildViewById(rootView, id);
      if (openingCover == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child has
      // been found.
      return new DialogWelcomeCustomBinding((RelativeLayout) rootView, container, closeButton,
          closeBackupButton, openingCover);
    }
    // id still holds the failed lookup, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
