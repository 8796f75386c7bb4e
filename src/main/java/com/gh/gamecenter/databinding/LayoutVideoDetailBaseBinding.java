/*
 * Binds layout_video_detail_base, a RelativeLayout root holding eight required descendants: three
 * ImageViews, a ProgressBar, a FrameLayout, a second RelativeLayout, a LinearLayout and a
 * TextView. inflate creates the tree and bind looks up each child by ID in order, throwing at the
 * first that is absent; the constructor only stores the references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVideoDetailBaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * thumbLayout is a RelativeLayout of its own below the root; thumbImage is found by searching
   * from the root, not from thumbLayout, so it binds wherever it sits in the tree.
   */
  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleTv;

  public LayoutVideoDetailBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout layoutTop, @NonNull ProgressBar loading,
      @NonNull ImageView startBtn, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumbLayout, @NonNull ImageView thumbImage, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.startBtn = startBtn;
    this.surfaceContainer = surfaceContainer;
    this.thumbLayout = thumbLayout;
    this.thumbImage = thumbImage;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it; with false,
   * parent only shapes the root's layout params and the caller must attach the root itself.
   */
  @NonNull
  public static LayoutVideoDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_detail_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailBaseBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // IDs and fields differ in name: back maps to backBtn, start to startBtn, thumb to thumbLayout
    // and title to titleTv, so search by ID when the layout changes.
    missingId: {
      id = R.id.back;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a root that is not a
      // RelativeLayout causes ClassCastException.
      return new LayoutVideoDetailBaseBinding((RelativeLayout) rootView, backBtn, layoutTop,
          loading, startBtn, surfaceContainer, thumbLayout, thumbImage, titleTv);
    }
    // A missing surface_container, for instance, yields a message ending in id/surface_container,
    // and the later thumb, thumbImage and title checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
