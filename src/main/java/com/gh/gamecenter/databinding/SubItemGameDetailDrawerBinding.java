/*
 * Binds the game detail drawer sub-item to typed fields: a ConstraintLayout root with an arrow
 * ImageView, a content TextView and a SimpleDraweeView icon. Both inflate overloads end in bind.
 * bind resolves arrowIv, contentTv and iconIv in that order and throws, naming the first id it
 * cannot find.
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

public final class SubItemGameDetailDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final SimpleDraweeView iconImage;

  public SubItemGameDetailDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView contentText,
      @NonNull SimpleDraweeView iconImage) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.contentText = contentText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemGameDetailDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemGameDetailDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the drawer root rather than parent, with a
    // non-null parent still supplying layout params. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sub_item_game_detail_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemGameDetailDrawerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If arrowIv and contentTv resolve but iconIv does not, id holds R.id.iconIv at the break and
    // the exception names that entry.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iconIv;
      // The icon is a SimpleDraweeView although its id ends in Iv. Its class is checked only by
      // the cast at this assignment.
      SimpleDraweeView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new SubItemGameDetailDrawerBinding((ConstraintLayout) rootView, arrowIcon, contentText,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
