package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.databinding.GameItemBinding;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_played_game, whose root is a RelativeLayout rather than a ConstraintLayout.
 */
public final class ItemPlayedGameBinding implements c_2 {
  @m0_2
  public final RelativeLayout rootView;

  @m0_2
  public final GameItemBinding gameItem;

  @m0_2
  public final ConstraintLayout optionsContainer;

  @m0_2
  public final TextView uninstalledTv;

  public ItemPlayedGameBinding(@m0_2 RelativeLayout rootView, @m0_2 GameItemBinding gameItem,
      @m0_2 ConstraintLayout optionsContainer, @m0_2 TextView uninstalledTv) {
    this.rootView = rootView;
    this.gameItem = gameItem;
    this.optionsContainer = optionsContainer;
    this.uninstalledTv = uninstalledTv;
  }

  @Override
  @m0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemPlayedGameBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching to the parent happens here with addView; a true attachToParent with a null parent
   * throws.
   */
  @m0_2
  public static ItemPlayedGameBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_played_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemPlayedGameBinding bind(@m0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The gameItem field is found under game_item_included, not under an id matching its own
      // name.
      id = R.Id.game_item_included;
      View gameItem = d_2.a(rootView, id);
      if (gameItem == null) {
        break missingId;
      }
      // The included view is wrapped by GameItemBinding before the options and uninstalled views
      // are looked up.
      GameItemBinding binding_gameItem = GameItemBinding.bind(gameItem);

      id = R.Id.options_container;
      ConstraintLayout optionsContainer = (ConstraintLayout) d_2.a(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.Id.uninstalled_tv;
      TextView uninstalledTv = (TextView) d_2.a(rootView, id);
      if (uninstalledTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemPlayedGameBinding((RelativeLayout) rootView, binding_gameItem, optionsContainer,
          uninstalledTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
