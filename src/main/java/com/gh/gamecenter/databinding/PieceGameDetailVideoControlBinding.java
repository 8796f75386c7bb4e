/*
 * Binds piece_game_detail_video_control to typed fields: a ConstraintLayout control bar with
 * current and total time, a divider text, a seek bar, and volume and fullscreen buttons. inflate
 * builds the tree and calls bind, which finds six children by id and throws NullPointerException
 * naming the first missing one. rootView and containerLayout are the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceGameDetailVideoControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final ImageView fullscreenBtn;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ImageView volumeBtn;

  /**
   * Three TextView and two ImageView parameters share types, so a swapped positional argument
   * still compiles but binds the wrong view.
   */
  public PieceGameDetailVideoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTime, @NonNull TextView dividerText,
      @NonNull ImageView fullscreenBtn, @NonNull ConstraintLayout containerLayout,
      @NonNull SeekBar progressBar, @NonNull TextView totalTime, @NonNull ImageView volumeBtn) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.dividerText = dividerText;
    this.fullscreenBtn = fullscreenBtn;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.totalTime = totalTime;
    this.volumeBtn = volumeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceGameDetailVideoControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.current;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      // The dividerText field binds to dividerTv. The ids current, fullscreen, progress, total and
      // volume also appear in the full-screen control binding, but each binding only searches its
      // own root.
      id = R.id.dividerTv;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBtn == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a missing current, dividerTv or fullscreen view is
      // reported before a wrong root type throws ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.progress;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }

      return new PieceGameDetailVideoControlBinding((ConstraintLayout) rootView, currentTime,
          dividerText, fullscreenBtn, containerLayout, progressBar, totalTime, volumeBtn);
    }
    // id is the one assigned before the failed lookup. For example, with progress present and
    // total absent, R.id.total is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PieceGameDetailVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceGameDetailVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. Passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.piece_game_detail_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
