/*
 * Wraps the accelerate notification popup, whose root is a FrameLayout, and exposes a description
 * TextView, a GameIconView and a game-name TextView. inflate passes the new view to bind, which
 * resolves the three children by id. bind throws NullPointerException naming the first missing
 * one, so a returned binding has no null child references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupAccelerateNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  public PopupAccelerateNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView descTv,
      @NonNull GameIconView gameIconView, @NonNull TextView gameNameTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAccelerateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the popup with no parent, so its root is detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAccelerateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root pointing at the inflated view for bind. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_accelerate_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAccelerateNotificationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The ids here match the field names (descTv, gameIconView, gameNameTv). They are checked in
    // that order, so with gameIconView and gameNameTv both absent, the message names gameIconView.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new PopupAccelerateNotificationBinding((FrameLayout) rootView, descTv, gameIconView,
          gameNameTv);
    }
    // getResourceName gives the package:type/name form of the id kept from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
