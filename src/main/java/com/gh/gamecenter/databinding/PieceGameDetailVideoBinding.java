/*
 * Binds the two views of the game detail video piece, a TopVideoView player and a LinearLayout
 * placeholder, to typed fields. It is built either standalone through inflate or, as
 * GamedetailBodyBinding does, by bind on a view already inside a larger layout; bind throws
 * NullPointerException naming the first missing id, checking player before video_placeholder.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.gamedetail.video.TopVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceGameDetailVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopVideoView player;

  @NonNull
  public final LinearLayout videoPlaceholder;

  public PieceGameDetailVideoBinding(@NonNull LinearLayout rootView, @NonNull TopVideoView player,
      @NonNull LinearLayout videoPlaceholder) {
    this.rootView = rootView;
    this.player = player;
    this.videoPlaceholder = videoPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceGameDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceGameDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards so bind always receives the
    // piece's own root rather than the parent.
    View root = inflater.inflate(R.layout.piece_game_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceGameDetailVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player;
      TopVideoView player = (TopVideoView) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.video_placeholder;
      LinearLayout videoPlaceholder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      // The root cast is checked last, so a root that is not a LinearLayout throws
      // ClassCastException only after both children were found.
      return new PieceGameDetailVideoBinding((LinearLayout) rootView, player, videoPlaceholder);
    }
    // id still holds the id of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
