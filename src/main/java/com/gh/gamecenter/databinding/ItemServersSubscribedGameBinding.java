/*
 * Binds an item_servers_subscribed_game layout, a ConstraintLayout root with a GameIconView and
 * three TextViews: game name, subscribe and subtitle. The inflate overloads inflate the layout,
 * optionally add it to a parent and pass it to bind. bind looks up the four children in a fixed
 * order. It builds the binding only when all four are present, and otherwise throws with the
 * resource name of the first ID not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

public final class ItemServersSubscribedGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final GameIconView icon;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView subtitle;

  public ItemServersSubscribedGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameName, @NonNull GameIconView icon, @NonNull TextView subscribe,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.icon = icon;
    this.subscribe = subscribe;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServersSubscribedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServersSubscribedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the root here; the conditional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_servers_subscribed_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServersSubscribedGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run game_name, icon, subscribe, subtitle. For example, with game_name and icon
    // present but subscribe absent, id equals R.id.subscribe at the break and subtitle is never
    // looked up.
    missingId: {
      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.icon;
      // The assignment casts the result to GameIconView, so a different class under R.id.icon
      // throws ClassCastException.
      GameIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ItemServersSubscribedGameBinding((ConstraintLayout) rootView, gameName, icon,
          subscribe, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
