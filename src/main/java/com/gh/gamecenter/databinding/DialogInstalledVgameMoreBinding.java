/*
 * Binds the dialog_installed_vgame_more layout to typed fields: four action texts, a game name
 * text and a GameIconView, all under a FrameLayout root. The inflate overloads inflate the layout
 * and pass the root to bind, and bind may also be given a root inflated elsewhere. bind finds the
 * six children in declaration order and builds the instance only when all are present. Otherwise
 * it throws a NullPointerException naming the first absent ID.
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

public final class DialogInstalledVgameMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addIconToDesktopTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView cleanGameDataTv;

  @NonNull
  public final TextView deleteGameTv;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  /**
   * Stores the views as given without checking them; bind is the path that verifies every view
   * exists before calling this.
   */
  public DialogInstalledVgameMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addIconToDesktopTv, @NonNull TextView cancelTv,
      @NonNull TextView cleanGameDataTv, @NonNull TextView deleteGameTv,
      @NonNull GameIconView gameIconView, @NonNull TextView gameNameTv) {
    this.rootView = rootView;
    this.addIconToDesktopTv = addIconToDesktopTv;
    this.cancelTv = cancelTv;
    this.cleanGameDataTv = cleanGameDataTv;
    this.deleteGameTv = deleteGameTv;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstalledVgameMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstalledVgameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_installed_vgame_more, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstalledVgameMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after this block knows which one failed. A
    // missing gameIconView, for example, is reported even if gameNameTv is also missing, because
    // gameIconView is checked first.
    missingId: {
      id = R.id.addIconToDesktopTv;
      TextView addIconToDesktopTv = ViewBindings.findChildViewById(rootView, id);
      if (addIconToDesktopTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cleanGameDataTv;
      TextView cleanGameDataTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanGameDataTv == null) {
        break missingId;
      }

      id = R.id.deleteGameTv;
      TextView deleteGameTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteGameTv == null) {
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

      // The cast requires a FrameLayout root; a different root type throws ClassCastException.
      return new DialogInstalledVgameMoreBinding((FrameLayout) rootView, addIconToDesktopTv,
          cancelTv, cleanGameDataTv, deleteGameTv, gameIconView, gameNameTv);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
