package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_my_halo_function. bind builds it only when the icon, the name and the red dot
 * are all found.
 */
public final class ItemAlvoZaFunctionBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final SimpleDraweeView iconIv;

  @m0_2
  public final TextView nameTv;

  @m0_2
  public final View redDotIv;

  public ItemAlvoZaFunctionBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 SimpleDraweeView iconIv, @m0_2 TextView nameTv, @m0_2 View redDotIv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.redDotIv = redDotIv;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemAlvoZaFunctionBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemAlvoZaFunctionBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_halo_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemAlvoZaFunctionBinding bind(@m0_2 View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Any of the three lookups that yields null ends the block early and skips construction.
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

      id = R.id.redDotIv;
      // There is no cast here, so any View type in the layout satisfies this field.
      View redDotIv = d_2.a(rootView, id);
      if (redDotIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new ItemAlvoZaFunctionBinding((ConstraintLayout) rootView, iconIv, nameTv, redDotIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
