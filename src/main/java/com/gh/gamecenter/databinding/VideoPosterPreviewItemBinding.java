/*
 * Binds the video_poster_preview_item layout: a ConstraintLayout root holding a preview image,
 * inner and outer border images, a PreviewMaskView and a ConstraintLayout Group. The inflate
 * overloads build the tree and pass it to bind, which resolves five ids in order. It constructs
 * the binding only when all are present; otherwise it throws a NullPointerException with the first
 * missing id's name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gh.gamecenter.R;
import com.gh.gamecenter.video.poster.PreviewMaskView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPosterPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group gPreviewBorder;

  @NonNull
  public final ShapeableImageView preview;

  @NonNull
  public final ShapeableImageView previewBorderInner;

  @NonNull
  public final ShapeableImageView previewBorderOut;

  @NonNull
  public final PreviewMaskView vCover;

  /**
   * No checks here; bind guarantees non-null views and passes them in lookup order.
   */
  public VideoPosterPreviewItemBinding(@NonNull ConstraintLayout root,
      @NonNull Group gPreviewBorder, @NonNull ShapeableImageView preview,
      @NonNull ShapeableImageView previewBorderInner, @NonNull ShapeableImageView previewBorderOut,
      @NonNull PreviewMaskView vCover) {
    this.root = root;
    this.gPreviewBorder = gPreviewBorder;
    this.preview = preview;
    this.previewBorderInner = previewBorderInner;
    this.previewBorderOut = previewBorderOut;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPosterPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPosterPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.video_poster_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPosterPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Group is a ConstraintLayout helper view with its own id, so it is found and required
      // like the visible views.
      id = R.id.g_preview_border;
      Group gPreviewBorder = ViewBindings.findChildViewById(rootView, id);
      if (gPreviewBorder == null) {
        break missingId;
      }

      id = R.id.preview;
      // Three ShapeableImageView lookups follow; since they share a type, mixing up preview,
      // preview_border_inner and preview_border_out would not be caught here.
      ShapeableImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_border_inner;
      ShapeableImageView previewBorderInner = ViewBindings.findChildViewById(rootView, id);
      if (previewBorderInner == null) {
        break missingId;
      }

      id = R.id.preview_border_out;
      ShapeableImageView previewBorderOut = ViewBindings.findChildViewById(rootView, id);
      if (previewBorderOut == null) {
        break missingId;
      }

      // On a break id still holds the failing one; for example, a missing v_cover is reported
      // after all four earlier views were found.
      id = R.id.v_cover;
      PreviewMaskView vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new VideoPosterPreviewItemBinding((ConstraintLayout) rootView, gPreviewBorder, preview,
          previewBorderInner, previewBorderOut, vCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
