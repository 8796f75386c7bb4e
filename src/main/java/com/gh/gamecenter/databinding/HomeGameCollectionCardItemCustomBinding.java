/*
 * Exposes the root ConstraintLayout and fourteen child views of the
 * home_game_collection_card_item_custom layout. The children include a CardView with id cv_post,
 * three GameIconView icons, two SimpleDraweeView images, text views and containers. Compared with
 * the non-custom card, this one has cvPost and moreTv and has no countTv or timeTv. inflate builds
 * the tree and always hands it to bind. bind checks every child in a fixed order, and at the first
 * absent id it throws a NullPointerException that carries that id's resource name. The constructor
 * stores references without checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeGameCollectionCardItemCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed only as View, so the lookup accepts whatever view carries id cover.
   */
  @NonNull
  public final View cover;

  /**
   * The field is cvPost while the layout id is cv_post; the lookup in bind depends on that exact
   * id.
   */
  @NonNull
  public final CardView cvPost;

  @NonNull
  public final GameIconView iconIvOne;

  @NonNull
  public final GameIconView iconIvThree;

  @NonNull
  public final GameIconView iconIvTwo;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ImageView stampIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final SimpleDraweeView userIv;

  @NonNull
  public final TextView userTv;

  /**
   * Parameters come in the same order as the lookups in bind; reordering them here would need a
   * matching change at the single call in bind.
   */
  public HomeGameCollectionCardItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View cover, @NonNull CardView cvPost,
      @NonNull GameIconView iconIvOne, @NonNull GameIconView iconIvThree,
      @NonNull GameIconView iconIvTwo, @NonNull TextView moreTv, @NonNull SimpleDraweeView poster,
      @NonNull ConstraintLayout rightContainer, @NonNull ImageView stampIv,
      @NonNull TextView titleTv, @NonNull LinearLayout userContainer,
      @NonNull SimpleDraweeView userIv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.cvPost = cvPost;
    this.iconIvOne = iconIvOne;
    this.iconIvThree = iconIvThree;
    this.iconIvTwo = iconIvTwo;
    this.moreTv = moreTv;
    this.poster = poster;
    this.rightContainer = rightContainer;
    this.stampIv = stampIv;
    this.titleTv = titleTv;
    this.userContainer = userContainer;
    this.userIv = userIv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameCollectionCardItemCustomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves the block by break, skipping the return and falling through to the
    // exception.
    missingId: {
      // The id is stored before each search so the exit path knows which view was missing.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Found by cv_post; if the layout renames it, bind stops here and names cv_post even when
      // every later view exists.
      id = R.id.cv_post;
      CardView cvPost = ViewBindings.findChildViewById(rootView, id);
      if (cvPost == null) {
        break missingId;
      }

      id = R.id.iconIvOne;
      GameIconView iconIvOne = ViewBindings.findChildViewById(rootView, id);
      if (iconIvOne == null) {
        break missingId;
      }

      // Alphabetical order puts iconIvThree ahead of iconIvTwo, so if both are missing the message
      // names iconIvThree.
      id = R.id.iconIvThree;
      GameIconView iconIvThree = ViewBindings.findChildViewById(rootView, id);
      if (iconIvThree == null) {
        break missingId;
      }

      id = R.id.iconIvTwo;
      GameIconView iconIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconIvTwo == null) {
        break missingId;
      }

      // moreTv is required here; a layout without it fails even though the non-custom card needs
      // no such view.
      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.poster;
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.stampIv;
      ImageView stampIv = ViewBindings.findChildViewById(rootView, id);
      if (stampIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // userContainer and its neighbours are each searched from the root, so a view nested
      // anywhere below the root is still found.
      id = R.id.userContainer;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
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

      // After all fourteen lookups pass, the root is cast; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new HomeGameCollectionCardItemCustomBinding((ConstraintLayout) rootView, content, cover,
          cvPost, iconIvOne, iconIvThree, iconIvTwo, moreTv, poster, rightContainer, stampIv,
          titleTv, userContainer, userIv, userTv);
    }
    // Converts the saved int id into its package:id/entry name; for example, when moreTv is
    // absent, the message ends in id/moreTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeGameCollectionCardItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and with attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameCollectionCardItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the branch below
    // handles any adding.
    View root = inflater.inflate(R.layout.home_game_collection_card_item_custom, parent, false);
    // attachToParent true with a null parent throws when addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
