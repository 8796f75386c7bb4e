/*
 * Binds the item_my_halo_game layout: a ConstraintLayout root with three LinearLayout containers,
 * a checkable select image and a game-info section wrapped in its own LayoutAlvoZaGameInfoBinding.
 * bind looks up the five children in declaration order and hands the game-info view straight to
 * the nested binding's bind before continuing. The result is returned only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlvoZaGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout announcementContainer;

  /**
   * A nested binding built from the child with id gameInfo during bind, not a raw View.
   */
  @NonNull
  public final LayoutAlvoZaGameInfoBinding gameInfo;

  @NonNull
  public final LinearLayout multiVersionContainer;

  @NonNull
  public final CheckableImageView selectIv;

  @NonNull
  public final LinearLayout serviceContainer;

  public ItemAlvoZaGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout announcementContainer, @NonNull LayoutAlvoZaGameInfoBinding gameInfo,
      @NonNull LinearLayout multiVersionContainer, @NonNull CheckableImageView selectIv,
      @NonNull LinearLayout serviceContainer) {
    this.rootView = rootView;
    this.announcementContainer = announcementContainer;
    this.gameInfo = gameInfo;
    this.multiVersionContainer = multiVersionContainer;
    this.selectIv = selectIv;
    this.serviceContainer = serviceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlvoZaGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlvoZaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent requires a non-null parent, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.item_my_halo_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlvoZaGameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.announcementContainer;
      LinearLayout announcementContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      // Fetched as a plain View because it is passed to the nested binding's bind rather than
      // stored as is.
      View gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }
      // Called between lookups, so any exception it throws leaves multiVersionContainer, selectIv
      // and serviceContainer unchecked and escapes this method unchanged.
      LayoutAlvoZaGameInfoBinding binding_gameInfo = LayoutAlvoZaGameInfoBinding.bind(gameInfo);

      id = R.id.multiVersionContainer;
      LinearLayout multiVersionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (multiVersionContainer == null) {
        break missingId;
      }

      id = R.id.selectIv;
      CheckableImageView selectIv = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.serviceContainer;
      LinearLayout serviceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException after all lookups pass.
      return new ItemAlvoZaGameBinding((ConstraintLayout) rootView, announcementContainer,
          binding_gameInfo, multiVersionContainer, selectIv, serviceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
