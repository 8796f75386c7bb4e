/*
 * Holds typed references to the views of the local_video_item layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller with an already
 * inflated root can call bind directly. bind looks up five children by ID in a fixed order and
 * stops at the first one that is absent, so a returned instance always has every field set. The
 * root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import com.gh.gamecenter.R;

public final class LocalVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SimpleDraweeView thumbnail;

  @NonNull
  public final ImageView playIcon;

  public LocalVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull SimpleDraweeView thumbnail, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout attributes that need a parent
    // container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below only when asked; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.local_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalVideoItemBinding bind(@NonNull View rootView) {
    // id keeps the resource ID of the lookup in progress so the code after the block can name the
    // missing view; if video_title_text is absent, id still equals R.id.video_title_text when the
    // break lands.
    int id;
    // Any missing child view breaks out to report its resource name.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.video_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      SimpleDraweeView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LocalVideoItemBinding((ConstraintLayout) rootView, coverImage, titleText,
          subtitleText, thumbnail, playIcon);
    }
    // getResourceName turns the saved int ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
