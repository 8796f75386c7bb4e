/*
 * Gives typed access to the views of the item_played_game layout, whose RelativeLayout root
 * includes a shared game item layout beside an options container and a text view. inflate builds
 * the tree and calls bind. bind finds the included root, wraps it with GameItemBinding.bind, then
 * looks up the remaining two children. Only when all three lookups succeed is a binding returned.
 * Otherwise the first missing id is reported in a NullPointerException.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.databinding.GameItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlayedGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding for the included layout, found under the id game_item_included even though
   * the field is named gameItem.
   */
  @NonNull
  public final GameItemBinding gameItem;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final TextView uninstalledTv;

  public ItemPlayedGameBinding(@NonNull RelativeLayout rootView, @NonNull GameItemBinding gameItem,
      @NonNull ConstraintLayout optionsContainer, @NonNull TextView uninstalledTv) {
    this.rootView = rootView;
    this.gameItem = gameItem;
    this.optionsContainer = optionsContainer;
    this.uninstalledTv = uninstalledTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayedGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done afterwards by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_played_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayedGameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.game_item_included;
      View gameItem = ViewBindings.findChildViewById(rootView, id);
      if (gameItem == null) {
        break missingId;
      }
      // The included layout is bound before options_container and uninstalled_tv are searched.
      // That nested binding is created even if a later lookup fails.
      GameItemBinding binding_gameItem = GameItemBinding.bind(gameItem);

      id = R.id.options_container;
      ConstraintLayout optionsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.uninstalled_tv;
      TextView uninstalledTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uninstalledTv == null) {
        break missingId;
      }

      // The root here is cast to RelativeLayout, not ConstraintLayout. A layout with another root
      // type fails this cast.
      return new ItemPlayedGameBinding((RelativeLayout) rootView, binding_gameItem, optionsContainer,
          uninstalledTv);
    }
    // Names the first id that was not found, which is always one of the three looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
