/*
 * Binds piece_forum_top_video_replay, a ConstraintLayout with replay and share text views, to
 * typed fields. inflate builds the tree and calls bind, which finds the two TextViews by id and
 * throws NullPointerException naming the first one that is missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceForumTopVideoReplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the one root cast in bind.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView shareText;

  public PieceForumTopVideoReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView replayText,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.replayText = replayText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceForumTopVideoReplayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException ahead of any
      // missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.replayTv;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      // Reached only when replayTv was found; if both are missing, the message names replayTv.
      id = R.id.shareTv;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      return new PieceForumTopVideoReplayBinding((ConstraintLayout) rootView, containerLayout,
          replayText, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PieceForumTopVideoReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceForumTopVideoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. Passing true for attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.piece_forum_top_video_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
