package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.feature.view.GameIconView;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

import feature.R;

public final class DialogSelectGameItemBinding implements c_2 {
  @m0_2
  public final GameIconView gameIcon;

  @m0_2
  public final TextView nameText;

  @m0_2
  public final LinearLayout rootView;

  public DialogSelectGameItemBinding(@m0_2 LinearLayout rootView,
      @m0_2 GameIconView gameIcon, @m0_2 TextView nameText) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.nameText = nameText;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogSelectGameItemBinding inflate(@m0_2 LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogSelectGameItemBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root, not the parent, before the LinearLayout
    // cast.
    View root = inflater.inflate(R.layout.dialog_select_game_item, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogSelectGameItemBinding bind(@m0_2 View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.select_game_item_icon;
      // Both views are required, and the icon is checked first, so it is the one reported when
      // both are missing.
      GameIconView gameIcon = d_2.a(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.select_game_item_name;
      TextView nameText = d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Assumes dialog_select_game_item's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogSelectGameItemBinding((LinearLayout) rootView, gameIcon, nameText);
    }
    // id holds the failed lookup when break leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
