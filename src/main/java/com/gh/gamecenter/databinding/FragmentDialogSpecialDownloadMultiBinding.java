/*
 * Binds the fragment_dialog_special_download_multi layout: a ConstraintLayout root with three
 * SpecialTrapezoidView containers (center, left, right), a TrapezoidDownloadButton and an included
 * small tips layout bound as PieceSpecialDownloadTipsSmallBinding. inflate creates the hierarchy
 * and calls bind, which checks the five child IDs in alphabetical field order, builds the nested
 * tips binding last and constructs the result. A null lookup ends the labeled block at once, so
 * later views are not looked up and the error names only the first missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.common.view.SpecialTrapezoidView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.TrapezoidDownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogSpecialDownloadMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three trapezoid containers share one view type, so only their IDs tell them apart; bind
   * reads each with its own ID.
   */
  @NonNull
  public final SpecialTrapezoidView centerTrapezoidContainer;

  @NonNull
  public final TrapezoidDownloadButton downloadBtn;

  @NonNull
  public final SpecialTrapezoidView leftTrapezoidContainer;

  @NonNull
  public final SpecialTrapezoidView rightTrapezoidContainer;

  /**
   * Binding for the included small tips layout, the same type used by the second special download
   * dialog layout.
   */
  @NonNull
  public final PieceSpecialDownloadTipsSmallBinding tipsContainer;

  /**
   * Argument order follows the fields: center, button, left, right, then the tips binding;
   * swapping two SpecialTrapezoidView arguments still compiles but binds them to the wrong fields.
   */
  public FragmentDialogSpecialDownloadMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpecialTrapezoidView centerTrapezoidContainer,
      @NonNull TrapezoidDownloadButton downloadBtn,
      @NonNull SpecialTrapezoidView leftTrapezoidContainer,
      @NonNull SpecialTrapezoidView rightTrapezoidContainer,
      @NonNull PieceSpecialDownloadTipsSmallBinding tipsContainer) {
    this.rootView = rootView;
    this.centerTrapezoidContainer = centerTrapezoidContainer;
    this.downloadBtn = downloadBtn;
    this.leftTrapezoidContainer = leftTrapezoidContainer;
    this.rightTrapezoidContainer = rightTrapezoidContainer;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSpecialDownloadMultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the resulting view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSpecialDownloadMultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the view is added next, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_special_download_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSpecialDownloadMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup so the break leaves it holding the failing ID; order
    // here is center, downloadBtn, left, right, tipsContainer.
    missingId: {
      id = R.id.centerTrapezoidContainer;
      SpecialTrapezoidView centerTrapezoidContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerTrapezoidContainer == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TrapezoidDownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      // Example: if both leftTrapezoidContainer and rightTrapezoidContainer are absent, the break
      // happens here and the message names leftTrapezoidContainer only.
      id = R.id.leftTrapezoidContainer;
      SpecialTrapezoidView leftTrapezoidContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftTrapezoidContainer == null) {
        break missingId;
      }

      id = R.id.rightTrapezoidContainer;
      SpecialTrapezoidView rightTrapezoidContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTrapezoidContainer == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      View tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }
      // Any missing view inside the included layout is reported by the nested bind rather than by
      // the message below.
      PieceSpecialDownloadTipsSmallBinding binding_tipsContainer = PieceSpecialDownloadTipsSmallBinding.bind(tipsContainer);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDialogSpecialDownloadMultiBinding((ConstraintLayout) rootView,
          centerTrapezoidContainer, downloadBtn, leftTrapezoidContainer, rightTrapezoidContainer,
          binding_tipsContainer);
    }
    // Builds the message from the resource name of the first ID found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
