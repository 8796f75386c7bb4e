/*
 * Binds the download_dialog_section_item layout, a ConstraintLayout root with two required
 * TextViews, otherVersionHint and title. inflate builds the tree from the resource and hands the
 * root to bind. bind looks up other_version_hint first, then title, and throws an exception naming
 * the first one it cannot find.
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

public final class DownloadDialogSectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView otherVersionHint;

  @NonNull
  public final TextView title;

  public DownloadDialogSectionItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView otherVersionHint, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.otherVersionHint = otherVersionHint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DownloadDialogSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the root bind needs. Attaching follows only when
    // asked, with a non-null parent.
    View root = inflater.inflate(R.layout.download_dialog_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogSectionItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by resource name.
    int id;
    // If both other_version_hint and title are missing, the message names other_version_hint,
    // because it is checked first and the break skips the title lookup.
    missingId: {
      id = R.id.other_version_hint;
      TextView otherVersionHint = ViewBindings.findChildViewById(rootView, id);
      if (otherVersionHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DownloadDialogSectionItemBinding((ConstraintLayout) rootView, otherVersionHint,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
