/*
 * Binds a catalog_subject_game_item layout with a FrameLayout root, a name text view and a game
 * icon view. The inflate overloads produce the view tree and pass it to bind. bind looks up
 * gameName, then gameIcon, and returns a binding only when both exist; otherwise it throws with
 * the name of the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for catalog_subject_game_item: a FrameLayout root and the views its callers read.
 */
public final class CatalogSubjectGameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final com.gh.gamecenter.feature.view.GameIconView gameIcon;

  private CatalogSubjectGameItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView gameName,
      @NonNull com.gh.gamecenter.feature.view.GameIconView gameIcon) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.gameIcon = gameIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSubjectGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogSubjectGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params during inflation; the addView call below does the
    // attaching, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.catalog_subject_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSubjectGameItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: gameName is checked before gameIcon, so if both are missing,
    // id still holds R.id.gameName at the break.
    missingId: {
      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      com.gh.gamecenter.feature.view.GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a FrameLayout.
      return new CatalogSubjectGameItemBinding((FrameLayout) rootView, gameName, gameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
