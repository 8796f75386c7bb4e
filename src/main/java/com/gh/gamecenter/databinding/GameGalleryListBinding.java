/*
 * Gives typed access to the views of the game_gallery_list layout: a ConstraintLayout root with a
 * gallery list, a progress bar and two text views. The inflate methods create the tree and pass it
 * to bind. bind uses the root as container and looks up the four children by id in a fixed order.
 * It then either returns the binding or throws, naming the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.InterceptRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameGalleryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root; bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final InterceptRecyclerView galleryRv;

  /**
   * Bound from id head_pb, not from an id matching this field's name.
   */
  @NonNull
  public final ProgressBar headProgress;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView titleTv;

  public GameGalleryListBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull InterceptRecyclerView galleryRv, @NonNull ProgressBar headProgress,
      @NonNull TextView moreTv, @NonNull TextView titleTv) {
    this.root = root;
    this.container = container;
    this.galleryRv = galleryRv;
    this.headProgress = headProgress;
    this.moreTv = moreTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_gallery_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGalleryListBinding bind(@NonNull View rootView) {
    // Casting the root first means a root of any other class fails with ClassCastException before
    // the lookups run.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.galleryRv;
      InterceptRecyclerView galleryRv = ViewBindings.findChildViewById(rootView, id);
      if (galleryRv == null) {
        break missingId;
      }

      id = R.id.head_pb;
      ProgressBar headProgress = ViewBindings.findChildViewById(rootView, id);
      if (headProgress == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new GameGalleryListBinding((ConstraintLayout) rootView, container, galleryRv,
          headProgress, moreTv, titleTv);
    }
    // Here id holds the first id whose lookup returned null, e.g. R.id.moreTv when galleryRv and
    // head_pb were found but moreTv was not, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
