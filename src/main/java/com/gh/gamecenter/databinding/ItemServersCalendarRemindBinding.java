/*
 * Binds an item_servers_calendar_remind layout, a ConstraintLayout root with a GameIconView and
 * four TextViews: game name, status, subtitle and time. Inflation optionally attaches the view to
 * a parent and then calls bind. bind resolves all five children by ID, stopping at the first ID
 * that does not resolve and throwing with its resource name.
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

public final class ItemServersCalendarRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final GameIconView icon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  public ItemServersCalendarRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameName, @NonNull GameIconView icon, @NonNull TextView status,
      @NonNull TextView subtitle, @NonNull TextView time) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.icon = icon;
    this.status = status;
    this.subtitle = subtitle;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServersCalendarRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServersCalendarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. Attaching is left to the branch
    // below, which fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_servers_calendar_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServersCalendarRemindBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as game_name, icon, status, subtitle, time. If status and time are both absent,
    // only status is reported, because the break happens before time is looked up.
    missingId: {
      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.icon;
      // GameIconView is enforced by the assignment cast, so another class under R.id.icon throws
      // ClassCastException rather than being reported as missing.
      GameIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Runs only after all five lookups returned views, and requires the root to be a
      // ConstraintLayout.
      return new ItemServersCalendarRemindBinding((ConstraintLayout) rootView, gameName, icon,
          status, subtitle, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
