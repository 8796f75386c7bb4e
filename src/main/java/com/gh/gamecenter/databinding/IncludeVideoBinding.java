/*
 * Wraps the include_video layout: a LinearLayout root holding a SimpleDraweeView poster and a
 * TextView like count. inflate builds the tree and forwards its root to bind, or bind can take a
 * tree directly. bind finds the poster and then the count, throwing with the first missing ID's
 * resource name. A successful call always yields both views non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for include_video: a video's poster and its like count.
 */
public final class IncludeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView videoLikeCount;

  private IncludeVideoBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView poster,
      @NonNull TextView videoLikeCount) {
    this.rootView = rootView;
    this.poster = poster;
    this.videoLikeCount = videoLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Root gets layout params from parent without being attached, and attachment, if requested, is
    // done by hand so that bind receives root itself.
    View root = inflater.inflate(R.layout.include_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poster;
      // View.findViewById also checks rootView itself, unlike the child-only search used by the
      // other bindings, so a root carrying this ID would be matched.
      SimpleDraweeView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      // The resource ID is video_like_count, while the field is videoLikeCount. The missing-view
      // message shows the resource form.
      id = R.id.video_like_count;
      TextView videoLikeCount = rootView.findViewById(id);
      if (videoLikeCount == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new IncludeVideoBinding((LinearLayout) rootView, poster, videoLikeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
