/*
 * Gives typed access to the game_collection_bravimex_content_item views, either by inflating the
 * layout or by binding a tree that already exists. Both inflate overloads funnel into bind. bind
 * resolves the two children by id and builds the holder, throwing when either child is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for game_collection_bravimex_content_item: a LinearLayout root holding a text view and a
 * game icon.
 */
public final class GameCollectionBravimexContentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id bravimexTv, not from an id matching this field name.
   */
  @NonNull
  public final TextView contentTv;

  /**
   * Filled from the view with id gameIcon.
   */
  @NonNull
  public final GameIconView gameIconView;

  public GameCollectionBravimexContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull GameIconView gameIconView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.gameIconView = gameIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionBravimexContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionBravimexContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only shapes layout params until the optional addView
    // below, which requires it to be non-null.
    View root = inflater.inflate(R.layout.game_collection_bravimex_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionBravimexContentItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bravimexTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Checked only after bravimexTv is found, so if both views are absent the error names
      // bravimexTv.
      id = R.id.gameIcon;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GameCollectionBravimexContentItemBinding((LinearLayout) rootView, contentTv, gameIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
