/*
 * Binds the home_slide_card_item_custom layout, whose root is an ExposurableCardView. A caller
 * inflates it through either inflate overload or passes an existing root to bind. bind then finds
 * ten child views by id in a fixed order: a container, an image, three text views, three game
 * icons, a label image and a text container. Only when all are present does it build the holder;
 * otherwise the first absent id is named in an exception. getRoot hands back the card view itself,
 * so code that needs its exposure-related type can use it without a cast.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.exposure.ExposurableCardView;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeSlideCardItemCustomBinding implements ViewBinding {
  /**
   * Typed as ExposurableCardView instead of a general view, because the root of this layout is
   * cast to that class in bind.
   */
  @NonNull
  public final ExposurableCardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final SimpleDraweeView cardIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descTv;

  /**
   * Three separate GameIconView fields, in the layout order of ids gameIconIv1 to gameIconIv3. Any
   * code that fills them from a list must handle fewer than three entries itself, since all three
   * always exist once bind succeeds.
   */
  @NonNull
  public final GameIconView gameIconIv1;

  @NonNull
  public final GameIconView gameIconIv2;

  @NonNull
  public final GameIconView gameIconIv3;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView titleTv;

  public HomeSlideCardItemCustomBinding(@NonNull ExposurableCardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull SimpleDraweeView cardIv,
      @NonNull TextView countTv, @NonNull TextView descTv, @NonNull GameIconView gameIconIv1,
      @NonNull GameIconView gameIconIv2, @NonNull GameIconView gameIconIv3,
      @NonNull ImageView labelIv, @NonNull LinearLayout textContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardIv = cardIv;
    this.countTv = countTv;
    this.descTv = descTv;
    this.gameIconIv1 = gameIconIv1;
    this.gameIconIv2 = gameIconIv2;
    this.gameIconIv3 = gameIconIv3;
    this.labelIv = labelIv;
    this.textContainer = textContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ExposurableCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSlideCardItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSlideCardItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the card itself; with a non-null parent, its layout
    // params still come from that parent.
    View root = inflater.inflate(R.layout.home_slide_card_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSlideCardItemCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order cardContainer, cardIv, countTv, descTv, gameIconIv1 to
      // gameIconIv3, labelIv, textContainer, titleTv. When several are absent, the exception names
      // only the earliest one in this order.
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardIv;
      SimpleDraweeView cardIv = ViewBindings.findChildViewById(rootView, id);
      if (cardIv == null) {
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

      // If gameIconIv2 is the only absent view, the first five lookups succeed, id is left at
      // gameIconIv2, and the error names that id.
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

      // Runs only after all ten lookups succeed. A root that is not an ExposurableCardView fails
      // with ClassCastException here, not with the missing-view message.
      return new HomeSlideCardItemCustomBinding((ExposurableCardView) rootView, cardContainer, cardIv,
          countTv, descTv, gameIconIv1, gameIconIv2, gameIconIv3, labelIv, textContainer, titleTv);
    }
    // The numeric id is turned back into its resource name so the message shows which view is
    // absent, for example one ending in id/labelIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
