/*
 * Binds a card layout rooted at a FrameLayout that holds a cover image, a mask, a divider, a
 * title, a moreTv label, the userIconCv, userIv and userTv views, and three game rows. Each game
 * row is bound through ItemHomeGameCollectionBigSlideCardGameBinding, so this binding holds three
 * nested bindings rather than raw views. bind resolves the twelve children in declaration order
 * and binds each game row as soon as it is found. inflate hands bind a newly inflated root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeGameCollectionBigSlideCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final View divider;

  /**
   * Nested binding for the first game row; its fields reach that row's download button, icon and
   * text views.
   */
  @NonNull
  public final ItemHomeGameCollectionBigSlideCardGameBinding gameItem1;

  @NonNull
  public final ItemHomeGameCollectionBigSlideCardGameBinding gameItem2;

  @NonNull
  public final ItemHomeGameCollectionBigSlideCardGameBinding gameItem3;

  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView moreTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CardView userIconCv;

  @NonNull
  public final SimpleDraweeView userIv;

  @NonNull
  public final TextView userTv;

  /**
   * Takes the three game rows as bindings rather than views, so bind has to wrap them before
   * calling this.
   */
  public ItemHomeGameCollectionBigSlideCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SimpleDraweeView coverImage,
      @NonNull View divider, @NonNull ItemHomeGameCollectionBigSlideCardGameBinding gameItem1,
      @NonNull ItemHomeGameCollectionBigSlideCardGameBinding gameItem2,
      @NonNull ItemHomeGameCollectionBigSlideCardGameBinding gameItem3, @NonNull View maskView,
      @NonNull AppCompatTextView moreTv, @NonNull TextView titleTv, @NonNull CardView userIconCv,
      @NonNull SimpleDraweeView userIv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.container = container;
    this.coverImage = coverImage;
    this.divider = divider;
    this.gameItem1 = gameItem1;
    this.gameItem2 = gameItem2;
    this.gameItem3 = gameItem3;
    this.maskView = maskView;
    this.moreTv = moreTv;
    this.titleTv = titleTv;
    this.userIconCv = userIconCv;
    this.userIv = userIv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverImage;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gameItem1;
      // The game row is first found as a plain View because its own binding is built from that
      // view on the next step.
      View gameItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem1 == null) {
        break missingId;
      }
      // The nested bind checks the row's six children and throws its own NullPointerException
      // naming the first absent one; that error escapes this method, so the message then names a
      // row child such as gameDesTv rather than gameItem1.
      ItemHomeGameCollectionBigSlideCardGameBinding binding_gameItem1 = ItemHomeGameCollectionBigSlideCardGameBinding.bind(gameItem1);

      id = R.id.gameItem2;
      View gameItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem2 == null) {
        break missingId;
      }
      ItemHomeGameCollectionBigSlideCardGameBinding binding_gameItem2 = ItemHomeGameCollectionBigSlideCardGameBinding.bind(gameItem2);

      id = R.id.gameItem3;
      View gameItem3 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem3 == null) {
        break missingId;
      }
      // Because the rows are bound in order, a broken second row stops binding before gameItem3 or
      // any later view is searched.
      ItemHomeGameCollectionBigSlideCardGameBinding binding_gameItem3 = ItemHomeGameCollectionBigSlideCardGameBinding.bind(gameItem3);

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.moreTv;
      AppCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userIconCv;
      CardView userIconCv = ViewBindings.findChildViewById(rootView, id);
      if (userIconCv == null) {
        break missingId;
      }

      id = R.id.userIv;
      SimpleDraweeView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // All twelve children have passed their null checks; casting the root to FrameLayout throws
      // ClassCastException if the layout root is of another type.
      return new ItemHomeGameCollectionBigSlideCardBinding((FrameLayout) rootView, container,
          coverImage, divider, binding_gameItem1, binding_gameItem2, binding_gameItem3, maskView,
          moreTv, titleTv, userIconCv, userIv, userTv);
    }
    // If, say, coverImage is absent, id is R.id.coverImage when the block breaks, and
    // getResourceName turns it into a name ending in id/coverImage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardBinding inflateNoParent(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent, and bind needs
    // that root to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.item_home_game_collection_big_slide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
