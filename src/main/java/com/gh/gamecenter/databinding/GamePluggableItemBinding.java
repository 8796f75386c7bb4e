/*
 * Binds game_pluggable_item, whose ConstraintLayout root holds an included game item and a
 * never_remind text view. inflate builds the layout and passes its root to bind. bind finds the
 * included view, wraps it in its own GameItemBinding and then finds the text view. The nested
 * binding is exposed as gameItemIncluded, so callers reach the included item's views through that
 * object rather than through this class.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.databinding.GameItemBinding;

public final class GamePluggableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Made by GameItemBinding.bind from the view with id game_item_included, not looked up field by
   * field here.
   */
  @NonNull
  public final GameItemBinding gameItemIncluded;

  @NonNull
  public final TextView neverRemind;

  public GamePluggableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameItemBinding gameItemIncluded, @NonNull TextView neverRemind) {
    this.rootView = rootView;
    this.gameItemIncluded = gameItemIncluded;
    this.neverRemind = neverRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePluggableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePluggableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException; with false,
    // the caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.game_pluggable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePluggableItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // The included view is found and bound before never_remind is looked up, so when both are
      // absent the message names game_item_included.
      id = R.id.game_item_included;
      View gameItemIncluded = ViewBindings.findChildViewById(rootView, id);
      if (gameItemIncluded == null) {
        break missingId;
      }
      GameItemBinding binding_gameItemIncluded = GameItemBinding.bind(gameItemIncluded);

      id = R.id.never_remind;
      TextView neverRemind = ViewBindings.findChildViewById(rootView, id);
      if (neverRemind == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // after both children were found.
      return new GamePluggableItemBinding((ConstraintLayout) rootView, binding_gameItemIncluded,
          neverRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
