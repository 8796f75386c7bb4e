/*
 * Binds the fragment_dialog_special_download_3 layout: a ConstraintLayout root with a
 * TrapezoidDownloadButton, a SpecialTrapezoidView, a LinearLayout and an included tips layout
 * bound as PieceSpecialDownloadTipsLargeBinding. inflate creates the hierarchy, optionally adds it
 * to a parent, and passes it to bind, which resolves the four children in a fixed order and only
 * then builds the nested binding. If any lookup returns null, the labeled block is left and a
 * NullPointerException names the first missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.common.view.SpecialTrapezoidView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.TrapezoidDownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogSpecialDownload3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TrapezoidDownloadButton downloadBtn;

  @NonNull
  public final SpecialTrapezoidView rightBottomTrapezoidContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Uses the large tips binding, unlike the small one in the other special download dialog
   * layouts; its views come from the included layout found under tipsContainer.
   */
  @NonNull
  public final PieceSpecialDownloadTipsLargeBinding tipsContainer;

  /**
   * Takes already resolved views and stores them as they are; no lookup or null check happens
   * here.
   */
  public FragmentDialogSpecialDownload3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TrapezoidDownloadButton downloadBtn,
      @NonNull SpecialTrapezoidView rightBottomTrapezoidContainer,
      @NonNull LinearLayout rightContainer,
      @NonNull PieceSpecialDownloadTipsLargeBinding tipsContainer) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.rightBottomTrapezoidContainer = rightBottomTrapezoidContainer;
    this.rightContainer = rightContainer;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSpecialDownload3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is then responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSpecialDownload3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own top view, which bind
    // must receive; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_special_download_3, parent, false);
    if (attachToParent) {
      // When true, parent must not be null, otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSpecialDownload3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so after a break id identifies the failing view: downloadBtn,
    // rightBottomTrapezoidContainer, rightContainer or tipsContainer, checked in that order.
    missingId: {
      id = R.id.downloadBtn;
      TrapezoidDownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.rightBottomTrapezoidContainer;
      SpecialTrapezoidView rightBottomTrapezoidContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomTrapezoidContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      View tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }
      // Can throw separately if a view inside the included large tips layout is absent, even
      // though tipsContainer itself was found.
      PieceSpecialDownloadTipsLargeBinding binding_tipsContainer = PieceSpecialDownloadTipsLargeBinding.bind(tipsContainer);

      return new FragmentDialogSpecialDownload3Binding((ConstraintLayout) rootView, downloadBtn,
          rightBottomTrapezoidContainer, rightContainer, binding_tipsContainer);
    }
    // Example: if rightContainer is absent, the first two lookups succeed, id equals
    // R.id.rightContainer, and that name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
