/*
 * Binds an item_servers_calendar layout, whose ConstraintLayout root holds a game name, a
 * GameIconView, a server count, a LinearLayout named servers, a nested ConstraintLayout container
 * and a subtitle. The inflate overloads inflate the layout, optionally attach it to a parent and
 * pass the root to bind. bind checks all six IDs in a fixed order and stops at the first one it
 * cannot find. It then throws with that ID's resource name, so a successful binding always has
 * every field non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

public final class ItemServersCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final GameIconView icon;

  @NonNull
  public final TextView serverCount;

  /**
   * The servers field is typed LinearLayout, so the layout's view under R.id.servers must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout servers;

  @NonNull
  public final ConstraintLayout serversContainer;

  @NonNull
  public final TextView subtitle;

  public ItemServersCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameName, @NonNull GameIconView icon, @NonNull TextView serverCount,
      @NonNull LinearLayout servers, @NonNull ConstraintLayout serversContainer,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.icon = icon;
    this.serverCount = serverCount;
    this.servers = servers;
    this.serversContainer = serversContainer;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServersCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServersCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params; the addView below performs the
    // actual attach.
    View root = inflater.inflate(R.layout.item_servers_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServersCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is game_name, icon, server_count, servers, servers_container, subtitle. For
    // example, if icon is found but server_count is absent, the loop breaks with id equal to
    // R.id.server_count, and servers, servers_container and subtitle are never checked.
    missingId: {
      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.icon;
      GameIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.server_count;
      TextView serverCount = ViewBindings.findChildViewById(rootView, id);
      if (serverCount == null) {
        break missingId;
      }

      id = R.id.servers;
      LinearLayout servers = ViewBindings.findChildViewById(rootView, id);
      if (servers == null) {
        break missingId;
      }

      id = R.id.servers_container;
      // servers_container is cast to ConstraintLayout on assignment, so a different view class
      // under that ID throws ClassCastException instead of breaking out.
      ConstraintLayout serversContainer = ViewBindings.findChildViewById(rootView, id);
      if (serversContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The top view of the layout must itself be a ConstraintLayout, separate from
      // serversContainer, or this cast fails.
      return new ItemServersCalendarBinding((ConstraintLayout) rootView, gameName, icon,
          serverCount, servers, serversContainer, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
