package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for R.layout.dialog_strategy_select_game. Unlike the other dialogs here, its root is a
 * LinearLayout.
 */
public final class DialogStrategySelectGameBinding implements c_2 {
  @m0_2
  public final LinearLayout rootView;

  @m0_2
  public final TextView descText;

  @m0_2
  public final ImageView iconImage;

  @m0_2
  public final RelativeLayout gameContainer;

  @m0_2
  public final RecyclerView gameList;

  @m0_2
  public final TextView titleText;

  public DialogStrategySelectGameBinding(@m0_2 LinearLayout rootView,
      @m0_2 TextView descText, @m0_2 ImageView iconImage,
      @m0_2 RelativeLayout gameContainer, @m0_2 RecyclerView gameList,
      @m0_2 TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.gameContainer = gameContainer;
    this.gameList = gameList;
    this.titleText = titleText;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogStrategySelectGameBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogStrategySelectGameBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned, and the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_strategy_select_game, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogStrategySelectGameBinding bind(@m0_2 View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // descText is bound to R.id.desTv; the field name does not follow the id.
      id = R.id.desTv;
      TextView descText = (TextView) d_2.a(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialog_strategy_select_game_icon;
      ImageView iconImage = (ImageView) d_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dialog_strategy_select_game_rl;
      // This view must be a RelativeLayout and the list below a RecyclerView, or the casts throw
      // ClassCastException.
      RelativeLayout gameContainer = (RelativeLayout) d_2.a(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.dialog_strategy_select_game_rv;
      RecyclerView gameList = (RecyclerView) d_2.a(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw.
      return new DialogStrategySelectGameBinding((LinearLayout) rootView, descText, iconImage,
          gameContainer, gameList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
