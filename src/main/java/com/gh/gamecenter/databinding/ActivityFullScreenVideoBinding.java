/*
 * Collects the views of the activity_full_screen_video layout, holding its root
 * MaterializedRelativeLayout, a CoordinatorLayout and a FullScreenVideoView as final fields.
 * inflate creates the tree and passes it to bind, which looks up both children by id and throws,
 * naming the id, if either is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;
import com.gh.gamecenter.qa.editor.FullScreenVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFullScreenVideoBinding implements ViewBinding {
  @NonNull
  public final MaterializedRelativeLayout rootView;

  /**
   * Bound from R.id.do_not_delete_this_empty_layout; the field name does not follow that id, so
   * search by the id when tracing it in the layout.
   */
  @NonNull
  public final CoordinatorLayout emptyLayout;

  @NonNull
  public final FullScreenVideoView videoView;

  public ActivityFullScreenVideoBinding(@NonNull MaterializedRelativeLayout rootView,
      @NonNull CoordinatorLayout emptyLayout, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step when requested,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names this id.
      id = R.id.do_not_delete_this_empty_layout;
      CoordinatorLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityFullScreenVideoBinding((MaterializedRelativeLayout) rootView, emptyLayout,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
