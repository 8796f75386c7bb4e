/*
 * Builds the binding either from a LayoutInflater, through inflate, or from an existing view,
 * through bind; both paths end in bind, which looks up cancel_tv, crop_image_view and next_tv in
 * that order.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.CropImageCustom;
import com.gh.gamecenter.common.view.MaterializedFrameLayout;

import java.lang.NullPointerException;

/**
 * Binds the activity_background_clip layout: the crop view and the cancel and next buttons that
 * BackgroundClipActivity reads.
 */
public final class ActivityBackgroundClipBinding implements ViewBinding {
  /**
   * The root must be a MaterializedFrameLayout; bind casts to it.
   */
  @NonNull
  private final MaterializedFrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CropImageCustom cropImageView;

  @NonNull
  public final TextView nextTv;

  private ActivityBackgroundClipBinding(@NonNull MaterializedFrameLayout rootView,
      @NonNull TextView cancelTv, @NonNull CropImageCustom cropImageView, @NonNull TextView nextTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cropImageView = cropImageView;
    this.nextTv = nextTv;
  }

  @Override
  @NonNull
  public MaterializedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself, so a non-null parent only supplies layout params
    // unless attachToParent adds it.
    View root = inflater.inflate(R.layout.activity_background_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundClipBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, with
    // id naming the failed lookup.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageCustom cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // Returned only after all three views were found, so every public field is non-null.
      return new ActivityBackgroundClipBinding((MaterializedFrameLayout) rootView, cancelTv,
          cropImageView, nextTv);
    }
    // getResourceName turns the int id into a package:id/name string, for example ending in
    // id/next_tv when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
