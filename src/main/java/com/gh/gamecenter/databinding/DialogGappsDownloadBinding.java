/*
 * Gives typed access to the views of the dialog_gapps_download layout, including a DownloadButton
 * from com.gh.gamecenter.feature.view alongside TextViews and plain views. The inflate overloads
 * pass the inflated root to bind, which checks the five ids in field order and throws a
 * NullPointerException naming the first absent one. Otherwise it wraps them with the FrameLayout
 * root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.gh.gamecenter.feature.view.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_gapps_download: a FrameLayout root and the views its callers read.
 */
public final class DialogGappsDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final View skipBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final View successView;

  /**
   * Private; bind is its only caller and passes views that were all found, so no field is null.
   */
  private DialogGappsDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull DownloadButton downloadBtn,
      @NonNull View skipBtn,
      @NonNull TextView contentTv,
      @NonNull TextView tipsTv,
      @NonNull View successView) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.skipBtn = skipBtn;
    this.contentTv = contentTv;
    this.tipsTv = tipsTv;
    this.successView = successView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGappsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGappsDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attaching off, inflate returns the layout root itself; a non-null parent still supplies
    // layout params, and addView attaches only when asked.
    View root = inflater.inflate(R.layout.dialog_gapps_download, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGappsDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so a break leaves it on the missing view; e.g. with
    // skipBtn absent, the error names skipBtn and contentTv, tipsTv and successView are not
    // searched.
    missingId: {
      id = R.id.downloadBtn;
      // The generic lookup casts here, so a view with this id that is not a DownloadButton throws
      // ClassCastException.
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      View skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.successView;
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      return new DialogGappsDownloadBinding((FrameLayout) rootView, downloadBtn, skipBtn, contentTv, tipsTv, successView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
