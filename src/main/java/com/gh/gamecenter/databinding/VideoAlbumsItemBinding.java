/*
 * Gives typed access to the cover, media count and name of the video_albums_item layout, whose
 * root is a RelativeLayout. The inflate overloads inflate the layout, attach it to a parent only
 * on request, and hand it to bind. bind checks album_cover, album_media_count and album_name in
 * that order, and the first missing one ends the lookup with a NullPointerException carrying its
 * resource name, so a returned binding holds all three views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class VideoAlbumsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SimpleDraweeView albumCover;

  @NonNull
  public final TextView albumMediaCount;

  @NonNull
  public final TextView albumName;

  public VideoAlbumsItemBinding(@NonNull RelativeLayout root,
      @NonNull SimpleDraweeView albumCover, @NonNull TextView albumMediaCount,
      @NonNull TextView albumName) {
    this.root = root;
    this.albumCover = albumCover;
    this.albumMediaCount = albumMediaCount;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoAlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated item itself, which bind needs, while a given parent still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.video_albums_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAlbumsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.album_cover;
      // The cover is a Fresco SimpleDraweeView, so the view with this id must be of that class for
      // the typed field.
      SimpleDraweeView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.album_media_count;
      TextView albumMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (albumMediaCount == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this unchecked cast to succeed.
      return new VideoAlbumsItemBinding((RelativeLayout) rootView, albumCover, albumMediaCount,
          albumName);
    }
    // If the cover and count are found but the name is not, id is R.id.album_name here, and that
    // is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
