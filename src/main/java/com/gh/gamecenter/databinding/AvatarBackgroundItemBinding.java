/*
 * Binds the avatar_background_item layout: a ConstraintLayout root with an image, a name text, and
 * a border view and an icon named for a checked state. Inflation always ends in bind, which checks
 * the four ids in order. It then either builds the binding with all four views or throws and names
 * the first absent id. The ids checkBorderView, checkIv, imageSdv and nameTv are the same as in
 * AvatarItemBinding, which exposes the same field names for these views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarBackgroundItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so any view class with the checkBorderView id is accepted.
   */
  @NonNull
  public final View checkBorder;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView name;

  public AvatarBackgroundItemBinding(@NonNull ConstraintLayout root, @NonNull View checkBorder,
      @NonNull ImageView checkIcon, @NonNull SimpleDraweeView image, @NonNull TextView name) {
    this.root = root;
    this.checkBorder = checkBorder;
    this.checkIcon = checkIcon;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The root joins parent only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; on the first null, the break leaves id set to that lookup's id
      // for the message.
      id = R.id.checkBorderView;
      View checkBorder = ViewBindings.findChildViewById(rootView, id);
      if (checkBorder == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.imageSdv;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root cast comes last and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AvatarBackgroundItemBinding((ConstraintLayout) rootView, checkBorder, checkIcon,
          image, name);
    }
    // Example: a layout without imageSdv passes the first two lookups and breaks with id set to
    // R.id.imageSdv, so the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
