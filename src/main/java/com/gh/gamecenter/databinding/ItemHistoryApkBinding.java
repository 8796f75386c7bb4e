/*
 * Binds a row layout rooted at a ConstraintLayout that holds a DownloadButton and four TextViews:
 * versionTv, releaseDateTv, updateDescTv and expandTv. bind resolves the five children in a fixed
 * order and builds the binding only once all of them are present. The inflate methods pass it a
 * freshly inflated root and attach that root to the parent only when asked.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryApkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final TextView releaseDateTv;

  @NonNull
  public final TextView updateDescTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Takes views that are already resolved and does no checks of its own, so any caller other than
   * bind must pass the right children.
   */
  public ItemHistoryApkBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadBtn, @NonNull TextView expandTv,
      @NonNull TextView releaseDateTv, @NonNull TextView updateDescTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.expandTv = expandTv;
    this.releaseDateTv = releaseDateTv;
    this.updateDescTv = updateDescTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryApkBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.downloadBtn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.releaseDateTv;
      TextView releaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTv == null) {
        break missingId;
      }

      id = R.id.updateDescTv;
      TextView updateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDescTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemHistoryApkBinding((ConstraintLayout) rootView, downloadBtn, expandTv,
          releaseDateTv, updateDescTv, versionTv);
    }
    // Trace: with downloadBtn and expandTv present but releaseDateTv absent, the third check
    // breaks out and id stays R.id.releaseDateTv, so the NullPointerException names that id;
    // updateDescTv and versionTv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHistoryApkBinding inflateNoParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_apk, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // inflateNoParent avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
