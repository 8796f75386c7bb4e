/*
 * Binds the item_community_image layout: a ConstraintLayout root with seven child views found by
 * id and kept in final fields. These are two TextViews, a plain View, a SimpleDraweeView, a
 * CardView and two ImageViews. inflate builds the tree and calls bind, which looks the children up
 * one by one in a fixed order and stops at the first one absent. A layout missing any of the seven
 * ids fails when the binding is created, not later when a field is used.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView durationOrNumTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gifBorder;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView pendingView;

  @NonNull
  public final ImageView videoPlay;

  public ItemCommunityImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationOrNumTv, @NonNull View gifBorder,
      @NonNull SimpleDraweeView image, @NonNull CardView imageContainer,
      @NonNull ImageView labelIcon, @NonNull TextView pendingView,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.durationOrNumTv = durationOrNumTv;
    this.gifBorder = gifBorder;
    this.image = image;
    this.imageContainer = imageContainer;
    this.labelIcon = labelIcon;
    this.pendingView = pendingView;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Two ids keep underscores (duration_or_num_tv, video_play) while their fields are camel
      // case, so searching the layout for the field name will not find them.
      id = R.id.duration_or_num_tv;
      TextView durationOrNumTv = ViewBindings.findChildViewById(rootView, id);
      if (durationOrNumTv == null) {
        break missingId;
      }

      id = R.id.gifBorder;
      View gifBorder = ViewBindings.findChildViewById(rootView, id);
      if (gifBorder == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      // imageContainer and image are looked up separately from the root; the lookup does not
      // depend on one being nested in the other.
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.labelIcon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.pendingView;
      TextView pendingView = ViewBindings.findChildViewById(rootView, id);
      if (pendingView == null) {
        break missingId;
      }

      // Last lookup; for example, if both pendingView and video_play are missing, the error names
      // pendingView, because it is checked first.
      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // All seven views were found; the root must be a ConstraintLayout or the cast throws.
      return new ItemCommunityImageBinding((ConstraintLayout) rootView, durationOrNumTv, gifBorder,
          image, imageContainer, labelIcon, pendingView, videoPlay);
    }
    // id is the id at the point of the break, so only the first missing view is reported even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
