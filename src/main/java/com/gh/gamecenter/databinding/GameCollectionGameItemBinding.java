/*
 * Binds the game_collection_game_item layout, a ConstraintLayout holding a recommendation TextView
 * and an included game item. inflate builds the layout and passes the root to bind. bind looks up
 * the TextView and the included view, then wraps the included view in its own GameItemBinding, so
 * the included layout's children are reached through gameItem. A missing id stops binding with a
 * NullPointerException that names it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.databinding.GameItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameCollectionGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView recommendTv;

  /**
   * Nested binding for the included layout, made by GameItemBinding.bind from the view with id
   * game_item_included.
   */
  @NonNull
  public final GameItemBinding gameItem;

  public GameCollectionGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView recommendTv,
      @NonNull GameItemBinding gameItem) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recommendTv = recommendTv;
    this.gameItem = gameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent's LayoutParams while
    // returning the root itself, not parent.
    View root = inflater.inflate(R.layout.game_collection_game_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionGameItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // contentLayout is the same object as rootView, so both fields refer to one
      // ConstraintLayout; a root of another type fails here, before any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // The field is recommendTv, but the id looked up is gameCollectionRecommendTv; a layout edit
      // must keep that id.
      id = R.id.gameCollectionRecommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.game_item_included;
      // Found as a plain View because only its id is checked here; the typed children inside it
      // are resolved by GameItemBinding.bind below.
      View gameItem = ViewBindings.findChildViewById(rootView, id);
      if (gameItem == null) {
        break missingId;
      }
      GameItemBinding binding_gameItem = GameItemBinding.bind(gameItem);

      return new GameCollectionGameItemBinding((ConstraintLayout) rootView, contentLayout,
          recommendTv, binding_gameItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
