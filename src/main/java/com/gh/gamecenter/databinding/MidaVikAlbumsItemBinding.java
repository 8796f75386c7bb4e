/*
 * Binds the view tree of R.layout.photo_poster_albums_item to typed fields: a RelativeLayout root,
 * a SimpleDraweeView cover, and two TextViews for the media count and the album name. Both inflate
 * overloads end in bind, and callers that already hold a root can call bind directly. bind finds
 * all three children by id and builds the binding only when every one is present. A binding
 * obtained through bind therefore never holds a missing view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MidaVikAlbumsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView albumCover;

  @NonNull
  public final TextView albumMediaCount;

  @NonNull
  public final TextView albumName;

  public MidaVikAlbumsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView albumCover, @NonNull TextView albumMediaCount,
      @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumMediaCount = albumMediaCount;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MidaVikAlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MidaVikAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the root itself. parent is passed only
    // so the root's layout_ attributes become LayoutParams for that parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.photo_poster_albums_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidaVikAlbumsItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight out to the exception. id keeps the id tried last, so the
    // message names the first missing view. For example, if album_cover is absent, the lookups
    // stop there and its resource name is reported.
    missingId: {
      id = R.id.album_cover;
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

      // The cast requires the layout's root to be a RelativeLayout, and any other root type throws
      // ClassCastException here.
      return new MidaVikAlbumsItemBinding((RelativeLayout) rootView, albumCover,
          albumMediaCount, albumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
