package com.gh.gamecenter.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_local_media_preview: a FrameLayout root and the views its callers read.
 */
public final class ItemLocalMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView checkCountTv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final View viewPager;

  @NonNull
  public final View bottomContainer;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View toolbarContainer;

  @NonNull
  public final View thumbnailList;

  @NonNull
  public final View checkedContainer;

  @NonNull
  public final View backIv;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View iv;

  @NonNull
  public final View videoView;

  @NonNull
  public final View videoContainer;

  @NonNull
  public final View previewImage;

  private ItemLocalMediaPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView checkCountTv,
      @NonNull ImageView checkIv,
      @NonNull View viewPager,
      @NonNull View bottomContainer,
      @NonNull View backgroundView,
      @NonNull View toolbarContainer,
      @NonNull View thumbnailList,
      @NonNull View checkedContainer,
      @NonNull View backIv,
      @NonNull View bottomBar,
      @NonNull View iv,
      @NonNull View videoView,
      @NonNull View videoContainer,
      @NonNull View previewImage) {
    this.rootView = rootView;
    this.checkCountTv = checkCountTv;
    this.checkIv = checkIv;
    this.viewPager = viewPager;
    this.bottomContainer = bottomContainer;
    this.backgroundView = backgroundView;
    this.toolbarContainer = toolbarContainer;
    this.thumbnailList = thumbnailList;
    this.checkedContainer = checkedContainer;
    this.backIv = backIv;
    this.bottomBar = bottomBar;
    this.iv = iv;
    this.videoView = videoView;
    this.videoContainer = videoContainer;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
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
      id = R.id.checkCountTv;
      TextView checkCountTv = ViewBindings.findChildViewById(rootView, id);
      if (checkCountTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      View viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailList;
      View thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.checkedContainer;
      View checkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkedContainer == null) {
        break missingId;
      }

      id = R.id.backIv;
      View backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv;
      View iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.videoView;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      View videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.previewImage;
      View previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new ItemLocalMediaPreviewBinding((FrameLayout) rootView, checkCountTv, checkIv, viewPager, bottomContainer, backgroundView, toolbarContainer, thumbnailList, checkedContainer, backIv, bottomBar, iv, videoView, videoContainer, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
