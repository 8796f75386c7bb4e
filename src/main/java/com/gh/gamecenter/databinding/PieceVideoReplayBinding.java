/*
 * Binds the piece_video_replay layout, a LinearLayout root with one image child, to typed fields;
 * the root also fills the videoReplay field. Both inflate methods end in bind, which throws when
 * the image child is absent.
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

public final class PieceVideoReplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout videoReplay;

  @NonNull
  public final ImageView videoReplayIv;

  public PieceVideoReplayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout videoReplay,
      @NonNull ImageView videoReplayIv) {
    this.rootView = rootView;
    this.videoReplay = videoReplay;
    this.videoReplayIv = videoReplayIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceVideoReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceVideoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation and done by addView. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.piece_video_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceVideoReplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the image child is present.
      LinearLayout videoReplay = (LinearLayout) rootView;

      // The field videoReplayIv is found through the layout id replayIv, the only id this method
      // can report as missing.
      id = R.id.replayIv;
      ImageView videoReplayIv = ViewBindings.findChildViewById(rootView, id);
      if (videoReplayIv == null) {
        break missingId;
      }

      return new PieceVideoReplayBinding((LinearLayout) rootView, videoReplay, videoReplayIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
