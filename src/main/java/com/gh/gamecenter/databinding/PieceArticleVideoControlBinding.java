/*
 * Binds R.layout.piece_article_video_control: a ConstraintLayout root, a container reference to
 * that same root, TextViews for times, a SeekBar, and ImageViews for fullscreen and volume. bind
 * resolves the six children by id in order and throws NullPointerException naming the first absent
 * one. Both inflate overloads end in bind.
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

public final class PieceArticleVideoControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Always the same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView remainingTv;

  @NonNull
  public final TextView total;

  @NonNull
  public final ImageView volume;

  /**
   * current, remainingTv and total are all TextView parameters, so callers must keep their
   * positions or the fields will point at the wrong views.
   */
  public PieceArticleVideoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull ConstraintLayout container,
      @NonNull SeekBar progress, @NonNull TextView remainingTv, @NonNull TextView total,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.current = current;
    this.fullscreen = fullscreen;
    this.container = container;
    this.progress = progress;
    this.remainingTv = remainingTv;
    this.total = total;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceArticleVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceArticleVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching goes through the addView below, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.piece_article_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceArticleVideoControlBinding bind(@NonNull View rootView) {
    int id;
    // The order is current, fullscreen, progress, remainingTv, total, volume. If current exists
    // but fullscreen does not, the lookups stop at fullscreen and its resource name is reported.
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

      // container has no id of its own, so it is never the view named in the exception. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progress;
      // A view with this id that is not a SeekBar throws ClassCastException on assignment instead
      // of reaching the missing-view path.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remainingTv;
      TextView remainingTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTv == null) {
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

      // The root is cast again here, so the rootView and container fields hold the same instance.
      return new PieceArticleVideoControlBinding((ConstraintLayout) rootView, current, fullscreen,
          container, progress, remainingTv, total, volume);
    }
    // Reached only after a break, with id holding the first unresolved view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
