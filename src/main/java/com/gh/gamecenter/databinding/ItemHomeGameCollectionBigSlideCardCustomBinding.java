/*
 * Binds a card layout with the same fields as ItemHomeGameCollectionBigSlideCardBinding, but its
 * root is a ConstraintLayout rather than a FrameLayout and it adds two children: flContainer, a
 * FrameLayout, and gUser, a LinearLayout. The three game rows are again held as nested
 * ItemHomeGameCollectionBigSlideCardGameBinding instances, next to the cover, mask, divider,
 * title, moreTv and user views. bind walks all fourteen children in a fixed order, and both
 * inflate methods lead into it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class ItemHomeGameCollectionBigSlideCardCustomBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind fails with ClassCastException
   * on any other root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final View divider;

  /**
   * The field is named flContainer but bind looks it up by R.id.fl_container, so the field name
   * and the id name need not match.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Looked up by R.id.g_user and held as a LinearLayout, so a different view class at that id
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout gUser;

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
   * All fourteen children arrive already checked by bind; the three game rows come in as bindings
   * built from their row views.
   */
  public ItemHomeGameCollectionBigSlideCardCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SimpleDraweeView coverImage,
      @NonNull View divider, @NonNull FrameLayout flContainer, @NonNull LinearLayout gUser,
      @NonNull ItemHomeGameCollectionBigSlideCardGameBinding gameItem1,
      @NonNull ItemHomeGameCollectionBigSlideCardGameBinding gameItem2,
      @NonNull ItemHomeGameCollectionBigSlideCardGameBinding gameItem3, @NonNull View maskView,
      @NonNull AppCompatTextView moreTv, @NonNull TextView titleTv, @NonNull CardView userIconCv,
      @NonNull SimpleDraweeView userIv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.container = container;
    this.coverImage = coverImage;
    this.divider = divider;
    this.flContainer = flContainer;
    this.gUser = gUser;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardCustomBinding bind(@NonNull View rootView) {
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

      // Searched only after container, coverImage and divider are found; if any of those is
      // absent, this lookup never runs.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.g_user;
      LinearLayout gUser = ViewBindings.findChildViewById(rootView, id);
      if (gUser == null) {
        break missingId;
      }

      id = R.id.gameItem1;
      View gameItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem1 == null) {
        break missingId;
      }
      // Binding the row here means a row that lacks one of its own children throws from the nested
      // bind with that child's id, before gameItem2 is searched.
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
      // At this point all three rows are fully bound, so only the five single views below remain
      // to be checked.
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

      // Reached only when all fourteen lookups and the three nested binds succeed; casting the
      // root to ConstraintLayout is the last check.
      return new ItemHomeGameCollectionBigSlideCardCustomBinding((ConstraintLayout) rootView,
          container, coverImage, divider, flContainer, gUser, binding_gameItem1, binding_gameItem2,
          binding_gameItem3, maskView, moreTv, titleTv, userIconCv, userIv, userTv);
    }
    // Example: a layout that drops g_user but keeps the views searched before it breaks out with
    // id equal to R.id.g_user, so the message reads "Missing required view with ID: " followed by
    // a name ending in id/g_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardCustomBinding inflateNoParent(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameCollectionBigSlideCardCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; passing true would return
    // parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.item_home_game_collection_big_slide_card_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
