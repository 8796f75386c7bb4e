/*
 * Binds the avatar_item layout. It holds the same image, name, check border and check icon as the
 * background row, plus a LinearLayout container, a description text and a wear icon. bind looks up
 * seven ids in field order and builds the binding only when all of them exist; a
 * NullPointerException names the first missing one. Both inflate overloads end in bind, so the
 * same outcome holds however the row is created.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View checkBorder;

  @NonNull
  public final ImageView checkIcon;

  /**
   * A LinearLayout child inside the row, not the root; the root is the ConstraintLayout held in
   * root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView wearIcon;

  /**
   * Arguments are stored as given. Pairs share a type (two ImageViews, two TextViews), so a swap
   * would compile, and bind passes them in declaration order.
   */
  public AvatarItemBinding(@NonNull ConstraintLayout root, @NonNull View checkBorder,
      @NonNull ImageView checkIcon, @NonNull LinearLayout container, @NonNull TextView desc,
      @NonNull SimpleDraweeView image, @NonNull TextView name, @NonNull ImageView wearIcon) {
    this.root = root;
    this.checkBorder = checkBorder;
    this.checkIcon = checkIcon;
    this.container = container;
    this.desc = desc;
    this.image = image;
    this.name = name;
    this.wearIcon = wearIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; addView below attaches it only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.container;
      // The search covers only this row's children, so a view with the same container id elsewhere
      // on screen is never returned here.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.wearIv;
      ImageView wearIcon = ViewBindings.findChildViewById(rootView, id);
      if (wearIcon == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups pass.
      return new AvatarItemBinding((ConstraintLayout) rootView, checkBorder, checkIcon, container,
          desc, image, name, wearIcon);
    }
    // Example: if only wearIv is absent, the six earlier lookups succeed and the message names
    // wearIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
