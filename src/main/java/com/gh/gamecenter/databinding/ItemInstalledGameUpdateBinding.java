/*
 * Binds the item_installed_game_update layout, a CardView root holding seven required views. These
 * include three game icons, two text views, an arrow image and an inner ConstraintLayout. Both
 * inflate overloads produce the root and pass it to bind. bind looks each view up by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInstalledGameUpdateBinding implements ViewBinding {
  /**
   * The CardView that bind receives, returned by getRoot; the ConstraintLayout in container is a
   * separate descendant found by id.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The three icons are each required separately. If only gameIcon3 is missing, bind gets past
   * gameIcon1 and gameIcon2 and then throws naming gameIcon3.
   */
  @NonNull
  public final GameIconView gameIcon1;

  @NonNull
  public final GameIconView gameIcon2;

  @NonNull
  public final GameIconView gameIcon3;

  @NonNull
  public final TextView updateDataTv;

  @NonNull
  public final TextView updateTv;

  public ItemInstalledGameUpdateBinding(@NonNull CardView rootView, @NonNull ImageView arrowIv,
      @NonNull ConstraintLayout container, @NonNull GameIconView gameIcon1,
      @NonNull GameIconView gameIcon2, @NonNull GameIconView gameIcon3,
      @NonNull TextView updateDataTv, @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.container = container;
    this.gameIcon1 = gameIcon1;
    this.gameIcon2 = gameIcon2;
    this.gameIcon3 = gameIcon3;
    this.updateDataTv = updateDataTv;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstalledGameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalledGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the CardView itself; any attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.item_installed_game_update, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstalledGameUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the order arrowIv, container, icons 1 to 3, updateDataTv, updateTv. The first
    // null ends the block, so later views are not searched.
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

      id = R.id.gameIcon1;
      GameIconView gameIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon1 == null) {
        break missingId;
      }

      id = R.id.gameIcon2;
      GameIconView gameIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon2 == null) {
        break missingId;
      }

      id = R.id.gameIcon3;
      GameIconView gameIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon3 == null) {
        break missingId;
      }

      id = R.id.updateDataTv;
      TextView updateDataTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDataTv == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a CardView fails the cast with
      // ClassCastException.
      return new ItemInstalledGameUpdateBinding((CardView) rootView, arrowIv, container, gameIcon1,
          gameIcon2, gameIcon3, updateDataTv, updateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
