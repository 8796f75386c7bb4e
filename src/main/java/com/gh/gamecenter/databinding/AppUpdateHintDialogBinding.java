/*
 * Gives code typed access to the FrameLayout root and nine children of app_update_hint_dialog.
 * inflate builds the view tree from that layout and passes it to bind; bind resolves the ids in
 * field order, jumps out of its labeled block at the first missing one, and throws a
 * NullPointerException naming it. The constructor is private and only called after every lookup
 * succeeded.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for app_update_hint_dialog: a FrameLayout root and the views its callers read.
 */
public final class AppUpdateHintDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Seven of the nine children are TextView; downloadedHint and installTipView are plain View.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView externalTextTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final View downloadedHint;

  @NonNull
  public final TextView updateContentTv;

  @NonNull
  public final View installTipView;

  private AppUpdateHintDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView confirm,
      @NonNull TextView externalTextTv,
      @NonNull TextView contentTv,
      @NonNull TextView versionTv,
      @NonNull TextView sizeTv,
      @NonNull View downloadedHint,
      @NonNull TextView updateContentTv,
      @NonNull View installTipView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.externalTextTv = externalTextTv;
    this.contentTv = contentTv;
    this.versionTv = versionTv;
    this.sizeTv = sizeTv;
    this.downloadedHint = downloadedHint;
    this.updateContentTv = updateContentTv;
    this.installTipView = installTipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // bind needs for its FrameLayout cast.
    View root = inflater.inflate(R.layout.app_update_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateHintDialogBinding bind(@NonNull View rootView) {
    // Holds the id under test; if confirm is missing, id is R.id.confirm when control leaves the
    // block, and the seven ids after it are never looked up.
    int id;
    missingId: {
      // The ids are checked in the same order as the fields, starting with cancel.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.externalTextTv;
      TextView externalTextTv = ViewBindings.findChildViewById(rootView, id);
      if (externalTextTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.downloadedHint;
      View downloadedHint = ViewBindings.findChildViewById(rootView, id);
      if (downloadedHint == null) {
        break missingId;
      }

      id = R.id.updateContentTv;
      TextView updateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (updateContentTv == null) {
        break missingId;
      }

      id = R.id.installTipView;
      View installTipView = ViewBindings.findChildViewById(rootView, id);
      if (installTipView == null) {
        break missingId;
      }

      // All nine views are non-null at this point; the cast throws ClassCastException for a
      // non-FrameLayout root.
      return new AppUpdateHintDialogBinding((FrameLayout) rootView, cancel, confirm, externalTextTv, contentTv, versionTv, sizeTv, downloadedHint, updateContentTv, installTipView);
    }
    // getResourceName maps the int id back to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
