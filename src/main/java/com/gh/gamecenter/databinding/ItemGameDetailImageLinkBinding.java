/*
 * Binds the item_game_detail_image_link layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, a CardView, two WrapContentDraweeView images, an arrow ImageView, two
 * TextViews and a plain mask View. The inflate overloads inflate the layout and pass the root to
 * bind, and bind can also wrap a view inflated elsewhere. bind resolves the eight IDs in a fixed
 * order and returns only when all are found, so every field is non-null from construction on.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

/**
 * ViewBinding for `item_game_detail_image_link.xml`.
 */
public final class ItemGameDetailImageLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * A descendant found by ID inside rootView, distinct from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView iconCv;

  @NonNull
  public final WrapContentDraweeView iconIv;

  @NonNull
  public final WrapContentDraweeView imageIv;

  @NonNull
  public final TextView linkTv;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView titleTv;

  public ItemGameDetailImageLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ConstraintLayout container, @NonNull CardView iconCv,
      @NonNull WrapContentDraweeView iconIv, @NonNull WrapContentDraweeView imageIv,
      @NonNull TextView linkTv, @NonNull View maskView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.container = container;
    this.iconCv = iconCv;
    this.iconIv = iconIv;
    this.imageIv = imageIv;
    this.linkTv = linkTv;
    this.maskView = maskView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailImageLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailImageLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the root is added only by the addView call below.
    // That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_detail_image_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailImageLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the view that failed. For example, if
    // iconCv is absent, arrowIv and container have already been found, the last five IDs are never
    // searched, and the exception names iconCv.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconCv;
      CardView iconCv = ViewBindings.findChildViewById(rootView, id);
      if (iconCv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      WrapContentDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      WrapContentDraweeView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGameDetailImageLinkBinding((ConstraintLayout) rootView, arrowIv, container,
          iconCv, iconIv, imageIv, linkTv, maskView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
