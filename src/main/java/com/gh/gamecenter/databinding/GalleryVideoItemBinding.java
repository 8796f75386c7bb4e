/*
 * Binds the gallery_video_item layout, a LinearLayout holding a drawee image and three text views,
 * to typed fields. Either inflate overload builds the view tree and hands it to bind, which finds
 * each required child and constructs the holder. bind can also be called directly on a view that
 * was already inflated. All fields are final, set once in the constructor, and refer to views
 * inside that one tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryVideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView screenshotItemIv;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final TextView videoTitleTv;

  @NonNull
  public final TextView voteCountTv;

  public GalleryVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView screenshotItemIv, @NonNull TextView usernameTv,
      @NonNull TextView videoTitleTv, @NonNull TextView voteCountTv) {
    this.rootView = rootView;
    this.screenshotItemIv = screenshotItemIv;
    this.usernameTv = usernameTv;
    this.videoTitleTv = videoTitleTv;
    this.voteCountTv = voteCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent, when given, still
    // supplies layout params. Attaching is done by the addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryVideoItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.screenshot_item_iv;
      SimpleDraweeView screenshotItemIv = ViewBindings.findChildViewById(rootView, id);
      if (screenshotItemIv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.videoTitleTv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      id = R.id.vote_count_tv;
      TextView voteCountTv = ViewBindings.findChildViewById(rootView, id);
      if (voteCountTv == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException even when all four children were found.
      return new GalleryVideoItemBinding((LinearLayout) rootView, screenshotItemIv, usernameTv,
          videoTitleTv, voteCountTv);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, with
    // username_tv absent, the message ends in the package-qualified resource name of username_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
