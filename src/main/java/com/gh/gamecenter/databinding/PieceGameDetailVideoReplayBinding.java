/*
 * Binds piece_game_detail_video_replay, a LinearLayout holding a replay icon, to typed fields.
 * inflate builds the tree and calls bind, which looks up replayIv by id and throws
 * NullPointerException with its resource name if it is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceGameDetailVideoReplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; both come from the one root cast in bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView replayIcon;

  public PieceGameDetailVideoReplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView replayIcon) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.replayIcon = replayIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceGameDetailVideoReplayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.replayIv;
      ImageView replayIcon = ViewBindings.findChildViewById(rootView, id);
      if (replayIcon == null) {
        break missingId;
      }

      return new PieceGameDetailVideoReplayBinding((LinearLayout) rootView, containerLayout,
          replayIcon);
    }
    // With a single lookup, id can only be R.id.replayIv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PieceGameDetailVideoReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceGameDetailVideoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.piece_game_detail_video_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
