/*
 * Binds the game_permission_dialog layout, a RelativeLayout root with eleven required children.
 * These are five TextViews, a GameIconView, two children typed only as View, a RecyclerView, a
 * nested RelativeLayout and an ImageView. Both inflate overloads route through bind, which checks
 * every ID in field order and only then builds the object. The first missing ID becomes a
 * NullPointerException naming that resource, so bind never returns a binding with a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamePermissionDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView developerTv;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameVersionTv;

  /**
   * Typed only as View, so bind accepts any view class under this ID, and callers get only the
   * base View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView permissionsRv;

  /**
   * A RelativeLayout below the root. privacyIv is looked up from the root, not from this
   * container, so neither lookup depends on the other.
   */
  @NonNull
  public final RelativeLayout privacyContainer;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final TextView text;

  /**
   * Stores the references without checking them; bind is the path that guarantees every one is
   * non-null.
   */
  public GamePermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView developerTv,
      @NonNull GameIconView gameIconView, @NonNull TextView gameNameTv,
      @NonNull TextView gameVersionTv, @NonNull View line, @NonNull View line2,
      @NonNull RecyclerView permissionsRv, @NonNull RelativeLayout privacyContainer,
      @NonNull ImageView privacyIv, @NonNull TextView text) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.developerTv = developerTv;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
    this.gameVersionTv = gameVersionTv;
    this.line = line;
    this.line2 = line2;
    this.permissionsRv = permissionsRv;
    this.privacyContainer = privacyContainer;
    this.privacyIv = privacyIv;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root still has to be placed in a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePermissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups follow field order. If, for example, both confirmTv and text are missing, the
      // break happens at confirmTv and the message names it.
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.developerTv;
      TextView developerTv = ViewBindings.findChildViewById(rootView, id);
      if (developerTv == null) {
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

      id = R.id.gameVersionTv;
      TextView gameVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (gameVersionTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Found with the base View type, so no narrower type is required of whatever view carries
      // this ID.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.permissionsRv;
      RecyclerView permissionsRv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRv == null) {
        break missingId;
      }

      id = R.id.privacyContainer;
      RelativeLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.privacyIv;
      ImageView privacyIv = ViewBindings.findChildViewById(rootView, id);
      if (privacyIv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all eleven lookups have succeeded, so a wrong
      // root type is reported only when every child exists.
      return new GamePermissionDialogBinding((RelativeLayout) rootView, confirmTv, developerTv,
          gameIconView, gameNameTv, gameVersionTv, line, line2, permissionsRv, privacyContainer,
          privacyIv, text);
    }
    // id still holds the ID of the failed lookup, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
