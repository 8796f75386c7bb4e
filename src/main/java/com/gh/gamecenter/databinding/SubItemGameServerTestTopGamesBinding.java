/*
 * Binds the sub_item_game_server_test_top_games card layout to typed fields under a CardView root:
 * a cover image, an icon, game name and subtitle text, an event block and a mask view. inflate
 * builds the view tree and passes it to bind, which looks up nine child views in a fixed order and
 * stops at the first one absent. The constructor only stores references, so a binding built with
 * it directly skips every check bind makes.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubItemGameServerTestTopGamesBinding implements ViewBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final LinearLayout eventContainer;

  @NonNull
  public final TextView eventNameTv;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final SimpleDraweeView iconIv;

  /**
   * Typed as plain View, so any widget placed under the maskView id is accepted.
   */
  @NonNull
  public final View maskView;

  public SubItemGameServerTestTopGamesBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull TextView contentTv, @NonNull SimpleDraweeView coverImage,
      @NonNull LinearLayout eventContainer, @NonNull TextView eventNameTv,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameNameTv,
      @NonNull TextView gameSubtitleTv, @NonNull SimpleDraweeView iconIv,
      @NonNull View maskView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.coverImage = coverImage;
    this.eventContainer = eventContainer;
    this.eventNameTv = eventNameTv;
    this.gameNameContainer = gameNameContainer;
    this.gameNameTv = gameNameTv;
    this.gameSubtitleTv = gameSubtitleTv;
    this.iconIv = iconIv;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemGameServerTestTopGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemGameServerTestTopGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand below when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.sub_item_game_server_test_top_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemGameServerTestTopGamesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, the error path names
    // exactly the first missing view and no later lookup runs.
    missingId: {
      id = R.id.contentTv;
      // findChildViewById searches the root's descendants and returns a generic type, so a view of
      // the wrong class under this id fails here with ClassCastException, not with the
      // missing-view message.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.coverImage;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.eventContainer;
      LinearLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.eventNameTv;
      TextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is an androidx CardView; the argument order must
      // match the constructor's parameter order, because several parameters share a type and a
      // swap would still compile.
      return new SubItemGameServerTestTopGamesBinding((androidx.cardview.widget.CardView) rootView,
          contentTv, coverImage, eventContainer, eventNameTv, gameNameContainer, gameNameTv,
          gameSubtitleTv, iconIv, maskView);
    }
    // Example: if iconIv is absent, contentTv through gameSubtitleTv were found, id still holds
    // R.id.iconIv, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
