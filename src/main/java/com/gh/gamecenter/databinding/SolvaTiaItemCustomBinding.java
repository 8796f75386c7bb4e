/*
 * Inflates or wraps the solva_tia_item_custom layout, whose root is a ConstraintLayout, and
 * exposes seven child views: an image, a mask and five text views. Both inflate overloads pass the
 * root to bind. bind resolves the children in declaration order and either returns a binding
 * holding final references or throws with the resource name of the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for solva_tia_item_custom: a ConstraintLayout root and the views its callers read.
 */
public final class SolvaTiaItemCustomBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns it with that type, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView linkTitleTv;

  @NonNull
  public final TextView linkDes1;

  @NonNull
  public final TextView linkDes2;

  /**
   * Private. bind calls it only after all seven lookups succeed, so no field is ever null.
   */
  private SolvaTiaItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView image,
      @NonNull View maskView,
      @NonNull TextView titleTv,
      @NonNull TextView desTv,
      @NonNull TextView linkTitleTv,
      @NonNull TextView linkDes1,
      @NonNull TextView linkDes2) {
    this.rootView = rootView;
    this.image = image;
    this.maskView = maskView;
    this.titleTv = titleTv;
    this.desTv = desTv;
    this.linkTitleTv = linkTitleTv;
    this.linkDes1 = linkDes1;
    this.linkDes2 = linkDes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolvaTiaItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so the parent only provides LayoutParams. The explicit
   * addView is what attaches, and it requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SolvaTiaItemCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.solva_tia_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolvaTiaItemCustomBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, maskView, titleTv, desTv, linkTitleTv, linkDes1, linkDes2. The first
    // null breaks out with id still set to that view's id; a layout missing both desTv and
    // linkDes2 reports desTv.
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // The generic lookup casts to TextView. A view with this id of another type throws
      // ClassCastException instead of the missing-id NullPointerException.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.linkTitleTv;
      TextView linkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleTv == null) {
        break missingId;
      }

      id = R.id.linkDes1;
      TextView linkDes1 = ViewBindings.findChildViewById(rootView, id);
      if (linkDes1 == null) {
        break missingId;
      }

      id = R.id.linkDes2;
      TextView linkDes2 = ViewBindings.findChildViewById(rootView, id);
      if (linkDes2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SolvaTiaItemCustomBinding((ConstraintLayout) rootView, image, maskView, titleTv, desTv,
          linkTitleTv, linkDes1, linkDes2);
    }
    // getResourceName gives the id's qualified name, so the message points at the layout entry to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
