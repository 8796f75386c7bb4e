/*
 * Binds the fragment_dialog_special_download_2 layout: a ConstraintLayout root, a
 * TrapezoidDownloadButton and an included tips layout wrapped as
 * PieceSpecialDownloadTipsSmallBinding. bind checks the button first and the tips container
 * second, then builds the nested binding from the found view, so a failure names the first missing
 * ID in that order.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.TrapezoidDownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogSpecialDownload2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TrapezoidDownloadButton downloadBtn;

  /**
   * Nested binding of the small tips layout, not the container view itself; its root view is the
   * one found under tipsContainer.
   */
  @NonNull
  public final PieceSpecialDownloadTipsSmallBinding tipsContainer;

  public FragmentDialogSpecialDownload2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TrapezoidDownloadButton downloadBtn,
      @NonNull PieceSpecialDownloadTipsSmallBinding tipsContainer) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSpecialDownload2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSpecialDownload2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; attachToParent true makes the next lines add
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_special_download_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSpecialDownload2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order sets which ID is reported when several are absent: downloadBtn is checked
      // before tipsContainer.
      id = R.id.downloadBtn;
      TrapezoidDownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      View tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }
      // Runs only after both IDs were found; errors inside the included layout come from
      // PieceSpecialDownloadTipsSmallBinding.bind, not from the message below.
      PieceSpecialDownloadTipsSmallBinding binding_tipsContainer = PieceSpecialDownloadTipsSmallBinding.bind(tipsContainer);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDialogSpecialDownload2Binding((ConstraintLayout) rootView, downloadBtn,
          binding_tipsContainer);
    }
    // id still holds whichever of downloadBtn or tipsContainer failed, so getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
