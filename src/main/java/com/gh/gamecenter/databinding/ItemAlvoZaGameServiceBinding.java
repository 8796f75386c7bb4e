package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_my_halo_game_service, with a LinearLayout root holding an icon and a name.
 */
public final class ItemAlvoZaGameServiceBinding implements c_2 {
  @m0_2
  public final LinearLayout rootView;

  @m0_2
  public final SimpleDraweeView iconIv;

  @m0_2
  public final TextView nameTv;

  public ItemAlvoZaGameServiceBinding(@m0_2 LinearLayout rootView,
      @m0_2 SimpleDraweeView iconIv, @m0_2 TextView nameTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemAlvoZaGameServiceBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemAlvoZaGameServiceBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_my_halo_game_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemAlvoZaGameServiceBinding bind(@m0_2 View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The icon is checked before the name, so it is the one reported if both are missing.
    missingId: {
      id = R.id.iconIv;
      SimpleDraweeView iconIv = (SimpleDraweeView) d_2.a(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) d_2.a(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemAlvoZaGameServiceBinding((LinearLayout) rootView, iconIv, nameTv);
    }
    // id is left at the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
