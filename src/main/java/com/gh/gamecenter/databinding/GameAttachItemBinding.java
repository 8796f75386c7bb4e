/*
 * Binds the game_attach_item layout, rooted at a ConstraintLayout, to eight typed child fields: an
 * icon view, its container, four text views, a title container and a plain View line. bind checks
 * eight child ids in a fixed order and stops at the first one that is missing, so a layout lacking
 * several ids reports only the earliest. The inflate overloads only create the tree and delegate
 * to bind, so both paths yield the same kind of holder.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameAttachItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final ConstraintLayout gameIconContainer;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRating;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final TextView gameTags;

  @NonNull
  public final View remarkLine;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Parameter order differs from the field declaration order: titleContainer comes before
   * remarkLine here. Positional callers must follow this signature, since a swap of same-typed
   * arguments would still compile.
   */
  public GameAttachItemBinding(@NonNull ConstraintLayout rootView, @NonNull GameIconView gameIcon,
      @NonNull ConstraintLayout gameIconContainer, @NonNull TextView gameName,
      @NonNull TextView gameRating, @NonNull TextView gameSubtitleTv, @NonNull TextView gameTags,
      @NonNull LinearLayout titleContainer, @NonNull View remarkLine) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameIconContainer = gameIconContainer;
    this.gameName = gameName;
    this.gameRating = gameRating;
    this.gameSubtitleTv = gameSubtitleTv;
    this.gameTags = gameTags;
    this.titleContainer = titleContainer;
    this.remarkLine = remarkLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAttachItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAttachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The explicit addView below does that when
    // asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.game_attach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAttachItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_icon_container;
      ConstraintLayout gameIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameIconContainer == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_rating;
      TextView gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.game_tags;
      TextView gameTags = ViewBindings.findChildViewById(rootView, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // remarkLine is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.remarkLine;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException on a root of
      // another type, even when all eight children exist.
      return new GameAttachItemBinding((ConstraintLayout) rootView, gameIcon, gameIconContainer,
          gameName, gameRating, gameSubtitleTv, gameTags, titleContainer, remarkLine);
    }
    // Example: if only game_rating and remarkLine are absent, the break happens at game_rating, so
    // the message names game_rating and not remarkLine. getResourceName returns the
    // package-qualified form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
