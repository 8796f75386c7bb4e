/*
 * Binds the item_my_halo_function layout: a ConstraintLayout root holding an icon image, a name
 * label and a red-dot view, each exposed as a final field. Both inflate overloads funnel into
 * bind, which resolves the three children by id and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find. Callers reach the tree
 * through getRoot or the public fields, none of which change after construction.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlvoZaFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View redDotIv;

  public ItemAlvoZaFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconIv, @NonNull TextView nameTv, @NonNull View redDotIv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.redDotIv = redDotIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlvoZaFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlvoZaFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is inflated detached and added by
    // hand below, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_halo_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlvoZaFunctionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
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

      id = R.id.redDotIv;
      View redDotIv = ViewBindings.findChildViewById(rootView, id);
      if (redDotIv == null) {
        break missingId;
      }

      return new ItemAlvoZaFunctionBinding((ConstraintLayout) rootView, iconIv, nameTv, redDotIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
