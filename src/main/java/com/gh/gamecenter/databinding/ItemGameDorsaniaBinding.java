/*
 * Wraps the tree inflated from R.layout.item_game_dorsania, whose ConstraintLayout root holds
 * several text views, a copy icon, a horizontal scroll view with a LinearLayout for images, and a
 * progress bar with its own ConstraintLayout container. Both inflate overloads create the tree and
 * hand the root to bind. bind looks up ten children by id in a fixed order and stops at the first
 * one that is absent. The binding keeps final references to every view, so callers reach each one
 * without repeated lookups.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of item_game_dorsania. root and rootContainer are the same object under two names.
 */
public final class ItemGameDorsaniaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView copyDorsaniaCodeIv;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * imagesContainer is found by its own id, separately from horizontalScrollView, so bind does not
   * itself check that it sits inside that scroll view.
   */
  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final TextView dorsaniaCodeTv;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView dorsaniaNameTv;

  @NonNull
  public final ProgressBar dorsaniaSchedulePb;

  /**
   * Unlike rootContainer, progressContainer is a separate ConstraintLayout found by id, so it can
   * be the missing view that bind reports.
   */
  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView receiveTv;

  @NonNull
  public final TextView remainingTv;

  public ItemGameDorsaniaBinding(@NonNull ConstraintLayout root, @NonNull TextView contentTv,
      @NonNull ImageView copyDorsaniaCodeIv, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout imagesContainer, @NonNull TextView dorsaniaCodeTv,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView dorsaniaNameTv,
      @NonNull ProgressBar dorsaniaSchedulePb, @NonNull ConstraintLayout progressContainer,
      @NonNull TextView receiveTv, @NonNull TextView remainingTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.copyDorsaniaCodeIv = copyDorsaniaCodeIv;
    this.horizontalScrollView = horizontalScrollView;
    this.imagesContainer = imagesContainer;
    this.dorsaniaCodeTv = dorsaniaCodeTv;
    this.rootContainer = rootContainer;
    this.dorsaniaNameTv = dorsaniaNameTv;
    this.dorsaniaSchedulePb = dorsaniaSchedulePb;
    this.progressContainer = progressContainer;
    this.receiveTv = receiveTv;
    this.remainingTv = remainingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameDorsaniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDorsaniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach set to false, the inflater uses parent only to build layout
    // params. addView then attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_dorsania, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDorsaniaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores its id in id before searching, so when a break happens id names exactly
      // the view that was not found. Reordering these steps changes which id is reported when
      // several views are absent.
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.copyDorsaniaCodeIv;
      ImageView copyDorsaniaCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (copyDorsaniaCodeIv == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imagesContainer;
      LinearLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.dorsaniaCodeTv;
      TextView dorsaniaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaCodeTv == null) {
        break missingId;
      }

      // No lookup happens here, because rootContainer is rootView itself, so it can never be the
      // missing view and id still holds R.id.dorsaniaCodeTv. A root that is not a ConstraintLayout
      // throws ClassCastException on this line, before the remaining lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.dorsaniaNameTv;
      TextView dorsaniaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaNameTv == null) {
        break missingId;
      }

      id = R.id.dorsaniaSchedulePb;
      ProgressBar dorsaniaSchedulePb = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaSchedulePb == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.receiveTv;
      TextView receiveTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveTv == null) {
        break missingId;
      }

      id = R.id.remainingTv;
      TextView remainingTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTv == null) {
        break missingId;
      }

      return new ItemGameDorsaniaBinding((ConstraintLayout) rootView, contentTv, copyDorsaniaCodeIv,
          horizontalScrollView, imagesContainer, dorsaniaCodeTv, rootContainer, dorsaniaNameTv,
          dorsaniaSchedulePb, progressContainer, receiveTv, remainingTv);
    }
    // getResourceName turns the id held when the block was left into a qualified name. For
    // example, if every view up to dorsaniaNameTv is found but dorsaniaSchedulePb is not, id is
    // R.id.dorsaniaSchedulePb and the message ends with its package:id/dorsaniaSchedulePb name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
