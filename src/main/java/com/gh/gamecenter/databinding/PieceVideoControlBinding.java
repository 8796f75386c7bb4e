/*
 * Binds the piece_video_control layout, a ConstraintLayout root with two text views, two image
 * views and a SeekBar, to typed fields. bind looks the children up by id one after another and
 * builds the binding only when all five exist. The root itself fills the videoControl field. Both
 * inflate methods end in bind.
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

public final class PieceVideoControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  /**
   * The same object as rootView. bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout videoControl;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView total;

  @NonNull
  public final ImageView volume;

  public PieceVideoControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ConstraintLayout videoControl,
      @NonNull SeekBar progress, @NonNull TextView total, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.current = current;
    this.fullscreen = fullscreen;
    this.videoControl = videoControl;
    this.progress = progress;
    this.total = total;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.piece_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceVideoControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run current, fullscreen, progress, total, volume. When one returns null, id
    // still holds that lookup's id, so if progress and volume were both absent the message names
    // progress.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after current and fullscreen were found but before the other
      // three are checked.
      ConstraintLayout videoControl = (ConstraintLayout) rootView;

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new PieceVideoControlBinding((ConstraintLayout) rootView, current, fullscreen,
          videoControl, progress, total, volume);
    }
    // getResourceName gives the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
