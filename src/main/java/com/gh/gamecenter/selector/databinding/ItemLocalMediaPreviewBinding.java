package com.gh.gamecenter.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.DraggableBigImageView;

/**
 * View binding for item_local_media_preview, one page of the media preview pager: a RelativeLayout
 * root holding the image view and the video container with its player.
 */
public final class ItemLocalMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DraggableBigImageView iv;

  @NonNull
  public final View videoView;

  @NonNull
  public final FrameLayout videoContainer;

  private ItemLocalMediaPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull DraggableBigImageView iv,
      @NonNull View videoView,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.iv = iv;
    this.videoView = videoView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      DraggableBigImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.videoView;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new ItemLocalMediaPreviewBinding((RelativeLayout) rootView, iv, videoView, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
