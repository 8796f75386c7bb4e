/*
 * Holds typed references to the views of the home slide card layout, whose root is a CardView, so
 * callers read fields instead of looking views up by id. The inflate overloads turn
 * R.layout.home_slide_card_item into a view tree and hand it to bind. bind finds all seventeen
 * child views in a fixed order and fails with the first id it cannot find. bind is also called
 * directly on views inflated elsewhere, as HomeSlideWithCardsBinding does for its two cards. Every
 * field is final and non-null once built, so a binding never changes which views it points at.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

public final class HomeSlideCardItemBinding implements ViewBinding {
  /**
   * The inflated CardView itself; getRoot returns it, and bind obtains it by casting the view it
   * was given.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Group backgroundGroup;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final View cardGradientMask;

  @NonNull
  public final SimpleDraweeView cardIv;

  @NonNull
  public final View cardMask;

  @NonNull
  public final View cardWhiteMask;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final GameIconView gameIconIv1;

  @NonNull
  public final GameIconView gameIconIv2;

  @NonNull
  public final GameIconView gameIconIv3;

  @NonNull
  public final GameIconView gameIconStackIv1;

  @NonNull
  public final GameIconView gameIconStackIv2;

  @NonNull
  public final GameIconView gameIconStackIv3;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView titleTv;

  /**
   * Only stores what it is given; bind is the path that checks each view exists, so callers
   * building it by hand must pass the matching views themselves.
   */
  public HomeSlideCardItemBinding(@NonNull CardView rootView, @NonNull Group backgroundGroup,
      @NonNull ConstraintLayout cardContainer, @NonNull View cardGradientMask,
      @NonNull SimpleDraweeView cardIv, @NonNull View cardMask, @NonNull View cardWhiteMask,
      @NonNull TextView countTv, @NonNull TextView descTv, @NonNull GameIconView gameIconIv1,
      @NonNull GameIconView gameIconIv2, @NonNull GameIconView gameIconIv3,
      @NonNull GameIconView gameIconStackIv1, @NonNull GameIconView gameIconStackIv2,
      @NonNull GameIconView gameIconStackIv3, @NonNull ImageView labelIv,
      @NonNull LinearLayout textContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backgroundGroup = backgroundGroup;
    this.cardContainer = cardContainer;
    this.cardGradientMask = cardGradientMask;
    this.cardIv = cardIv;
    this.cardMask = cardMask;
    this.cardWhiteMask = cardWhiteMask;
    this.countTv = countTv;
    this.descTv = descTv;
    this.gameIconIv1 = gameIconIv1;
    this.gameIconIv2 = gameIconIv2;
    this.gameIconIv3 = gameIconIv3;
    this.gameIconStackIv1 = gameIconStackIv1;
    this.gameIconStackIv2 = gameIconStackIv2;
    this.gameIconStackIv3 = gameIconStackIv3;
    this.labelIv = labelIv;
    this.textContainer = textContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the card root are not resolved against any
   * container until someone adds the view to one.
   */
  @NonNull
  public static HomeSlideCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSlideCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand below, so the returned binding wraps the card
    // root and never the parent. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.home_slide_card_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSlideCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view that
    // was not found. Lookups follow field order, so with cardIv and titleTv both absent the
    // message names cardIv.
    missingId: {
      id = R.id.backgroundGroup;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type on assignment, so a view with the right id but the wrong class fails
      // with ClassCastException rather than this message.
      Group backgroundGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGroup == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardGradientMask;
      View cardGradientMask = ViewBindings.findChildViewById(rootView, id);
      if (cardGradientMask == null) {
        break missingId;
      }

      id = R.id.cardIv;
      SimpleDraweeView cardIv = ViewBindings.findChildViewById(rootView, id);
      if (cardIv == null) {
        break missingId;
      }

      id = R.id.cardMask;
      View cardMask = ViewBindings.findChildViewById(rootView, id);
      if (cardMask == null) {
        break missingId;
      }

      id = R.id.cardWhiteMask;
      View cardWhiteMask = ViewBindings.findChildViewById(rootView, id);
      if (cardWhiteMask == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv1;
      GameIconView gameIconIv1 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv1 == null) {
        break missingId;
      }

      id = R.id.gameIconIv2;
      GameIconView gameIconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv2 == null) {
        break missingId;
      }

      id = R.id.gameIconIv3;
      GameIconView gameIconIv3 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv3 == null) {
        break missingId;
      }

      id = R.id.gameIconStackIv1;
      GameIconView gameIconStackIv1 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconStackIv1 == null) {
        break missingId;
      }

      id = R.id.gameIconStackIv2;
      GameIconView gameIconStackIv2 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconStackIv2 == null) {
        break missingId;
      }

      id = R.id.gameIconStackIv3;
      GameIconView gameIconStackIv3 = ViewBindings.findChildViewById(rootView, id);
      if (gameIconStackIv3 == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = ViewBindings.findChildViewById(rootView, id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the view passed to bind
      // to be a CardView.
      return new HomeSlideCardItemBinding((CardView) rootView, backgroundGroup, cardContainer,
          cardGradientMask, cardIv, cardMask, cardWhiteMask, countTv, descTv, gameIconIv1,
          gameIconIv2, gameIconIv3, gameIconStackIv1, gameIconStackIv2, gameIconStackIv3, labelIv,
          textContainer, titleTv);
    }
    // getResourceName turns the saved int id into its full package:type/name string, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
