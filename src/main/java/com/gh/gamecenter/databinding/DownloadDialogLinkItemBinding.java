/*
 * Binds the download_dialog_link_item layout, a ConstraintLayout root with two required TextViews,
 * to the fields leftLink and rightLink. inflate builds the tree and forwards its root to bind.
 * bind looks up left_link, then right_link, and throws an exception naming the first one that is
 * missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadDialogLinkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView leftLink;

  @NonNull
  public final TextView rightLink;

  public DownloadDialogLinkItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView leftLink, @NonNull TextView rightLink) {
    this.rootLayout = rootLayout;
    this.leftLink = leftLink;
    this.rightLink = rightLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DownloadDialogLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the new root, not the parent, comes back for bind. The parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.download_dialog_link_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogLinkItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by resource name.
    int id;
    // The lookup order fixes which view is reported: if both links are absent, only left_link
    // appears in the exception.
    missingId: {
      id = R.id.left_link;
      TextView leftLink = ViewBindings.findChildViewById(rootView, id);
      if (leftLink == null) {
        break missingId;
      }

      id = R.id.right_link;
      TextView rightLink = ViewBindings.findChildViewById(rootView, id);
      if (rightLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DownloadDialogLinkItemBinding((ConstraintLayout) rootView, leftLink, rightLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
