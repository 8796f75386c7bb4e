/*
 * Binds the item_default_avatar layout: a ConstraintLayout root holding iconBorderView (a plain
 * View), iconIv (a SimpleDraweeView) and selectedIv (an ImageView), found by id. inflate builds
 * the tree, optionally attaches it, and calls bind. bind looks the three ids up in that order and
 * throws NullPointerException naming the first absent one.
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

public final class ItemDefaultAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View iconBorderView;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final ImageView selectedIv;

  public ItemDefaultAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View iconBorderView, @NonNull SimpleDraweeView iconIv, @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.iconBorderView = iconBorderView;
    this.iconIv = iconIv;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes are not applied and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout params; attaching is done separately, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_default_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iconBorderView;
      // A plain View is enough here, so any view type with this id passes the lookup.
      View iconBorderView = ViewBindings.findChildViewById(rootView, id);
      if (iconBorderView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      // If iconBorderView and iconIv are present but selectedIv is not, id is selectedIv when the
      // block exits and the message names it.
      if (selectedIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemDefaultAvatarBinding((ConstraintLayout) rootView, iconBorderView, iconIv,
          selectedIv);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
