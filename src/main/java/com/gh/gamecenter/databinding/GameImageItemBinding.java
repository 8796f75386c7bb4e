/*
 * Provides typed references to the game_image_item layout. Its ConstraintLayout root holds a game
 * container, two icon views, text views for name, description, size and version, and a
 * DownloadButton exposed as progressBar. bind checks the eight children in a fixed order, stops at
 * the first one absent and reports its resource name in a NullPointerException. inflate only
 * builds the layout and delegates to bind. Every reference is required, so callers need no null
 * checks on the fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gameContainer;

  @NonNull
  public final TextView gameDes;

  /**
   * gameIcon and gameImageIcon are separate views with separate ids: a GameIconView and a
   * SimpleDraweeView.
   */
  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final SimpleDraweeView gameImageIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameSize;

  /**
   * The field is typed as DownloadButton and is found under the progressBar id.
   */
  @NonNull
  public final DownloadButton progressBar;

  @NonNull
  public final TextView gameVersion;

  public GameImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout gameContainer, @NonNull TextView gameDes,
      @NonNull GameIconView gameIcon, @NonNull SimpleDraweeView gameImageIcon,
      @NonNull TextView gameName, @NonNull TextView gameSize, @NonNull DownloadButton progressBar,
      @NonNull TextView gameVersion) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.gameDes = gameDes;
    this.gameIcon = gameIcon;
    this.gameImageIcon = gameImageIcon;
    this.gameName = gameName;
    this.gameSize = gameSize;
    this.progressBar = progressBar;
    this.gameVersion = gameVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; with attachToParent true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.game_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control breaks out here with id holding the failed lookup. For example, if game_size is
    // absent, game_container through game_name were found, but id now holds R.id.game_size and the
    // error reports it.
    missingId: {
      id = R.id.game_container;
      LinearLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.game_des;
      TextView gameDes = ViewBindings.findChildViewById(rootView, id);
      if (gameDes == null) {
        break missingId;
      }

      id = R.id.game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_image_icon;
      SimpleDraweeView gameImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameImageIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_size;
      TextView gameSize = ViewBindings.findChildViewById(rootView, id);
      if (gameSize == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view under this id that is not a DownloadButton fails with ClassCastException at this
      // assignment, before the null check.
      DownloadButton progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.gameVersion;
      TextView gameVersion = ViewBindings.findChildViewById(rootView, id);
      if (gameVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are resolved.
      return new GameImageItemBinding((ConstraintLayout) rootView, gameContainer, gameDes, gameIcon,
          gameImageIcon, gameName, gameSize, progressBar, gameVersion);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
