/*
 * Holds typed references to the views of the video_albums_item layout. inflate builds that layout
 * and passes its root to bind. bind finds the cover, title, count and play icon children by id and
 * keeps them, with the root, in final fields. Callers that already have the inflated view can call
 * bind directly.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoAlbumsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView playIcon;

  /**
   * Stores the views without checking them; bind is the path that first makes sure each one was
   * found.
   */
  public VideoAlbumsItemBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView cover,
      @NonNull TextView title, @NonNull TextView count, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.count = count;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each step writes its id before searching, so leaving the block at any failed lookup keeps the
   * id of the absent view. The root must be a RelativeLayout, or the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static VideoAlbumsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      return new VideoAlbumsItemBinding((RelativeLayout) rootView, cover, title, count, playIcon);
    }
    // getResourceName turns the integer id into its full resource name, so a layout without title
    // reports that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoAlbumsItemBinding inflateDetached(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view, which bind needs, while a non-null
    // parent still supplies layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.video_albums_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
