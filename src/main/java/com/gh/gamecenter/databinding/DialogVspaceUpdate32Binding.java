/*
 * Binds the dialog_vspace_update_32 layout, whose FrameLayout root holds a DownloadButton and five
 * TextViews read by ID. inflate and bind form one path: inflation creates the views and optional
 * attachment adds the root to a parent. bind then looks every child up before the holder is built,
 * throwing on the first absent ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogVspaceUpdate32Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updated;

  @NonNull
  public final TextView vspace32;

  @NonNull
  public final TextView vspace64;

  /**
   * Takes the root and the six children in the order bind found them. The argument order must
   * match the parameter list, because every child after downloadButton is a TextView and swapped
   * ones would still compile.
   */
  public DialogVspaceUpdate32Binding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull DownloadButton downloadButton, @NonNull TextView title, @NonNull TextView updated,
      @NonNull TextView vspace32, @NonNull TextView vspace64) {
    this.rootView = rootView;
    this.content = content;
    this.downloadButton = downloadButton;
    this.title = title;
    this.updated = updated;
    this.vspace32 = vspace32;
    this.vspace64 = vspace64;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVspaceUpdate32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVspaceUpdate32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, so inflate returns the layout root itself and
    // not the parent, which bind needs as rootView.
    View root = inflater.inflate(R.layout.dialog_vspace_update_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVspaceUpdate32Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs used here end in Tv or Btn while the fields drop that suffix, e.g. contentTv feeds
      // content and updatedTv feeds updated.
      id = R.id.contentTv;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatedTv;
      TextView updated = ViewBindings.findChildViewById(rootView, id);
      if (updated == null) {
        break missingId;
      }

      id = R.id.vspace32Tv;
      TextView vspace32 = ViewBindings.findChildViewById(rootView, id);
      if (vspace32 == null) {
        break missingId;
      }

      id = R.id.vspace64Tv;
      TextView vspace64 = ViewBindings.findChildViewById(rootView, id);
      if (vspace64 == null) {
        break missingId;
      }

      return new DialogVspaceUpdate32Binding((FrameLayout) rootView, content, downloadButton, title,
          updated, vspace32, vspace64);
    }
    // Only reached by a break. For example, with titleTv absent, contentTv and downloadBtn are
    // already found but the message ends in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
