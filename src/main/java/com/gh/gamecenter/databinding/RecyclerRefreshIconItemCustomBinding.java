/*
 * Binds the recycler_refresh_icon_item_custom layout, a ConstraintLayout root holding a game icon
 * view and two text labels. inflate creates the tree and delegates to bind; bind finds the three
 * children in the order game_icon, game_name, tv_game_placeholder and returns a binding only when
 * all three are present, otherwise throwing NullPointerException with the resource name of the
 * first missing one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshIconItemCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView placeholderText;

  public RecyclerRefreshIconItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameIconView gameIcon, @NonNull TextView gameNameText,
      @NonNull TextView placeholderText) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameNameText = gameNameText;
    this.placeholderText = placeholderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshIconItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshIconItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so the view handed to bind is the layout's
    // own root.
    View root = inflater.inflate(R.layout.recycler_refresh_icon_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshIconItemCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_game_placeholder;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; a layout whose root is another type fails
      // here with ClassCastException rather than with the missing-id message.
      return new RecyclerRefreshIconItemCustomBinding((ConstraintLayout) rootView, gameIcon,
          gameNameText, placeholderText);
    }
    // If only tv_game_placeholder is missing, the first two lookups pass and id holds
    // tv_game_placeholder when the block is left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
