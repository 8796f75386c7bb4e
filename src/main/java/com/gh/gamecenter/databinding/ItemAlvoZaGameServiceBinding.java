/*
 * Binds the item_my_halo_game_service layout: a LinearLayout root with an icon image and a name
 * label. inflate creates the root detached, optionally attaches it, then calls bind, which looks
 * up the icon and then the name and returns a binding only if both exist.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlvoZaGameServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final TextView nameTv;

  public ItemAlvoZaGameServiceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlvoZaGameServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout params from the XML are not applied and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlvoZaGameServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_halo_game_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlvoZaGameServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Exits with id still set to iconIv if the icon is absent, so a layout missing both views
    // reports the icon, never the name.
    missingId: {
      id = R.id.iconIv;
      SimpleDraweeView iconIv = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ItemAlvoZaGameServiceBinding((LinearLayout) rootView, iconIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
