/*
 * Holds typed references to the views of the layout_game_detail_video_portrait layout, whose root
 * is a RelativeLayout. inflate creates the view tree and hands its root to bind. bind resolves
 * eleven required children, one after another, and stores them through the constructor. Several
 * fields come from snake_case ids, so the field and the id name differ. bind returns only when
 * every child exists; otherwise it throws a NullPointerException naming the first missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutGameDetailVideoPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  public LayoutGameDetailVideoPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView errorBtn, @NonNull LinearLayout errorContainer,
      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading,
      @NonNull RelativeLayout previewLayout, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.errorBtn = errorBtn;
    this.errorContainer = errorContainer;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.previewLayout = previewLayout;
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
  public static LayoutGameDetailVideoPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailVideoPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than parent, which is
    // what bind must receive. The parent, if any, still determines the layout params.
    View root = inflater.inflate(R.layout.layout_game_detail_video_portrait, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailVideoPortraitBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed to resolve.
    int id;
    // id always holds the id being looked up when a break happens. Lookups run back, errorBtn,
    // errorContainer, layout_top and so on up to title. If errorContainer and title are both
    // absent, the exception names errorContainer, because it fails first.
    missingId: {
      id = R.id.back;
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

      // The id is layout_top while the field is layoutTop; renaming either side means keeping this
      // lookup in step.
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      // loading is typed as ENDownloadView, so the view with this id must be that class or a
      // subclass.
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The snake_case id preview_layout feeds the previewLayout field.
      id = R.id.preview_layout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The id surface_container feeds surfaceContainer.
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
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. Arguments
      // follow the constructor's order, and several share a type: errorContainer and layoutTop are
      // both LinearLayout, and back, start and thumbImage are all ImageView. Swapping two of them
      // would still compile.
      return new LayoutGameDetailVideoPortraitBinding((RelativeLayout) rootView, back, errorBtn,
          errorContainer, layoutTop, loading, previewLayout, start, surfaceContainer, thumb,
          thumbImage, title);
    }
    // getResourceName yields text such as "package:id/errorContainer", which becomes the message
    // suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
