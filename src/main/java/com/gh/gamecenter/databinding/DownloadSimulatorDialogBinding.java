/*
 * Holds typed references to the ConstraintLayout root and the eight required children of the
 * download_simulator_dialog layout. inflate builds the tree from the resource and hands the root
 * to bind. bind looks up each child by id in a fixed order and throws an exception naming the
 * first one that is absent. Three separate views relate to progress: a ProgressBar, an ImageView
 * anchor and a plain View filling, each bound on its own.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadSimulatorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound to the view whose id is R.id.app_tv_cancel, and looked up as an ImageView even though
   * the id and the field name differ.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView progressAnchor;

  /**
   * Typed only as View, so using it as a more specific widget would need a cast.
   */
  @NonNull
  public final View progressFilling;

  @NonNull
  public final TextView remain;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  /**
   * Only assigns the fields, without lookups or null checks; bind is the path that ensures each
   * view exists.
   */
  public DownloadSimulatorDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView cancel, @NonNull TextView percent, @NonNull ProgressBar progress,
      @NonNull ImageView progressAnchor, @NonNull View progressFilling, @NonNull TextView remain,
      @NonNull TextView size, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.percent = percent;
    this.progress = progress;
    this.progressAnchor = progressAnchor;
    this.progressFilling = progressFilling;
    this.remain = remain;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent, the root is not attached, and its layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static DownloadSimulatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSimulatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the dialog's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.download_simulator_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSimulatorDialogBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by resource name.
    int id;
    // id is set before each lookup. If progress_anchor is missing, the break leaves id as
    // R.id.progress_anchor, and progress_filling, remain, size and title are never searched.
    missingId: {
      id = R.id.app_tv_cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_anchor;
      ImageView progressAnchor = ViewBindings.findChildViewById(rootView, id);
      if (progressAnchor == null) {
        break missingId;
      }

      id = R.id.progress_filling;
      View progressFilling = ViewBindings.findChildViewById(rootView, id);
      if (progressFilling == null) {
        break missingId;
      }

      id = R.id.remain;
      TextView remain = ViewBindings.findChildViewById(rootView, id);
      if (remain == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new DownloadSimulatorDialogBinding((ConstraintLayout) rootView, cancel, percent,
          progress, progressAnchor, progressFilling, remain, size, title);
    }
    // Converts the numeric id into its package:type/entry name, so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
