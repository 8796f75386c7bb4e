/*
 * Wraps the root of the add-games guide layout together with the one image found under it, so
 * callers get typed references in one object. inflate creates the tree from
 * R.layout.layout_game_collection_add_games_guide and passes it to bind. bind looks up gameItemIv
 * and throws a NullPointerException naming that id when it is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameCollectionAddGamesGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView gameItemImage;

  /**
   * Parameter order differs from field order: the image comes before container, and bind passes
   * them in that order.
   */
  public LayoutGameCollectionAddGamesGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameItemImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.gameItemImage = gameItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCollectionAddGamesGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCollectionAddGamesGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // still returning the new root itself. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_game_collection_add_games_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCollectionAddGamesGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id gameItemIv fills the field gameItemImage.
      id = R.id.gameItemIv;
      ImageView gameItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gameItemImage == null) {
        break missingId;
      }

      // container is not looked up: it is the root itself cast to ConstraintLayout, so container
      // and rootView refer to the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LayoutGameCollectionAddGamesGuideBinding((ConstraintLayout) rootView,
          gameItemImage, container);
    }
    // Reached only through the break above, so id here is always gameItemIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
