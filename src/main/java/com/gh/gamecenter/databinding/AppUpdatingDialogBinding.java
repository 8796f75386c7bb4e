/*
 * Maps the app_updating_dialog layout onto typed fields: a FrameLayout root and twelve children.
 * inflate inflates the layout detached, optionally adds it to a parent, and always ends in bind.
 * bind resolves each id in field order, and the first one absent stops the lookup and raises a
 * NullPointerException naming it, so a constructed binding never holds null. Callers only read the
 * public fields; the binding itself has no mutable state.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for app_updating_dialog: a FrameLayout root and the views its callers read.
 */
public final class AppUpdatingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView remainingTv;

  /**
   * progressBar is the only child typed as ProgressBar; five are TextView and six are plain View.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressIndicator;

  @NonNull
  public final View progressFill;

  @NonNull
  public final TextView percentTv;

  /**
   * cancel and cancelBtn are two distinct ids, each looked up and required separately.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final View cancelBtn;

  @NonNull
  public final TextView downloadedSizeTv;

  @NonNull
  public final TextView remainingTimeTv;

  @NonNull
  public final View progressAnchor;

  @NonNull
  public final View progressCover;

  private AppUpdatingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sizeTv,
      @NonNull TextView remainingTv,
      @NonNull ProgressBar progressBar,
      @NonNull View progressIndicator,
      @NonNull View progressFill,
      @NonNull TextView percentTv,
      @NonNull View cancel,
      @NonNull View cancelBtn,
      @NonNull TextView downloadedSizeTv,
      @NonNull TextView remainingTimeTv,
      @NonNull View progressAnchor,
      @NonNull View progressCover) {
    this.rootView = rootView;
    this.sizeTv = sizeTv;
    this.remainingTv = remainingTv;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.progressFill = progressFill;
    this.percentTv = percentTv;
    this.cancel = cancel;
    this.cancelBtn = cancelBtn;
    this.downloadedSizeTv = downloadedSizeTv;
    this.remainingTimeTv = remainingTimeTv;
    this.progressAnchor = progressAnchor;
    this.progressCover = progressCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not parent, as bind
    // expects.
    View root = inflater.inflate(R.layout.app_updating_dialog, parent, false);
    // Only with attachToParent true is the root added to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdatingDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; for example, if progressFill is absent, the first four
    // lookups succeed, id equals R.id.progressFill at the break, and the remaining seven are
    // skipped.
    int id;
    missingId: {
      id = R.id.sizeTv;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails at
      // sizeTv.
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.remainingTv;
      TextView remainingTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.percentTv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      View cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.downloadedSizeTv;
      TextView downloadedSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadedSizeTv == null) {
        break missingId;
      }

      id = R.id.remainingTimeTv;
      TextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      id = R.id.progressAnchor;
      View progressAnchor = ViewBindings.findChildViewById(rootView, id);
      if (progressAnchor == null) {
        break missingId;
      }

      id = R.id.progressCover;
      View progressCover = ViewBindings.findChildViewById(rootView, id);
      if (progressCover == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new AppUpdatingDialogBinding((FrameLayout) rootView, sizeTv, remainingTv, progressBar, progressIndicator, progressFill, percentTv, cancel, cancelBtn, downloadedSizeTv, remainingTimeTv, progressAnchor, progressCover);
    }
    // The message names the failed id as package:id/entry, for instance ending in id/cancelBtn
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
