/*
 * Gives typed access to the videoTitleContainer LinearLayout inside the
 * layout_video_detail_title_container FrameLayout. Unlike most bindings here, it offers only the
 * three-argument inflate, so callers always state a parent and whether to attach. That path
 * funnels through bind, which finds the one required view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout_video_detail_title_container, the title bar included in the video detail surface
 * (titleContainerLayout): DetailPlayerView shows videoTitleContainer in fullscreen only.
 */
public final class LayoutVideoDetailTitleContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout videoTitleContainer;

  private LayoutVideoDetailTitleContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout videoTitleContainer) {
    this.rootView = rootView;
    this.videoTitleContainer = videoTitleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only with attachToParent false, because attaching calls
   * parent.addView.
   */
  @NonNull
  public static LayoutVideoDetailTitleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_detail_title_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailTitleContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block has one exit: a failed lookup leaves id at
    // R.id.videoTitleContainer for the message below.
    missingId: {
      id = R.id.videoTitleContainer;
      LinearLayout videoTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout, or bind fails with
      // ClassCastException.
      return new LayoutVideoDetailTitleContainerBinding((FrameLayout) rootView, videoTitleContainer);
    }
    // getResourceName gives the full name, so the exception text ends with
    // "id/videoTitleContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
