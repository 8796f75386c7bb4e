/*
 * Holds direct references to the views of the portrait full-screen video detail layout, so callers
 * reach them without repeated lookups. An instance comes either from inflate, which inflates
 * R.layout.layout_full_screen_detail_video_portrait and hands the new tree to bind, or from
 * calling bind on a tree inflated elsewhere. bind resolves each required id under the root in a
 * fixed order and stops at the first one that is absent. It reports that id's resource name in a
 * NullPointerException. Two included sub-layouts are wrapped in their own binding objects rather
 * than held as raw views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutFullScreenDetailVideoPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Not a raw view: the view with id layout_bottom is wrapped by
   * PieceFullScreenVideoControlBinding.bind. replayContainer below is wrapped the same way by
   * PieceVideoReplayBinding.bind.
   */
  @NonNull
  public final PieceFullScreenVideoControlBinding layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final PieceVideoReplayBinding replayContainer;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final WrapContentDraweeView thumbImage;

  @NonNull
  public final TextView title;

  public LayoutFullScreenDetailVideoPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView errorBtn, @NonNull LinearLayout errorContainer,
      @NonNull PieceFullScreenVideoControlBinding layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull RelativeLayout previewLayout,
      @NonNull PieceVideoReplayBinding replayContainer, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull WrapContentDraweeView thumbImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.errorBtn = errorBtn;
    this.errorContainer = errorContainer;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.previewLayout = previewLayout;
    this.replayContainer = replayContainer;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenDetailVideoPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenDetailVideoPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true would return parent
    // rather than the new root. Passing parent still lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.layout_full_screen_detail_video_portrait, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenDetailVideoPortraitBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. Only a pass through all thirteen lookups reaches the return.
    missingId: {
      id = R.id.back;
      // The result type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException instead of counting as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.errorBtn;
      TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // The include is checked as a plain View before it is wrapped, so its absence is reported
      // under layout_bottom.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      PieceFullScreenVideoControlBinding binding_layoutBottom = PieceFullScreenVideoControlBinding.bind(layoutBottom);

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.replayContainer;
      View replayContainer = ViewBindings.findChildViewById(rootView, id);
      if (replayContainer == null) {
        break missingId;
      }
      PieceVideoReplayBinding binding_replayContainer = PieceVideoReplayBinding.bind(replayContainer);

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      WrapContentDraweeView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after every child
      // was found.
      return new LayoutFullScreenDetailVideoPortraitBinding((RelativeLayout) rootView, back,
          errorBtn, errorContainer, binding_layoutBottom, layoutTop, loading, previewLayout,
          binding_replayContainer, start, surfaceContainer, thumb, thumbImage, title);
    }
    // getResourceName gives the package:type/entry form, so a missing title is reported by the
    // name of R.id.title rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
