/*
 * Binds the dialog_strategy_select_game layout, whose root is a LinearLayout, to a title text, a
 * description text, an icon, a RelativeLayout container and a RecyclerView list. inflate creates
 * the layout without attaching it, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up five IDs in a fixed order and returns a binding only when all are present.
 * The first missing ID raises a NullPointerException naming its resource.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStrategySelectGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Read from R.id.desTv, an ID spelled differently from the field name.
   */
  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  /**
   * gameContainer and gameList come from the dialog_strategy_select_game_rl and
   * dialog_strategy_select_game_rv IDs; the container's cast requires a RelativeLayout in the
   * layout.
   */
  @NonNull
  public final RelativeLayout gameContainer;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TextView titleText;

  public DialogStrategySelectGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull ImageView iconImage,
      @NonNull RelativeLayout gameContainer, @NonNull RecyclerView gameList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.gameContainer = gameContainer;
    this.gameList = gameList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategySelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategySelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_strategy_select_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategySelectGameBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.desTv;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialog_strategy_select_game_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dialog_strategy_select_game_rl;
      RelativeLayout gameContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.dialog_strategy_select_game_rv;
      // RecyclerView is the androidx class, so the layout must declare that widget under this ID
      // or this cast throws ClassCastException.
      RecyclerView gameList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // titleTv is the last lookup, so reaching this line means all five IDs resolved; the root
      // cast needs the layout's top element to be a LinearLayout.
      return new DialogStrategySelectGameBinding((LinearLayout) rootView, descText, iconImage,
          gameContainer, gameList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
