/*
 * Gives typed, named access to the views of the game_gallery_item_custom layout: a card root
 * holding a container, eight GameIconView slots and a title. Either inflate method creates the
 * view tree and hands it to bind, and a caller that already holds an inflated tree can call bind
 * directly. bind treats the root itself as the card, then looks up each required child by id in a
 * fixed order. It builds the binding only if every child is found; otherwise it throws, naming the
 * first missing id. All fields are final and set once in the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameGalleryItemCustomBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Holds the same object as root, since bind passes the root view for both; a root that is not a
   * CardView fails with ClassCastException in bind before any lookup runs.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GameIconView iconIv1;

  @NonNull
  public final GameIconView iconIv2;

  @NonNull
  public final GameIconView iconIv3;

  @NonNull
  public final GameIconView iconIv4;

  @NonNull
  public final GameIconView iconIv5;

  @NonNull
  public final GameIconView iconIv6;

  @NonNull
  public final GameIconView iconIv7;

  @NonNull
  public final GameIconView iconIv8;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the references as given; bind reaches this only after every lookup has succeeded.
   */
  public GameGalleryItemCustomBinding(@NonNull CardView root, @NonNull CardView cardView,
      @NonNull ConstraintLayout container, @NonNull GameIconView iconIv1,
      @NonNull GameIconView iconIv2, @NonNull GameIconView iconIv3,
      @NonNull GameIconView iconIv4, @NonNull GameIconView iconIv5,
      @NonNull GameIconView iconIv6, @NonNull GameIconView iconIv7,
      @NonNull GameIconView iconIv8, @NonNull TextView titleTv) {
    this.root = root;
    this.cardView = cardView;
    this.container = container;
    this.iconIv1 = iconIv1;
    this.iconIv2 = iconIv2;
    this.iconIv3 = iconIv3;
    this.iconIv4 = iconIv4;
    this.iconIv5 = iconIv5;
    this.iconIv6 = iconIv6;
    this.iconIv7 = iconIv7;
    this.iconIv8 = iconIv8;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static GameGalleryItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGalleryItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params, while
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.game_gallery_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGalleryItemCustomBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    // Set before each lookup, so a break out of the labeled block leaves id on the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.container;
      // Returns null when no view has this id; a view of another class under the id fails with
      // ClassCastException instead of reaching the missing-view error.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconIv1;
      GameIconView iconIv1 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv1 == null) {
        break missingId;
      }

      id = R.id.iconIv2;
      GameIconView iconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv2 == null) {
        break missingId;
      }

      id = R.id.iconIv3;
      GameIconView iconIv3 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv3 == null) {
        break missingId;
      }

      id = R.id.iconIv4;
      GameIconView iconIv4 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv4 == null) {
        break missingId;
      }

      id = R.id.iconIv5;
      GameIconView iconIv5 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv5 == null) {
        break missingId;
      }

      id = R.id.iconIv6;
      GameIconView iconIv6 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv6 == null) {
        break missingId;
      }

      id = R.id.iconIv7;
      GameIconView iconIv7 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv7 == null) {
        break missingId;
      }

      id = R.id.iconIv8;
      GameIconView iconIv8 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv8 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new GameGalleryItemCustomBinding((CardView) rootView, cardView, container, iconIv1,
          iconIv2, iconIv3, iconIv4, iconIv5, iconIv6, iconIv7, iconIv8, titleTv);
    }
    // For example, if iconIv3 is absent, id is still R.id.iconIv3 here and the message carries
    // that id's resource name; when several are absent, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
