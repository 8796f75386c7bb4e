/*
 * Inflates video_status_item and finds its included video view and its status text, returning a
 * binding that holds the FrameLayout root and those two views. Both inflate overloads end in bind,
 * which can also be called directly on a view that is already inflated. bind throws
 * NullPointerException naming the first required ID it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gh.gamecenter.R;

/**
 * View binding for video_status_item: a FrameLayout root and the views its callers read.
 */
public final class VideoStatusItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeVideoBinding includeVideo;

  @NonNull
  public final TextView status;

  private VideoStatusItemBinding(@NonNull FrameLayout rootView, @NonNull IncludeVideoBinding includeVideo,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.includeVideo = includeVideo;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // while bind still receives the layout root rather than the parent; attachToParent true needs
    // a non-null parent despite the annotation.
    View root = inflater.inflate(R.layout.video_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the ID it searched
    // for, so the single error path below can name the missing view.
    missingId: {
      id = R.id.include_video;
      View includeVideo = rootView.findViewById(id);
      if (includeVideo == null) {
        break missingId;
      }
      // The nested binding is built before status is looked up, so a missing status still throws
      // after this succeeds.
      IncludeVideoBinding binding_includeVideo = IncludeVideoBinding.bind(includeVideo);

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new VideoStatusItemBinding((FrameLayout) rootView, binding_includeVideo, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
