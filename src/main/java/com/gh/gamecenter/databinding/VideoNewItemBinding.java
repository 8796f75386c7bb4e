/*
 * Binds the video_new_item layout: a ConstraintLayout root containing a CheckableImageView, cover
 * and user-icon SimpleDraweeViews, two nested ConstraintLayouts, and text views for the title,
 * duration, like and comment counts and user name. Both inflate overloads build the tree and hand
 * it to bind, which resolves ten children by id in a fixed order. The binding is built only when
 * all ten exist; the first missing one stops the search and produces a NullPointerException with
 * its resource name. Fields are final and set once, so a binding stays tied to the single view
 * tree it was built from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoNewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckableImageView selectIv;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoCommentCount;

  @NonNull
  public final SimpleDraweeView videoCover;

  @NonNull
  public final ConstraintLayout videoCoverInfo;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoLikeCount;

  @NonNull
  public final TextView videoTitle;

  /**
   * Assigns the root and the ten views without checks; the non-null guarantee comes from bind,
   * which passes them in its lookup order.
   */
  public VideoNewItemBinding(@NonNull ConstraintLayout root, @NonNull CheckableImageView selectIv,
      @NonNull SimpleDraweeView userIcon, @NonNull ConstraintLayout userInfo,
      @NonNull TextView userName, @NonNull TextView videoCommentCount,
      @NonNull SimpleDraweeView videoCover, @NonNull ConstraintLayout videoCoverInfo,
      @NonNull TextView videoDuration, @NonNull TextView videoLikeCount,
      @NonNull TextView videoTitle) {
    this.root = root;
    this.selectIv = selectIv;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
    this.userName = userName;
    this.videoCommentCount = videoCommentCount;
    this.videoCover = videoCover;
    this.videoCoverInfo = videoCoverInfo;
    this.videoDuration = videoDuration;
    this.videoLikeCount = videoLikeCount;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.video_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; if, say, user_info is absent, selectIv and user_icon
    // were already found and the message names user_info.
    missingId: {
      id = R.id.selectIv;
      CheckableImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      // user_info and video_cover_info are ConstraintLayouts distinct from the root; a view of
      // another class under either id throws ClassCastException at its assignment.
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_comment_count;
      TextView videoCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentCount == null) {
        break missingId;
      }

      id = R.id.video_cover;
      SimpleDraweeView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_cover_info;
      ConstraintLayout videoCoverInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverInfo == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_like_count;
      TextView videoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeCount == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new VideoNewItemBinding((ConstraintLayout) rootView, selectIv, userIcon, userInfo,
          userName, videoCommentCount, videoCover, videoCoverInfo, videoDuration, videoLikeCount,
          videoTitle);
    }
    // getResourceName gives the readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
