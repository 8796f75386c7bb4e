/*
 * Binds the dialog_select_game_item layout, a LinearLayout holding a game icon and a name text.
 * inflate creates the tree unattached, adds it to the parent when asked, and passes it to bind.
 * bind fetches both children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogSelectGameItemBinding implements ViewBinding {
  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout rootView;

  public DialogSelectGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull GameIconView gameIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // parameters. The manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGameItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      // The icon is looked up first, so a layout missing both children reports
      // select_game_item_icon.
      id = R.id.select_game_item_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.select_game_item_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new DialogSelectGameItemBinding((LinearLayout) rootView, gameIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
